#!/bin/bash
# Stand-in for the application server's unpack.sh (<MW>/oracle_common/common/bin/unpack.sh), not the real tool:
# creates a domain from a template jar with weblogic.cie.DomainTemplateTool (stubs/src/main/java) from the home's
# weblogic.jar, and adds it to <MW>/domain-registry.xml.
# Options (as the cloning code passes them): -domain=DIR -template=JAR [-server_start_mode=prod|dev] [-app_dir=DIR]
#   [-nodemanager_type=PerDomainNodeManager|CustomLocationNodeManager|ManualNodeManagerSetup] [-nodemanager_home=DIR]
# Template: the layout script replaces @JAVA_HOME@, @MW_HOME@ and @WL_HOME@ by absolute paths.
exec "@JAVA_HOME@/bin/java" -Dmw.home="@MW_HOME@" -cp "@WL_HOME@/server/lib/weblogic.jar" weblogic.cie.DomainTemplateTool unpack "$@"
