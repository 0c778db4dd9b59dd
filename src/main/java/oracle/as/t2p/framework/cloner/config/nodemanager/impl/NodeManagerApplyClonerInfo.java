/*
 * Holds the paste side cloner information of a Node Manager without adding anything to
 * ApplyClonerInfo; ClonerFactory tests for this class to choose the NodeManagerApplyCloner.
 */
package oracle.as.t2p.framework.cloner.config.nodemanager.impl;

import oracle.as.t2p.framework.cloner.ApplyClonerInfo;
import oracle.as.t2p.sdk.model.bean.FMWT2PPasteBean;

/**
 * CloneInfo specific to NodeManager which extends ApplyClonerInfo
 */
public class NodeManagerApplyClonerInfo extends ApplyClonerInfo {

    public NodeManagerApplyClonerInfo(String sessionID, FMWT2PPasteBean fmwClonerBean, String sourceId_uv,
                                      String sourceId_Actual) {
        super(sessionID, fmwClonerBean, sourceId_uv, sourceId_Actual);
    }

}
