/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.introspector.plugin), not the real library:
   what the host asks of an introspector plug-in: its names, parameters and its dehydrate/rehydrate jobs. */
package oracle.as.assemblybuilder.introspector.plugin;

import java.util.List;

import oracle.as.assemblybuilder.introspector.job.JobParameter;
import oracle.as.assemblybuilder.introspector.job.JobParameterBuilder;
import oracle.as.assemblybuilder.introspector.plugin.dehydrate.Dehydrator;
import oracle.as.assemblybuilder.introspector.plugin.rehydrate.Rehydrator;

public interface IntrospectorPluginLocator {

    String getName();

    String getLongName();

    String getDescription();

    String getPluginOrExtensionName();

    boolean isAlias();

    List<JobParameter> getJobParameters();

    void initialize(JobParameterBuilder jobParameterBuilder);

    Dehydrator createDehydrator();

    Rehydrator createRehydrator();
}
