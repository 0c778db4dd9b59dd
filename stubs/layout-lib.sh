# Shell functions shared by stubs/make-domain.sh and stubs/make-nm-home.sh (sourced, not run): pieces of the made-up
# middleware layout. Not an Oracle product. They read MW and JAVA_HOME, and USED (the ports already handed out).

# a loopback port nobody listens on (and not handed out before in this run)
free_port() {
	local p
	while :; do
		p=$((20000 + RANDOM % 40000))
		case "$USED" in *" $p "*) continue ;; esac
		if ! (exec 3<>"/dev/tcp/127.0.0.1/$p") 2>/dev/null; then
			USED="$USED$p "
			echo "$p"
			return
		fi
	done
}

# nm_home DIR PORT DOMAIN_NAME DOMAIN_DIR: a node manager home serving one domain (the wrapper's first lines are the
# ones pasteConfig rewrites)
nm_home() {
	mkdir -p "$1"
	cat > "$1/nodemanager.properties" <<EOF
DomainsFile=$1/nodemanager.domains
LogFile=$1/nodemanager.log
ListenAddress=127.0.0.1
ListenPort=$2
SecureListener=false
NodeManagerHome=$1
JavaHome=$JAVA_HOME
EOF
	printf '%s=%s\n' "$3" "$4" > "$1/nodemanager.domains"
	cat > "$1/startNodeManagerWrapper.sh" <<EOF
#!/bin/sh
MW_HOME=$MW
WLS_HOME=$MW/wlserver
NM_HOME=$1
export NM_HOME
exec "\$WLS_HOME/server/bin/startNodeManager.sh" "\$NM_HOME"
EOF
	chmod 0750 "$1/startNodeManagerWrapper.sh"
}

# per_domain_nm DOMAIN_DIR PORT: the domain's per-domain node manager, home DOMAIN_DIR/nodemanager, as its init-info
# records it
per_domain_nm() {
	mkdir -p "$1/init-info"
	cat > "$1/init-info/nodemanager-properties.xml" <<XML
<?xml version="1.0" encoding="UTF-8"?>
<nodemanager-properties>
  <property name="ListenAddress" value="127.0.0.1"/>
  <property name="ListenPort" value="$2"/>
  <property name="SecureListener" value="false"/>
</nodemanager-properties>
XML
	cat > "$1/init-info/config-nodemanager.xml" <<XML
<?xml version="1.0" encoding="UTF-8"?>
<nod:nodemanager-info xmlns:nod="http://xmlns.oracle.com/cie/nodemanager">
  <nod:nodemanager-type>PerDomainNodeManager</nod:nodemanager-type>
  <nod:nodemanager-home>$1/nodemanager</nod:nodemanager-home>
</nod:nodemanager-info>
XML
	nm_home "$1/nodemanager" "$2" "$(basename "$1")" "$1"
}
