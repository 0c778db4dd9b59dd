/*
 * Round-trips a nested move plan through the loader, the lookup helpers and the writer. The plan
 * is loaded, lookups by name, scope and type are checked, one port is edited, and the plan is
 * persisted to a new directory, given a comment header and reloaded. The second test checks that a
 * missing file, a topology-plan root and truncated XML each load as null. The plan text and the
 * write helper are package-visible, and the topology plan test reuses write.
 */
package oracle.as.t2p.optimization.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.moveplan.DataScope;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MovePlanMUUtilTest {

    /**
     * The null-name lookup counts five properties: four leaves plus the Server1 container. The
     * Fusion Applications child follows the descriptor as a nested movable component.
     */
    static final String MOVE_PLAN =
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
        "<movePlan>\n" +
        "  <movableComponent>\n" +
        "    <componentType>J2EEDomain</componentType><componentName>base_domain</componentName>\n" +
        "    <version>12.2.1</version><id>session-1</id>\n" +
        "    <moveDescriptor>\n" +
        "      <configProperty><name>Startup Mode</name><value>PRODUCTION</value>\n" +
        "        <itemMetadata><dataType>STRING</dataType><scope>READ_WRITE</scope></itemMetadata></configProperty>\n" +
        "      <configGroup><type>SERVER_CONFIG</type>\n" +
        "        <configProperty id=\"Server1\">\n" +
        "          <configProperty><name>Server Name</name><value>AdminServer</value>\n" +
        "            <itemMetadata><dataType>STRING</dataType><scope>READ_ONLY</scope></itemMetadata></configProperty>\n" +
        "          <configProperty><name>Listen Port</name><value>7001</value>\n" +
        "            <itemMetadata><dataType>INTEGER</dataType><scope>READ_WRITE</scope></itemMetadata></configProperty>\n" +
        "        </configProperty>\n" +
        "      </configGroup>\n" +
        "    </moveDescriptor>\n" +
        "    <movableComponent><componentType>Fusion Applications</componentType>\n" +
        "      <moveDescriptor><configGroup><type>MACHINE_CONFIG</type>\n" +
        "        <configProperty><name>Node Manager Listen Port</name><value>5556</value>\n" +
        "          <itemMetadata><dataType>INTEGER</dataType><scope>READ_WRITE</scope></itemMetadata></configProperty>\n" +
        "      </configGroup></moveDescriptor>\n" +
        "    </movableComponent>\n" +
        "  </movableComponent>\n" +
        "</movePlan>\n";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Files.write creates or truncates the file. The same File is returned so calls can be nested.
     */
    static File write(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void loadFindUpdatePersistReload() throws Exception {
        File in = write(tmp.newFile("moveplan.xml"), MOVE_PLAN);
        MovePlan mp = new MovePlanMUUtil().getMovePlan(in);

        // name is matched ignoring case at any depth, and the scope filters
        List<ConfigProperty> rw = MovePlanGetterUtil.getAllConfigPropertiesByNameFromMovePlanBasedOnScope(mp, "listen port", DataScope.READ_WRITE);
        assertEquals(1, rw.size());
        assertEquals("7001", rw.get(0).getValue());
        // The same property filtered by READ_ONLY gives an empty list.
        assertTrue(MovePlanGetterUtil.getAllConfigPropertiesByNameFromMovePlanBasedOnScope(mp, "Listen Port", DataScope.READ_ONLY).isEmpty());
        // null name and scope: every property, including those of child components
        assertEquals(5, MovePlanGetterUtil.getAllConfigPropertiesByNameFromMovePlanBasedOnScope(mp, null, null).size());

        // groups of nested components; direct lookup by exact name
        List<ConfigGroup> machines = MovePlanGetterUtil.getAllCGByTypeFromMovePlan(mp, "machine_config");
        assertEquals(1, machines.size());
        assertEquals("5556", MovePlanGetterUtil.getConfigPropertyByName(machines.get(0), "Node Manager Listen Port").getValue());
        ConfigProperty server = MovePlanGetterUtil.getAllCGByTypeFromMovePlan(mp, "SERVER_CONFIG").get(0).getConfigProperty().get(0);
        // Lookup inside a container property is case-sensitive: "listen port" finds nothing here,
        // while "Listen Port" below does.
        assertNull(MovePlanGetterUtil.getConfigPropertyByName(server, "listen port"));
        assertEquals(1, MovePlanGetterUtil.getAllMovableComponentFromMovePLanPlanBasedOnComponentType(mp, "Fusion Applications").size());
        // A null type returns every movable component, here the root and its one child.
        assertEquals(2, MovePlanGetterUtil.getAllMovableComponentFromMovePLanPlanBasedOnComponentType(mp, null).size());

        MovePlanGetterUtil.getConfigPropertyByName(server, "Listen Port").setValue("8001");
        File out = new File(tmp.getRoot(), "configplans/moveplan.xml");
        // The configplans directory is never created by the test, so the writer must create it.
        new MovePlanMUUtil().persistMovePlan(mp, out.getPath());
        CommonUtilities.addCommentHeaderToXMLFile(out, "<!--\n   Move Plan Modification TIPS\n-->\n");

        String text = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
        // The text is passed as the failure message so a mismatch shows the file. The (?s) flag
        // lets .* span newlines, and the pattern requires the header between the XML declaration
        // and the root element.
        assertTrue(text, text.matches("(?s)<\\?xml[^>]*\\?>\n<!--\n   Move Plan Modification TIPS\n-->\n<movePlan>.*"));
        MovePlan back = new MovePlanMUUtil().getMovePlan(out.getPath());
        assertEquals("8001", MovePlanGetterUtil.getAllConfigPropertiesByNameFromMovePlanBasedOnScope(back, "Listen Port", null).get(0).getValue());
        // Reloading keeps the component id and the read-only scope, not just the edited value.
        assertEquals("session-1", back.getMovableComponent().getId());
        assertEquals(DataScope.READ_ONLY, MovePlanGetterUtil.getAllConfigPropertiesByNameFromMovePlanBasedOnScope(back, "Server Name", null).get(0).getItemMetadata().getScope());
    }

    @Test
    public void unreadableOrForeignFileGivesNull() throws Exception {
        MovePlanMUUtil util = new MovePlanMUUtil();
        // A missing file, an MAMovePlan root and unclosed tags each give null rather than an
        // exception.
        assertNull(util.getMovePlan(new File(tmp.getRoot(), "missing.xml")));
        assertNull(util.getMovePlan(write(tmp.newFile("ma.xml"), "<MAMovePlan><movableComponent/></MAMovePlan>")));
        assertNull(util.getMovePlan(write(tmp.newFile("bad.xml"), "<movePlan><movableComponent>")));
    }
}
