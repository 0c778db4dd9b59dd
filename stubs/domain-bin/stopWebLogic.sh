#!/bin/sh
# Stand-in for a WebLogic domain's bin/stopWebLogic.sh (the application server is a host program, not rebuilt):
# ends the stand-in admin server of this domain (weblogic.Server -stop: the process named by
# servers/<admin>/tmp/<admin>.pid) and waits for it to exit; exit code 1 when it is not running. ADMIN_URL and the
# boot.properties the cloning client writes are not needed. @JAVA_HOME@ and @WL_HOME@ as in startWebLogic.sh.
DOMAIN_HOME=`cd "${0%/*}/.." && pwd`
exec "@JAVA_HOME@/bin/java" -cp "@WL_HOME@/server/lib/weblogic.jar" weblogic.Server -stop "${DOMAIN_HOME}"
