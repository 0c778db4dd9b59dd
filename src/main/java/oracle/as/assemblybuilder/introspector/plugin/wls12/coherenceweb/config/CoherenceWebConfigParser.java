/*
 * Builds a CoherenceWebConfig from the domain's parsed configuration.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.config;

public interface CoherenceWebConfigParser {
    
    public CoherenceWebConfig parseConfig();
}
