/*
 * Reads the name, listen address and listen port of one well-known address element when
 * constructed, and its getters return the stored strings.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.config;

import oracle.as.assemblybuilder.introspector.plugin.wls12.util.XPathHelper;

import org.w3c.dom.Element;

public class WellKnownAddressConfig {
    private String name;
    private String listenerAddress;
    private String listenerPort;

    /**
     * Both arguments must be non-null or an IllegalArgumentException is thrown; all three values
     * are read from the given element here and nowhere else.
     */
    public WellKnownAddressConfig(Element configElement,
                                  XPathHelper xpathHelper) {
        if (configElement == null) {
            throw new IllegalArgumentException("null configuration element");
        }
        if (xpathHelper == null) {
            throw new IllegalArgumentException("null XPath helper");
        }

        name = getElementText(xpathHelper,
        					  CoherenceWebParserConstants.WKA.NAME,
                              configElement);

        listenerAddress = getElementText(xpathHelper,
	                                    CoherenceWebParserConstants.WKA.WKA_ADDRESS,
	                                    configElement);

        listenerPort = getElementText(xpathHelper,
        							  CoherenceWebParserConstants.WKA.WKA_PORT,
        							  configElement);
    }

    public String getName() {
        return name;
    }
    
    public String getListenerAddress() {
        return listenerAddress;
    }

    public String getListenerPort() {
        return listenerPort;
    }

    /**
     * Adds a text() step, so WKA_PORT is evaluated as "listen-port/text()" relative to
     * configElement.
     */
    private String getElementText(XPathHelper helper,
                                  String path,
                                  Element configElement) {
        return helper.getString(path + "/text()", configElement);
    }
}
