package oracle.as.t2p.framework.cloner.factory;

import java.io.File;

import oracle.as.t2p.framework.cloner.Cloner;
import oracle.as.t2p.framework.cloner.ClonerInfo;
import oracle.as.t2p.framework.cloner.binary.OracleHomeApplyCloner;
import oracle.as.t2p.framework.cloner.binary.OracleHomeApplyClonerInfo;
import oracle.as.t2p.framework.cloner.binary.OracleHomeCreateCloner;
import oracle.as.t2p.framework.cloner.binary.OracleHomeCreateClonerInfo;
import oracle.as.t2p.framework.cloner.config.cam.standalone.CAMStandAloneApplyCloner;
import oracle.as.t2p.framework.cloner.config.cam.standalone.CAMStandAloneApplyClonerInfo;
import oracle.as.t2p.framework.cloner.config.cam.standalone.CAMStandAloneCreateCloner;
import oracle.as.t2p.framework.cloner.config.cam.standalone.CAMStandAloneCreateClonerInfo;
import oracle.as.t2p.framework.cloner.config.j2ee.J2EEComponentApplyCloner;
import oracle.as.t2p.framework.cloner.config.j2ee.J2EEComponentApplyClonerInfo;
import oracle.as.t2p.framework.cloner.config.j2ee.J2EEComponentCreateCloner;
import oracle.as.t2p.framework.cloner.config.j2ee.J2EEComponentCreateClonerInfo;
import oracle.as.t2p.framework.cloner.config.nodemanager.impl.NodeManagerApplyCloner;
import oracle.as.t2p.framework.cloner.config.nodemanager.impl.NodeManagerApplyClonerInfo;
import oracle.as.t2p.framework.cloner.config.nodemanager.impl.NodeManagerCreateCloner;
import oracle.as.t2p.framework.cloner.config.nodemanager.impl.NodeManagerCreateClonerInfo;
import oracle.as.t2p.framework.util.CloneLogger;

/**
 * Creates the cloner objects. The source type given by the builders ("ORACLE_HOME_CREATE_CLONING", "COMPONENT" or the
 * one of the command line) does not tell which cloner is needed, so the cloner is chosen by the class of the
 * ClonerInfo.
 * <p>
 * The create cloners also get their source ids here: "oraclehome@&lt;home dir name&gt;" for an Oracle home, and
 * "&lt;movable component type&gt;@&lt;domain or node manager dir name&gt;" for a component, whose actual source id
 * starts with COMPONENT&lt;TYPE&gt; (no underscore in it, the paste side reads the type up to the first underscore).
 * 
 */
public class ClonerFactory {

    /**
     * Creates the create cloner for the given ClonerInfo and sets its source ids.
     * 
     * @param srcType The source type given by the caller.
     * @param clonerInfo The ClonerInfo of the cloner.
     * @return The create cloner, or null if the ClonerInfo is not one of a create cloner.
     * @throws Exception In case the source ids cannot be set.
     */
    public Cloner getCreateClonerObject(String srcType, ClonerInfo clonerInfo) throws Exception {
        if (clonerInfo instanceof OracleHomeCreateClonerInfo) {
            OracleHomeCreateClonerInfo ohccInfo = (OracleHomeCreateClonerInfo) clonerInfo;
            OracleHomeCreateCloner cloner = new OracleHomeCreateCloner(ohccInfo);
            cloner.setSrcid_uv_act_in_ccInfo(ohccInfo.getSrcLocation(), "ORACLEHOME");
            ohccInfo.setSysPrereqFilesPresent(cloner.isSystemPrerequsiteFilesPresentInOH(ohccInfo.getSrcLocation()));
            return cloner;
        }
        if (clonerInfo instanceof J2EEComponentCreateClonerInfo) {
            J2EEComponentCreateClonerInfo info = (J2EEComponentCreateClonerInfo) clonerInfo;
            J2EEComponentCreateCloner cloner = new J2EEComponentCreateCloner(info);
            cloner.setSrcid_uv_act_in_ccInfo(info.getComponentType(), new File(info.getSrcDomainLoc()).getName(), "COMPONENTJ2EE");
            return cloner;
        }
        if (clonerInfo instanceof NodeManagerCreateClonerInfo) {
            NodeManagerCreateClonerInfo info = (NodeManagerCreateClonerInfo) clonerInfo;
            NodeManagerCreateCloner cloner = new NodeManagerCreateCloner(info);
            cloner.setSrcid_uv_act_in_ccInfo(info.getComponentType(), new File(info.getSourceNodeManagerLoc()).getName(), "COMPONENTNODEMANAGER");
            return cloner;
        }
        if (clonerInfo instanceof CAMStandAloneCreateClonerInfo) {
            CAMStandAloneCreateClonerInfo info = (CAMStandAloneCreateClonerInfo) clonerInfo;
            CAMStandAloneCreateCloner cloner = new CAMStandAloneCreateCloner(info);
            cloner.setSrcid_uv_act_in_ccInfo(info.getComponentType(), new File(info.getSrcDomainLoc()).getName(), "COMPONENTCAMSTANDALONE");
            return cloner;
        }
        CloneLogger.logTrace("CLONE-22002-TRC", new Object[] { srcType });
        return null;
    }

    /**
     * Creates the apply cloner for the given ClonerInfo.
     * 
     * @param srcType The source type given by the caller.
     * @param clonerInfo The ClonerInfo of the cloner.
     * @return The apply cloner, or null if the ClonerInfo is not one of an apply cloner.
     * @throws Exception Not thrown by the cloners known today.
     */
    public Cloner getApplyClonerObject(String srcType, ClonerInfo clonerInfo) throws Exception {
        if (clonerInfo instanceof OracleHomeApplyClonerInfo) {
            return new OracleHomeApplyCloner((OracleHomeApplyClonerInfo) clonerInfo);
        }
        if (clonerInfo instanceof J2EEComponentApplyClonerInfo) {
            return new J2EEComponentApplyCloner((J2EEComponentApplyClonerInfo) clonerInfo);
        }
        if (clonerInfo instanceof NodeManagerApplyClonerInfo) {
            return new NodeManagerApplyCloner((NodeManagerApplyClonerInfo) clonerInfo);
        }
        if (clonerInfo instanceof CAMStandAloneApplyClonerInfo) {
            return new CAMStandAloneApplyCloner((CAMStandAloneApplyClonerInfo) clonerInfo);
        }
        CloneLogger.logTrace("CLONE-22002-TRC", new Object[] { srcType });
        return null;
    }
}
