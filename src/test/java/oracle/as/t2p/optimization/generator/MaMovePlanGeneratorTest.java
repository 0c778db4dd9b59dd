/*
 * Builds two small domain config archives in a temporary folder, runs the multi-archive plan
 * generator over them, and checks three outputs: the topology plan the user edits, the shared
 * workspace files, and the id-based plans it writes for each domain. A second test edits the
 * topology plan, then regenerates one domain's move plan from it and checks that derived values
 * follow the edited master values. The third test checks how the optimization hints string decides
 * whether a plan is written and which properties stay visible. Each test builds its own archives
 * and plan folder, so the tests share no state.
 */
package oracle.as.t2p.optimization.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import oracle.as.t2p.optimization.util.MaMovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MaMovePlanMUUtil;
import oracle.as.t2p.optimization.util.MovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MovePlanMUUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * extractMovePlan on two config archives and pasteConfig of one component from the multi archive moveplan.
 * DomA and DomB both have a server on hosta.example.com:7001; the UCM HttpServerAddress of DomB refers to it.
 */
public class MaMovePlanGeneratorTest
{
	/**
	 * JUnit gives each test a new directory and deletes it afterwards, so the fixed names "plan"
	 * and "DomA.jar" never collide across tests. newFile and newFolder throw when the name already
	 * exists, so each archive helper can run at most once per test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Values are joined without XML escaping, so a name or value must not contain markup
	 * characters. Every property is typed STRING, and the scope decides whether it counts as
	 * read-only or read-write.
	 */
	private static String cp(String name, String value, String scope)
	{
		return "<configProperty><name>" + name + "</name><value>" + value + "</value><itemMetadata><dataType>STRING</dataType><scope>" + scope
				+ "</scope></itemMetadata></configProperty>";
	}

	/**
	 * Address and port are read-write and the server name is read-only. All three sit inside one
	 * container property with id Server1, which matches the shape of a real SERVER_CONFIG group.
	 */
	private static String server(String name, String host, String port)
	{
		return "<configGroup><type>SERVER_CONFIG</type><configProperty id=\"Server1\">" + cp("Server Name", name, "READ_ONLY")
				+ cp("Listen Address", host, "READ_WRITE") + cp("Listen Port", port, "READ_WRITE") + "</configProperty></configGroup>";
	}

	/**
	 * Children are appended after the move descriptor, so they become nested movable components of
	 * the J2EEDomain rather than groups of it.
	 */
	private static String movePlan(String domain, String groups, String children)
	{
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<movePlan><movableComponent><componentType>J2EEDomain</componentType><componentName>"
				+ domain + "</componentName><moveDescriptor>" + groups + "</moveDescriptor>" + children + "</movableComponent></movePlan>";
	}

	/**
	 * Config archive holding the source id file CLONE_ALL_SRCID_MAP_FILE/&lt;srcid&gt;,
	 * &lt;srcid&gt;/REPOSITORY/configplans/moveplan.xml and the given config plans.
	 */
	private File archive(String domain, String movePlan, String... planNameAndContent) throws Exception
	{
		// The jar is named after the domain, so calling the helper twice with the same domain in
		// one test throws.
		File jar = tmp.newFile(domain + ".jar");
		// The same source id names both the map entry and the config plan directory, so the two
		// stay consistent. For DomA the id is COMPONENTJ2EEDomain_DomA_CLONE_ALL.
		String srcId = "COMPONENTJ2EEDomain_" + domain + "_CLONE_ALL";
		String configPlans = srcId + "/REPOSITORY/configplans/";
		JarOutputStream jos = new JarOutputStream(new FileOutputStream(jar));
		jos.putNextEntry(new JarEntry("CLONE_ALL_SRCID_MAP_FILE/" + srcId));
		// The map entry holds a single line tying the domain to its source id, for example
		// SOURCEID===DomA=COMPONENTJ2EEDomain_DomA_CLONE_ALL followed by a newline.
		jos.write(("SOURCEID===" + domain + "=" + srcId + "\n").getBytes(StandardCharsets.UTF_8));
		jos.putNextEntry(new JarEntry(configPlans + "moveplan.xml"));
		jos.write(movePlan.getBytes(StandardCharsets.UTF_8));
		// The varargs are read as name/content pairs. The idx + 1 bound stops before an unpaired
		// trailing name, so an odd count drops the last element without an error.
		for (int idx = 0; idx + 1 < planNameAndContent.length; idx += 2)
		{
			jos.putNextEntry(new JarEntry(configPlans + planNameAndContent[idx]));
			jos.write(planNameAndContent[idx + 1].getBytes(StandardCharsets.UTF_8));
		}
		// Closing writes the zip central directory. Without it the jar could not be read back as
		// an archive.
		jos.close();
		return jar;
	}

	private File archiveA() throws Exception
	{
		// The deployment plan path is relative. The matching file goes into the archive so that
		// the generator has something to lay down under the DomA directory.
		String deploymentPlan = "<configGroup><type>DEPLOYMENT_PLAN_CONFIG</type><configProperty id=\"App1\">" + cp("Name", "app", "READ_ONLY")
				+ cp("Deployment Plan", "deployment_plans/app_plan.xml", "READ_WRITE") + "</configProperty></configGroup>";
		return archive("DomA", movePlan("DomA", server("AdminServer", "hosta.example.com", "7001") + deploymentPlan, ""),
				"deployment_plans/app_plan.xml", "<deployment-plan/>");
	}

	private File archiveB() throws Exception
	{
		// The UCM child's URL embeds the same host and port 7001 that both domains' servers listen
		// on. This makes it a candidate for derivation from that host:port.
		String ucm = "<movableComponent><componentType>UCM</componentType><componentName>UCM</componentName><moveDescriptor>"
				+ "<configGroup><type>CS_Init</type>" + cp("HttpServerAddress", "http://hosta.example.com:7001/cs", "READ_WRITE")
				+ "</configGroup></moveDescriptor></movableComponent>";
		// APPLBIN lies under APPL_TOP, so it can be expressed as APPL_TOP plus /bin.
		String essExt = "<movableComponent><componentType>ESS-EXT</componentType><componentName>ESS</componentName><moveDescriptor>"
				+ "<configGroup><type>ENVIRONMENT_PROPERTIES</type>" + cp("APPL_TOP", "/u01/appltop", "READ_WRITE")
				+ cp("APPLBIN", "/u01/appltop/bin", "READ_WRITE") + "</configGroup></moveDescriptor></movableComponent>";
		return archive("DomB", movePlan("DomB", server("ms1", "hosta.example.com", "7001"), ucm + essExt));
	}

	/**
	 * Finds the domain component by type and name, then returns the first property with the given
	 * name, or null when there is none. The APPL_TOP lookup on DomB shows that properties of child
	 * components are included. The tests read null as hidden from the user.
	 */
	private static ConfigProperty getCP(MAMovePlan mampl, String domain, String name)
	{
		MovableComponent mc = MaMovePlanGetterUtil.getMovableComponentBasedOnComponentTypeAndName(mampl, "J2EEDomain", domain);
		List<ConfigProperty> list = MaMovePlanGetterUtil.getAllConfigPropertiesByNameFromMovableComponent(mc, name);
		return list == null || list.isEmpty() ? null : list.get(0);
	}

	@Test
	public void createTopologyPlanFromTwoArchives() throws Exception
	{
		File planDir = tmp.newFolder("plan");
		File topologyPlan = new File(planDir, "moveplan.xml");
		// The hint string "sdt" is accepted on its own. The hints test below shows that empty or
		// unknown hints make the call return false.
		assertTrue(new MaMovePlanGenerator().createTopologyPlanFromArchive(topologyPlan, "sdt",
				new String[] { archiveA().getPath(), archiveB().getPath() }));

		MAMovePlan visible = new MaMovePlanMUUtil().getTopologyPlan(topologyPlan);
		assertNotNull(visible);
		assertEquals("hosta.example.com", getCP(visible, "DomA", "Listen Address").getValue());
		assertEquals("7001", getCP(visible, "DomB", "Listen Port").getValue());
		// Visible properties carry tpids that start with MAMP_, then the generator's shared
		// constant, then an underscore. The id plans refer to properties through these tpids.
		assertTrue(getCP(visible, "DomA", "Listen Address").getTpid().startsWith("MAMP_" + MaMovePlanGenerator.UNIQUE_ID_COMMON_IN_EACH_TPID + "_"));
		// derived from the master host:port, so not shown to the user
		assertNull(getCP(visible, "DomB", "HttpServerAddress"));
		// path relative to APPL_TOP (different_optimizations_config.properties)
		assertNull(getCP(visible, "DomB", "APPLBIN"));
		assertEquals("/u01/appltop", getCP(visible, "DomB", "APPL_TOP").getValue());

		// the host:port shared by the two archives has one derivable id
		Properties hostPort = new Properties();
		// The workspace file maps each derivable id to one host:port. DomA's AdminServer and
		// DomB's ms1 both use the same host on port 7001, so exactly one entry is expected.
		FileInputStream fis = new FileInputStream(new File(planDir, "workspace/uniqueHostPortCombinationIdVsValue.prop"));
		hostPort.load(fis);
		fis.close();
		assertEquals(1, hostPort.size());
		String derivableId = hostPort.stringPropertyNames().iterator().next();
		assertEquals("hosta.example.com:7001", hostPort.getProperty(derivableId));

		// plans laid down per component; id based moveplans hold tpids and references
		assertTrue(new File(planDir, "DomA/deployment_plans/app_plan.xml").isFile());
		// Each domain gets its own workspace holding the original move plan next to the id-based
		// moveplan_id.xml.
		assertTrue(new File(planDir, "DomB/workspace/moveplan.xml").isFile());
		MovePlan idPlanB = new MovePlanMUUtil().getMovePlan(new File(planDir, "DomB/workspace/moveplan_id.xml"));
		assertEquals("http://" + derivableId + "/cs",
				MovePlanGetterUtil.getAllConfigPropertiesByNameFromMovePlanBasedOnScope(idPlanB, "HttpServerAddress", null).get(0).getValue());
		assertEquals(getCP(visible, "DomB", "Listen Address").getTpid(),
				MovePlanGetterUtil.getAllConfigPropertiesByNameFromMovePlanBasedOnScope(idPlanB, "Listen Address", null).get(0).getValue());
		String idPlanA = new String(Files.readAllBytes(new File(planDir, "DomA/workspace/moveplan_id.xml").toPath()), StandardCharsets.UTF_8);
		// The deployment plan path is prefixed with the component directory and the platform
		// separator. The rest of the path keeps its forward slashes, so on Windows the result
		// mixes both separators.
		assertTrue(idPlanA.contains("DomA" + File.separator + "deployment_plans/app_plan.xml"));
	}

	@Test
	public void pasteComponentFromMultiArchiveMovePlan() throws Exception
	{
		File planDir = tmp.newFolder("plan");
		File topologyPlan = new File(planDir, "moveplan.xml");
		// The same jar is reused below so that paste can match it to DomB's source id in the
		// topology plan.
		File archiveB = archiveB();
		assertTrue(new MaMovePlanGenerator().createTopologyPlanFromArchive(topologyPlan, "sdt",
				new String[] { archiveA().getPath(), archiveB.getPath() }));

		// the user moves the AdminServer of DomA
		MaMovePlanMUUtil muUtil = new MaMovePlanMUUtil();
		MAMovePlan visible = muUtil.getTopologyPlan(topologyPlan);
		// Four edits: DomA moves to a new host on port 9001, DomB's port becomes 9002, and
		// APPL_TOP moves. The plan is persisted because regeneration reads the file, not this
		// object.
		getCP(visible, "DomA", "Listen Address").setValue("tgt.example.com");
		getCP(visible, "DomA", "Listen Port").setValue("9001");
		getCP(visible, "DomB", "Listen Port").setValue("9002");
		getCP(visible, "DomB", "APPL_TOP").setValue("/tgt/appltop");
		muUtil.persistTopologyPlan(visible, topologyPlan);

		MovePlan movePlan = new MovePlanGenerator().getMovePlanUsingUpdatedTopologyPlan(topologyPlan, archiveB, true);
		assertNotNull(movePlan);
		assertEquals("DomB", movePlan.getMovableComponent().getComponentName());
		// The URL follows DomA's edited host and port 9001, not DomB's own 9002. The shared
		// host:port id resolves to DomA's edited values.
		assertEquals("http://tgt.example.com:9001/cs",
				MovePlanGetterUtil.getAllConfigPropertiesByNameFromMovePlanBasedOnScope(movePlan, "HttpServerAddress", null).get(0).getValue());
		// DomB's Listen Address was never edited, so it keeps its source value even though DomA's
		// address, which it once matched, has changed.
		assertEquals("hosta.example.com",
				MovePlanGetterUtil.getAllConfigPropertiesByNameFromMovePlanBasedOnScope(movePlan, "Listen Address", null).get(0).getValue());
		// APPLBIN is rebuilt from the edited APPL_TOP plus its relative tail: /tgt/appltop
		// followed by /bin.
		assertEquals("/tgt/appltop/bin",
				MovePlanGetterUtil.getAllConfigPropertiesByNameFromMovePlanBasedOnScope(movePlan, "APPLBIN", null).get(0).getValue());
		assertEquals("9002", MovePlanGetterUtil.getAllConfigPropertiesByNameFromMovePlanBasedOnScope(movePlan, "Listen Port", null).get(0).getValue());
		// Regeneration leaves the resolved id plan next to the original id plan in DomB's
		// workspace.
		assertTrue(new File(planDir, "DomB/workspace/moveplan_id_updated.xml").isFile());

		// an archive that was not given to extractMovePlan
		File archiveC = archive("DomC", movePlan("DomC", server("ms2", "hostc.example.com", "7003"), ""));
		// DomC's source id is absent from the topology plan, so regeneration returns null rather
		// than a plan.
		assertNull(new MovePlanGenerator().getMovePlanUsingUpdatedTopologyPlan(topologyPlan, archiveC, false));
	}

	@Test
	public void optimizationHintsSelectTheGrammar() throws Exception
	{
		File planDir = tmp.newFolder("plan");
		File topologyPlan = new File(planDir, "moveplan.xml");
		String[] archives = new String[] { archiveA().getPath(), archiveB().getPath() };
		MaMovePlanGenerator generator = new MaMovePlanGenerator();
		// Both an empty hint string and an unknown hint fail, and neither writes a topology plan,
		// as the exists check confirms.
		assertFalse(generator.createTopologyPlanFromArchive(topologyPlan, "", archives));
		assertFalse(generator.createTopologyPlanFromArchive(topologyPlan, "noSuchFlag", archives));
		assertFalse(topologyPlan.exists());

		// samePortNumber: the listen ports stay as in the source and are not shown
		assertTrue(generator.createTopologyPlanFromArchive(topologyPlan, "noSuchFlag,sdt,samePortNumber", archives));
		MAMovePlan visible = new MaMovePlanMUUtil().getTopologyPlan(topologyPlan);
		assertNotNull(getCP(visible, "DomA", "Listen Address"));
		// With samePortNumber, Listen Port is left out of the visible plan, while Listen Address
		// stays, and the listenPort_value_id.prop workspace file is written.
		assertNull(getCP(visible, "DomA", "Listen Port"));
		assertTrue(new File(planDir, "workspace/listenPort_value_id.prop").isFile());
	}
}
