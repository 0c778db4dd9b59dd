package oracle.as.t2p.framework.cloner.factory;

import java.util.Map;

import oracle.as.t2p.framework.client.CommandLineParam;
import oracle.as.t2p.framework.cloner.ClonerInfo;
import oracle.as.t2p.framework.cloner.binary.OracleHomeApplyClonerInfo;
import oracle.as.t2p.framework.cloner.binary.OracleHomeCreateClonerInfo;
import oracle.as.t2p.framework.cloner.config.cam.standalone.CAMStandAloneApplyClonerInfo;
import oracle.as.t2p.framework.cloner.config.cam.standalone.CAMStandAloneCreateClonerInfo;
import oracle.as.t2p.framework.cloner.config.j2ee.J2EEComponentApplyClonerInfo;
import oracle.as.t2p.framework.cloner.config.j2ee.J2EEComponentCreateClonerInfo;
import oracle.as.t2p.framework.cloner.config.nodemanager.impl.NodeManagerApplyClonerInfo;
import oracle.as.t2p.framework.cloner.config.nodemanager.impl.NodeManagerCreateClonerInfo;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.OracleHomeUtil;
import oracle.as.t2p.sdk.model.bean.FMWT2PCopyBean;
import oracle.as.t2p.sdk.model.bean.FMWT2PPasteBean;
import oracle.as.t2p.sdk.util.FileUtil;

/**
 * Creates the ClonerInfo objects of the cloners: the Oracle home ones from their parameters, the component ones
 * (J2EE, NODEMANAGER, CAMSTANDALONE) from the command line parameters according to the component type.
 * 
 */
public class ClonerInfoFactory {

    /**
     * Creates the ClonerInfo to archive an Oracle home; the size of the home is that of its product directories.
     * 
     * @param oracleHomeLoc The location of the Oracle home.
     * @param archiveLoc The location of the archive to create.
     * @param sessionId The session ID.
     * @param excludePattern The user's exclude patterns, comma separated.
     * @return The OracleHomeCreateClonerInfo.
     * @throws Exception In case the size of the home cannot be computed.
     */
    public ClonerInfo getOracleHomeCreateClonerInfo(String oracleHomeLoc, String archiveLoc, String sessionId, String excludePattern)
        throws Exception {
        long homeSize = new FileUtil().getFileSize(OracleHomeUtil.getProductDirsFromOraHome(oracleHomeLoc));
        return new OracleHomeCreateClonerInfo(archiveLoc, sessionId, "ORACLEHOME", oracleHomeLoc, homeSize, excludePattern);
    }

    /**
     * Creates the ClonerInfo to restore (or, with ohAlreadyCloned, to configure) an Oracle home.
     * 
     * @return The OracleHomeApplyClonerInfo.
     */
    public ClonerInfo getOracleHomeApplyClonerInfo(String archiveLoc, String sessionId, String targetOracleHomeLoc, String targetOracleHomeName,
                                                   String sourceIdUV, String sourceIdActual, String invPtrLoc, boolean executeSysPrereqs,
                                                   long homeSize, String srcOracleHomeLoc, boolean ohAlreadyCloned) throws Exception {
        return new OracleHomeApplyClonerInfo(archiveLoc, sessionId, targetOracleHomeLoc, targetOracleHomeName, sourceIdUV, sourceIdActual,
                                             invPtrLoc, executeSysPrereqs, homeSize, srcOracleHomeLoc, ohAlreadyCloned);
    }

    /**
     * Creates the ClonerInfo of the component to copy, according to the component type of the command line.
     * 
     * @param sessionId The session ID.
     * @param commandLineParam The command line parameters.
     * @param map Not used.
     * @return The create ClonerInfo of the component, or null if the component type is not supported.
     * @throws Exception In case the copy bean cannot be built.
     */
    public ClonerInfo getGenericCreateClonerInfoObject(String sessionId, CommandLineParam commandLineParam, Map<String, String> map)
        throws Exception {
        String componentType = commandLineParam.getComponentType();
        String movableComponentType = getMovableComponentType(componentType);
        if (movableComponentType == null) {
            CloneLogger.logTrace("CLONE-22002-TRC", new Object[] { componentType });
            return null;
        }
        FMWT2PCopyBean fmwT2PBean = new FMWT2PCopyBean(commandLineParam);
        fmwT2PBean.setComponentType(movableComponentType);
        if (componentType.equalsIgnoreCase("J2EE")) {
            return new J2EEComponentCreateClonerInfo(sessionId, "COMPONENT", fmwT2PBean);
        }
        if (componentType.equalsIgnoreCase("NODEMANAGER")) {
            return new NodeManagerCreateClonerInfo(sessionId, "COMPONENT", fmwT2PBean);
        }
        return new CAMStandAloneCreateClonerInfo(sessionId, "COMPONENT", fmwT2PBean);
    }

    /**
     * Creates the ClonerInfo of the component to paste, according to the component type of the command line (the one
     * read from the actual source id of the archive).
     * 
     * @param sessionId The session ID.
     * @param commandLineParam The command line parameters.
     * @param map_uvSrcid_actSrcid The user visible source ids of the archive and their actual source ids.
     * @return The apply ClonerInfo of the component, or null if the component type is not supported.
     * @throws Exception In case the paste bean cannot be built.
     */
    public ClonerInfo getGenericApplyClonerInfoObject(String sessionId, CommandLineParam commandLineParam, Map<String, String> map_uvSrcid_actSrcid)
        throws Exception {
        String componentType = commandLineParam.getComponentType();
        String movableComponentType = getMovableComponentType(componentType);
        if (movableComponentType == null) {
            CloneLogger.logTrace("CLONE-22002-TRC", new Object[] { componentType });
            return null;
        }
        String sourceIdUV = commandLineParam.getSourceId();
        String sourceIdActual = map_uvSrcid_actSrcid.get(sourceIdUV);
        FMWT2PPasteBean fmwT2PBean = new FMWT2PPasteBean(commandLineParam);
        fmwT2PBean.setComponentType(movableComponentType);
        if (componentType.equalsIgnoreCase("J2EE")) {
            return new J2EEComponentApplyClonerInfo(sessionId, fmwT2PBean, sourceIdUV, sourceIdActual);
        }
        if (componentType.equalsIgnoreCase("NODEMANAGER")) {
            return new NodeManagerApplyClonerInfo(sessionId, fmwT2PBean, sourceIdUV, sourceIdActual);
        }
        return new CAMStandAloneApplyClonerInfo(sessionId, fmwT2PBean, sourceIdUV, sourceIdActual);
    }

    /*
     * The type of the movable component of the move plan for a component type of the command line.
     */
    private static String getMovableComponentType(String componentType) {
        if ("J2EE".equalsIgnoreCase(componentType)) {
            return "J2EEDomain";
        }
        if ("NODEMANAGER".equalsIgnoreCase(componentType)) {
            return "NodeManager";
        }
        if ("CAMSTANDALONE".equalsIgnoreCase(componentType)) {
            return "CAMStandAloneDomain";
        }
        return null;
    }
}
