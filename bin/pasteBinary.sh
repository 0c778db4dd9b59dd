#!/bin/bash
# pasteBinary: runs CloningClient as applyClone with the pasteBinary script's arguments.
exec "$(dirname "$0")/cloningclient.sh" applyClone -script pasteBinary "$@"
