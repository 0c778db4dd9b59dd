#!/bin/sh
# Stand-in for a WebLogic domain's bin/startManagedWebLogic.sh SERVER_NAME [ADMIN_URL] (the application server is a
# host program, not rebuilt): runs the stand-in server weblogic.Server as the managed server SERVER_NAME of this
# domain (its runtime MBean server on its own listen port; the admin server then reports it RUNNING), in the
# foreground, passing JAVA_OPTIONS to the JVM. @JAVA_HOME@ and @WL_HOME@ as in startWebLogic.sh.
[ -n "$1" ] || { echo "Usage: $0 SERVER_NAME [ADMIN_URL]" >&2; exit 2; }
DOMAIN_HOME=`cd "${0%/*}/.." && pwd`
exec "@JAVA_HOME@/bin/java" ${JAVA_OPTIONS} -Dweblogic.Name="$1" -Dweblogic.management.server="$2" \
	-cp "@WL_HOME@/server/lib/weblogic.jar" weblogic.Server "${DOMAIN_HOME}"
