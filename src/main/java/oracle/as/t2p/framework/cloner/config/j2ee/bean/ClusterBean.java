/*
 * Holds one cluster's type, name, unicast channel, multicast address and port, cluster address,
 * and front end host and port; print writes all but the front end values to standard output.
 */
package oracle.as.t2p.framework.cloner.config.j2ee.bean;

public class ClusterBean
{	
	private String clusterType;
	private String unicastChannel;
	private int multicastPort;
	private String multicastAddress;
	private String clusterName;
	private String clusterAddress;
	/**
	 * Front end host and port start as an empty string and 0 rather than null, so unset values
	 * read as empty.
	 */
	private String frondEndHost = "";
	private int frondEndPort = 0;

	public void print() 
	{
		System.out.println("Cluster Config"+clusterType + " : " + clusterName+" : "+unicastChannel+" : "+multicastPort+" : "+multicastAddress+":"+clusterAddress);
	}
	
	public void setClusterType(String clusterType) 
	{
		this.clusterType=clusterType;
	}
	
	public String getClusterType() 
	{
		return clusterType;
	}

	public void setUnicastChannel(String unicastChannel) 
	{
		this.unicastChannel = unicastChannel;
	}

	public String getUnicastChannel() 
	{
		return unicastChannel;
	}

	public void setMulticastPort(int multicastPort) 
	{
		this.multicastPort = multicastPort;
	}
	public int getMulticastPort() 
	{
		return multicastPort;
	}
	public void setMulticastAddress(String multicastAddress) 
	{
		this.multicastAddress = multicastAddress;
	}
	
	public String getMulticastAddress() 
	{
		 return multicastAddress;
	}

	public void setClusterName(String clusterName) 
	{
		this.clusterName = clusterName;
	}
	
	public String getClusterName() 
	{
		return clusterName;
	}

	public void setClusterAddress(String clusterAddress) 
	{
		this.clusterAddress = clusterAddress;
	}

	public String getClusterAddress() 
	{
		return clusterAddress;
	}

	/**
	 * Two beans match when their cluster names are equal, and the other fields are ignored.
	 * Because this overload takes a ClusterBean, it is chosen only where the argument is typed as
	 * ClusterBean, while equals(Object) stays inherited.
	 */
	public boolean equals(ClusterBean cluster)
	{
		if(this.getClusterName().equals(cluster.getClusterName()))
			return true;							
		return false;		
	}

	public void setFrondEndHost(String frondEndHost)
	{
		this.frondEndHost = frondEndHost;
	}

	public String getFrondEndHost()
	{
		return frondEndHost;
	}

	public void setFrondEndPort(int frondEndPort)
	{
		this.frondEndPort = frondEndPort;
	}

	public int getFrondEndPort()
	{
		return frondEndPort;
	}
}
