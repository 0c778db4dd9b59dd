/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.introspector.metadata.appliance), not the
   real library: one appliance (a deployable server group) of an assembly, with its properties, content files,
   inputs/outputs, version, resource needs and scaling, as a plug-in builds them while dehydrating. */
package oracle.as.assemblybuilder.introspector.metadata.appliance;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.as.assemblybuilder.introspector.metadata.TypedValue;
import oracle.as.assemblybuilder.introspector.metadata.assembly.Assembly;
import oracle.as.assemblybuilder.introspector.metadata.attributes.ResourceRequirement;
import oracle.as.assemblybuilder.introspector.metadata.content.ContentResource;
import oracle.as.assemblybuilder.introspector.plugin.util.IntrospectorException;

public class Appliance {

    private final Assembly parent;
    private final String name;
    private final String type;
    private final Map<String, TypedValue> systemProperties = new LinkedHashMap<String, TypedValue>();
    private final Map<String, TypedValue> userProperties = new LinkedHashMap<String, TypedValue>();
    private final Map<String, ContentResource> content = new LinkedHashMap<String, ContentResource>();
    private final Map<String, ApplianceInput> inputs = new LinkedHashMap<String, ApplianceInput>();
    private final Map<String, ApplianceOutput> outputs = new LinkedHashMap<String, ApplianceOutput>();
    private final List<ResourceRequirement> resourceRequirements = new ArrayList<ResourceRequirement>();
    private final List<String> dependencies = new ArrayList<String>();
    private String version;
    private int[] scalability;

    public Appliance(Assembly parent, String name, String type) {
        this.parent = parent;
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Assembly getParent() {
        return parent;
    }

    public Map<String, TypedValue> getSystemProperties() {
        return systemProperties;
    }

    public Map<String, TypedValue> getUserProperties() {
        return userProperties;
    }

    /**
     * Sets a property the host fills in; required says whether it must have a value at deployment.
     */
    public void setSystemProperty(String key, boolean required, String value) {
        systemProperties.put(key, new TypedValue(value));
    }

    /**
     * Sets a property the user may change before deployment (a String, Integer or password value).
     */
    public void setUserProperty(String key, boolean required, Object value) {
        userProperties.put(key, new TypedValue(value));
    }

    public Map<String, ContentResource> getAllContent() {
        return content;
    }

    /**
     * Stores the stream's bytes as file CONTENT_DIR/appliance/name and records it as content of this appliance.
     */
    public ContentResource createContentResource(String resourceName, InputStream in) throws IntrospectorException {
        File file = new File(new File(parent.getContentDir(), name), resourceName);
        try (InputStream stream = in) {
            file.getParentFile().mkdirs();
            Files.copy(stream, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IntrospectorException("Cannot store content " + resourceName + " of " + name, e);
        }
        ContentResource resource = new ContentResource(file);
        content.put(resourceName, resource);
        return resource;
    }

    public Map<String, ApplianceInput> getInputs() {
        return inputs;
    }

    public ApplianceInput createInput(String inputName) {
        ApplianceInput input = new ApplianceInput(this, inputName);
        inputs.put(inputName, input);
        return input;
    }

    public ApplianceOutput createOutput(String outputName) {
        ApplianceOutput output = new ApplianceOutput(this, outputName);
        outputs.put(outputName, output);
        return output;
    }

    public void setDependency(String applianceName) {
        dependencies.add(applianceName);
    }

    public void setVersion(int major, int minor, int revision) {
        version = major + "." + minor + "." + revision;
    }

    public void addResourceRequirement(ResourceRequirement.ResourceEnum resource, int amount) {
        resourceRequirements.add(new ResourceRequirement(resource, amount));
    }

    /**
     * Sets the minimum, maximum, initial and current number of instances.
     */
    public void setScalabilityInfo(int min, int max, int initial, int current) {
        scalability = new int[] {min, max, initial, current};
    }

    /**
     * {min, max, initial, current} number of instances, or null if not set.
     */
    public int[] getScalabilityInfo() {
        return scalability;
    }

    @Override
    public String toString() {
        return name + " type=" + type + " version=" + version + " resources=" + resourceRequirements
                + " scale(min,max,initial,current)=" + Arrays.toString(scalability) + " depends=" + dependencies
                + "\n    system=" + systemProperties + "\n    user=" + userProperties
                + "\n    content=" + content.keySet() + " outputs=" + outputs.values();
    }
}
