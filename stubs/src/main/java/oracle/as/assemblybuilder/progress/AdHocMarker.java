/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.progress), not the real library: the handle
   of an ad-hoc message bundle registered with a ProgressManager. */
package oracle.as.assemblybuilder.progress;

import java.util.ResourceBundle;

public class AdHocMarker {

    final ProgressManager manager;
    final ResourceBundle bundle;

    AdHocMarker(ProgressManager manager, ResourceBundle bundle) {
        this.manager = manager;
        this.bundle = bundle;
    }
}
