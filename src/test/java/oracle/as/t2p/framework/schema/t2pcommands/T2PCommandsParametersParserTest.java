package oracle.as.t2p.framework.schema.t2pcommands;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class T2PCommandsParametersParserTest {

    @Test
    public void readsMandatoryParametersOfACommandTypeFromShippedXml() throws Exception {
        assertEquals(Arrays.asList("archiveLoc", "targetOracleHomeLoc"),
                T2PCommandsParametersParser.getAllMandatoryParametersName("pasteBinary", "RestoreOracleHome"));
        assertEquals(Arrays.asList("ohAlreadyCloned", "targetOracleHomeLoc"),
                T2PCommandsParametersParser.getAllMandatoryParametersName("pasteBinary", "ReconfigureOracleHome"));
    }
}
