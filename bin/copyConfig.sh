#!/bin/bash
# copyConfig: runs CloningClient as createClone with the copyConfig script's arguments.
exec "$(dirname "$0")/cloningclient.sh" createClone -script copyConfig "$@"
