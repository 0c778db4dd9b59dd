/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.introspector.plugin.ext), not the real
   library: a plug-in that extends a parent plug-in (e.g. WLS12), registered under this interface's name. */
package oracle.as.assemblybuilder.introspector.plugin.ext;

import oracle.as.assemblybuilder.introspector.plugin.IntrospectorPluginLocator;

public interface IntrospectorPluginExtension extends IntrospectorPluginLocator {

    String getParentName();

    String getParentPluginName();
}
