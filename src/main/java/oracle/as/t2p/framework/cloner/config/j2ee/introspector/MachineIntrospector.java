/*
 * Builds one MachineBean per machine of a running domain, reading its name and, through the
 * NodeManager reference of the machine, the listen address and port of its Node Manager. Only the
 * connection given to the constructor is kept, and each call to getMachineList queries the server
 * again.
 */
package oracle.as.t2p.framework.cloner.config.j2ee.introspector;

import java.util.ArrayList;
import java.util.List;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;

import oracle.as.t2p.framework.cloner.config.j2ee.bean.MachineBean;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.sdk.util.WLSUtil;

/**
 * Reads the machines of a running domain with the listen address and port of their Node Manager.
 */
public class MachineIntrospector {

	private MBeanServerConnection connection = null;

	public MachineIntrospector(boolean onlineMode, MBeanServerConnection connection) {
		this.connection = connection;
	}

	public List<MachineBean> getMachineList() throws Exception {
		List<MachineBean> machineList = new ArrayList<MachineBean>();
		ObjectName domainConfig = WLSUtil.getRuntimeDomainConfig(connection);
		ObjectName[] machines = (ObjectName[]) connection.getAttribute(domainConfig, "Machines");
		// A null Machines attribute gives an empty list.
		if (machines == null) {
			return machineList;
		}
		for (ObjectName machine : machines) {
			MachineBean bean = new MachineBean();
			bean.setMachineName((String) connection.getAttribute(machine, "Name"));
			ObjectName nodeManager = (ObjectName) connection.getAttribute(machine, "NodeManager");
			// A machine without a Node Manager reference gets no listen address or port from this
			// method; when the reference exists, a null port is stored as 0.
			if (nodeManager != null) {
				bean.setListenAddress((String) connection.getAttribute(nodeManager, "ListenAddress"));
				Integer port = (Integer) connection.getAttribute(nodeManager, "ListenPort");
				bean.setListenPort(port == null ? 0 : port.intValue());
			}
			CloneLogger.logTraceMessage("Machine found: " + bean.getMachineName());
			machineList.add(bean);
		}
		return machineList;
	}
}
