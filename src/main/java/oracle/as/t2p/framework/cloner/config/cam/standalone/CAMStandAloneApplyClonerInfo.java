/*
 * Holds the apply-side cloning context for a CAM stand-alone domain and adds nothing to
 * ApplyClonerInfo.
 */
package oracle.as.t2p.framework.cloner.config.cam.standalone;

import oracle.as.t2p.framework.cloner.ApplyClonerInfo;
import oracle.as.t2p.sdk.model.bean.FMWT2PPasteBean;

public class CAMStandAloneApplyClonerInfo extends ApplyClonerInfo {

    /**
     * The apply cloner reads sourceId_Actual back through getSourceIdActual when it configures
     * node manager and runs the CAM plugins.
     */
    public CAMStandAloneApplyClonerInfo(String sessionID, FMWT2PPasteBean fmwClonerBean, String sourceId_uv,
                                        String sourceId_Actual) {
        super(sessionID, fmwClonerBean, sourceId_uv, sourceId_Actual);
    }

}
