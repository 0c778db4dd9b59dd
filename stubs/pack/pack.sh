#!/bin/bash
# Stand-in for the application server's pack.sh (<MW>/oracle_common/common/bin/pack.sh), not the real tool: packs a
# domain into a template jar with weblogic.cie.DomainTemplateTool (stubs/src/main/java) from the project's jar.
# Options (as the cloning code passes them): -domain=DIR -template=JAR -template_name=NAME
# Template: the layout script replaces @JAVA_HOME@, @MW_HOME@ and @CLONINGCLIENT_JAR@ by absolute paths (the caller
# may give no environment at all).
exec "@JAVA_HOME@/bin/java" -Dmw.home="@MW_HOME@" -cp "@CLONINGCLIENT_JAR@" weblogic.cie.DomainTemplateTool pack "$@"
