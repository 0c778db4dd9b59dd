/*
 * Holds copy-side details for a J2EE component, passing the archive location from the copy
 * argument bean as the first argument to CreateClonerInfo.
 */
package oracle.as.t2p.framework.cloner.config.j2ee;

import oracle.as.t2p.framework.cloner.CreateClonerInfo;
import oracle.as.t2p.sdk.model.bean.FMWT2PCopyBean;

public class J2EEComponentCreateClonerInfo extends CreateClonerInfo
{
	public J2EEComponentCreateClonerInfo(String sessionID, String srcType, FMWT2PCopyBean fmwt2pBean)
	{
		super(fmwt2pBean.getCopyArgumentBean().getArchiveLocation(),
			  sessionID, srcType, fmwt2pBean);
		// Component type and source domain location are read once at construction; setSrcDomainLoc
		// can replace the location later.
		this.componentType = fmwt2pBean.getComponentType();
		this.srcDomainLoc = fmwt2pBean.getCopyArgumentBean().getSourceDomainLocation();
	}

	private String componentType=null;
	private String srcDomainLoc=null;

	public String getComponentType()
	{
		return this.componentType;
	}
	
	public String getSrcDomainLoc()
	{
		return this.srcDomainLoc;
	}
	public void setSrcDomainLoc(String srcDomainLoc)
	{
		this.srcDomainLoc = srcDomainLoc;
	}
}
