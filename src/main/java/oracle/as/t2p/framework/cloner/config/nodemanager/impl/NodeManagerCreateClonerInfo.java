/*
 * Carries Node Manager settings for the create cloner. The constructor passes the archive
 * location, session id, source type and bean to CreateClonerInfo, and keeps the component type and
 * source home read from the bean at that time.
 */
package oracle.as.t2p.framework.cloner.config.nodemanager.impl;

import oracle.as.t2p.framework.cloner.CreateClonerInfo;
import oracle.as.t2p.sdk.model.bean.FMWT2PCopyBean;

/**
 * CloneInfo specific to NodeManager which extends CreateClonerInfo
 */
public class NodeManagerCreateClonerInfo extends CreateClonerInfo
{
  
  private String     componentType;
  private String     sourceNodeManagerLoc;

  /**
   * NodeManagerCreateClonerInfo constructor
   * 
   * @param sessionId
   * @param srcType
   * @param fmwT2PBean
   */
  public NodeManagerCreateClonerInfo(String sessionId, String srcType, FMWT2PCopyBean fmwT2PBean)
  {
    // The bean's copy argument bean must be non-null here, or construction fails with a
    // NullPointerException.
    super(fmwT2PBean.getCopyArgumentBean().getArchiveLocation(), sessionId, srcType, fmwT2PBean);
    componentType = fmwT2PBean.getComponentType();
    // This is the value at construction time, so later changes to the bean are not reflected here.
    sourceNodeManagerLoc=fmwT2PBean.getCopyArgumentBean().getSourceNodeManagerHome();
  }

  public String getComponentType()
  {
    return componentType;
  }
  
  public String getSourceNodeManagerLoc()
  {
    return sourceNodeManagerLoc;
  }

}
