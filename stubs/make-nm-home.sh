#!/bin/bash
# Extends the made-up layout of stubs/make-domain.sh with a Node Manager home and a standalone domain (one without an
# admin server) to try copyConfig / extractMovePlan / pasteConfig of both on. Not an Oracle product.
# Usage: stubs/make-nm-home.sh DIR
#   DIR   a layout made by stubs/make-domain.sh (its DIR/domain.env is read); receives
#           DIR/nm                                   Node Manager home: nodemanager.properties (127.0.0.1 and a free
#                                                    port), nodemanager.domains (the domain of make-domain.sh),
#                                                    startNodeManagerWrapper.sh
#           DIR/mw/user_projects/domains/sa_domain   standalone domain: config/config.xml (machine sa_machine with its
#                                                    node manager, system component ohs1 on it, data source sa_ds +
#                                                    config/jdbc/sa_ds-jdbc.xml), init-info/ (made from a standalone
#                                                    template, per-domain node manager), nodemanager/ (its NM home),
#                                                    security/SerializedSystemIni.dat (its key file)
#           DIR/domain.env                           gains NM_HOME, NM_HOME_PORT, SA_DOMAIN, SA_NM_PORT
set -e
[ -n "$1" ] || { sed -n '2,14p' "$0"; exit 2; }
T=$(cd "$1" && pwd)
[ -f "$T/domain.env" ] || { echo "$T/domain.env missing: run stubs/make-domain.sh $1 first" >&2; exit 1; }
. "$T/domain.env"
NM=$T/nm
SA=$MW/user_projects/domains/sa_domain
[ -e "$NM" ] || [ -e "$SA" ] && { echo "$NM or $SA already exists" >&2; exit 1; }
JAVA_HOME=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v java)")")")}

. "$(dirname "$0")/layout-lib.sh"
USED=" $ADMIN_PORT $MS_PORT $NM_PORT "
NM_HOME_PORT=$(free_port)
SA_NM_PORT=$(free_port)

nm_home "$NM" "$NM_HOME_PORT" "$(basename "$DOMAIN")" "$DOMAIN"

# standalone domain: no servers, a machine, a system component and a data source
mkdir -p "$SA/config/jdbc" "$SA/init-info" "$SA/security"
head -c 64 /dev/urandom > "$SA/security/SerializedSystemIni.dat"
cat > "$SA/config/config.xml" <<XML
<?xml version="1.0" encoding="UTF-8"?>
<domain xmlns="http://xmlns.oracle.com/weblogic/domain" xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance">
  <name>sa_domain</name>
  <domain-version>12.2.1.4.0</domain-version>
  <security-configuration>
    <name>sa_domain</name>
    <node-manager-username>nmadmin</node-manager-username>
  </security-configuration>
  <configuration-version>12.2.1.4.0</configuration-version>
  <machine xsi:type="unix-machineType">
    <name>sa_machine</name>
    <node-manager>
      <name>sa_machine</name>
      <nm-type>Plain</nm-type>
      <listen-address>127.0.0.1</listen-address>
      <listen-port>$SA_NM_PORT</listen-port>
    </node-manager>
  </machine>
  <jdbc-system-resource>
    <name>sa_ds</name>
    <descriptor-file-name>jdbc/sa_ds-jdbc.xml</descriptor-file-name>
  </jdbc-system-resource>
  <system-component>
    <name>ohs1</name>
    <machine>sa_machine</machine>
    <component-type>OHS</component-type>
  </system-component>
</domain>
XML
cat > "$SA/config/jdbc/sa_ds-jdbc.xml" <<'XML'
<?xml version="1.0" encoding="UTF-8"?>
<jdbc-data-source xmlns="http://xmlns.oracle.com/weblogic/jdbc-data-source">
  <name>sa_ds</name>
  <datasource-type>GENERIC</datasource-type>
  <jdbc-driver-params>
    <url>jdbc:oracle:thin:@//127.0.0.1:1521/orcl</url>
    <driver-name>oracle.jdbc.OracleDriver</driver-name>
    <properties>
      <property>
        <name>user</name>
        <value>sa_user</value>
      </property>
    </properties>
  </jdbc-driver-params>
  <jdbc-data-source-params>
    <jndi-name>jdbc/sa_ds</jndi-name>
  </jdbc-data-source-params>
</jdbc-data-source>
XML
cat > "$SA/init-info/domain-info.xml" <<XML
<?xml version="1.0" encoding="UTF-8"?>
<domain-info xmlns="http://xmlns.oracle.com/cie/domain-info" mwhome="$MW" wlshome="$MW/wlserver">
  <domain-template-ref name="Oracle HTTP Server (Standalone)" version="12.2.1.4.0" location="$MW/ohs/common/templates/wls/ohs_standalone_template.jar" symbol=""/>
</domain-info>
XML
per_domain_nm "$SA" "$SA_NM_PORT"

cat >> "$T/domain.env" <<EOF
NM_HOME=$NM
NM_HOME_PORT=$NM_HOME_PORT
SA_DOMAIN=$SA
SA_NM_PORT=$SA_NM_PORT
EOF
echo "Node Manager home $NM (127.0.0.1:$NM_HOME_PORT) and standalone domain $SA; variables added to $T/domain.env"
