/*
 * Each test first fills result.properties through wlstWrites and only then calls a helper, since
 * the fake wlst.sh copies whatever the file holds at the moment it runs. DataSourceHelper and
 * MachineHelper return a ConfigGroup of numbered ConfigProperty entries, whose sub-properties
 * value looks up by name. J2EECAMT2PHelper takes the machine group from a move plan held in an
 * FMWT2PCopyBean and records a component-to-machine mapping in the bean's component properties.
 * Both tests share the layout made in makeWlst under a fresh temp home.
 */
package oracle.as.t2p.framework.cloner.config.cam.standalone.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import oracle.as.t2p.framework.client.CommandLineParam;
import oracle.as.t2p.framework.cloner.config.helper.J2EECAMT2PHelper;
import oracle.as.t2p.sdk.model.bean.FMWT2PCopyBean;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovableComponent;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MoveDescriptor;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan;

/**
 * The standalone-domain helpers turn the properties file their WLST script writes into move-plan groups. The wlst.sh
 * of this test copies a prepared result into the file the script opens, so only the reading is under test.
 */
public class WlstResultHelpersTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Path oracleHome;
    private Path result;

    @Before
    public void makeWlst() throws Exception {
        oracleHome = tmp.newFolder("oh").toPath();
        Path bin = Files.createDirectories(oracleHome.resolve("oracle_common/common/bin"));
        result = bin.resolve("result.properties");
        Path wlst = bin.resolve("wlst.sh");
        // The sed expression takes the path out of a line of exactly the form f=open('<path>','w')
        // in the script given as the first argument, and cp copies result.properties, found next
        // to wlst.sh through dirname of $0, to that path.
        Files.write(wlst, ("#!/bin/sh\nout=$(sed -n \"s/^f=open('\\(.*\\)','w')$/\\1/p\" \"$1\")\n"
                + "cp \"$(dirname \"$0\")/result.properties\" \"$out\"\n").getBytes());
        wlst.toFile().setExecutable(true);
    }

    private void wlstWrites(String... lines) throws Exception {
        // Lines are joined with newlines and end with one, and each call replaces the whole file.
        Files.write(result, (String.join("\n", lines) + "\n").getBytes());
    }

    /**
     * Returns the value of the first sub-property with that name, or null if none matches.
     */
    private static String value(ConfigProperty entry, String name) {
        for (ConfigProperty p : entry.getConfigProperty()) {
            if (name.equals(p.getName())) {
                return p.getValue();
            }
        }
        return null;
    }

    @Test
    public void dataSourcesAndMachinesAreReadFromTheResultFile() throws Exception {
        String domain = tmp.newFolder("sa_domain").getPath();

        // data source 2 is a multi data source: counted, but the script writes no entry for it
        wlstWrites("TotalNoOfDS=3", "1.Name=ds1", "1.DriverName=org.h2.Driver", "1.URL=jdbc:h2:mem:a", "1.User=scott",
                "3.Name=ds3", "3.DriverName=d3", "3.URL=u3", "3.User=u3");
        // Ids follow the numbers in the file, not positions: entries 1 and 3 become DataSource1
        // and DataSource3, and the counted entry 2 produces none.
        ConfigGroup ds = new DataSourceHelper().getDataSourceInfo(domain, oracleHome.toString());
        assertEquals("DATASOURCE", ds.getType());
        assertEquals(2, ds.getConfigProperty().size());
        ConfigProperty first = ds.getConfigProperty().get(0);
        assertEquals("DataSource1", first.getId());
        assertEquals("ds1", value(first, "DataSource Name"));
        assertEquals("org.h2.Driver", value(first, "Driver Class"));
        assertEquals("jdbc:h2:mem:a", value(first, "Url"));
        assertEquals("scott", value(first, "User"));
        // The script supplies no password, so Password File is present but empty.
        assertEquals("", value(first, "Password File"));
        assertEquals("DataSource3", ds.getConfigProperty().get(1).getId());

        wlstWrites("TotalNoOfDS=0");
        // A count of zero gives null rather than an empty group.
        assertNull(new DataSourceHelper().getDataSourceInfo(domain, oracleHome.toString()));

        // The file keys ListenAddress and ListenPort come back under the Node Manager labels, the
        // port as the string 5556.
        wlstWrites("TotalNoOfMachines=1", "1.Name=m1", "1.ListenAddress=127.0.0.1", "1.ListenPort=5556");
        ConfigGroup machines = new MachineHelper().getMachineInfo(domain, oracleHome.toString());
        assertEquals("MACHINE_CONFIG", machines.getType());
        ConfigProperty m1 = machines.getConfigProperty().get(0);
        assertEquals("Machine1", m1.getId());
        assertEquals("m1", value(m1, "Machine Name"));
        assertEquals("127.0.0.1", value(m1, "Node Manager Listen Address"));
        assertEquals("5556", value(m1, "Node Manager Listen Port"));
    }

    @Test
    public void systemComponentsAreMappedToTheMachineIdsOfThePlan() throws Exception {
        String domain = tmp.newFolder("sa_domain").getPath();
        // The machine result is written first so that the plan built below holds a MACHINE_CONFIG
        // group with Machine1.
        wlstWrites("TotalNoOfMachines=1", "1.Name=m1", "1.ListenAddress=127.0.0.1", "1.ListenPort=5556");
        MovePlan plan = new MovePlan();
        MovableComponent top = new MovableComponent();
        top.setMoveDescriptor(new MoveDescriptor());
        top.getMoveDescriptor().getConfigGroup().add(new MachineHelper().getMachineInfo(domain, oracleHome.toString()));
        plan.setMovableComponent(top);

        CommandLineParam args = new CommandLineParam();
        args.setSourceDomainLoc(domain);
        args.setSourceOracleHomeLoc(oracleHome.toString());
        // The bean is built from parameters that name the test domain and the temp home holding
        // the fake wlst.sh.
        FMWT2PCopyBean bean = new FMWT2PCopyBean(args);
        bean.setMovePlan(plan);

        // ohs2 runs on a machine the plan does not know: left out
        wlstWrites("TotalNoOfComponents=2", "1.Name=ohs1", "1.ComponentType=OHS", "1.Machine=m1",
                "2.Name=ohs2", "2.ComponentType=OHS", "2.Machine=other");
        J2EECAMT2PHelper helper = new J2EECAMT2PHelper();
        // The mapping holds one name:type:machine:machineId record per kept component, here
        // ohs1:OHS:m1:Machine1, where Machine1 is the plan id of the machine named m1.
        helper.cautureSystemComponentInfoDuringCopy(bean);
        String mapping = bean.getComponentProperties().get(J2EECAMT2PHelper.ALL_SYSTEM_COMPONENTS_MACHINE_MAP_FRAMEWORK);
        assertEquals("ohs1:OHS:m1:Machine1", mapping);
        List<String> names = new ArrayList<String>();
        // getSysCompBeans parses the mapping back into one bean per record.
        helper.getSysCompBeans(mapping).forEach(b -> names.add(b.getComponentName() + "@" + b.getMachineId()));
        assertEquals("[ohs1@Machine1]", names.toString());

        // without machines in the plan no component is kept
        top.getMoveDescriptor().getConfigGroup().clear();
        // Clearing the properties first lets the null check see only what the second run leaves:
        // no key at all, not an empty mapping.
        bean.getComponentProperties().clear();
        helper.cautureSystemComponentInfoDuringCopy(bean);
        assertNull(bean.getComponentProperties().get(J2EECAMT2PHelper.ALL_SYSTEM_COMPONENTS_MACHINE_MAP_FRAMEWORK));
    }
}
