package oracle.as.t2p.framework.cloner.factory;

import static org.junit.Assert.assertNull;

import oracle.as.t2p.framework.client.CommandLineParam;
import oracle.as.t2p.framework.cloner.ClonerInfo;

import org.junit.After;
import org.junit.Test;

public class ClonerFactoryTest {

    @After
    public void resetStatics() {
        // Clears CommandLineParam's static state so values set here do not carry into other tests.
        CommandLineParam.resetStaticValues();
    }

    /**
     * A component type without a cloner gets no cloner info, and an apply cloner needs a source type.
     */
    @Test
    public void unknownComponentTypeGetsNoCloner() throws Exception {
        CommandLineParam unknown = new CommandLineParam();
        unknown.setComponentType("OHS");
        assertNull(new ClonerInfoFactory().getGenericCreateClonerInfoObject("CLONE1", unknown, null));
        // The apply cloner is asked for with a null source type.
        assertNull(new ClonerFactory().getApplyClonerObject(null, new ClonerInfo("applyClone", "a.jar", "CLONE1")));
    }
}
