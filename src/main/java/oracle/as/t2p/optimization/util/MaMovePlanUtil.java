/*
 * Classifies and builds move-plan config properties. Two null-guarded checks read a property's
 * item metadata for read-write scope and the password flag. removeEmptyValueRWCP combines them to
 * drop a blank, read-write, non-password property from its component. The factory methods create a
 * property with its metadata filled in.
 */
package oracle.as.t2p.optimization.util;

import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.DataScope;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.DataType;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ItemMetadata;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;

public class MaMovePlanUtil {

    /**
     * Returns false whenever the property, its metadata or its scope is missing, so only an
     * explicit READ_WRITE scope counts.
     */
    public static boolean isCPReadWrite(ConfigProperty cp){
        if(cp==null)
            return false;
        if(cp.getItemMetadata()==null)
            return false;
        if(cp.getItemMetadata().getScope()==null)
            return false;
            
        if(cp.getItemMetadata().getScope().equals(DataScope.READ_WRITE))
            return true;
        else
            return false;
    }
    
    public static boolean isCPForPassword(ConfigProperty cp){
        if(cp==null)
            return false;
        if(cp.getItemMetadata()==null)
            return false;
        // isPassword yields a Boolean, and checking for null first keeps the unboxing on the next
        // line from throwing.
        if(cp.getItemMetadata().isPassword()==null)
            return false;
        if(cp.getItemMetadata().isPassword())
            return true;
        else
            return false;
    }
    
    public static void removeEmptyValueRWCP(MovableComponent mc, ConfigProperty cp){
        if(mc==null || cp==null)
            return;
        if(!isCPReadWrite(cp))
            return;
        // Password properties are kept even when their value is empty, and read-only ones have
        // already returned above.
        if(!isCPForPassword(cp) && StringUtil.isEmpty(cp.getValue()))
            MaMovePlanRemoveUtil.removeCPFromMC(mc, cp);
    }

  public static ConfigProperty getWritableConfigProperty(String name, String value, DataType dataType, boolean isPassword) {
    return getConfigProperty(name,value,dataType,DataScope.READ_WRITE,isPassword);
  }

  public static ConfigProperty getConfigProperty(String name,
                                                 String value, DataType dataType, DataScope scope,boolean isPassword) {
    ConfigProperty property = new ConfigProperty();
    property.setName(name);
    // A null or empty value becomes "", so getWritableConfigProperty("port", null, null, false)
    // gives value "", type STRING and scope READ_WRITE.
    if (value == null || value.length() <= 0)
      value = "";
    if (dataType == null)
      dataType = DataType.STRING;
    property.setValue(value);
    ItemMetadata metadata = new ItemMetadata();
    metadata.setDataType(dataType);
    metadata.setScope(scope);
    // The password flag is set only when true; otherwise it stays unset on the new metadata.
    if(isPassword){
        metadata.setPassword(true);
        
    }
    property.setItemMetadata(metadata);
    return property;
  }
}
