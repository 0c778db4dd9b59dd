/*
 * Two passes over the composite config plans of Composite components under SOA-INFRA components of
 * J2EEDomain components. optimizeMAMovePlan rewrites each http/https host:port found in a plan's
 * replace elements to the tpid that a global tpid-to-host:port map holds for it. It then detaches
 * the composite's move descriptor and stores the tpids it used, per domain, in
 * config_plan_tpid_hostport.prop under that domain's workspace. updateCompositeConfigPlan reads
 * that property file back, so it must run after the first pass for the same domain and plan
 * directory. It copies each plan into workspace/composite_updated, repoints the Config Plan
 * Location property at the copy and turns every recorded tpid in the copy back into its host:port.
 * Both passes resolve paths against the topology plan file's parent directory.
 */
package oracle.as.t2p.optimization.grammar.j2ee;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.MapUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.framework.util.XMLUtil;
import oracle.as.t2p.optimization.util.MaMovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MovePlanGetterUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan;
import oracle.as.t2p.sdk.util.FileUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 
 * This class will parse all composite config plans , look for host port 
 * tokens and replace them with tpid for identification later. 
 */
public class CompositeMaMplnHandler
{
  public static final String hostPortPatternStr = "(?:(?:http://)|(?:https://))(.+[:][0-9]+)";
  
  /**
   * Replaces host:port tokens in the composite config plans with their tpid and
   * writes the tpid, host port map of each domain to a property file.
   */
  public static void optimizeMAMovePlan(MAMovePlan maPlan_visible,
      MAMovePlan maPlan_id,File topologyPlanFile) throws Exception
  {
    // A null visible plan makes the whole method a no-op, including the final info message.
    if (maPlan_visible != null)
    {

      List<MovableComponent> mvCmps = maPlan_visible.getMovableComponent();
     
      Pattern pattern = Pattern.compile(hostPortPatternStr);
      Matcher matcher = null;
      
      Map<String, String> tpidHostPortMapPerDomain = null;           
      Properties tpidHostPortProperties = null;
      String  tpidPropertyFilePath = null; 
      
      ConfigProperty configPlanLocCfgProperty = null;
      String configPlanFilePath = null;
      
      Document doc = null;
      NodeList replaceTags = null;
      Node replaceTag = null;
      
      String value = null;
      // Used in reverse: a host:port found in a plan becomes a tpid by searching this map's values
      // for it and taking the matching key.
      Map<String, String>  tpidHostPortMap = HostPortOptimizationUtil.getUnique_HostColonPort_derivableIdVsValue();
      if(CloneLogger.isDebugMode())
      {
        CloneLogger.logTraceMessage("Unique tpid,  host port map : "+ tpidHostPortMap);
      }
      
      // Turns false as soon as any plan of any domain has a matched host:port with no tpid. If it
      // stays true, CLONE-21260-INFO is logged at the end.
      boolean isAllHostPortOptimizedInAllConfFiles = true;
      
      for (MovableComponent mvCmp : mvCmps)
      {
        if (mvCmp.getComponentType().equalsIgnoreCase("J2EEDomain"))
        {
          // Recreated for each J2EEDomain component, so each domain's property file lists only the
          // tpids found in that domain's composite plans.
          tpidHostPortMapPerDomain = new HashMap<String, String>();                    
          String domainName = mvCmp.getComponentName();
          
          // This is the same path that updateCompositeConfigPlan later reads. The workspace
          // directory is not created here, so it has to exist before the store below, or
          // FileOutputStream throws.
          tpidPropertyFilePath = topologyPlanFile.getParentFile().getAbsolutePath() 
                                        + File.separator + domainName + File.separator 
                                        + "workspace" + File.separator
                                        +"config_plan_tpid_hostport.prop";
           
          List<MovableComponent> soaMvCmps = mvCmp.getMovableComponent();
          for (MovableComponent soaMvCmp : soaMvCmps)
          {
            if ((soaMvCmp.getComponentType() != null)
                && soaMvCmp.getComponentType().equalsIgnoreCase("SOA-INFRA"))
            {
              List<MovableComponent> compositeMvCmps = soaMvCmp
                                                          .getMovableComponent();
              for (MovableComponent compositeMc : compositeMvCmps)
              {
                if ((compositeMc.getComponentType() != null)
                    && compositeMc.getComponentType().equalsIgnoreCase(
                                                                       "Composite"))
                {
                  CloneLogger.logTraceMessage("Looking for composite config plan of domain : "+domainName);
                  List<ConfigProperty> cfgProperties = compositeMc
                                                             .getMoveDescriptor()
                                                             .getConfigProperty();
                  CloneLogger.logTraceMessage("Parsing "+cfgProperties.size()+" composite config plan files for host:port tokens...");
                  for (ConfigProperty cfgProperty : cfgProperties)
                  {
                    // Only config properties that yield a Config Plan Location entry are
                    // processed; the others are skipped without logging.
                    configPlanLocCfgProperty = MaMovePlanGetterUtil.getConfigPropertyByName(cfgProperty,
                                                           "Config Plan Location");
                    
                    if(configPlanLocCfgProperty==null)
                    {
                      continue;
                    }
                    
                    // The location value is taken as relative to the topology plan's directory.
                    configPlanFilePath = topologyPlanFile.getParentFile().getAbsolutePath()+ File.separator + configPlanLocCfgProperty.getValue();
                   
                    // Missing, empty and unparsable plan files are logged as CLONE-20608 and
                    // skipped, and none of these cases changes the completeness flag.
                    if(FileUtil.isAFileAndNonZeroSize(configPlanFilePath))
                    {
                      try{
                        doc = XMLUtil.getDocumentFromXmlFile(configPlanFilePath);
                      }catch (Exception e) {
                        e.printStackTrace();
                        CloneLogger.logErrorCauseAction("CLONE-20608", null, new Object[]{configPlanFilePath}, null);
                        continue;
                      }
                      
                      // find() runs once per element, so at most one host:port is rewritten in
                      // each replace element.
                      replaceTags = doc.getElementsByTagName("replace"); 
                      
                      String tpidValue = null;
                      String hostPortValue = null;
                      // Reset per plan file. It turns false only for a matched host:port without a
                      // tpid, not for replace values that contain no URL.
                      boolean isAllHostPortOptimizedInSingleConfFile = true;
                      
                      for(int index=0;index<replaceTags.getLength();index++)
                      {
                        replaceTag = replaceTags.item(index);
                        value = replaceTag.getTextContent();
                        if(StringUtil.isNotEmpty(value))
                        {
                          matcher = pattern.matcher(value);
                          
                          if(matcher.find())
                          {
                            hostPortValue = matcher.group(1); 
                            
                            tpidValue = MapUtil.getKeyForValue(tpidHostPortMap, hostPortValue);
                            
                            if(StringUtil.isNotEmpty(tpidValue))
                            {
                              // The first host:port recorded for a tpid wins. A later, different
                              // host:port for the same tpid is only logged, and its text is still
                              // rewritten.
                              if(!tpidHostPortMapPerDomain.containsKey(tpidValue))
                              {
                                tpidHostPortMapPerDomain.put(tpidValue, hostPortValue);
                              }
                              else if(!hostPortValue.equals(tpidHostPortMapPerDomain.get(tpidValue)))
                              {
                                CloneLogger.logTraceMessage("tpid mapping to two different host port tokens - New value : "+hostPortValue+" Old value :"+ tpidHostPortMapPerDomain.get(tpidValue));
                              }
                              
                              // replaceFirst changes the first occurrence only. The element is
                              // updated in the DOM and the whole document is saved to the original
                              // plan file after every single replacement. A failure is logged as
                              // CLONE-20609 and the loop moves on.
                              try
                              {
                                //update replace value.
                                value = value.replaceFirst(hostPortValue, tpidValue);
                                                            
                                replaceTag.setTextContent(value);
                                                              
                                XMLUtil.writeXmlFile(doc, configPlanFilePath);
                              }
                              catch(Exception e)
                              {
                                  e.printStackTrace();
                                  CloneLogger.logErrorCauseAction("CLONE-20609",  null, new Object[]{configPlanFilePath}, null);
                              }
                            }
                            else
                            {
                              // Without a tpid the URL stays as it is, and this file counts as not
                              // fully tokenized.
                              isAllHostPortOptimizedInSingleConfFile=false;
                              CloneLogger.logTraceMessage("No tpid found for the host port token : "+hostPortValue);
                            }                           
                          }//inner if
                        }//outer if
                      }//for
                      
                      // Logged once for each plan file that still holds a host:port without a
                      // tpid.
                      if(!isAllHostPortOptimizedInSingleConfFile)
                      {
                        isAllHostPortOptimizedInAllConfFiles=false;
                        CloneLogger.logInfo("CLONE-21259-INFO", new Object[]{ configPlanFilePath});
                      }
                    }//If config plan file exists.
                    else
                    {
                      CloneLogger.logTraceMessage("Composite config plan does not exist."+configPlanFilePath);
                      CloneLogger.logErrorCauseAction("CLONE-20608", null, new Object[]{configPlanFilePath}, null);
                       
                      continue;
                    }
                  }// For loop for configPlans
                  
                  //Remove the config plan from move descriptor.
                  CloneLogger.logTraceMessage("Removing Composite config plan from "+domainName);
                  // Runs after all config properties of the composite are processed, so the
                  // composite no longer carries config plan locations in the visible plan.
                  compositeMc.setMoveDescriptor(null);
                  
                  compositeMc.setDescription("Composite config plans are located at:./"+
                      domainName+"/composites, under move plan directory."+
                      " Generally you do not have to update them. However in case there are any external references, you have to update them with"+
                      " corresponding references on target environment. To identify which reference you may have to update,"+                      
                      " look for a reference value that has not been replaced by token like [HP_FROM_...] and is environment specific.");
                  //Dump the tpid, host port map for this domain to a file.            
                  CloneLogger.logTraceMessage("Writing tpidHostPortMapPerDomain "+tpidHostPortMapPerDomain+" to a property file : "+
                                                tpidPropertyFilePath);
                  // Written once per composite, so with several composites in one domain the file
                  // is overwritten each time. The last write holds the tpids of all of that
                  // domain's composites.
                  tpidHostPortProperties = new Properties();
                  tpidHostPortProperties.putAll(tpidHostPortMapPerDomain);
                  tpidHostPortProperties.store(new FileOutputStream(tpidPropertyFilePath), "Composite Config Plans tpid");
                }
              }
            }
          }
        }
      }
      
      if(isAllHostPortOptimizedInAllConfFiles)
      {
        CloneLogger.logInfo("CLONE-21260-INFO");
      }
    }
  }
  
  /**
   * Copies the composite config plans to the workspace, points the move descriptor
   * at the copies and replaces the tpids in the copies with their host:port values.
   */
  public static void updateCompositeConfigPlan(MovePlan moveplan_id, File topologyPlanFile) throws Exception
  {
    if (moveplan_id != null)
    {      
      // moveplan_id holds a single top-level component, and only a J2EEDomain component is
      // processed.
      oracle.as.t2p.sdk.model.jaxb.moveplan.MovableComponent mvCmp =  moveplan_id.getMovableComponent();
      
      if (mvCmp.getComponentType().equalsIgnoreCase("J2EEDomain"))
      {
                    
        String domainName = mvCmp.getComponentName();
        
        String tpidPropertyFilePath = topologyPlanFile.getParentFile().getAbsolutePath() + File.separator+domainName +
                                        File.separator +"workspace" + File.separator+"config_plan_tpid_hostport.prop";
        FileUtil fUtil = new FileUtil();
        oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty configPlanLocCfgProperty = null;
        String configPlanFilePath = null;
        // Kept relative because it is stored into the move plan below, to be resolved against the
        // topology plan's directory.
        String configPlanUpdatedDirRelPath = domainName+File.separator+"workspace"+File.separator+"composite_updated";
        String confingPlanUpdatedFilePath = null;
        Map<String, String>  tpidHostPortMap = HostPortOptimizationUtil.getUnique_HostColonPort_derivableIdVsValue();
        CloneLogger.logTraceMessage("Unique tpid,  host port map : "+ tpidHostPortMap);
        Properties tpidHostPortProperties = new Properties();
        
        List<oracle.as.t2p.sdk.model.jaxb.moveplan.MovableComponent> soaMvCmps = mvCmp.getMovableComponent();
        for (oracle.as.t2p.sdk.model.jaxb.moveplan.MovableComponent soaMvCmp : soaMvCmps)
        {
          if ((soaMvCmp.getComponentType() != null)
                  && soaMvCmp.getComponentType().equalsIgnoreCase(
                                                                  "SOA-INFRA"))
          {
            List<oracle.as.t2p.sdk.model.jaxb.moveplan.MovableComponent> compositeMvCmps = soaMvCmp
                                                       .getMovableComponent();
            for (oracle.as.t2p.sdk.model.jaxb.moveplan.MovableComponent compositeMc : compositeMvCmps)
            {
              if ((compositeMc.getComponentType() != null)
                      && compositeMc.getComponentType()
                                    .equalsIgnoreCase("Composite"))
              {
                CloneLogger.logTraceMessage("Looking for composite config plan of domain : "+domainName);
                
                CloneLogger.logTraceMessage("Loading composite config plan tpid, host port properties file :"+tpidPropertyFilePath);
                
                // Loaded into the same Properties object for each Composite component. The file
                // must already exist; otherwise FileInputStream throws and the method stops.
                tpidHostPortProperties.load(new FileInputStream(tpidPropertyFilePath));
                
                List<oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty> cfgProperties = compositeMc
                                                       .getMoveDescriptor()
                                                       .getConfigProperty();
                
                CloneLogger.logTraceMessage("Updating "+cfgProperties.size()+" composite config plan files...");
                
                for (oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty cfgProperty : cfgProperties)
                {
                  configPlanLocCfgProperty = MovePlanGetterUtil
                                               .getConfigPropertyByName(
                                                                        cfgProperty,
                                                                        "Config Plan Location");
                  
                  if(configPlanLocCfgProperty==null)
                  {
                    continue;
                  }
                  
                  configPlanFilePath = topologyPlanFile.getParentFile().getAbsolutePath()+ File.separator + configPlanLocCfgProperty.getValue();
                  
                  // Only the file name is kept, so each copy lands directly in composite_updated
                  // whatever the original subdirectory was.
                  String configPlanFileName = new File(configPlanFilePath).getName();
                  
                  confingPlanUpdatedFilePath = topologyPlanFile.getParentFile().getAbsolutePath()+ File.separator
                                                  + configPlanUpdatedDirRelPath + File.separator+ configPlanFileName;
                  
                  // mkdirs creates the whole workspace/composite_updated chain when it is missing.
                  if(!new File(confingPlanUpdatedFilePath).getParentFile().exists())
                  {
                    new File(confingPlanUpdatedFilePath).getParentFile().mkdirs();
                  }
                                    
                  fUtil.copyFile(configPlanFilePath, confingPlanUpdatedFilePath, true, false);
                  
                  // From here on, Config Plan Location names the copy, and the replacements below
                  // touch only the copy.
                  configPlanLocCfgProperty.setValue(configPlanUpdatedDirRelPath + File.separator+ configPlanFileName);
                  
                  //Now update the tpid with its mapped host:port token value in the config plan file.
                  String targetHostPortValue = "";
                                  
                  for(Object tpidValue : tpidHostPortProperties.keySet())
                  {
                    //get the corresponding host port value for this tpid
                    //from the global tpid host port map.
                    targetHostPortValue = tpidHostPortMap.get(tpidValue);
                    
                    try{
                      
                      // A failure is logged as CLONE-20609 against the original path, and the
                      // remaining tpids are still applied.
                      fUtil.searchAndReplaceInAFile(confingPlanUpdatedFilePath, (String)tpidValue, targetHostPortValue);
                      
                    }catch (Exception e) {
                      
                      e.printStackTrace();
                      CloneLogger.logErrorCauseAction("CLONE-20609",  null, new Object[]{configPlanFilePath}, null);
                    }
                  }
                }//For each config property.
                
                CloneLogger.logTraceMessage("Updated composite config plan files.");
              }
            }
          }
        }
      }
    }
  }
}
