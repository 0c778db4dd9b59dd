/*
 * Holds the settings needed to apply a cloned J2EE component on a target: component and instance
 * names, location paths, domain connection details and admin credentials, plus the matching names
 * and location from the source side. The constructor passes the session and source data to
 * ApplyClonerInfo, and every other value is filled in afterwards through setters and read back
 * through getters. No method validates, converts or derives anything, so each getter returns
 * exactly what its setter last stored.
 */
package oracle.as.t2p.framework.cloner.config.j2ee;

import oracle.as.t2p.framework.cloner.ApplyClonerInfo;
import oracle.as.t2p.sdk.model.bean.FMWT2PPasteBean;

public class J2EEComponentApplyClonerInfo extends ApplyClonerInfo
{
	
	/**
	 * All four arguments go unchanged to the ApplyClonerInfo constructor; none of the fields
	 * declared below are set here, so callers must fill them by setter after construction.
	 */
	public J2EEComponentApplyClonerInfo(String sessionID, FMWT2PPasteBean fmwClonerBean, String sourceId_uv, String sourceId_Actual)
	{
		super(sessionID, fmwClonerBean, sourceId_uv, sourceId_Actual);
	}
	
	/**
	 * These fields start as null, and each getter returns null until its setter is called; setters
	 * accept null or empty strings without checks.
	 */
	private String componentName=null;   
	private String componentType=null;
	private String instanceHomeLoc=null;
	private String instanceName=null;
	private String oraleHomeLoc=null;	
	private String mwHome = null;
	private String domainHost = null;
	/**
	 * The port is kept as text and never parsed, so a non-numeric value is stored and returned as
	 * is.
	 */
	private String domainPort = null;
	private String domainAdminUserName = null;
	/**
	 * The password is stored as the given string and returned unchanged by getDomainAdminPassword.
	 */
	private String domainAdminPassword= null;
	/**
	 * Starts false and changes only through setInstanceNameExistInDomain.
	 */
	private boolean instanceNameExistInDomain=false;
 
	/**
	 * These three fields describe the source side and are kept apart from the target values above,
	 * so setting one group never changes the other.
	 */
	private String srcComponentName = null;
	private String srcInstanceName  = null;
	private String srcInstanceLocation = null;
	
	public String getComponentName()
	{
		return this.componentName;
	}
	
	public String getComponentType()
	{
		return this.componentType;
	}
	
	public String getInstanceHomeLoc()
	{
		return this.instanceHomeLoc;
	}
	
	public String getInstanceName()
	{
		return this.instanceName;
	}
	
	public String getOraleHomeLoc()
	{
		return this.oraleHomeLoc;
	}
	
	public String getMwHome()
	{
		return this.mwHome;
	}
	
		
	public String getDomainHost()
	{
		return this.domainHost;
	}
	
	public String getDomainPort()
	
	{
		return this.domainPort;
	}
	
	public String getDomainAdminUserName()
	{
		return this.domainAdminUserName;
	}
	
	public String getDomainAdminPassword()
	{		
		return this.domainAdminPassword;
	}
	public void setComponentName(String componentName)
	{
		this.componentName = componentName;
	}
	
	public void setComponentType(String componentType)
	{
		this.componentType = componentType;
	}
	
	public void setInstanceHomeLoc(String instanceHomeLoc)
	{
		this.instanceHomeLoc = instanceHomeLoc;
	}
	
	public void setOraleHomeLoc(String oraleHomeLoc)
	{
		this.oraleHomeLoc = oraleHomeLoc;
	}
	
	public void setInstanceNameExistInDomain(boolean instanceNameExistInDomain)
	{
		this.instanceNameExistInDomain = instanceNameExistInDomain;
	}

	public boolean isInstanceNameExistInDomain()
	{
		return this.instanceNameExistInDomain;
	}
	
	

	public void setDomainAdminPassword(String domainAdminPassword) 
	
	{
		this.domainAdminPassword = domainAdminPassword;
	}
		
	public void setDomainHost(String domainHost)
	{
		this.domainHost = domainHost;
	}
	
	
	public void setDomainPort(String domainPort) 
	{
		this.domainPort = domainPort;
	}
	
	
	public void setDomainAdminUserName(String domainAdminUserName)
	{
		this.domainAdminUserName = domainAdminUserName;
	}
	
	public void setMwHome(String mwHome) 
	{
		this.mwHome = mwHome;
	}


	public void setInstanceName(String instanceName)
	{
		this.instanceName = instanceName;
	}

	/**
	 * @param srcComponentName the srcComponentName to set
	 */
	public void setSrcComponentName(String srcComponentName)
	{
		this.srcComponentName = srcComponentName;
	}

	/**
	 * @return the srcComponentName
	 */
	public String getSrcComponentName()
	{
		return srcComponentName;
	}

	
	/**
	 * @param srcInstanceName the srcInstanceName to set
	 */
	public void setSrcInstanceName(String srcInstanceName)
	{
		this.srcInstanceName = srcInstanceName;
	}

	/**
	 * @return the srcInstanceName
	 */
	public String getSrcInstanceName()
	{
		return srcInstanceName;
	}

	/**
	 * @param srcInstanceLocation the srcInstanceLocation to set
	 */
	public void setSrcInstanceLocation(String srcInstanceLocation)
	{
		this.srcInstanceLocation = srcInstanceLocation;
	}

	/**
	 * @return the srcInstanceLocation
	 */
	public String getSrcInstanceLocation()
	{
		return srcInstanceLocation;
	}


}
