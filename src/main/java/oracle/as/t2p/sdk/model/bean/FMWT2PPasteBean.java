package oracle.as.t2p.sdk.model.bean;

import java.io.Serializable;

import oracle.as.t2p.framework.client.CommandLineParam;
import oracle.as.t2p.framework.constants.CloningConstants;

/**
 * This class is a bean that has all arguments required during Paste operation and cloning details
 * of that particular component like movePlan,archiveLocation etc.
 */
public class FMWT2PPasteBean extends FMWT2PBean implements Serializable {

	private PasteArgumentBean pasteArgumentBean;
	
	static final long serialVersionUID = 5990790163607800721L;
 
	/**
	 * @param pasteArgumentBean
	 */
	public void setPasteArgumentBean(PasteArgumentBean pasteArgumentBean) {
		this.pasteArgumentBean = pasteArgumentBean;
	}

	/**
	 * @return pasteArgumentBean: Contains all attributes which are inputs for paste operation
	 */
	public PasteArgumentBean getPasteArgumentBean() {
		return pasteArgumentBean;
	}


	/**
	 * Constructor
	 * @param cmdLineParams
	 */
	public FMWT2PPasteBean(CommandLineParam cmdLineParams) {
		// Built right away, so the admin password file is read and the move plan file is parsed
		// while this constructor runs.
		PasteArgumentBean pasteArgBean = new PasteArgumentBean(cmdLineParams);
		this.setPasteArgumentBean(pasteArgBean);
	}
	
	public String getCloneOperation() {
		// Fixed operation name for the paste side. The copy bean returns "createClone".
		return "applyClone";
	}
	
	public String getTempLocation() {
		return CloningConstants.TEMP_LOCATION;
	}
   
}
