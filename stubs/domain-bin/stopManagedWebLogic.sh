#!/bin/sh
# Stand-in for a WebLogic domain's bin/stopManagedWebLogic.sh SERVER_NAME [ADMIN_URL] (the application server is a
# host program, not rebuilt): ends the stand-in managed server SERVER_NAME of this domain (the process named by
# servers/SERVER_NAME/tmp/SERVER_NAME.pid) and waits for it to exit. @JAVA_HOME@ and @WL_HOME@ as in startWebLogic.sh.
[ -n "$1" ] || { echo "Usage: $0 SERVER_NAME [ADMIN_URL]" >&2; exit 2; }
DOMAIN_HOME=`cd "${0%/*}/.." && pwd`
exec "@JAVA_HOME@/bin/java" -Dweblogic.Name="$1" -cp "@WL_HOME@/server/lib/weblogic.jar" weblogic.Server -stop "${DOMAIN_HOME}"
