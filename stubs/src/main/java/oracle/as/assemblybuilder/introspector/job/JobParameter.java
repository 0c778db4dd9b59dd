/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.introspector.job), not the real library:
   the value of a job parameter (the host keys parameters by name). */
package oracle.as.assemblybuilder.introspector.job;

public class JobParameter {

    private final String value;

    public JobParameter(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
