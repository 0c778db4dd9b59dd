#!/bin/sh
# Stand-in for the WebLogic home's server/bin/startNodeManager.sh (the application server is a host program, not
# rebuilt): it runs no node manager. `startNodeManager.sh [NM_HOME]` (else $NODEMGR_HOME) records that it started, with
# its NM_HOME and JAVA_OPTIONS, in NM_HOME/nodemanager.log and exits 0; exit 1 when NM_HOME is not a directory.
NM_HOME=${1:-$NODEMGR_HOME}
[ -d "$NM_HOME" ] || { echo "startNodeManager.sh: no node manager home '$NM_HOME'" >&2; exit 1; }
echo "startNodeManager.sh started: NM_HOME=$NM_HOME JAVA_OPTIONS=$JAVA_OPTIONS" >> "$NM_HOME/nodemanager.log"
