#!/bin/sh
# Stand-in for a WebLogic domain's bin/startWebLogic.sh (the application server is a host program, not rebuilt):
# runs the stand-in admin server weblogic.Server (stubs/src/main/java/weblogic/Server.java) on this domain, in the
# foreground, passing JAVA_OPTIONS to the JVM. The layout script of the made-up domain replaces @JAVA_HOME@ (a JDK)
# and @WL_HOME@ (<MW>/wlserver, whose server/lib/weblogic.jar holds the stand-in classes). Only shell built-ins and
# absolute paths are used; the domain directory is the parent of this script's directory.
DOMAIN_HOME=`cd "${0%/*}/.." && pwd`
exec "@JAVA_HOME@/bin/java" ${JAVA_OPTIONS} -cp "@WL_HOME@/server/lib/weblogic.jar" weblogic.Server "${DOMAIN_HOME}"
