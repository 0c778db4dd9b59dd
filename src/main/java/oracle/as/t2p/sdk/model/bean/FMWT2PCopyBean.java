package oracle.as.t2p.sdk.model.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import oracle.as.t2p.framework.client.CommandLineParam;
import oracle.as.t2p.framework.constants.CloningConstants;

/**
 * This class is a bean that has all arguments required during copy operation and cloning details
 * of that particular component like movePlan,archiveLocation etc.
 */

public class FMWT2PCopyBean extends FMWT2PBean implements Serializable {

	private CopyArgumentBean copyArgumentBean;
	/**
	 * Both component maps stay null until their setters are called. Callers must handle a null
	 * return from the getters.
	 */
	private Map<String,Vector<String>> allSysComponentTypesVsNames = null; 
	private Map<String,HashMap<String,String>> allSysComponentTypesVsNameVsMachineName = null;
	
	/**
	 * Kept separate from the parent's serialVersionUID. Changing it breaks deserialization of
	 * stored copy beans.
	 */
	static final long serialVersionUID = -1162264879584463851L;
 
	/**
	 * @param copyArgumentBean
	 */
	public void setCopyArgumentBean(CopyArgumentBean copyArgumentBean) {
		this.copyArgumentBean = copyArgumentBean;
	}

	/**
	 * @return copyArgumentBean: Contains all attributes which are inputs for copy operation
	 */
	public CopyArgumentBean getCopyArgumentBean() {
		return copyArgumentBean;
	}

	/**
	 * Constructor 
	 * @param cmdLineParams
	 */
	public FMWT2PCopyBean(CommandLineParam cmdLineParams) {
		// The argument bean is built right away, so the password file is read and the port is
		// parsed at construction time. A bad port value fails this constructor.
		CopyArgumentBean copyArgBean = new CopyArgumentBean(cmdLineParams);
		this.setCopyArgumentBean(copyArgBean);
	}

	public String getCloneOperation() {
		// Fixed operation name for the copy side. The paste bean returns "applyClone".
		return "createClone";
	}

	public String getTempLocation() {
		// Same base directory that CopyArgumentBean uses for its move plan path.
		return CloningConstants.TEMP_LOCATION;
	}
	
	/**
	 * @param allSysComponentTypesVsNames
	 * Contains all component information running on different machine
	 */
	public void setAllSysComponentTypesVsNames(
			Map<String, Vector<String>> allSysComponentTypesVsNames) {
		this.allSysComponentTypesVsNames = allSysComponentTypesVsNames;
	}

	/**
	 * @return allSysComponentTypesVsNames
	 */
	public Map<String, Vector<String>> getAllSysComponentTypesVsNames() {
		return allSysComponentTypesVsNames;
	}

	/**
	 * @param allSysComponentTypesVsNameVsMachineName
	 * Contains all component information running on a single machine
	 */
	public void setAllSysComponentTypesVsNameVsMachineName(
			Map<String, HashMap<String, String>> allSysComponentTypesVsNameVsMachineName) {
		this.allSysComponentTypesVsNameVsMachineName = allSysComponentTypesVsNameVsMachineName;
	}

	/**
	 * @return allSysComponentTypesVsNameVsMachineName
	 */
	public Map<String, HashMap<String, String>> getAllSysComponentTypesVsNameVsMachineName() {
		return allSysComponentTypesVsNameVsMachineName;
	}

}
