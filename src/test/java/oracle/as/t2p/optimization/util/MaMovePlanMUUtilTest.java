package oracle.as.t2p.optimization.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.DataScope;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MaMovePlanMUUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void mergeFindUpdatePersistReloadAndSplit() throws Exception {
        File mpFile = MovePlanMUUtilTest.write(tmp.newFile("moveplan.xml"), MovePlanMUUtilTest.MOVE_PLAN);
        File ohsFile = MovePlanMUUtilTest.write(tmp.newFile("ohs.xml"),
            "<movePlan><movableComponent><componentType>OHS</componentType><componentName>ohs1</componentName>" +
            "<moveDescriptor><configProperty><name>Listen</name><value>7777</value>" +
            "<itemMetadata><dataType>INTEGER</dataType><scope>READ_WRITE</scope></itemMetadata></configProperty>" +
            "</moveDescriptor></movableComponent></movePlan>");

        // move plans become one MAMovePlan by renaming the root element (validated against MAMovePlan.xsd)
        MAMovePlan mamp = new MovePlanMergerUtil().combineMovePlansToTopologyPlan(Arrays.asList(ohsFile, mpFile));
        assertEquals(2, mamp.getMovableComponent().size());
        assertEquals("J2EEDomain", mamp.getMovableComponent().get(0).getComponentType());

        List<ConfigProperty> ports = MaMovePlanGetterUtil.getAllConfigPropertiesByNameFromTopologyPlanBasedOnScope(mamp, "Listen Port", DataScope.READ_WRITE);
        assertEquals(1, ports.size());
        ports.get(0).setValue("8001");
        ports.get(0).setTpid("MAMP_1_Listen_Port_1");
        // empty placeholders left by the optimizers must still validate when the plan is read back
        mamp.getMovableComponent().add(new MovableComponent());
        mamp.getMovableComponent().get(1).getMoveDescriptor().getConfigGroup().add(new ConfigGroup());

        File out = new File(tmp.getRoot(), "pdl/moveplan.xml");
        new MaMovePlanMUUtil().persistTopologyPlan(mamp, out);
        new MaMovePlanMUUtil().addCommentHeaderToTopologyPlan(out.getPath());
        MAMovePlan back = new MaMovePlanMUUtil().getTopologyPlan(out);
        assertNotNull(back);
        assertEquals("8001", MaMovePlanGetterUtil.getTpIdVsValueForAllRWCPFromMAMP(back).get("MAMP_1_Listen_Port_1"));

        // and one component of it goes back to a move plan
        MovePlan ohs = MovePlanMergerUtil.getMovePlanFromMAMovePlanBasedOnComponentTypeAndName(back, "OHS", "ohs1");
        assertEquals("7777", MovePlanGetterUtil.getAllConfigPropertiesByNameFromMovePlanBasedOnScope(ohs, "Listen", null).get(0).getValue());
    }

    @Test
    public void invalidPlanIsRejected() throws Exception {
        // a dataType outside the enumeration breaks the schema
        File f = MovePlanMUUtilTest.write(tmp.newFile("bad.xml"),
            "<MAMovePlan><movableComponent><componentType>OHS</componentType><moveDescriptor><configProperty>" +
            "<name>Listen</name><itemMetadata><dataType>TEXT</dataType></itemMetadata></configProperty>" +
            "</moveDescriptor></movableComponent></MAMovePlan>");
        assertNull(new MaMovePlanMUUtil().getTopologyPlan(f));
    }
}
