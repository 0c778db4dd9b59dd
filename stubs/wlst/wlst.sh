#!/bin/bash
# Stand-in for the application server's WLST (<MW>/oracle_common/common/bin/wlst.sh and <MW>/wlserver/common/bin/wlst.sh),
# not the real tool: runs one generated Jython script, `wlst.sh SCRIPT.py`, with Jython 2.7 (org.python:jython-slim from
# Maven Central) and the commands of wlstshim.py (offline over the domain's config.xml, online over the stand-in admin
# server's JMX connectors reached through the t3 client stand-in). Exit code 0 when the script ends or calls exit(),
# 1 on an uncaught error. Calls of commands owned by other products (MDS, OPSS) go to <MW>/wlst-journal.log.
# Template: the layout script replaces @JAVA_HOME@, @MW_HOME@ and @WL_HOME@ by absolute paths; the caller may give an
# environment holding nothing but CONFIG_JVM_ARGS. Expected in the middleware home:
#   @WL_HOME@/server/lib/weblogic.jar                 the home's WebLogic classes (the stand-ins of stubs/)
#   @MW_HOME@/oracle_common/modules/jython/*.jar      jython-slim and its dependencies (the project's target/lib/*.jar)
#   @MW_HOME@/oracle_common/common/wlst/{run,wlstshim}.py   the files of stubs/wlst
exec "@JAVA_HOME@/bin/java" $CONFIG_JVM_ARGS -Dpython.cachedir.skip=true -Dpython.console.encoding=UTF-8 \
	-Dwlst.journal="@MW_HOME@/wlst-journal.log" \
	-cp "@WL_HOME@/server/lib/weblogic.jar:@MW_HOME@/oracle_common/modules/jython/*" \
	org.python.util.jython "@MW_HOME@/oracle_common/common/wlst/run.py" "$@"
