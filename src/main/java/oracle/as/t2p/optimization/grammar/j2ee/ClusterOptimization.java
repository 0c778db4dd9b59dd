/*
 * Pairs each top-level J2EEDomain movable component of a visible move plan with the one at the
 * same position in a derived plan, and rewrites their cluster settings. For each cluster in the
 * visible component's CLUSTER_CONFIG groups whose messaging mode is unicast or multicast, settings
 * that are empty or do not apply to that mode are blanked in the visible plan. Cluster addresses
 * and front-end host/port pairs that resolve to tpids of servers, machines or OHS Listen
 * properties are blanked there too. The derived plan's read-write properties with the same tpid
 * then receive those references. Resolved address-to-tpid mappings are cached on the instance and
 * shared by all domains and clusters handled through it.
 */
package oracle.as.t2p.optimization.grammar.j2ee;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.ListUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.optimization.helper.ClusterOptimizationHelper;
import oracle.as.t2p.optimization.util.MaMovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MaMovePlanRemoveUtil;
import oracle.as.t2p.optimization.util.MaMovePlanUpdateUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.DataScope;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;

/**
 * Stateful: reuse one instance only when address mappings from earlier calls are meant to carry
 * over.
 */
public class ClusterOptimization {
  
  /**
   * Cache from a space-stripped address, either a whole comma-separated value or a single
   * host:port entry, to its derived tpid string. Only successful derivations are stored, so an
   * address that failed is retried on a later call.
   */
  Map<String, String> clusterValue_idGenerated= new HashMap<>();
  
  /**
   * Always returns true, even when nothing was changed. The visible plan is edited in place by
   * blanking properties, and the derived plan only receives new values on properties whose tpid
   * matches a visible one.
   */
  public final boolean clusterOptimization(MAMovePlan maMovePlan_derived,
                                    MAMovePlan maMovePlan_visible) {


    List<MovableComponent> mc_list_visible =
      MaMovePlanGetterUtil.getAllTopMCFromMAMPBasedOnComponentType(maMovePlan_visible,
                                                                   "J2EEDomain");
    // An empty or missing component list in either plan ends the run with no changes.
    if (mc_list_visible == null || mc_list_visible.size() < 1) {
      CloneLogger.logTraceMessage("Derived MAMovePlan contains no J2EEDomain type movable component.");
      return true;
    }
    
    List<MovableComponent> mc_list_derive =
      MaMovePlanGetterUtil.getAllTopMCFromMAMPBasedOnComponentType(maMovePlan_derived,
                                                                   "J2EEDomain");
    if (mc_list_derive == null || mc_list_derive.size() < 1) {
      CloneLogger.logTraceMessage("Visible MAMovePlan contains no J2EEDomain type movable component.");
      return true;
    }
    
    // Components are paired by list index, so the two plans must list their J2EEDomain components
    // in the same order; a count mismatch skips the whole optimization.
    if(mc_list_derive.size()!=mc_list_visible.size()) {
      CloneLogger.logTraceMessage("Number of derived J2EEDomain movable components does not match visible J2EEDomain movable components.");
      return true;
    }
    
    // OHS components are collected from the whole visible plan, not per domain, so any domain's
    // cluster can resolve against any OHS Listen value.
    List<MovableComponent> mc_ohs_list = MaMovePlanGetterUtil.getAllMovableComponentFromTopologyPlanBasedOnComponentType(maMovePlan_visible,
        "OHS");
    
    // These read-write Listen properties are the fallback targets for cluster address entries and
    // the only targets for front-end host/port pairs.
    List<ConfigProperty> cpList_Listen_ohs = MaMovePlanGetterUtil.getAllCPByNameFromMCListBasedOnScope(mc_ohs_list, "Listen", DataScope.READ_WRITE);
    
    CloneLogger.logTraceMessage("Number of J2EE movable components ="+mc_list_visible.size());
    // Each visible component is handled with its derived counterpart at the same index, all
    // sharing the OHS list and the instance cache.
    for (int idx=0;idx<mc_list_visible.size();idx++) {
      if(mc_list_visible.get(idx)!=null && mc_list_visible.get(idx)!=null){
      CloneLogger.logTraceMessage("invoking clusterOptimizationPerMC and movable component name = "+mc_list_visible.get(idx).getComponentName());
      clusterOptimizationPerMC(mc_list_derive.get(idx), mc_list_visible.get(idx),cpList_Listen_ohs);
      }
      else {
        CloneLogger.logTraceMessage("One of MovableComponent from visible and derive MAMovePlan is empty from list where index ="+idx);
      }
    }
    
    CloneLogger.logTraceMessage("Removing empty cluster ...");
    // Runs once after all domains, so the empty placeholders put in during the loop are not
    // removed while indices into the child lists are still in use.
    MaMovePlanRemoveUtil.removeAllRecentEmtryCPFromCG(maMovePlan_visible, "J2EEDomain", "CLUSTER_CONFIG");
    
    return true;
  }
  
  
  
  /**
   * Works on one domain pair; returns true in every case, including when either side has no
   * CLUSTER_CONFIG group, in which case nothing is changed.
   */
  private final boolean clusterOptimizationPerMC(MovableComponent mc_derived,MovableComponent mc_visible,List<ConfigProperty> cpList_Listen_ohs){
    List<ConfigGroup> cg_cluster_list_visible = MaMovePlanGetterUtil.getAllConfigGroupByTypeFromMovableComponent(mc_visible, 
                                                                                              "CLUSTER_CONFIG");
    if(cg_cluster_list_visible == null || cg_cluster_list_visible.size() < 1){
     CloneLogger.logTraceMessage("No CLUSTER_CONFIG type config group.");
     return true; 
    }
    
    List<ConfigGroup> cg_cluster_list_derive = MaMovePlanGetterUtil.getAllConfigGroupByTypeFromMovableComponent(mc_derived, 
                                                                                                                 "CLUSTER_CONFIG");
    
   if(cg_cluster_list_derive == null || cg_cluster_list_derive.size() < 1){
     CloneLogger.logTraceMessage("No CLUSTER_CONFIG type config group.");
     return true; 
    }
    
    CloneLogger.logTraceMessage("Number of config groups of type CLUSTER_CONFIG from visible MAMovePlan = "+cg_cluster_list_visible.size()
                                  +" and from derived MAMovePlan = "+cg_cluster_list_derive.size());
    
    CloneLogger.logTraceMessage("invoking  optimize ClusterGroup list per domain.");
    // The whole derived group list is passed on, because derived properties are later found by
    // tpid across all groups rather than by position.
    optimizeCluster(mc_visible,cg_cluster_list_derive,cg_cluster_list_visible,cpList_Listen_ohs);
    
    
    return true;
  }
  
  /**
   * Any null argument makes this a no-op; null entries in the visible group list are skipped.
   */
  private void optimizeCluster(MovableComponent mc_visible,List<ConfigGroup> cg_cluster_list_derived,List<ConfigGroup> cg_cluster_list_visible,List<ConfigProperty> cpList_Listen_ohs) {
    if(mc_visible==null){
      return;
    }
    
    if(cg_cluster_list_derived==null){
      return;
    }
    
    if(cg_cluster_list_visible==null){
      return;
    }
           
    // Each visible group is matched against every derived group, not against a partner at the same
    // index.
    for (ConfigGroup cg_visible : cg_cluster_list_visible) {
        if (cg_visible == null) {
          continue;
        }
        customizeCluster(mc_visible,cg_cluster_list_derived,cg_visible,cpList_Listen_ohs);
      }
    }
  
  
  /**
   * Each top-level property of the visible group is one cluster whose children hold its settings.
   * Clusters with no Messaging Mode child, or with a mode other than unicast or multicast, are
   * left untouched.
   */
  private void customizeCluster(MovableComponent mc_visible,List<ConfigGroup> cg_cluster_list_derived,ConfigGroup cg_visible,List<ConfigProperty> cpList_Listen_ohs){
    if(cg_visible==null){
      return;
    }
    List<ConfigProperty> cp_list_vis_clusters= cg_visible.getConfigProperty();
    if(cp_list_vis_clusters == null || cp_list_vis_clusters.size() < 1){
      return;
    }
    
    // Flattened once per visible group; updates later find their target in this list by tpid.
    List<ConfigProperty> cpList_derived= MaMovePlanGetterUtil.getAllCPFromCGListBasedOnScope(cg_cluster_list_derived, DataScope.READ_WRITE);
          if(cpList_derived==null){
            CloneLogger.logTraceMessage("There is no read write cp under visible cg list...");
            return;
          }
          
          CloneLogger.logTraceMessage("Number of  all READ_WRITE cp under derive cg list ="+cpList_derived.size());
    // Server and machine properties from the visible domain are the first place host:port and
    // server:port entries are resolved against.
    List<ConfigProperty> cpServerList = MaMovePlanGetterUtil.getAllTopCPFromMCBasedOnCGType(mc_visible, "SERVER_CONFIG");
          
    List<ConfigProperty> cpMachineList = MaMovePlanGetterUtil.getAllTopCPFromMCBasedOnCGType(mc_visible, "MACHINE_CONFIG");
          
    CloneLogger.logTraceMessage("Number of  cpServerList under visible mc ="+mc_visible.getComponentName()+"  = "+cpServerList.size() +"  cpMachineList size = "+cpMachineList.size());
          
    CloneLogger.logTraceMessage("Number of  clusters under visible mc "+mc_visible.getComponentName()+"  = "+cp_list_vis_clusters.size());
          
    // Indexed loop over the visible group's clusters; each cluster is processed independently.
    for(int idx=0;idx<cp_list_vis_clusters.size();idx++){
      ConfigProperty cp_each_cluster=cp_list_vis_clusters.get(idx);
      // Matches the child name after trimming but compares the value only as returned, and only
      // the first child with that name counts.
      String messaging_mode = getpropertyValue(cp_each_cluster,"Messaging Mode");
            
      if(messaging_mode != null) {
              
        // Every cluster gets fresh copies, so anything done to the lists while one cluster is
        // handled does not reach the shared lists used by the next.
        List<ConfigProperty> cpServerList_copy = new ArrayList<>();
        List<ConfigProperty> cpMachineList_copy = new ArrayList<>();
              
        cpServerList_copy.addAll(cpServerList);
        cpMachineList_copy.addAll(cpMachineList);
              
              
        // Comparison is case-sensitive after trimming, so "Unicast" matches neither branch.
        if(messaging_mode.trim().equals("unicast")){
          CloneLogger.logTraceMessage("\n Customizing each unicastcluster with id ="+cp_each_cluster.getId());
          customizeUnicastCluster(cp_each_cluster,cpServerList_copy,cpMachineList_copy,cpList_derived,cpList_Listen_ohs);
        }
              
        else if(messaging_mode.trim().equals("multicast")){
          CloneLogger.logTraceMessage("\n Customizing each multicastcluster with id ="+cp_each_cluster.getId());
          CloneLogger.logTraceMessage("Messaging mode is multicast.....");
          customizeMulticastCluster(cp_each_cluster, cpServerList_copy, cpMachineList_copy,cpList_derived,cpList_Listen_ohs);
        }
        if(cp_each_cluster!=null && cp_each_cluster.getConfigProperty()!=null && cp_each_cluster.getConfigProperty().size()==0){
        }
              
      }
    }
  }
  
  /**
   * Returns the value of the first child whose trimmed name equals propertyName exactly, or null
   * when there is no such child or an argument is null.
   */
  private String getpropertyValue(ConfigProperty cp_cluster,String propertyName){
    
    if(cp_cluster==null){
      return null;
    }
    
    if(propertyName==null){
      return null;
    }
    
    List<ConfigProperty> cp_list_child = cp_cluster.getConfigProperty();
    if(cp_list_child==null | cp_list_child.size()<1){
      return null;
    }
    
    // Null children and children with no name are passed over rather than stopping the search.
    for(ConfigProperty cp_child : cp_list_child){
      if(cp_child!=null && cp_child.getName()!=null && cp_child.getName().trim().equals(propertyName)){
        return cp_child.getValue();
      }
    }
    
    return null;
  }
  
  /**
   * Walks a unicast cluster's children by index and blanks, keeps or rewrites each setting by its
   * exact, untrimmed name. Blanking sets a new empty ConfigProperty at the same index instead of
   * removing it, so the loop bound and the saved front-end indices keep pointing at the right
   * children.
   */
  private void customizeUnicastCluster(ConfigProperty cp_cluster,List<ConfigProperty> cpServerList, List<ConfigProperty> cpMachineList,List<ConfigProperty> cpList_derived,List<ConfigProperty> cpList_Listen_ohs) {
    if(cp_cluster==null){
      return;
    }
    
    List<ConfigProperty> cp_list_child = cp_cluster.getConfigProperty();
    if(cp_list_child==null | cp_list_child.size()<1){
      return;
    }
    
    // Front-end host and port are remembered with their index and tpid until both have been seen,
    // since they can appear in either order.
    int idx_frontEndHost=-1,idx_frontEndPort=-1;
    String frontEndHost=null, frontEndPort = null,tpIdOfFrontEndHost=null,tpIdOfFrontEndPort=null;
    // Children with an unmatched name fall through all branches and stay as they are.
    for(int idx=0;idx<cp_list_child.size();idx++){
      ConfigProperty cp_child = cp_list_child.get(idx);
      if(cp_child!=null && cp_child.getName()!=null){
        
        // The mode itself is no longer needed once the branch is chosen, so it is always blanked.
        if(cp_child.getName().equals("Messaging Mode")){
          // Writes through the cluster's own list, the same one being iterated, so a later check
          // in this pass sees the placeholder at that index.
          cp_cluster.getConfigProperty().set(idx, new ConfigProperty());
          continue;
        }
        
        if(cp_child.getName().equals("Cluster Address")){
          if(StringUtil.isEmpty(cp_child.getValue())){
            CloneLogger.logTraceMessage("Removing ClusterAddress config property with tpid "+cp_child.getTpid()+" as its value is empty...");
            cp_cluster.getConfigProperty().set(idx, new ConfigProperty());
            continue;
          }
          
          // A non-empty address that does not fit any recognised format is kept in the visible
          // plan unchanged.
          boolean canBeOptimized= ClusterOptimizationHelper.isClusterValueExactlyMatchingWithAllType(cp_child.getValue());
          if(!canBeOptimized){
            CloneLogger.logTraceMessage("ClusterAddress config property with tpid "+cp_child.getTpid()+" has value ="+cp_child.getValue()+" . This value is not in proper fomat. No optimization will happen .");
            continue;
          }
          
          
          CloneLogger.logTraceMessage("Processing cluster value ="+cp_child.getValue()+"  with tpid ="+cp_child.getTpid());
          // If no derived id is found, the child stays in the visible plan and the derived plan is
          // not touched.
          processClusterValue(cp_child.getValue(), cp_child.getTpid(), cpServerList, cpMachineList,cpList_Listen_ohs,cp_cluster,idx,cpList_derived);
          
   
        } //if block for cluster address ends.
        
        else if(cp_child.getName().equals("Unicast Channel")){
          // A unicast channel is blanked only when empty; a non-empty one is kept.
          if(StringUtil.isEmpty(cp_child.getValue())){
            cp_cluster.getConfigProperty().set(idx, new ConfigProperty());
          }
        }
        
        else if(cp_child.getName().equals("Multicast Address")){
          // Multicast settings do not apply to a unicast cluster, so both are blanked whatever
          // their values.
          cp_cluster.getConfigProperty().set(idx, new ConfigProperty());
        }
        
        else if(cp_child.getName().equals("Multicast Port")){
          cp_cluster.getConfigProperty().set(idx, new ConfigProperty());
        }
        
        else if(cp_child.getName().equals("Frontend Host")){
          // An empty host is blanked and never recorded, so the front-end step below cannot run
          // for this cluster.
          if(StringUtil.isEmpty(cp_child.getValue())){
            cp_cluster.getConfigProperty().set(idx, new ConfigProperty());
          }else{
          idx_frontEndHost= idx;
          frontEndHost = cp_child.getValue();
          tpIdOfFrontEndHost = cp_child.getTpid();
          }
        }
        
        else if (cp_child.getName().equals("Frontend HTTP Port")){
          // The value is trimmed before parsing. A non-numeric value throws NumberFormatException
          // out of this method, while "0" or "-5" blanks the child.
          if(StringUtil.isEmpty(cp_child.getValue()) || Integer.parseInt(cp_child.getValue().trim())<=0 ){
            cp_cluster.getConfigProperty().set(idx, new ConfigProperty());
          }else {
           idx_frontEndPort =idx;
           frontEndPort = cp_child.getValue();
           tpIdOfFrontEndPort = cp_child.getTpid();
          }
        }
        
        // Checked after every child, so it fires on the first child at which both host and port
        // are recorded. It fires again on each later child with the same saved values, and only
        // when some OHS Listen property exists.
        if(idx_frontEndHost>=0 && idx_frontEndPort >=0 && ListUtil.isNonZeroSize(cpList_Listen_ohs)){
          if(StringUtil.isNotEmpty(frontEndHost) || StringUtil.isNotEmpty(tpIdOfFrontEndHost)
            || StringUtil.isNotEmpty(frontEndPort) || StringUtil.isNotEmpty(tpIdOfFrontEndPort)) {
            processFrontEndHost(cp_cluster,idx_frontEndHost, frontEndHost, tpIdOfFrontEndHost, idx_frontEndPort, frontEndPort, tpIdOfFrontEndPort, cpList_derived, cpList_Listen_ohs);
          }
        }
        
      }
    } //for loop ends for each ConfigProperty.
    
  }
  
  
  /**
   * Returns true when the visible Cluster Address child was blanked and the matching derived
   * property was given the derived id, and false when no id could be derived.
   */
  private boolean processClusterValue(String clusterAddressValue,String tpIdOfClusterAddress, List<ConfigProperty> cpServerList,List<ConfigProperty> cpMachineList,List<ConfigProperty> cpList_listen_ohs,ConfigProperty cp_parent,int idx,List<ConfigProperty> cpList_derived){
    String derivedTpId= getIdForClusterValue(clusterAddressValue,cpServerList,cpMachineList,cpList_listen_ohs);
    
    // A null result means at least one host:port entry could not be resolved, so the address is
    // left as it was everywhere.
    if(derivedTpId==null){
      CloneLogger.logTraceMessage("*******  Unable to derive ids for clusterAddress.........***********************  "+ clusterAddressValue);
      return false;
    }
    
    // The visible child is blanked first and the derived property, found by the visible child's
    // tpid, gets the derived ids in its place.
    if(cp_parent!=null && cp_parent.getConfigProperty() !=null && cp_parent.getConfigProperty().size()>=idx){
      CloneLogger.logTraceMessage("Removing clusterAddress cp from visible cp...");
      cp_parent.getConfigProperty().set(idx, new ConfigProperty());
      
      CloneLogger.logTraceMessage("Updating clusterAddress cp in derive cp where tpid ="+ tpIdOfClusterAddress +"  and value will be ="+derivedTpId);
      MaMovePlanUpdateUtil maU = new MaMovePlanUpdateUtil();
      // A new update helper is made for each call; nothing is kept between updates.
      maU.updateCPValueBasedOnTpId(cpList_derived, tpIdOfClusterAddress, derivedTpId);
      return true;
    }
    
    return false;
  }
  
  
  /**
   * Builds a comma-separated list of ids from an address such as "h1:7001,h2:7002". Spaces are
   * removed first. Entries that fit the host or server-name colon port pattern are resolved to
   * tpids, and other entries are copied through unchanged; e.g. with tpids T1 and T2 found for the
   * two entries the result is "T1,T2". One unresolved host:port entry makes the whole result null.
   */
  private String getIdForClusterValue(String clusterValue,List<ConfigProperty> cpServerList, List<ConfigProperty> cpMachineList,List<ConfigProperty> cpList_listen_ohs) {
    if(clusterValue==null){
      return null;
    }
    // Removing every space before the cache lookup means "h1:7001, h2:7002" and "h1:7001,h2:7002"
    // share one cache entry.
    if(clusterValue.indexOf(" ")>=0){
      clusterValue = clusterValue.replaceAll(" ", "");
    }
    
    // A hit on the whole value skips all further checks and lookups.
    if(clusterValue_idGenerated.containsKey(clusterValue)){
      return clusterValue_idGenerated.get(clusterValue);
    }
    
    boolean canBeOptimized= ClusterOptimizationHelper.isClusterValueExactlyMatchingWithAllType(clusterValue);
    if(!canBeOptimized){
      return null;
    }
    // String.split drops trailing empty strings, so "h1:7001," yields a single entry.
    String[] cluster_arr= clusterValue.split(",");
    
    if(cluster_arr!=null && cluster_arr.length>=1){
      StringBuilder sb = new StringBuilder();
      for (String each_cluster: cluster_arr ){
        // An entry in another format is kept verbatim in the output, so the result can mix ids
        // with original text.
        boolean canBeOptDueToHostPort=ClusterOptimizationHelper.isClusterValueExactlyMatchingWithHostOrMsColonPortPattern(each_cluster);
        if(!canBeOptDueToHostPort){
          CloneLogger.logTraceMessage("The  individual cluster value "+each_cluster+" is in another format but not in host:port format");
          if(sb.length()>0){
            sb.append(",");
          }
          sb.append(each_cluster);
          continue;
        }else {
        
        String derivedId= null;
        // Per-entry cache hits avoid repeating the server, machine and OHS lookups for an address
        // already seen in another cluster.
        if(clusterValue_idGenerated.containsKey(each_cluster)){
          derivedId = clusterValue_idGenerated.get(each_cluster);
        }else {
          derivedId = getTpIdForHostColonPort(each_cluster,cpServerList,cpMachineList);
        }
        if(derivedId==null){
          CloneLogger.logTraceMessage("Unable to derive the cluster value "+each_cluster+" from managed server.");
          CloneLogger.logTraceMessage("Trying to optimize from the cluster value "+each_cluster+" from OHS ...");
          // OHS Listen values are tried only after the server and machine lookup fails.
          derivedId= getTpIdForHostColonPortFromOHSListenAddress(each_cluster, cpList_listen_ohs);
          
          if(derivedId!=null){
            CloneLogger.logTraceMessage("The cluster value "+each_cluster+" can be derived from OHS listen address "+ derivedId);
          }
          
        }
        
        // Earlier entries of this same value that did resolve stay cached even though the whole
        // value fails.
        if(derivedId == null){
          CloneLogger.logTraceMessage("Unable to derive the cluster value "+each_cluster+" either from managed server or from OHS.");
          return null;
        }
              
        // Cached only after a non-null id is found, so failures are never stored.
        clusterValue_idGenerated.put(each_cluster, derivedId);
        
        if(sb.length()>0){
          sb.append(",");
        }
        
        sb.append(derivedId);
      } //else optimization can be done due to host:port format ends.
    }// for loop ends for each sub cluster.
      // The whole value is cached only when at least one entry produced output, which the loop
      // guarantees whenever it finishes without returning null.
      if(sb.length()>0){
        clusterValue_idGenerated.put(clusterValue, sb.toString());
        CloneLogger.logTraceMessage("Derived tpid for "+clusterValue+" is =" + sb.toString());
        return sb.toString();
      }
      else{
        return null;
      }
    }else {
      return null;
    }
    
  }
  
  /**
   * Returns the tpid of the first OHS Listen property whose value equals the entry exactly, or
   * null. No trimming or case folding is done, so "host:80" does not match "HOST:80".
   */
  private String getTpIdForHostColonPortFromOHSListenAddress(String host_colon_port,List<ConfigProperty> cpList_listen_ohs) {
    //check for list null or size less than 1.
    if(cpList_listen_ohs == null || cpList_listen_ohs.size() < 1){
      return null;
    }
    
    //host and port based value null.
    if(host_colon_port==null){
      return null;
    }
      String tpId_Listen =null; //listen.
      for (ConfigProperty cp_listen: cpList_listen_ohs){
        // Listen properties with a null value are passed over.
        if(cp_listen!=null && cp_listen.getValue()!=null && cp_listen.getValue().equals(host_colon_port)){
          return cp_listen.getTpid(); //success.
        }
      }
      
      return null;
  }
  
  
  /**
   * Splits an entry like "web1:7001" into "web1" and "7001" and asks the helper for a matching
   * server or machine tpid. Returns null when the pattern check fails or the entry does not split
   * into exactly two parts, e.g. "a:b:c".
   */
  private String getTpIdForHostColonPort(String host_colon_port,List<ConfigProperty> cpServerList, List<ConfigProperty> cpMachineList){
    boolean canBeOptDueToHostPort=ClusterOptimizationHelper.isClusterValueExactlyMatchingWithHostOrMsColonPortPattern(host_colon_port);
    if(!canBeOptDueToHostPort){
      return null;
    }
    
    if(host_colon_port!=null){
      if(host_colon_port.contains(":")){
        
        // Split on every colon, so a value with more than one colon gives more than two parts and
        // falls to the null branch.
        String[] str_arr = host_colon_port.split(":");
        if(str_arr!=null && str_arr.length==2){
          String hostOrMSNameRef = str_arr[0];
          
          String listenAddressPortRef = str_arr[1];
          
          if(hostOrMSNameRef==null || listenAddressPortRef==null) {
            return host_colon_port;
          }
          
          hostOrMSNameRef = hostOrMSNameRef.trim();
          listenAddressPortRef=listenAddressPortRef.trim();
           ClusterOptimizationHelper coh = new ClusterOptimizationHelper();
           // A new helper instance is made for each lookup; the server and machine lists are
           // passed in as given.
           String tpid = coh.getTpIdForHostOrMSNameColonPort(cpServerList, cpMachineList, hostOrMSNameRef, listenAddressPortRef);
          
          return tpid;
        }else {
          return null;
        }
      }else {
        return null;
      }
    }else{
      return null;
    }
  }
  
  /**
   * Replaces a front-end host and port pair with references to an OHS Listen property whose value
   * is exactly "host:port" after trimming both parts. If none matches, both visible children and
   * the derived plan are left unchanged.
   */
  private void processFrontEndHost(ConfigProperty cp_parent,int idx_frontEndHost,String frontEndHost,String tpIdOfFrontEndHost,int idx_frontEndPort, String frontEndPort,String tpIdOfFrontEndPort,List<ConfigProperty> cpList_derived, List<ConfigProperty> cpList_listen_ohs ) {
    
    if(StringUtil.isEmpty(frontEndHost) || StringUtil.isEmpty(frontEndPort)){
      return;
    }
    frontEndHost=frontEndHost.trim();
    frontEndPort=frontEndPort.trim();
    // Without OHS Listen properties there is nothing to resolve against.
    if(cpList_listen_ohs == null || cpList_listen_ohs.size() < 1){
      return;
    }
    

      String tpId_Listen =null; //listen.
      for (ConfigProperty cp_listen: cpList_listen_ohs){
        // The first match wins; later Listen properties with the same value are ignored.
        if(cp_listen!=null && cp_listen.getValue()!=null && cp_listen.getValue().equals(frontEndHost+":"+frontEndPort)){
          tpId_Listen=cp_listen.getTpid();
          break;
        }
      }
      
      // A matching Listen property with an empty tpid is treated the same as no match.
      if(StringUtil.isEmpty(tpId_Listen)){
        return;
      }
      
      
      CloneLogger.logTraceMessage("Removing FrontendHost and Frontend port config property from visible MAMovePlan");
      
      // Both children are blanked by index, which holds only because blanking elsewhere replaces
      // children instead of removing them.
      cp_parent.getConfigProperty().set(idx_frontEndHost, new ConfigProperty());
      cp_parent.getConfigProperty().set(idx_frontEndPort, new ConfigProperty());
      
      
      CloneLogger.logTraceMessage("Updating Frontend host and port config proeprty in derive MAMovelLan where tpid ="+ tpIdOfFrontEndHost +"  and value will be =FRONTEND_HOST_FROM_TPID_"+tpId_Listen);
      MaMovePlanUpdateUtil maU = new MaMovePlanUpdateUtil();
      // E.g. host "web1", port "7777" and a Listen "web1:7777" with tpid L5 give the derived
      // values "FRONTEND_HOST_FROM_TPID_L5" and "FRONTEND_HTTP_PORT_FROM_TPID_L5".
      maU.updateCPValueBasedOnTpId(cpList_derived, tpIdOfFrontEndHost, "FRONTEND_HOST_FROM_TPID_"+tpId_Listen);
      
      CloneLogger.logTraceMessage("Updating Frontend host and port cp in derive cp where tpid =" +tpIdOfFrontEndPort+"  and value will be =FRONTEND_HTTP_PORT_FROM_TPID_"+tpId_Listen);
      maU = new MaMovePlanUpdateUtil();
      maU.updateCPValueBasedOnTpId(cpList_derived, tpIdOfFrontEndPort, "FRONTEND_HTTP_PORT_FROM_TPID_"+tpId_Listen);
    }
  
  
  
  /**
   * Same walk as the unicast case, with the mode-specific settings reversed: the unicast channel
   * is always blanked and both multicast settings are kept. A Cluster Address in an unrecognised
   * format is kept without a trace message.
   */
  private void customizeMulticastCluster(ConfigProperty cp_cluster,List<ConfigProperty> cpServerList, List<ConfigProperty> cpMachineList, List<ConfigProperty> cpList_derived,List<ConfigProperty> cpList_Listen_ohs) {
    if(cp_cluster==null){
      return;
    }
    
    List<ConfigProperty> cp_list_child = cp_cluster.getConfigProperty();
    if(cp_list_child==null | cp_list_child.size()<1){
      return;
    }
    int idx_frontEndHost=-1,idx_frontEndPort=-1;
    String frontEndHost=null, frontEndPort = null,tpIdOfFrontEndHost=null,tpIdOfFrontEndPort=null;
    // Children are blanked by setting an empty ConfigProperty at their index, so the loop and the
    // saved front-end indices stay aligned.
    for(int idx=0;idx<cp_list_child.size();idx++){
      ConfigProperty cp_child = cp_list_child.get(idx);
      if(cp_child!=null && cp_child.getName()!=null){
        
        if(cp_child.getName().equals("Messaging Mode")){
          cp_cluster.getConfigProperty().set(idx, new ConfigProperty());
          continue;
        }
        
        if(cp_child.getName().equals("Cluster Address")){
          if(StringUtil.isEmpty(cp_child.getValue())){
            CloneLogger.logTraceMessage("Removing ClusterAddress  config property as it is empty...");
            cp_cluster.getConfigProperty().set(idx, new ConfigProperty());
            continue;
          }
          
          boolean canBeOptimized= ClusterOptimizationHelper.isClusterValueExactlyMatchingWithAllType(cp_child.getValue());
          if(!canBeOptimized){
            continue;
          }
          
          
          CloneLogger.logTraceMessage("Processing cluster value ="+cp_child.getValue()+"  with tpid ="+cp_child.getTpid());
          processClusterValue(cp_child.getValue(), cp_child.getTpid(), cpServerList, cpMachineList,cpList_Listen_ohs,cp_cluster,idx,cpList_derived);
          
          
        }
        
        else if(cp_child.getName().equals("Unicast Channel")){
          // A unicast channel does not apply to a multicast cluster, so it is blanked even when it
          // has a value.
          cp_cluster.getConfigProperty().set(idx, new ConfigProperty());
        }
        
        else if(cp_child.getName().equals("Multicast Address")){
          // multicast address is kept in the visible plan
        }
        else if(cp_child.getName().equals("Multicast Port")){
          // multicast port is kept in the visible plan
        }
        
      else if(cp_child.getName().equals("Frontend Host")){
        if(StringUtil.isEmpty(cp_child.getValue())){
          cp_cluster.getConfigProperty().set(idx, new ConfigProperty());
        }else{
        idx_frontEndHost= idx;
        frontEndHost = cp_child.getValue();
        tpIdOfFrontEndHost = cp_child.getTpid();
        }
      }
      
      else if (cp_child.getName().equals("Frontend HTTP Port")){
        // As in the unicast case, a non-numeric port throws NumberFormatException and a port of
        // zero or less is blanked.
        if(StringUtil.isEmpty(cp_child.getValue()) || Integer.parseInt(cp_child.getValue().trim())<=0 ){
          cp_cluster.getConfigProperty().set(idx, new ConfigProperty());
        }else {
         idx_frontEndPort =idx;
         frontEndPort = cp_child.getValue();
         tpIdOfFrontEndPort = cp_child.getTpid();
        }
      }
      
      if(idx_frontEndHost>=0 && idx_frontEndPort >=0 && ListUtil.isNonZeroSize(cpList_Listen_ohs)){
        if(StringUtil.isNotEmpty(frontEndHost) || StringUtil.isNotEmpty(tpIdOfFrontEndHost)
          || StringUtil.isNotEmpty(frontEndPort) || StringUtil.isNotEmpty(tpIdOfFrontEndPort)) {
          processFrontEndHost(cp_cluster,idx_frontEndHost, frontEndHost, tpIdOfFrontEndHost, idx_frontEndPort, frontEndPort, tpIdOfFrontEndPort, cpList_derived, cpList_Listen_ohs);
        }
      }
        
      }
    }
    
  }
}
