#!/bin/bash
# Shared launcher of the movement scripts: starts CloningClient with the JVM flags it needs.
# The Java used is the one under -javaHome when given, else $JAVA_HOME, else java on the PATH.
# Usage: cloningclient.sh createClone|applyClone -script <name> [arguments]
T2P_HOME=$(cd "$(dirname "$0")/.." && pwd)
JAVA_CMD=java
[ -n "$JAVA_HOME" ] && JAVA_CMD="$JAVA_HOME/bin/java"
args=("$@")
for ((i = 0; i < ${#args[@]} - 1; i++)); do
	if [ "${args[$i],,}" = "-javahome" ]; then
		JAVA_CMD="${args[$((i + 1))]}/bin/java"
	fi
done
exec "$JAVA_CMD" -Xshare:off -Djava.system.class.loader=oracle.as.t2p.framework.util.CloningSystemClassLoader \
	--add-opens java.base/java.net=ALL-UNNAMED \
	-cp "$T2P_HOME/target/cloningclient.jar:$T2P_HOME/target/lib/*" \
	oracle.as.t2p.framework.client.CloningClient "$@"
