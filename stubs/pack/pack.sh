#!/bin/bash
# Stand-in for the application server's pack.sh (<MW>/oracle_common/common/bin/pack.sh), not the real tool: packs a
# domain into a template jar with weblogic.cie.DomainTemplateTool (stubs/src/main/java) from the home's weblogic.jar.
# Options (as the cloning code passes them): -domain=DIR -template=JAR -template_name=NAME
# Template: the layout script replaces @JAVA_HOME@, @MW_HOME@ and @WL_HOME@ by absolute paths (the caller
# may give no environment at all).
exec "@JAVA_HOME@/bin/java" -Dmw.home="@MW_HOME@" -cp "@WL_HOME@/server/lib/weblogic.jar" weblogic.cie.DomainTemplateTool pack "$@"
