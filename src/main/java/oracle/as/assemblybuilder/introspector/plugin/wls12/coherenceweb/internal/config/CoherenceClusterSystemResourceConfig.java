package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oracle.as.assemblybuilder.introspector.plugin.wls12.util.XPathHelper;

import org.w3c.dom.Element;

/**
 * Holds info about the CoherenceClusterSystemResource from the WLS domains config.xml file.
 */
public class CoherenceClusterSystemResourceConfig {

    /**
     * Only a bare comma separates targets, and surrounding whitespace is kept in each entry.
     */
    private static final String TARGET_DELIMITER = ",";
    /**
     * Logical name of the Coherence cluster (appears in config.xml).
     */
    private String name;

    /**
     * Comma delimited list of targets (managed server names and/or cluster names).
     */
    private String target;

    /**
     * Name of the descriptor file for this resource.
     */
    private String descriptorFileName;

    /**
     * Constructor
     *
     * @param resourceElement DOM element corresponding to the resource, required
     * @param xpathHelper for reading data from the DOM element, required
     */
    public CoherenceClusterSystemResourceConfig(Element resourceElement, XPathHelper xpathHelper) {

        if (resourceElement == null) {
            throw new IllegalArgumentException("null configuration element");
        }
        if (xpathHelper == null) {
            throw new IllegalArgumentException("null XPath helper");
        }

        name = getElementText(xpathHelper, "name", resourceElement);
        target = getElementText(xpathHelper, "target", resourceElement);
        descriptorFileName = getElementText(xpathHelper, "descriptor-file-name", resourceElement);
    }

    /**
     *
     * @return Logical name of the Coherence cluster.
     */
    public String getName() {
        return name;
    }

    /**
     * @return Comma-delimited list of targets for the Coherence cluster.
     */
    public String getTarget() {
        return target;
    }

    /**
     * Returns the targets of this Coherence Cluster System Resource as a list.
     *
     * @return a list of the targets, empty if there are none
     */
    public List<String> getTargetList() {
        if (getTarget() == null) {
            return Collections.emptyList();
        }
        String[] targetArray = getTarget().split(TARGET_DELIMITER);
        return Arrays.asList(targetArray);
    }

    /**
     * @return Name of the descriptor file for this resource.
     */
    public String getDescriptorFileName() {
        return descriptorFileName;
    }

    /**
     * Returns text value of an element in the Cluster System Resource XML.
     * @return text value of an element in the Cluster System Resource XML
     */
    private String getElementText(XPathHelper helper, String path, Element configElement) {
        return helper.getString(path + "/text()", configElement);
    }
}
