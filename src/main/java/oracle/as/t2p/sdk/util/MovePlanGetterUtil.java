package oracle.as.t2p.sdk.util;

import java.util.List;

import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovableComponent;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan;

/**
 * MovePlan Getter Utility
 * 
 */
public class MovePlanGetterUtil {

	/**
	 * Method to fetch the list of configGroup from the movePlan based on the ConfigGroup type.
	 * 
	 * @param movePlan
	 * @param configGroupType
	 * @return
	 */
	public static List<ConfigGroup> getAllCGByTypeFromMovePlan(
			MovePlan movePlan, String configGroupType) {
		// These lookups delegate to the optimization MovePlanGetterUtil. This class adds only the
		// name match below.
		return oracle.as.t2p.optimization.util.MovePlanGetterUtil.getAllCGByTypeFromMovePlan(movePlan, configGroupType);
	}

	/**
	 * Method to return the configProperty object from the configProperty based on
	 * the name
	 * 
	 * @param parentConfigProperty
	 * @param configPropertyName
	 * @return
	 */
	public static ConfigProperty getConfigPropertyByName(
			ConfigProperty parentConfigProperty, String configPropertyName) {
		return oracle.as.t2p.optimization.util.MovePlanGetterUtil.getConfigPropertyByName(parentConfigProperty, configPropertyName);
	}

	/**
	 * Method to return the configProperty object from the configGroup based on
	 * the name
	 * 
	 * @param configGroup
	 * @param configPropertyName
	 * @return
	 */
	public static ConfigProperty getConfigPropertyByName(
			ConfigGroup configGroup, String configPropertyName) {
		return oracle.as.t2p.optimization.util.MovePlanGetterUtil.getConfigPropertyByName(configGroup, configPropertyName);
	}

	/**
	 * Method to return the Movable component with componentType and componentName from the movePlan
	 * @param mp - MovePlan
	 * @param componentType
	 * @param componentName
	 * @return
	 */
	public static MovableComponent getMCFromMPBasedOnCompTypeAndName(
			MovePlan mp, String componentType,
			String componentName) {
		List<MovableComponent> mc_list = oracle.as.t2p.optimization.util.MovePlanGetterUtil.getAllMovableComponentFromMovePLanPlanBasedOnComponentType(mp, componentType);
		// Having no components of that type gives null, the same result as having no name match.
		if(mc_list == null || mc_list.size() < 1)
		{
			return null;
		}
		for(MovableComponent mc : mc_list)
		{
			// componentName must be non-null. The match is case-sensitive, and the first component
			// with that name is returned.
			if(componentName.equals(mc.getComponentName()))
			{
				return mc;
			}
		}
		return null;
	}
	
	/**
	 * Method to return all the Movable component with componentType from the movePlan
	 * @param mp - MovePlan
	 * @param componentType
	 * @return
	 */
	public static List<MovableComponent> getAllMCFromMPBasedOnCompType(
			MovePlan mp, String componentType) {
		return oracle.as.t2p.optimization.util.MovePlanGetterUtil.getAllMovableComponentFromMovePLanPlanBasedOnComponentType(mp, componentType);
	}
}
