/*
 * Holds the copy-side cloning context for a CAM stand-alone domain and keeps the bean's component
 * type and source domain location.
 */
package oracle.as.t2p.framework.cloner.config.cam.standalone;

import oracle.as.t2p.framework.cloner.CreateClonerInfo;
import oracle.as.t2p.sdk.model.bean.FMWT2PCopyBean;

public class CAMStandAloneCreateClonerInfo extends CreateClonerInfo {

  public CAMStandAloneCreateClonerInfo(String sessionID, String srcType, FMWT2PCopyBean fmwt2pBean) {
    // The archive location is read from the bean's copy argument bean, so fmwt2pBean and its copy
    // argument bean must not be null.
    super(fmwt2pBean.getCopyArgumentBean().getArchiveLocation(), sessionID, srcType, fmwt2pBean);

    componentType = fmwt2pBean.getComponentType();

    srcDomainLoc = fmwt2pBean.getCopyArgumentBean().getSourceDomainLocation();
  }

  private String componentType = null;
  private String srcDomainLoc = null;


  public String getComponentType()
  {
      return componentType;
  }

  public String getSrcDomainLoc()
  {
      return srcDomainLoc;
  }


  /**
   * Only the domain location can be replaced later; the component type stays as read at
   * construction.
   */
  public void setSrcDomainLoc(String srcDomainLoc)
  {
      this.srcDomainLoc = srcDomainLoc;
  }

}
