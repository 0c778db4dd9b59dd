#!/bin/bash
# copyBinary: runs CloningClient as createClone with the copyBinary script's arguments.
exec "$(dirname "$0")/cloningclient.sh" createClone -script copyBinary "$@"
