/*
 * Blanks the Adapter config group of each J2EEDomain component in the visible move plan. It then
 * sets that group's description to a note that points users to the adapter plan files under the
 * domain's adapters directory.
 */
package oracle.as.t2p.optimization.grammar.j2ee;

import java.util.List;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MoveDescriptor;

public class AdapterMaMplnHandler {
    /**
     * Returns unchanged on a null visible plan. Every component type, descriptor group list, group
     * type and property list it reaches must be non-null, because none of them is checked.
     */
    public static void optimizeMAMovePlan(MAMovePlan maPlan_visible, MAMovePlan maPlan_id) throws Exception {
        if (maPlan_visible == null)
            return;

        List<MovableComponent> mvCmps = maPlan_visible.getMovableComponent();
        for (MovableComponent mvCmp : mvCmps) {
            // Update config properties in every move descriptor of each MC inside
            // move plan
            if (mvCmp.getComponentType().equalsIgnoreCase("J2EEDomain")) { // MovableComponent
                                                                           // from
                                                                           // source
                                                                           // is
                                                                           // of
                                                                           // type
                                                                           // J2EEDomain
                String domainName = mvCmp.getComponentName();
                MoveDescriptor mvDescriptor = mvCmp.getMoveDescriptor();
                if (mvDescriptor != null) {
                    List<ConfigGroup> cfgGrps = mvDescriptor.getConfigGroup();
                    for (ConfigGroup cfgGrp : cfgGrps) {
                        // Only the first Adapter group per component is changed; the break below
                        // skips any later ones.
                        if (cfgGrp.getType().equalsIgnoreCase("Adapter")) {
                            CloneLogger.logTraceMessage("Removing Adapter" + " from " + domainName);
                            for (int idx = 0; idx < cfgGrp.getConfigProperty().size(); idx++) {
                                // Each property is swapped in place for an empty ConfigProperty,
                                // so the group keeps its number of entries but loses their names
                                // and values.
                                cfgGrp.getConfigProperty().set(idx, new ConfigProperty());
                            }
                            // The component name is embedded in the path; a domain named
                            // base_domain gives ./base_domain/adapters.
                            cfgGrp.setDescription("Adapter config plans are located at:./" + domainName + "/adapters, under move plan directory."
                                            + " Generally you do not have to update them. However in case there are any external references, you have to update them with"
                                            + " corresponding references on target environment. To identify which reference you may have to update,"
                                            + " look for a reference value that has not been replaced by token like [HP_FROM_...] and is environment specific.");
                            break;
                        }
                    }// End: foreach config group

                }

            }

        }
    }
}
