/*
 * Builds a topology plan in memory and checks path optimization on it. The plan has a domain with
 * an APPLICATIONS_CONFIG base path and an LCM child holding two paths. A child path under the base
 * is removed from the visible plan. In the derived plan it is rewritten as a placeholder built
 * from the base property's tpid followed by the relative tail. A path outside the base stays
 * unchanged in both plans, as does the base itself.
 */
package oracle.as.t2p.optimization.grammar.j2ee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import oracle.as.t2p.optimization.util.MaMovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MaMovePlanUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.DataType;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MoveDescriptor;

import org.junit.Test;

public class PathOptimizationTest
{
    /** Domain with APPLICATIONS_CONFIG and an LCM component holding two paths. */
    private static MAMovePlan plan()
    {
        // The base ends with a slash, yet the separator is not doubled. Removing the base from
        // PatchDir leaves lcm/patches, and the derived value is
        // PATH_SUBSTITUTE_WITH_TPID_T1_UNIQUE_IDENTIFIER/lcm/patches.
        MovableComponent domain = mc("J2EEDomain", "CommonDomain", "ENV",
                                     cp("APPLICATIONS_CONFIG", "/u01/appltop/instance/", "T1"));
        domain.getMovableComponent().add(mc("LCM", "LCM", "PATCH", cp("PatchDir", "/u01/appltop/instance/lcm/patches", "T2"),
                                            cp("TempDir", "/var/tmp", "T3")));
        MAMovePlan mampl = new MAMovePlan();
        mampl.getMovableComponent().add(domain);
        return mampl;
    }

    /**
     * Puts every given property, in order, into one config group of the given type under the
     * component's descriptor.
     */
    private static MovableComponent mc(String type, String name, String cgType, ConfigProperty... cps)
    {
        MovableComponent mc = new MovableComponent();
        mc.setComponentType(type);
        mc.setComponentName(name);
        ConfigGroup cg = new ConfigGroup();
        cg.setType(cgType);
        for (ConfigProperty cp : cps)
        {
            cg.getConfigProperty().add(cp);
        }
        MoveDescriptor md = new MoveDescriptor();
        md.getConfigGroup().add(cg);
        mc.setMoveDescriptor(md);
        return mc;
    }

    /**
     * A fixed tpid per property makes the derived placeholder predictable; T1 is the base path's
     * tpid.
     */
    private static ConfigProperty cp(String name, String value, String tpid)
    {
        ConfigProperty cp = MaMovePlanUtil.getWritableConfigProperty(name, value, DataType.STRING, false);
        cp.setTpid(tpid);
        return cp;
    }

    /**
     * Searches only read-write properties, across the whole plan including child components.
     */
    private static ConfigProperty get(MAMovePlan mampl, String name)
    {
        return MaMovePlanGetterUtil.getConfigPropertyByName(MaMovePlanGetterUtil.getAllRWCPFromMAMP(mampl), name);
    }

    @Test
    public void pathUnderApplicationsConfigIsDerived() throws Exception
    {
        MAMovePlan visible = plan();
        // Two separate copies are needed because the optimizer edits both: it removes from the
        // visible plan and rewrites in the derived one. Passing a single object would mix the two
        // effects.
        MAMovePlan derived = plan();
        new PathOptimization().optimizePath(visible, derived, "LCM");

        assertNull(get(visible, "PatchDir"));
        assertEquals("PATH_SUBSTITUTE_WITH_TPID_T1_UNIQUE_IDENTIFIER/lcm/patches", get(derived, "PatchDir").getValue());
        // not under APPLICATIONS_CONFIG: stays for the user
        assertEquals("/var/tmp", get(visible, "TempDir").getValue());
        assertEquals("/var/tmp", get(derived, "TempDir").getValue());
        assertEquals("/u01/appltop/instance/", get(visible, "APPLICATIONS_CONFIG").getValue());
    }
}
