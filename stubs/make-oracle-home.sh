#!/bin/bash
# Lays out a made-up Oracle home to try copyBinary / pasteBinary on. Not an Oracle product:
# its installer jars are built from the stand-in classes of stubs/src/main/java.
# Usage: stubs/make-oracle-home.sh DIR [CLASSES_DIR_OR_JAR]
#   DIR                 created if missing; receives
#                         DIR/oraInventory/ContentsXML/inventory.xml  central inventory naming DIR/src_oh (OraHome1)
#                         DIR/oraInst.loc                             inventory pointer (for -invPtrLoc of pasteBinary)
#                         DIR/src_oh                                  the Oracle home (its own oraInst.loc, OUI and
#                                                                     engine jars, a product's prerequisites jar, files
#                                                                     and dirs with modes, a symlink)
#   CLASSES_DIR_OR_JAR  compiled stand-in classes, a directory or a jar (default: target/cloningclient-stubs.jar of
#                       this project, filled by `mvn package`)
set -e
[ -n "$1" ] || { sed -n '2,11p' "$0"; exit 2; }
mkdir -p "$1"
T=$(cd "$1" && pwd)
CLS=${2:-$(cd "$(dirname "$0")/.." && pwd)/target/cloningclient-stubs.jar}
[ -e "$CLS" ] || { echo "$CLS missing: build the project first (mvn package) or name the classes" >&2; exit 1; }
CLS=$(cd "$(dirname "$CLS")" && pwd)/$(basename "$CLS")
OH=$T/src_oh
INV=$T/oraInventory
[ -e "$OH" ] && { echo "$OH already exists" >&2; exit 1; }

WORK=$(mktemp -d)
trap 'rm -rf "$WORK"' EXIT
if [ -f "$CLS" ]; then
	(cd "$WORK" && jar xf "$CLS" oracle/sysman oracle/ops oracle/core oracle/dms oracle/as/install)
	CLS=$WORK
fi
for c in oracle/sysman/nextgen/NextGenOUI oracle/sysman/oii/oiix/OiixJarResourceIF oracle/ops/mgmt/cluster/InvalidNodeListException \
	oracle/sysman/emCfg/common/CfwException oracle/core/ojdl/logging/ODLLevel oracle/dms/context/ExecutionContext \
	oracle/as/install/engine/modules/install/util/InventoryManager; do
	[ -f "$CLS/$c.class" ] || { echo "$CLS/$c.class missing: build the project first (mvn package) or name the classes" >&2; exit 1; }
done

# central inventory and pointers
mkdir -p "$INV/ContentsXML" "$INV/logs"
cat > "$INV/ContentsXML/inventory.xml" <<XML
<?xml version="1.0" standalone="yes" ?>
<INVENTORY>
<VERSION_INFO>
   <SAVED_WITH>13.1.0.0.0</SAVED_WITH>
   <MINIMUM_VER>2.1.0.6.0</MINIMUM_VER>
</VERSION_INFO>
<HOME_LIST>
<HOME NAME="OraHome1" LOC="$OH" TYPE="O" IDX="1"/>
</HOME_LIST>
</INVENTORY>
XML
printf 'inventory_loc=%s\ninst_group=%s\n' "$INV" "$(id -gn)" > "$T/oraInst.loc"
mkdir -p "$OH"
cp "$T/oraInst.loc" "$OH/oraInst.loc"

# installer (OUI) and engine jars, with the classes the cloning client loads from them
mkdir -p "$OH/oui/modules" "$OH/oui/mw/common/framework/jlib" "$OH/oracle_common/modules/oracle.odl_12.1.2" \
	"$OH/oracle_common/modules/oracle.dms_12.1.2" "$OH/oui/lib/linux64"
jar cf "$OH/oui/modules/OraInstaller.jar" -C "$CLS" oracle/sysman -C "$CLS" oracle/ops
jar cf "$OH/oui/mw/common/framework/jlib/engine-nextgen.jar" -C "$CLS" oracle/as/install
jar cf "$OH/oracle_common/modules/oracle.odl_12.1.2/ojdl.jar" -C "$CLS" oracle/core/ojdl
jar cf "$OH/oracle_common/modules/oracle.dms_12.1.2/dms.jar" -C "$CLS" oracle/dms
echo "placeholder for the OUI native library" > "$OH/oui/lib/linux64/liboraInstaller.so"
# system prerequisites of a product, with the engine's (stand-in) prerequisite launcher
mkdir -p "$OH/oui/mw/core/prereq/linux64" "$WORK/svc/META-INF/services"
echo oracle.sysman.nextgen.prereq.PrereqLauncherImpl > "$WORK/svc/META-INF/services/oracle.as.t2p.framework.cloner.binary.util.PreReqUtil\$PrereqLauncher"
jar cf "$OH/oui/mw/core/prereq/prereq.jar" -C "$CLS" oracle/sysman/nextgen/prereq -C "$WORK/svc" META-INF/services

# installer registry of the home (read when an already copied home is pasted with -ohAlreadyCloned)
mkdir -p "$OH/inventory/distributions" "$OH/inventory/featuresets"
echo "core" > "$OH/inventory/distributions/core.txt"
echo "core" > "$OH/inventory/featuresets/core.txt"
cat > "$OH/inventory/registry.xml" <<XML
<?xml version="1.0" encoding="UTF-8"?>
<registry home="$OH" platform="226" xmlns="http://xmlns.oracle.com/cie/gdr/rgy">
   <components>
      <component name="oracle.nginst.core" version="13.1.0.0.0" status="installed"/>
   </components>
</registry>
XML

# product files with modes, an empty dir, a name with a space, a log (not archived), a symbolic link
mkdir -p "$OH/bin" "$OH/lib" "$OH/doc" "$OH/emptydir" "$OH/logs"
printf '#!/bin/sh\necho "running $0"\n' > "$OH/bin/run.sh"
echo "read me" > "$OH/doc/read me.txt"
echo "old log" > "$OH/logs/x.log"
ln -s ../bin/run.sh "$OH/lib/librun.sh"
chmod 0750 "$OH/bin/run.sh"
chmod 0640 "$OH/doc/read me.txt"
chmod 0700 "$OH/emptydir"
chmod 0755 "$OH"

echo "Oracle home $OH registered as OraHome1 in $INV (pointer $T/oraInst.loc)"
