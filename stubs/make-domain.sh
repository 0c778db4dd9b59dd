#!/bin/bash
# Lays out a made-up middleware home and WebLogic domain to try copyConfig / extractMovePlan / pasteConfig on.
# Not an Oracle product: the home's scripts are the stand-ins of stubs/ (WLST, pack/unpack, admin server start/stop) and
# its jars hold the stand-in classes of stubs/src/main/java, where the cloning client loads the product's classes from.
# Usage: stubs/make-domain.sh DIR [PROJECT_JAR [STAND_INS]]
#   DIR           created if missing; receives
#                   DIR/mw                                     middleware (= Oracle) home, source and target of the jobs:
#                     domain-registry.xml                      lists the source domain
#                     wlserver/.product.properties             JAVA_HOME, java.vm.vendor and java.vm.version
#                     wlserver/server/lib/weblogic.jar         the stand-in classes weblogic.* of STAND_INS
#                     wlserver/server/lib/AuthenticatorBase.ldift   authenticator template (admin password reset)
#                     wlserver/server/bin/startNodeManager.sh  stand-in node manager start script
#                     wlserver/common/bin/wlst.sh, oracle_common/common/bin/{wlst,pack,unpack}.sh   stand-ins
#                     oracle_common/common/wlst/{run,wlstshim}.py   the stand-in WLST's Jython modules
#                     oracle_common/modules/jython/*.jar       Jython and its libraries (LIBS)
#                     oracle_common/jlib/cloningclient.jar     PROJECT_JAR (the WLST password helper loads it)
#                     oracle_common/modules/oracle.ldap_12.1.2/ojmisc.jar        oracle.security.misc of STAND_INS
#                     oracle_common/modules/oracle.ldap_12.1.2/ldapjclnt11.jar   oracle.ldap of STAND_INS (its presence
#                                                              switches on the import of group memberships)
#                     oracle_common/modules/oracle.jps_12.1.2/jps-manifest.jar   oracle.security.jps of STAND_INS, and
#                                                              through its Class-Path jps-mbeans.jar (the LDAP tools)
#                   DIR/mw/user_projects/domains/base_domain   the domain: config/config.xml (AdminServer on 127.0.0.1
#                                                              and a free port, managed server ms1 in cluster c1 on
#                                                              machine m1, data source ds1 + config/jdbc/ds1-jdbc.xml,
#                                                              realm myrealm), security/ key file
#                                                              SerializedSystemIni.dat and user store of the admin,
#                                                              servers/AdminServer/security/boot.properties,
#                                                              init-info/, per-domain node manager home nodemanager/,
#                                                              bin/{start,stop}{,Managed}WebLogic.sh
#                   DIR/pw/{admin,nm,ds}.pwd                   password files (first line)
#                   DIR/domain.env                             shell variables of the layout (MW, DOMAIN, ADMIN_PORT, ...)
#   PROJECT_JAR   the project's jar, or a directory of its compiled classes (default: target/cloningclient.jar of
#                 this project, filled by `mvn package`)
#   STAND_INS     the stand-in classes, a jar or a directory (default: target/cloningclient-stubs.jar of this project)
# Environment: ADMIN_USER (weblogic), ADMIN_PASSWORD (welcome1), ADMIN_PORT (a free loopback port),
#   LIBS (colon separated jars holding Jython and its libraries; default: target/lib/*.jar of this project).
set -e
[ -n "$1" ] || { sed -n '2,36p' "$0"; exit 2; }
STUBS=$(cd "$(dirname "$0")" && pwd)
JAR=${2:-$STUBS/../target/cloningclient.jar}
[ -e "$JAR" ] || { echo "$JAR missing: build the project first (mvn package) or name the jar" >&2; exit 1; }
JAR=$(cd "$(dirname "$JAR")" && pwd)/$(basename "$JAR")
CLS=${3:-$STUBS/../target/cloningclient-stubs.jar}
[ -e "$CLS" ] || { echo "$CLS missing: build the project first (mvn package) or name the stand-in classes" >&2; exit 1; }
CLS=$(cd "$(dirname "$CLS")" && pwd)/$(basename "$CLS")
mkdir -p "$1"
T=$(cd "$1" && pwd)
MW=$T/mw
DOMAIN=$MW/user_projects/domains/base_domain
PW=$T/pw
[ -e "$MW" ] && { echo "$MW already exists" >&2; exit 1; }
JAVA_HOME=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v java)")")")}
ADMIN_USER=${ADMIN_USER:-weblogic}
ADMIN_PASSWORD=${ADMIN_PASSWORD:-welcome1}

. "$STUBS/layout-lib.sh"
USED=" "
ADMIN_PORT=${ADMIN_PORT:-$(free_port)}
USED=" $ADMIN_PORT "
MS_PORT=$(free_port)
NM_PORT=$(free_port)

# a stand-in of stubs/: the first file of that name under it
stub_script() {
	local f
	f=$(find "$STUBS" -name "$1" -type f ! -path '*/target/*' | sort | head -1)
	[ -n "$f" ] || { echo "stand-in $1 not found under $STUBS" >&2; exit 1; }
	echo "$f"
}
# copies a stand-in script, filling in the absolute paths it may name
install_script() {
	mkdir -p "$(dirname "$2")"
	sed -e "s|@JAVA_HOME@|$JAVA_HOME|g" -e "s|@MW_HOME@|$MW|g" -e "s|@WL_HOME@|$MW/wlserver|g" \
		"$1" > "$2"
	chmod 0750 "$2"
}

# middleware home
mkdir -p "$MW/wlserver/server/lib" "$MW/wlserver/common/bin" "$MW/oracle_common/common/bin" "$MW/oracle_common/jlib" \
	"$MW/oracle_common/modules/oracle.ldap_12.1.2" "$MW/oracle_common/modules/oracle.jps_12.1.2" "$DOMAIN"
cat > "$MW/domain-registry.xml" <<XML
<?xml version="1.0" encoding="UTF-8"?>
<domain-registry xmlns="http://xmlns.oracle.com/weblogic/domain-registry">
  <domain location="$DOMAIN"/>
</domain-registry>
XML
cat > "$MW/wlserver/.product.properties" <<EOF
JAVA_HOME=$JAVA_HOME
JAVA_USE_64BIT=true
WL_HOME=$MW/wlserver
EOF
for key in java.vm.vendor java.vm.version; do
	echo "$key=$("$JAVA_HOME/bin/java" -XshowSettings:properties -version 2>&1 | sed -n "s/^ *$key = //p")" \
		>> "$MW/wlserver/.product.properties"
done
WORK=$(mktemp -d)
trap 'rm -rf "$WORK"' EXIT
if [ -d "$JAR" ]; then
	jar cf "$MW/oracle_common/jlib/cloningclient.jar" -C "$JAR" .
else
	cp "$JAR" "$MW/oracle_common/jlib/cloningclient.jar"
fi
# the stand-in classes, each into the home's jar the cloning client and the tools load them from
if [ -f "$CLS" ]; then
	(cd "$WORK" && unzip -q "$CLS" 'weblogic/*' 'oracle/security/*' 'oracle/ldap/*')
	CLS=$WORK
fi
jar cf "$MW/wlserver/server/lib/weblogic.jar" -C "$CLS" weblogic
jar cf "$MW/oracle_common/modules/oracle.ldap_12.1.2/ojmisc.jar" -C "$CLS" oracle/security/misc
jar cf "$MW/oracle_common/modules/oracle.ldap_12.1.2/ldapjclnt11.jar" -C "$CLS" oracle/ldap
printf 'Class-Path: jps-mbeans.jar\n' > "$WORK/jps.mf"
jar cfm "$MW/oracle_common/modules/oracle.jps_12.1.2/jps-manifest.jar" "$WORK/jps.mf" -C "$CLS" oracle/security/jps/util \
	-C "$CLS" oracle/security/jps/v11_1
jar cf "$MW/oracle_common/modules/oracle.jps_12.1.2/jps-mbeans.jar" -C "$CLS" oracle/security/jps/internal
cat > "$MW/wlserver/server/lib/AuthenticatorBase.ldift" <<'EOF'
dn: ou=people
objectclass: top
objectclass: organizationalUnit
ou: people

dn: ou=groups
objectclass: top
objectclass: organizationalUnit
ou: groups
EOF
for s in wlst pack unpack; do
	install_script "$(stub_script $s.sh)" "$MW/oracle_common/common/bin/$s.sh"
done
install_script "$(stub_script wlst.sh)" "$MW/wlserver/common/bin/wlst.sh"
install_script "$(stub_script startNodeManager.sh)" "$MW/wlserver/server/bin/startNodeManager.sh"
mkdir -p "$MW/oracle_common/common/wlst" "$MW/oracle_common/modules/jython"
cp "$(dirname "$(stub_script run.py)")"/*.py "$MW/oracle_common/common/wlst/"
IFS=: read -r -a libs <<< "${LIBS:-$(ls "$STUBS"/../target/lib/*.jar 2>/dev/null | tr '\n' :)}"
for l in "${libs[@]}"; do
	case "$l" in *.jar) cp "$l" "$MW/oracle_common/modules/jython/" ;; esac
done
ls "$MW/oracle_common/modules/jython/" | grep -q '^jython' || { echo "no Jython jar in LIBS" >&2; exit 1; }

# password files
mkdir -p "$PW"
printf '%s\n' "$ADMIN_PASSWORD" > "$PW/admin.pwd"
printf 'nmpassword1\n' > "$PW/nm.pwd"
printf 'tiger1\n' > "$PW/ds.pwd"
chmod 0600 "$PW"/*.pwd

# domain configuration
mkdir -p "$DOMAIN/config/jdbc" "$DOMAIN/security" "$DOMAIN/servers/AdminServer/security" "$DOMAIN/init-info" \
	"$DOMAIN/nodemanager" "$DOMAIN/bin"
cat > "$DOMAIN/config/config.xml" <<XML
<?xml version="1.0" encoding="UTF-8"?>
<domain xmlns="http://xmlns.oracle.com/weblogic/domain" xmlns:sec="http://xmlns.oracle.com/weblogic/security" xmlns:wls="http://xmlns.oracle.com/weblogic/security/wls" xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance">
  <name>base_domain</name>
  <domain-version>12.2.1.4.0</domain-version>
  <security-configuration>
    <name>base_domain</name>
    <realm>
      <sec:authentication-provider xsi:type="wls:default-authenticatorType">
        <sec:name>DefaultAuthenticator</sec:name>
      </sec:authentication-provider>
      <sec:authentication-provider xsi:type="wls:default-identity-asserterType">
        <sec:name>DefaultIdentityAsserter</sec:name>
        <sec:active-type>AuthenticatedUser</sec:active-type>
      </sec:authentication-provider>
      <sec:name>myrealm</sec:name>
    </realm>
    <default-realm>myrealm</default-realm>
    <node-manager-username>nmadmin</node-manager-username>
  </security-configuration>
  <server>
    <name>AdminServer</name>
    <listen-port>$ADMIN_PORT</listen-port>
    <listen-address>127.0.0.1</listen-address>
  </server>
  <server>
    <name>ms1</name>
    <machine>m1</machine>
    <listen-port>$MS_PORT</listen-port>
    <cluster>c1</cluster>
    <listen-address>127.0.0.1</listen-address>
  </server>
  <cluster>
    <name>c1</name>
    <cluster-address>127.0.0.1:$MS_PORT</cluster-address>
    <cluster-messaging-mode>unicast</cluster-messaging-mode>
  </cluster>
  <production-mode-enabled>true</production-mode-enabled>
  <configuration-version>12.2.1.4.0</configuration-version>
  <machine xsi:type="unix-machineType">
    <name>m1</name>
    <node-manager>
      <name>m1</name>
      <nm-type>Plain</nm-type>
      <listen-address>127.0.0.1</listen-address>
      <listen-port>$NM_PORT</listen-port>
    </node-manager>
  </machine>
  <admin-server-name>AdminServer</admin-server-name>
  <jdbc-system-resource>
    <name>ds1</name>
    <target>c1</target>
    <descriptor-file-name>jdbc/ds1-jdbc.xml</descriptor-file-name>
  </jdbc-system-resource>
</domain>
XML
cat > "$DOMAIN/config/jdbc/ds1-jdbc.xml" <<'XML'
<?xml version="1.0" encoding="UTF-8"?>
<jdbc-data-source xmlns="http://xmlns.oracle.com/weblogic/jdbc-data-source">
  <name>ds1</name>
  <datasource-type>GENERIC</datasource-type>
  <jdbc-driver-params>
    <url>jdbc:oracle:thin:@//127.0.0.1:1521/orcl</url>
    <driver-name>oracle.jdbc.OracleDriver</driver-name>
    <properties>
      <property>
        <name>user</name>
        <value>scott</value>
      </property>
    </properties>
  </jdbc-driver-params>
  <jdbc-data-source-params>
    <jndi-name>jdbc/ds1</jndi-name>
    <global-transactions-protocol>TwoPhaseCommit</global-transactions-protocol>
  </jdbc-data-source-params>
</jdbc-data-source>
XML

# key file of the domain (any bytes for the stand-ins), user store of the admin (written by the stand-in AdminAccount
# from the template) and its boot identity
head -c 64 /dev/urandom > "$DOMAIN/security/SerializedSystemIni.dat"
cat > "$WORK/MakeAdmin.java" <<'EOF'
public class MakeAdmin {
    public static void main(String[] a) throws Exception {
        weblogic.security.utils.AdminAccount.setupAdminAccount(a[0], a[1], a[2], a[3]);
    }
}
EOF
"$JAVA_HOME/bin/java" -cp "$MW/wlserver/server/lib/weblogic.jar" "$WORK/MakeAdmin.java" "$ADMIN_USER" "$ADMIN_PASSWORD" "$DOMAIN/security" \
	"$MW/wlserver/server/lib/AuthenticatorBase.ldift"
printf 'username=%s\npassword=%s\n' "$ADMIN_USER" "$ADMIN_PASSWORD" > "$DOMAIN/servers/AdminServer/security/boot.properties"

# templates the domain was made from (read by DomainUtil: a WebLogic managed domain and its Oracle home)
cat > "$DOMAIN/init-info/domain-info.xml" <<XML
<?xml version="1.0" encoding="UTF-8"?>
<domain-info xmlns="http://xmlns.oracle.com/cie/domain-info" mwhome="$MW" wlshome="$MW/wlserver">
  <domain-template-ref name="Basic WebLogic Server Domain" version="12.2.1.4.0" location="$MW/wlserver/common/templates/wls/wls.jar" symbol=""/>
</domain-info>
XML

# node manager of the domain (per-domain type, home <domain>/nodemanager)
per_domain_nm "$DOMAIN" "$NM_PORT"

# start/stop scripts of the domain
for s in startWebLogic stopWebLogic startManagedWebLogic stopManagedWebLogic; do
	install_script "$(stub_script $s.sh)" "$DOMAIN/bin/$s.sh"
done

cat > "$T/domain.env" <<EOF
MW=$MW
DOMAIN=$DOMAIN
ADMIN_USER=$ADMIN_USER
ADMIN_PASSWORD_FILE=$PW/admin.pwd
ADMIN_PORT=$ADMIN_PORT
MS_PORT=$MS_PORT
NM_PORT=$NM_PORT
EOF
echo "Domain $DOMAIN (admin 127.0.0.1:$ADMIN_PORT) in middleware home $MW; variables in $T/domain.env"
