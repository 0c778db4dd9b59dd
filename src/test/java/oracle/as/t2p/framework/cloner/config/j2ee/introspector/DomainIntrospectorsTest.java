/*
 * Checks the domain introspectors against an in-memory JMX server laid out like a domain runtime
 * service: a DomainRuntimeService MBean whose DomainConfiguration attribute names a Domain MBean,
 * which lists Clusters, Machines and AppDeployments as ObjectName arrays. Every MBean is a
 * MapMBean, so each test adds to the shared domain only the attributes it needs. It then calls
 * ClusterConfigIntrospector, MachineIntrospector, AdapterExportImportUtility or
 * DeploymentPlansExportImportUtility with the server.
 */
package oracle.as.t2p.framework.cloner.config.j2ee.introspector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.DynamicMBean;
import javax.management.MBeanInfo;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;

import oracle.as.t2p.framework.cloner.config.j2ee.bean.AdapterInfoObject;
import oracle.as.t2p.framework.cloner.config.j2ee.bean.ApplicationInfoObject;
import oracle.as.t2p.framework.cloner.config.j2ee.bean.ClusterBean;
import oracle.as.t2p.framework.cloner.config.j2ee.bean.MachineBean;

import org.junit.Before;
import org.junit.Test;

public class DomainIntrospectorsTest {

	/** an MBean that answers its attributes from a map */
	static class MapMBean implements DynamicMBean {
		/**
		 * An absent name reads as null, not as an AttributeNotFoundException.
		 */
		final Map<String, Object> attributes = new HashMap<String, Object>();

		/**
		 * Returns this so attributes can be chained while registering.
		 */
		MapMBean with(String name, Object value) {
			attributes.put(name, value);
			return this;
		}

		public Object getAttribute(String name) {
			return attributes.get(name);
		}

		/**
		 * Writes are dropped, bulk reads return an empty list and operations return null; only
		 * getAttribute carries data.
		 */
		public void setAttribute(Attribute attribute) {
		}

		public AttributeList getAttributes(String[] names) {
			return new AttributeList();
		}

		public AttributeList setAttributes(AttributeList list) {
			return list;
		}

		public Object invoke(String action, Object[] params, String[] signature) {
			return null;
		}

		public MBeanInfo getMBeanInfo() {
			// registerMBean asks for this info and rejects null; it declares no attributes, yet
			// getAttribute answers any name from the map.
			return new MBeanInfo(MapMBean.class.getName(), "", null, null, null, null);
		}
	}

	private MBeanServer server;
	private MapMBean domain;

	@Before
	public void setUp() throws Exception {
		// newMBeanServer, unlike createMBeanServer, keeps the server out of MBeanServerFactory's
		// list, so the factory holds no reference after the test.
		server = MBeanServerFactory.newMBeanServer();
		// The domain MBean is kept in a field so each test can add its own Clusters, Machines or
		// AppDeployments afterwards.
		ObjectName domainName = register("com.bea:Name=base_domain,Type=Domain", domain = new MapMBean());
		register("com.bea:Name=DomainRuntimeService,Type=weblogic.management.mbeanservers.domainruntime.DomainRuntimeServiceMBean",
				new MapMBean().with("DomainConfiguration", domainName));
	}

	/**
	 * Returns the name so it can be stored as an attribute of another MBean, the way the domain
	 * refers to its children.
	 */
	private ObjectName register(String name, MapMBean bean) throws Exception {
		ObjectName objectName = new ObjectName(name);
		server.registerMBean(bean, objectName);
		return objectName;
	}

	@Test
	public void clustersAndMachinesAreReadWithTheirNodeManager() throws Exception {
		// The cluster has no FrontendHTTPHost attribute; below, it comes back as an empty string.
		domain.with("Clusters", new ObjectName[] { register("com.bea:Name=cluster1,Type=Cluster", new MapMBean().with("Name", "cluster1")
				.with("ClusterMessagingMode", "unicast").with("ClusterBroadcastChannel", "ch1").with("FrontendHTTPPort", 8080)) });
		// The Node Manager is a separate MBean, reached only through machine m1's NodeManager
		// attribute; m2 has none.
		ObjectName nm = register("com.bea:Name=m1,Type=NodeManager", new MapMBean().with("ListenAddress", "host1").with("ListenPort", 5556));
		domain.with("Machines", new ObjectName[] { register("com.bea:Name=m1,Type=Machine", new MapMBean().with("Name", "m1").with("NodeManager", nm)),
				register("com.bea:Name=m2,Type=Machine", new MapMBean().with("Name", "m2")) });

		List<ClusterBean> clusters = new ClusterConfigIntrospector(true, server).getClusterList();
		assertEquals(1, clusters.size());
		assertEquals("unicast", clusters.get(0).getClusterType());
		assertEquals("ch1", clusters.get(0).getUnicastChannel());
		assertEquals(8080, clusters.get(0).getFrondEndPort());
		assertEquals("", clusters.get(0).getFrondEndHost());

		List<MachineBean> machines = new MachineIntrospector(true, server).getMachineList();
		// The list keeps the order of the Machines array, and m2's missing Node Manager leaves its
		// listen address null rather than empty.
		assertEquals(2, machines.size());
		assertEquals("host1", machines.get(0).getListenAddress());
		assertEquals(5556, machines.get(0).getListenPort());
		assertNull(machines.get(1).getListenAddress());
	}

	@Test
	public void adaptersAndApplicationsWithPlansAreTold() throws Exception {
		// Three deployments: a rar with a plan, an ear with a plan, and a war without one.
		domain.with("AppDeployments", new ObjectName[] {
				register("com.bea:Name=DbAdapter,Type=AppDeployment", new MapMBean().with("Name", "DbAdapter").with("ModuleType", "rar")
						.with("AbsolutePlanPath", "/plans/db.xml")),
				register("com.bea:Name=shop,Type=AppDeployment", new MapMBean().with("Name", "shop").with("ModuleType", "ear")
						.with("AbsolutePlanPath", "/plans/shop.xml")),
				register("com.bea:Name=noplan,Type=AppDeployment", new MapMBean().with("Name", "noplan").with("ModuleType", "war")) });

		List<AdapterInfoObject> adapters = new AdapterExportImportUtility().getResourceAdapters(server);
		// Only the rar counts as an adapter and only the ear with a plan as an application; the
		// war without AbsolutePlanPath is listed in neither.
		assertEquals(1, adapters.size());
		assertEquals("DbAdapter", adapters.get(0).getName());
		assertEquals("/plans/db.xml", adapters.get(0).getPlanLocation());
		List<ApplicationInfoObject> applications = new DeploymentPlansExportImportUtility().getApplications(server);
		assertEquals(1, applications.size());
		assertEquals("shop", applications.get(0).getName());

		// With null as the second argument, the generated WLST text must still point the shop
		// deployment at its plan path.
		String script = new DeploymentPlansExportImportUtility().getdeployApplicationsScript(applications, null).toString();
		// The script itself is the failure message, so a mismatch prints it.
		assertTrue(script, script.contains("cd('/AppDeployments/shop')") && script.contains("set('PlanPath','/plans/shop.xml')"));
	}
}
