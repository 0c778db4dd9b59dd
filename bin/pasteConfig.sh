#!/bin/bash
# pasteConfig: runs CloningClient as applyClone with the pasteConfig script's arguments.
exec "$(dirname "$0")/cloningclient.sh" applyClone -script pasteConfig "$@"
