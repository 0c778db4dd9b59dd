/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.introspector.metadata.assembly), not the
   real library: the root assembly of a dehydrated domain, with its appliances, connections and properties. New
   appliances a plug-in creates get the type the host sets for the plug-in that is running (setSiblingType). */
package oracle.as.assemblybuilder.introspector.metadata.assembly;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.as.assemblybuilder.introspector.metadata.TypedValue;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;
import oracle.as.assemblybuilder.introspector.metadata.appliance.ApplianceInput;
import oracle.as.assemblybuilder.introspector.metadata.appliance.ApplianceOutput;

public class Assembly {

    private final String name;
    private final File contentDir;
    private final Map<String, Appliance> appliances = new LinkedHashMap<String, Appliance>();
    private final Map<ApplianceOutput, ApplianceInput> connections = new LinkedHashMap<ApplianceOutput, ApplianceInput>();
    private final Map<String, TypedValue> systemProperties = new LinkedHashMap<String, TypedValue>();
    private final Map<String, TypedValue> userProperties = new LinkedHashMap<String, TypedValue>();
    private String siblingType;

    /**
     * @param contentDir directory where the content files of the appliances are stored
     */
    public Assembly(String name, File contentDir) {
        this.name = name;
        this.contentDir = contentDir;
    }

    public File getContentDir() {
        return contentDir;
    }

    public Map<String, Appliance> getAppliances() {
        return appliances;
    }

    public Appliance createAppliance(String applianceName, String type) {
        Appliance appliance = new Appliance(this, applianceName, type);
        appliances.put(applianceName, appliance);
        return appliance;
    }

    /**
     * The host sets the type of the plug-in whose dehydrator runs next; createSibling gives it to new appliances.
     */
    public void setSiblingType(String type) {
        siblingType = type;
    }

    /**
     * Creates an appliance beside the given one (which may be null), typed after the running plug-in.
     */
    public Appliance createSibling(String applianceName, Appliance sibling) {
        return createAppliance(applianceName, siblingType);
    }

    public void createConnection(ApplianceInput input, ApplianceOutput output) {
        connections.put(output, input);
    }

    public Map<ApplianceOutput, ApplianceInput> getConnections() {
        return connections;
    }

    public Map<String, TypedValue> getSystemProperties() {
        return systemProperties;
    }

    public Map<String, TypedValue> getUserProperties() {
        return userProperties;
    }

    public void setSystemProperty(String key, boolean required, String value) {
        systemProperties.put(key, new TypedValue(value));
    }

    public void setUserProperty(String key, boolean required, Object value) {
        userProperties.put(key, new TypedValue(value));
    }

    @Override
    public String toString() {
        return "assembly " + name + "\n  system=" + systemProperties + "\n  user=" + userProperties;
    }
}
