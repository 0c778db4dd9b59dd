/*
 * Checks that the topology plan loader returns null instead of throwing when a file fails the
 * schema. The file is written with the helper from the move plan loader test in the same package.
 */
package oracle.as.t2p.optimization.util;

import static org.junit.Assert.assertNull;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MaMovePlanMUUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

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
