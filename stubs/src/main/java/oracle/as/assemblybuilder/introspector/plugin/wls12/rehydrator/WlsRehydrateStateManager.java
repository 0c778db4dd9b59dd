/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.introspector.plugin.wls12.rehydrator), not
   the real library: the WLS12 rehydration state extensions report to (whether the domain must be restarted). */
package oracle.as.assemblybuilder.introspector.plugin.wls12.rehydrator;

public class WlsRehydrateStateManager {

    private boolean restartNeeded;

    public void setRestartNeeded(boolean restartNeeded) {
        this.restartNeeded = restartNeeded;
    }

    public boolean isRestartNeeded() {
        return restartNeeded;
    }
}
