/*
 * Rewrites the WebLogicCluster settings of OHS components so that their host:port entries are
 * derived from J2EE managed-server addresses registered with HostPortOptimizationUtil.
 * processForOHS logs and hands both plans to a plan-level method, which collects OHS components
 * from the derived and visible plans and pairs them by list position. The component-level method
 * checks each derived WebLogicCluster value, maps every host:port in it to a derivable id, and
 * writes the comma-joined ids back into the derived property. It then removes or locks the visible
 * property with the same tpid, logs the values that could not be converted, and strips the visible
 * component's read-only properties.
 */
package oracle.as.t2p.optimization.grammar;

import java.util.ArrayList;
import java.util.List;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.CommonUtil;
import oracle.as.t2p.framework.util.ListUtil;
import oracle.as.t2p.framework.util.MapUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.optimization.grammar.j2ee.HostPortOptimizationUtil;
import oracle.as.t2p.optimization.util.MaMovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MaMovePlanRemoveUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.DataScope;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;

/**
 * Declares no fields, so each call works only on its arguments and on the lookup map from
 * HostPortOptimizationUtil.
 */
public final class OHSJ2EEGrammarUtil {
    public OHSJ2EEGrammarUtil() {
    }

    /**
     * This method will process the optimization for OHS movable component type on the basis of J2EE.
     * This method will update the visible moveplan based on host and port derived from derived moveplan.
     * @param topologyPlan_derived - derived movplan
     * @param topologyPlan_visible - visible moveplan
     * @throws Exception - throws exception this will send error message back to parent processor and will stop processing
     */
    public void processForOHS(MAMovePlan topologyPlan_derived, MAMovePlan topologyPlan_visible) throws Exception {
        CloneLogger.logInfo("CLONE-21231-INFO");
        optimizeOHSWebLogicClusterFromJ2eeManagedServer(topologyPlan_derived, topologyPlan_visible);
    }


    /**
     * Returns true only when the trimmed value is a comma-separated list in which every trimmed
     * entry splits on ':' into exactly two non-empty parts and the second part passes
     * CommonUtil.isValidIntVal. For example "h1:7001, h2:7002" passes, while "h1:7001,,h2:7002"
     * fails on its empty middle entry. Because String.split drops trailing empty strings,
     * "h1:7001," also passes.
     */
    public boolean validateWebLogicClusterValuePattern(String webLogicClusterValue) {
        if (StringUtil.isEmpty(webLogicClusterValue)) {
            return false;
        }
        webLogicClusterValue = webLogicClusterValue.trim();
        // Quick rejection: without any colon, no entry can hold a host:port pair.
        if (webLogicClusterValue.indexOf(":") < 0) {
            return false;
        }
        //Weblogic clusters are seperated by , if their are multiple clusters
        String[] wc_value_arr = webLogicClusterValue.split(",");
        if (wc_value_arr == null || wc_value_arr.length < 1) {

            return false;
        }
        
        for (String wc_value :wc_value_arr  ) {
            
            // An empty entry comes from two adjacent commas, such as "a:1,,b:2".
            if(StringUtil.isEmpty(wc_value))
                return false;
            
            wc_value= wc_value.trim();
            
            if (wc_value.indexOf(":") < 0) {
                return false;

            }
            
            
            // "h:7001:x" yields three parts and "h:" yields one, so both fail the length check.
            // ":7001" yields two parts with an empty host and fails the emptiness check below.
            String[] host_port = wc_value.split(":");
            
            if( host_port == null || host_port.length!=2){
                return false;
            }
            String host = host_port[0];
            String port = host_port[1];
            
            
            if(StringUtil.isEmpty(host) || StringUtil.isEmpty(port)){
                return false;
            }
            
            // Only the integer form of the port is checked here, not its numeric range.
            if( !CommonUtil.isValidIntVal(port))
                return false;
        }

        return true;
        
    }

    /**
     *  This method will update the Weblogic cluster value of visible moveplan with the host port
     * derived from derived moveplan.
     * @param topologyPlan_derived - derived moveplan
     * @param topologyPlan_visible - visible moveplan
     * @throws Exception - Exception is thrown to indicate that tool will stop processing
     * and will show the error message
     */
    private void optimizeOHSWebLogicClusterFromJ2eeManagedServer(MAMovePlan topologyPlan_derived,
                                                                 MAMovePlan topologyPlan_visible) throws Exception {
        // No work is done unless both plans contain OHS components.
        List<MovableComponent> mc_ohs_derived_list =
            MaMovePlanGetterUtil.getAllMovableComponentFromTopologyPlanBasedOnComponentType(topologyPlan_derived,
                                                                        "OHS");
        if (ListUtil.isZeroSize(mc_ohs_derived_list)) {
            CloneLogger.logTraceMessage("Derived MAMovePlan contains no OHS movable component.");
            return;
        }
        List<MovableComponent> mc_ohs_visible_list =
            MaMovePlanGetterUtil.getAllMovableComponentFromTopologyPlanBasedOnComponentType(topologyPlan_visible,
                                                                        "OHS");
        if (ListUtil.isZeroSize(mc_ohs_visible_list)) {
            CloneLogger.logTraceMessage("Visible MAMovePlan contains no OHS movable component.");
            return;
        }
        
        // Components are paired purely by index, so both lists must be the same length and are
        // taken to be in the same order. A count mismatch skips every OHS component in the plan.
        if(mc_ohs_derived_list.size()!=mc_ohs_visible_list.size()){
                CloneLogger.logTraceMessage("Number of derived OHS movable components does not match with "
                                            + "the number of visible OHS movable components.");                
                return;
            }
   
        for(int idx=0;idx < mc_ohs_derived_list.size(); idx++){
            optimizeOHSWebLogicClusterFromJ2eeManagedServer(mc_ohs_derived_list.get(idx),mc_ohs_visible_list.get(idx));
        }
        
    }
    
    /**
    * This method will update the Weblogic cluster value of visible moveplan with the host port
    * derived from derived moveplan.
    * @param mc_ohs_derived - derived OHS movable component
    * @param mc_ohs_visible - visible OHS movable component
    * @throws Exception - Exception is thrown to indicate that tool will stop processing
    * and will show the error message
    */    
    private void optimizeOHSWebLogicClusterFromJ2eeManagedServer(MovableComponent mc_ohs_derived,
                                                                 MovableComponent mc_ohs_visible) throws Exception{
        // Null components are skipped rather than reported.
        if ( mc_ohs_derived == null || mc_ohs_visible == null ) {            
            return;
        }

        List<ConfigProperty> webLogicCluster_cp_list_derived =
            MaMovePlanGetterUtil.getAllConfigPropertiesByNameFromMovableComponent(mc_ohs_derived, "WebLogicCluster");
        if (ListUtil.isZeroSize(webLogicCluster_cp_list_derived)) {
            CloneLogger.logTraceMessage("No WebLogicCluster config properties from derived moveplan.");
            return;
        }

        CloneLogger.logTraceMessage("Number of WebLogicCluster config properties from derived moveplan = " +
                                    webLogicCluster_cp_list_derived.size());

        // The visible properties are fetched once and searched by tpid for each derived property
        // inside the loop below.
        List<ConfigProperty> webLogicCluster_cp_list_visible =
            MaMovePlanGetterUtil.getAllConfigPropertiesByNameFromMovableComponent(mc_ohs_visible, "WebLogicCluster");
        if (ListUtil.isZeroSize(webLogicCluster_cp_list_visible)) {
            CloneLogger.logTraceMessage("No WebLogicCluster config properties from visible moveplan.");
            return;
        }
        
        //Weblogic clusters which are not in format
        int idx = 0;
        //Weblogic clusters whose host and port can not be derive
        int idx_can_not_be_derive = 0;
        // host_port_not_derived keeps every underivable value including repeats, and
        // host_port_not_derived_unique keeps only first occurrences. wc_not_in_format collects the
        // values rejected by the format check, counted by idx.
        List<String> host_port_not_derived = new ArrayList<String>();
        List<String> host_port_not_derived_unique= new ArrayList<String>();
        List<String> wc_not_in_format = new ArrayList<String>();
        
        for (ConfigProperty wc_cp_derived : webLogicCluster_cp_list_derived) {
            // The tpid is the only key used to find the visible counterpart, so properties without
            // one cannot be matched.
            if (wc_cp_derived == null || StringUtil.isEmpty( wc_cp_derived.getTpid())){
                CloneLogger.logTraceMessage("Either config Property is empty or its tpid is empty.");
                continue;
            }

            if (StringUtil.isEmpty( wc_cp_derived.getValue())) {
                CloneLogger.logTraceMessage("Config property with tpid " +  wc_cp_derived.getTpid() +
                                            " has no value element.");
                continue;
            }

            
            String value = wc_cp_derived.getValue();
            
            boolean status = validateWebLogicClusterValuePattern(value);
            
            if(!status){
                idx++;
                wc_not_in_format.add(value);
                continue;               
            }
 
            // The value has already passed the format check, so each element is a host:port entry
            // with optional surrounding spaces.
            String[] wc_value_arr = value.split(",");
                        
            StringBuilder derive_id_final= new StringBuilder();
            for(String wc_value_single : wc_value_arr){
                // Reverse lookup: finds the key whose map value equals the trimmed host:port. For
                // example "h1:7001,h2:7002", where h1:7001 maps to id A and h2:7002 to B, builds
                // "A,B". If any entry has no key, the builder is set to null and the loop stops,
                // so a value is converted only when every entry is derivable.
                String derive_id = MapUtil.getKeyForValue(HostPortOptimizationUtil.getUnique_HostColonPort_derivableIdVsValue(),wc_value_single.trim());
                if(!StringUtil.isNotEmpty(derive_id)){
                    CloneLogger.logTraceMessage("There is no corresponding managed server Listen Address and Listen Port this weblogic cluster value "+ wc_value_single);
                    derive_id_final= null;
                    break;
                }
                else{
                    // A comma goes only before the second and later ids, so no separator leads or
                    // trails.
                    if(derive_id_final.length()>0){
                        derive_id_final= derive_id_final.append(",");
                    }
                    
                    derive_id_final= derive_id_final.append(derive_id);                    
                }
            }
                
            if(derive_id_final!=null && derive_id_final.length()>0){
                
                // The derived and visible properties are tied together solely through the tpid.
                ConfigProperty cp_visible_matched =MaMovePlanGetterUtil.getConfigPropertyFromConfigPropertyListBasedOnTpId(webLogicCluster_cp_list_visible,wc_cp_derived.getTpid()); 
                
                if (cp_visible_matched == null) {
                    CloneLogger.logTraceMessage("No Weblogic Cluster in visible moveplan with tpid " + wc_cp_derived.getTpid());
                }
                else if(MaMovePlanRemoveUtil.isAllChildrenConfigPropertyAreReadOnly(cp_visible_matched)){                 
                    
                    // The visible property has no editable children left, so it is dropped from
                    // the visible component entirely.
                    CloneLogger.logTraceMessage("Removing Weblogic cluster from visible moveplan having tpid "+ cp_visible_matched.getTpid());
                    MaMovePlanRemoveUtil.removeAllMatchingConfigPropertyFromMovableComponent(mc_ohs_visible, cp_visible_matched);
                }
                else{
                    CloneLogger.logTraceMessage("Weblogic Cluster with tpid "+ cp_visible_matched.getTpid() + " has some other READ_WRITE config properties. "+
                                                " It won't be remove from visible moveplan. Setting the scope to  READ_ONLY");
                    
                    // Otherwise the property is kept but marked READ_ONLY, with a placeholder
                    // value such as "WILL BE DERIVED FROM, A,B".
                    cp_visible_matched.getItemMetadata().setScope(DataScope.READ_ONLY);
                    cp_visible_matched.setValue("WILL BE DERIVED FROM, " + derive_id_final);
                }

                CloneLogger.logTraceMessage("Updating value of Weblogic Cluster in derived moveplan ; its value was =" + wc_cp_derived.getValue() + " with tpid =" +  wc_cp_derived.getTpid() + " . Now its value will be derived from " +derive_id_final.toString());
                // The derived value is replaced whether or not a visible counterpart was found.
                wc_cp_derived.setValue(derive_id_final.toString());
                
            }
            else{
                // Counts occurrences, so a value that appears twice adds two here but only one
                // entry to the unique list.
                idx_can_not_be_derive++;
                    
                host_port_not_derived.add(value);
                
                if(!host_port_not_derived_unique.contains(value)){
                    host_port_not_derived_unique.add(value);
                }
               
            }    
        }
        
        if( idx >0){
            CloneLogger.logTraceMessage(" Number of Weblogic Clusters which are not in format = "+ idx);
            CloneLogger.logTraceMessage(" Weblogic Clusters which are not in format = "+CommonUtil.getAllElementFromList(wc_not_in_format," , "));
        }
        
        if(idx_can_not_be_derive >0){
            CloneLogger.logTraceMessage(" Number of unique Weblogic Clusters whose values can not be derived from J2EE domain = "+idx_can_not_be_derive);

            CloneLogger.logTraceMessage(" Values of Weblogic Clusters which can not be derived from J2EE domain  = "+CommonUtil.getAllElementFromList(host_port_not_derived," , "));

            CloneLogger.logTraceMessage(" Number of unique WeblogicCluster whose value can not be derive from J2EE domain = "+host_port_not_derived_unique.size());

            CloneLogger.logTraceMessage(" unique WeblogicCluster values which can not be derive from J2EE domain = "+CommonUtil.getAllElementFromList(host_port_not_derived_unique," , "));

        }
        
        
        CloneLogger.logTraceMessage("Removing all READ_ONLY config properties for OHS .....");
        // Reached only when both components have WebLogicCluster properties, because the earlier
        // returns skip this step.
        MaMovePlanRemoveUtil.removeAllReadOnlyConfigPropertyFromMovableComponent(mc_ohs_visible);
    }
}
