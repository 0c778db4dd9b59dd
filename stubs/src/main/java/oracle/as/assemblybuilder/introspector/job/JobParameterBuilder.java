/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.introspector.job), not the real library:
   the builder the host hands to a plug-in's initialize; the Coherence*Web plug-in does not use it. */
package oracle.as.assemblybuilder.introspector.job;

public class JobParameterBuilder {
}
