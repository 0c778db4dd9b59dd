/*
 * Builds move plan ConfigProperty entries with their ItemMetadata, turns a property's text value
 * back into a typed Java object, finds a config group in a paste bean's move plan, and loads a
 * move plan from a file. The getConfigProperty, read-only, writable and password variants all
 * delegate to the five-argument builder, filling in READ_WRITE scope and a false password flag
 * unless told otherwise. getConfigGroup walks the plan from its movable component to its move
 * descriptor and returns null at the first missing level.
 */
package oracle.as.t2p.sdk.util;

import java.util.List;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.optimization.util.MovePlanMUUtil;
import oracle.as.t2p.sdk.model.bean.FMWT2PPasteBean;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.moveplan.DataScope;
import oracle.as.t2p.sdk.model.jaxb.moveplan.DataType;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ItemMetadata;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovableComponent;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MoveDescriptor;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ObjectFactory;

public class T2PMovePlanUtil {
    /**
     * Shared factory, created when the class is loaded, used to create the ItemMetadata attached
     * to every built property.
     */
    private static ObjectFactory jaxbFactory;
    static {
        if (jaxbFactory == null)
            jaxbFactory = new ObjectFactory();
    }

    public static ConfigProperty getConfigProperty(String name, String value, DataType dataType, DataScope scope,
                                                   boolean isPassword) {
        ConfigProperty property = new ConfigProperty();
        property.setName(name);
        // A null or empty value is stored as an empty string, so the property never carries null.
        // A numeric property built this way cannot be read back by getConfigPropertyData, which
        // throws NumberFormatException on the empty string.
        if (value != null && value.length() > 0)
            property.setValue(value);
        else
            property.setValue("");
        ItemMetadata itemMetadata = jaxbFactory.createItemMetadata();
        itemMetadata.setDataType(dataType);
        itemMetadata.setScope(scope);
        // The password flag is only ever set to true; when isPassword is false the metadata's own
        // default is left in place.
        if (isPassword)
            itemMetadata.setPassword(true);
        property.setItemMetadata(itemMetadata);
        return property;
    }

    public static ConfigProperty getConfigProperty(String name, String value, DataType dataType, boolean isPassword) {
        return getConfigProperty(name, value, dataType, DataScope.READ_WRITE, isPassword);
    }

    public static ConfigProperty getConfigProperty(String name, String value, DataType dataType) {
        return getConfigProperty(name, value, dataType, DataScope.READ_WRITE, false);
    }

    public static ConfigProperty getConfigProperty(String name, String value, DataType dataType, DataScope scope) {
        return getConfigProperty(name, value, dataType, scope, false);
    }

    public static ConfigProperty getReadOnlyConfigProperty(String name, String value, DataType dataType) {
        return getConfigProperty(name, value, dataType, DataScope.READ_ONLY, false);
    }

    public static ConfigProperty getReadOnlyConfigProperty(String name, String value, DataType dataType,
                                                           boolean isPassword) {
        return getConfigProperty(name, value, dataType, DataScope.READ_ONLY, isPassword);
    }
    
    public static ConfigProperty getWritableConfigProperty(String name, String value, DataType dataType,
                                                           boolean isPassword) {
        return getConfigProperty(name, value, dataType, DataScope.READ_WRITE, isPassword);
    }
    
    public static ConfigProperty getWritableConfigProperty(String name, String value, DataType dataType) {
        return getConfigProperty(name, value, dataType, DataScope.READ_WRITE, false);
    }

    public static ConfigProperty getPasswordConfigProperty(String name, String value, DataType dataType,
                                                           DataScope scope) {
        return getConfigProperty(name, value, dataType, scope, true);
    }

    public static ConfigProperty getPasswordConfigProperty(String name, String value, DataType dataType) {
        return getConfigProperty(name, value, dataType, DataScope.READ_WRITE, true);
    }

    public static Object getConfigPropertyData(ConfigProperty cfgProperty) throws Exception {
        Object data = null;
        String value = cfgProperty.getValue();
        ItemMetadata metadata = cfgProperty.getItemMetadata();
        DataType dataType = metadata.getDataType();
        // Picks the conversion from the metadata's data type, so the property must carry item
        // metadata with a data type. For INTEGER the text 42 becomes Integer 42, and for BOOLEAN
        // any text other than true (ignoring case) becomes false. Numeric text that does not parse
        // throws NumberFormatException, and any other type falls back to the raw string.
        if (dataType.equals(DataType.STRING))
            data = value;
        else if (dataType.equals(DataType.INTEGER))
            data = new Integer(value);
        else if (dataType.equals(DataType.BOOLEAN))
            data = new Boolean(value);
        else if (dataType.equals(DataType.FLOAT))
            data = new Float(value);
        else if (dataType.equals(DataType.DOUBLE))
            data = new Double(value);
        else if (dataType.equals(DataType.LONG))
            data = new Long(value);
        else
            data = value;
        return data;
    }

    public static ConfigGroup getConfigGroup(FMWT2PPasteBean fmwT2PBean, String type) {
        MovePlan movePlan = fmwT2PBean.getMovePlan();
        // A missing move plan is reported on standard output, while the missing levels below it go
        // to the trace log.
        if (movePlan == null) {
            System.out.println("Moveplan is empty or null.");
            return null;
        } 
        MovableComponent topComponent = movePlan.getMovableComponent();
        ConfigGroup match = null;
        if (topComponent == null) {
            CloneLogger.logTraceMessage("Make sure that the move plan file is proper.\n");
            return null;
        } else {
            MoveDescriptor descriptor = topComponent.getMoveDescriptor();
            if (descriptor == null) {
                CloneLogger.logTraceMessage("moveplan file is invalid as moveDescriptor does not exist.\n");
                return null;
            } else {
                // Returns the first config group whose type equals the requested type, ignoring
                // case, so with duplicate types the earlier one in the descriptor wins. No match,
                // or an empty or null list, gives null.
                List<ConfigGroup> groups = descriptor.getConfigGroup();
                if (groups != null && groups.size() > 0) {
                    for (int i = 0; i < groups.size(); i++) {
                        if (groups.get(i).getType().equalsIgnoreCase(type)) {
                            match = groups.get(i);
                            break; // found
                        }
                    }
                    return match;
                } else
                    return match;
            }
        }
    }

    /**
     * Instance method, so callers need a T2PMovePlanUtil object; a null location returns null
     * without loading anything. Loading is delegated to MovePlanMUUtil, and any failure is logged
     * with CLONE-20367 and its message before being rethrown unchanged.
     */
    public MovePlan getMovePlan(String filelistXMLLoc) throws Exception {
        if (filelistXMLLoc == null)
            return null;
        try {
            MovePlanMUUtil musummary = new MovePlanMUUtil();
            MovePlan moveplan = musummary.getMovePlan(filelistXMLLoc);
            return moveplan;
        } catch (Exception e) {
            CloneLogger.logErrorCauseAction("CLONE-20367");
            CloneLogger.logTraceMessage(e.getMessage());
            throw e;
        }
    }
}
