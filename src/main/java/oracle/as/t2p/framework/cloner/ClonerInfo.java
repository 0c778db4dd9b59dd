package oracle.as.t2p.framework.cloner;

import oracle.as.t2p.sdk.model.bean.FMWT2PBean;

/**
 * Holds the information common to every cloner: the clone type ("createClone" or "applyClone"), the archive location
 * and the session id of the current cloning session.
 * 
 */
public class ClonerInfo {
    protected String cloneType = null;
    protected String archiveLocation = null;
    protected String sessionId = null;
    protected FMWT2PBean fmwT2PBean = null;

    /**
     * A constructor to create an instance of ClonerInfo.
     * 
     * @param cloneType The clone type, "createClone" or "applyClone".
     * @param archiveLocation The location of the archive to be created or applied.
     * @param sessionId The session ID of the operation.
     */
    public ClonerInfo(String cloneType, String archiveLocation, String sessionId) {
        this.cloneType = cloneType;
        this.archiveLocation = archiveLocation;
        this.sessionId = sessionId;
    }

    /**
     * A constructor to create an instance of ClonerInfo for a component, with the bean of the operation.
     * 
     * @param cloneType The clone type, "createClone" or "applyClone".
     * @param archiveLocation The location of the archive to be created or applied.
     * @param sessionId The session ID of the operation.
     * @param fmwT2PBean The copy or paste bean of the operation.
     */
    public ClonerInfo(String cloneType, String archiveLocation, String sessionId, FMWT2PBean fmwT2PBean) {
        this(cloneType, archiveLocation, sessionId);
        this.fmwT2PBean = fmwT2PBean;
    }

    /**
     * A getter for the clone type.
     * 
     * @return The clone type.
     */
    public String getCloneType() {
        return cloneType;
    }

    /**
     * A getter for the archive location.
     * 
     * @return The archive location.
     */
    public String getArchiveLocation() {
        return archiveLocation;
    }

    /**
     * A getter for the session ID.
     * 
     * @return The session ID.
     */
    public String getSessionId() {
        return sessionId;
    }
}
