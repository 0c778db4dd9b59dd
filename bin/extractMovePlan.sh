#!/bin/bash
# extractMovePlan: runs CloningClient as applyClone with the extractMovePlan script's arguments.
exec "$(dirname "$0")/cloningclient.sh" applyClone -script extractMovePlan "$@"
