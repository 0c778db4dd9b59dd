package oracle.as.t2p.framework.cloner;

import oracle.as.t2p.sdk.model.bean.FMWT2PCopyBean;

/**
 * Holds the information needed by a create cloner: the source type, the source ids and the FMWClonerBean.
 * 
 */
public class CreateClonerInfo extends ClonerInfo {
    /**
     * Validation fails if this is empty or not a clonable source type.
     */
    protected String srcType = null;
    protected String sourceIdUV = null;
    /**
     * Every archive entry a CreateCloner writes is rooted at this value, for example
     * sourceIdActual + separator + "REPOSITORY". It stays null until setSourceIdActual is called,
     * so it must be set before any file or bean is added to the jar.
     */
    protected String sourceIdActual = null;
    protected FMWT2PCopyBean FMWClonerBean;

    /**
     * A constructor to create an instance of CreateClonerInfo using the given archiveLoc and the srcType.
     * 
     * @param archineLoc The location for the generated archive.
     * @param sessionID The session ID to be used for the operation.
     * @param src_Type The type of the source.
     */
    public CreateClonerInfo(String archineLoc, String sessionID, String src_Type) {
        // The clone type is fixed to "createClone" because CreateCloner validation rejects any
        // other value, compared case-insensitively.
        super("createClone", archineLoc, sessionID);
        srcType = src_Type;
    }

    /**
     * A constructor to create an instance of CreateClonerInfo using the given archiveLoc, srcType and fmwClonerBean.
     * 
     * @param archineLoc The location for the generated archive.
     * @param sessionID The session ID to be used for the operation.
     * @param src_Type The type of the source.
     * @param fmwClonerBean The bean for the clone operation.
     */
    public CreateClonerInfo(String archineLoc, String sessionID, String src_Type, FMWT2PCopyBean fmwClonerBean) {
        super("createClone", archineLoc, sessionID, fmwClonerBean);
        srcType = src_Type;
        // setFMWClonerBean later replaces only this field, not the bean handed to the superclass.
        FMWClonerBean = fmwClonerBean;
    }

    /**
     * Get the type of source.
     * 
     * @return the type of the source.
     */
    public String getSrcType() {
        return srcType;
    }

    /**
     * A setter for the sourceIdUV.
     * 
     * @param sourceIdUV The source UV for the source input.
     */
    public void setSourceIdUV(String sourceIdUV) {
        this.sourceIdUV = sourceIdUV;
    }

    /**
     * A getter for the source UV.
     * 
     * @return The source UV.
     */
    public String getSourceIdUV() {
        return sourceIdUV;
    }

    /**
     * A setter for the sourceIdActual.
     * 
     * @param sourceIdActual The source Actual for the source input.
     */
    public void setSourceIdActual(String sourceIdActual) {
        this.sourceIdActual = sourceIdActual;
    }

    /**
     * A getter for the source Actual.
     * 
     * @return The source Actual.
     */
    public String getSourceIdActual() {
        return sourceIdActual;
    }

    /**
     * A setter for the FMWClonerBean (type FMWT2PCopyBean).
     * 
     * @param fMWClonerBean The FMWClonerBean.
     */
    public void setFMWClonerBean(FMWT2PCopyBean fMWClonerBean) {
        FMWClonerBean = fMWClonerBean;
    }

    /**
     * A getter for the FMWClonerBean
     * 
     * @return The FMWClonerBean
     */
    public FMWT2PCopyBean getFMWClonerBean() {
        return FMWClonerBean;
    }
}
