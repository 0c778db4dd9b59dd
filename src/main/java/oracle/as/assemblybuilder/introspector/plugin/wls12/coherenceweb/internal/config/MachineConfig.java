/*
 * Reads one machine element into four strings when it is constructed, and its getters return those
 * stored values. Name and node manager fields come from element text, and the machine type comes
 * from an attribute. A missing or blank node manager type is replaced with "SSL".
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.config;

import oracle.as.assemblybuilder.introspector.plugin.wls12.util.XPathHelper;

import org.w3c.dom.Element;

public class MachineConfig  {
    private String name;
    private String machineType;
    private String nmType;
    private String port;

    /**
     * Both arguments must be non-null or an IllegalArgumentException is thrown; every value is
     * read here once.
     */
    public MachineConfig(Element machineConfigElement,
                                   XPathHelper xpathHelper) {
        if (machineConfigElement == null) {
            throw new IllegalArgumentException("null configuration element");
        }
        if (xpathHelper == null) {
            throw new IllegalArgumentException("null XPath helper");
        }

        name = getElementText(xpathHelper,
        					  CoherenceWebParserConstants.Machine.NAME,
                              machineConfigElement);

        machineType = getAttributeText(xpathHelper,
	                                  CoherenceWebParserConstants.Machine.MACHINE_TYPE,
	                                  machineConfigElement);
        
        nmType = getNodeManagerElementText(xpathHelper,
                                           CoherenceWebParserConstants.Machine.NM_TYPE,
                                           machineConfigElement);
        // Covers a null result as well as an empty or whitespace-only one, so getNmType never
        // returns null.
        if ( null == nmType || "".equals( nmType.trim() ) ) {
            nmType = "SSL";
        }
        // Unlike nmType, the port gets no default and is stored as the helper returns it.
        port = getNodeManagerElementText(xpathHelper,
        								 CoherenceWebParserConstants.Machine.LISTEN_PORT,
        								 machineConfigElement);
    }

    public String getName() {
        return name;
    }

    public String getMachineType() {
        return machineType;
    }
    
    public String getNmType() {
        return nmType;
    }

    public String getPort() {
        return port;
    }
    
    /**
     * Prefixes the node manager element, for example NM_TYPE becomes
     * "node-manager/nm-type/text()".
     */
    private String getNodeManagerElementText(XPathHelper helper,
                                             String path,
                                             Element configElement) {
        return getElementText(helper,
                              CoherenceWebParserConstants.Machine.NODE_MANAGER + "/" + path,
                              configElement);
    }

    /**
     * Appends a text() step so the expression selects the element's text content, for example
     * "name/text()".
     */
    private String getElementText(XPathHelper helper,
                                  String path,
                                  Element configElement) {
        return helper.getString(path + "/text()", configElement);
    }

    private String getAttributeText(XPathHelper helper,
                                    String path,
                                    Element configElement) {
    	return helper.getString(path, configElement);
    }
}
