package oracle.as.t2p.sdk.model.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan;

/**
 * This class acts as a parent bean for the T2P bean classes.
 */

public class FMWT2PBean implements Serializable {

	/* 
	 * Move plan xml is per component
	 * */
	private MovePlan movePlan;

	/*
	 * componentProperties information where properties are read from properties component file 
	 *  and are provided as inputs.
	 */
	private Map<String,String> componentProperties = new HashMap<String,String>();
	
	/**
	 * ServiceComponentType constants
	 */
	private String componentType; 

	private String productDirectory;

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	static final long serialVersionUID = 6170037639785281128L;

	/**
	 * @param componentType
	 */
	public void setComponentType(String componentType) {
		this.componentType = componentType;
	}
	/**
	 * @return String
	 */
	public String getComponentType() {
		return componentType;
	}
	/**
	 * @param movePlan
	 */
	public void setMovePlan(MovePlan movePlan) {
		this.movePlan = movePlan;
	}
	/**
	 * @return MovePlan
	 */
	public MovePlan getMovePlan() {
		return movePlan;
	}
	/**
	 * @param componentProperties
	 */
	public void setComponentProperties(Map<String, String> componentProperties) {
		// Stores the given map itself, not a copy. Passing null replaces the default empty map,
		// and getComponentProperties() then returns null.
		this.componentProperties = componentProperties;
	}
	/**
	 * @return Map<String, String>
	 */
	public Map<String, String> getComponentProperties() {
		// Returns the live map, so callers that change it change this bean's properties.
		return componentProperties;
	}
	/*
	 * Sets the absolute path of componentType's home in the source system.  
	 */
	public void setProductDirectory(String productDirectory) {
		this.productDirectory = productDirectory;
	}
	/*
	 * Returns the absolute path of componentType's home in the source system.
	 */
	public String getProductDirectory() {
		return this.productDirectory;
	}


}
