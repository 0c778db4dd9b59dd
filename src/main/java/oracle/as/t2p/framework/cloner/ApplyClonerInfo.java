package oracle.as.t2p.framework.cloner;

import oracle.as.t2p.sdk.model.bean.FMWT2PPasteBean;

/**
 * Holds the information needed by an apply cloner: the user visible and the actual source ids of the archive entry to
 * restore and, for components, the FMWClonerBean of the paste operation.
 * 
 */
public class ApplyClonerInfo extends ClonerInfo {
    protected String sourceIdUV = null;
    protected String sourceIdActual = null;

    /**
     * A constructor to create an instance of ApplyClonerInfo.
     * 
     * @param cloneType The clone type, "applyClone".
     * @param archiveLoc The location of the archive to be applied.
     * @param sessionID The session ID to be used for the operation.
     * @param sourceId_uv The user visible source id.
     * @param sourceId_Actual The actual source id.
     */
    public ApplyClonerInfo(String cloneType, String archiveLoc, String sessionID, String sourceId_uv, String sourceId_Actual) {
        super(cloneType, archiveLoc, sessionID);
        sourceIdUV = sourceId_uv;
        sourceIdActual = sourceId_Actual;
    }

    /**
     * A constructor to create an instance of ApplyClonerInfo for a component; the archive is the one of the paste
     * arguments.
     * 
     * @param sessionID The session ID to be used for the operation.
     * @param fmwClonerBean The bean for the paste operation.
     * @param sourceId_uv The user visible source id.
     * @param sourceId_Actual The actual source id.
     */
    public ApplyClonerInfo(String sessionID, FMWT2PPasteBean fmwClonerBean, String sourceId_uv, String sourceId_Actual) {
        super("applyClone", fmwClonerBean.getPasteArgumentBean().getArchiveLocation(), sessionID, fmwClonerBean);
        sourceIdUV = sourceId_uv;
        sourceIdActual = sourceId_Actual;
    }

    /**
     * A getter for the user visible source id.
     * 
     * @return The user visible source id.
     */
    public String getSourceIdUV() {
        return sourceIdUV;
    }

    /**
     * A getter for the actual source id.
     * 
     * @return The actual source id.
     */
    public String getSourceIdActual() {
        return sourceIdActual;
    }

    /**
     * A getter for the FMWClonerBean (type FMWT2PPasteBean).
     * 
     * @return The FMWClonerBean, null for an Oracle home.
     */
    public FMWT2PPasteBean getFMWClonerBean() {
        return (FMWT2PPasteBean) fmwT2PBean;
    }
}
