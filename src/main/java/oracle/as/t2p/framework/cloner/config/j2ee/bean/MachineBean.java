/*
 * Holds one machine's name, listen address and port, and an id that equals uses to tell machines
 * apart.
 */
package oracle.as.t2p.framework.cloner.config.j2ee.bean;

public class MachineBean
{
	private String machineName;
	private String listenAddress;
	private int    listenPort;
	private String machineId; // this is used to identify whether machine is same or not
	
	public void setListenAddress(String listenAddress)
	{
		this.listenAddress=listenAddress;
	}
	public String getListenAddress()
	{
		return this.listenAddress;
	}
	public void setMachineName(String machineName)
	{
		this.machineName=machineName;
	}
	public String getMachineName()
	{
		return this.machineName;
	}
	public void setListenPort(int port)
	{
		this.listenPort=port;
	}
	public int getListenPort()
	{
		return this.listenPort;
	}
	
	public void print()
	{
		System.out.println("Machine Config"+machineName+" : "+listenAddress+" : "+listenPort);
	}
	
	/**
	 * Compares machineId only, so beans with different names or addresses but the same id count as
	 * one machine; as with ClusterBean, the parameter is its own type rather than Object.
	 */
	public boolean equals(MachineBean machine)
	{
		if(this.getMachineId().equals(machine.getMachineId()))
			return true;					
		return false;
	}
	public void setMachineId(String machineId) 
	{
		this.machineId = machineId;
	}
	public String getMachineId() 
	{
		return machineId;
	}

}
