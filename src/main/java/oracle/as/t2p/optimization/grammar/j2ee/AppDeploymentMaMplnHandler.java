/*
 * Handles application deployment plan files on both sides of a move. On the source side,
 * optimizeMAMovePlan rewrites each referenced plan file in place, replacing the source middleware
 * home path with the token T2P_MIDDLEWAREHOME_LOCATION. It then blanks the DEPLOYMENT_PLAN_CONFIG
 * group in the visible plan and describes where the plan files live. On the target side,
 * updateApplicationDeploymentPlan copies each referenced plan into the domain's
 * workspace/deploymentplan_updated directory and points the Deployment Plan property at the copy.
 * It then replaces the token with the target home. Plan paths in the properties are relative to
 * the directory that holds the topology plan file.
 */
package oracle.as.t2p.optimization.grammar.j2ee;

import java.io.File;
import java.util.List;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.ListUtil;
import oracle.as.t2p.optimization.util.MaMovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MovePlanGetterUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MoveDescriptor;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan;
import oracle.as.t2p.sdk.util.FileUtil;

public class AppDeploymentMaMplnHandler {
    /**
     * Returns on a null visible plan. For each component the file rewrite runs first, because it
     * must read the Deployment Plan values before the later loop blanks those properties.
     */
    public static void optimizeMAMovePlan(MAMovePlan maPlan_visible, MAMovePlan maPlan_id, File topologyPlanFile,String sourceMWH)
            throws Exception {
        if (maPlan_visible == null)
            return;

        List<MovableComponent> mvCmps = maPlan_visible.getMovableComponent();
        ConfigProperty deploymentPlanLocCfgProperty = null;
        String configPlanFilePath = null;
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
                
                //Process Deployment plan and replace source MW location with T2P_MIDDLEWAREHOME_LOCATION id
                List<ConfigGroup> deploymentPLanCGs = MaMovePlanGetterUtil.getAllConfigGroupByTypeFromMovableComponent(mvCmp, "DEPLOYMENT_PLAN_CONFIG");
                // A component with no deployment plan groups is skipped entirely, including the
                // blanking pass below.
                if(ListUtil.isZeroSize(deploymentPLanCGs))
                    continue;
                for(ConfigGroup deploymentPlan : deploymentPLanCGs){
                    if(deploymentPlan.getConfigProperty() != null && deploymentPlan.getConfigProperty().size() > 0){
                        List<ConfigProperty> cfgProperties = deploymentPlan.getConfigProperty();
                        for (ConfigProperty cfgProperty : cfgProperties) {                            
                            // Looks up the Deployment Plan property by name, starting from each
                            // top-level property; properties without one are skipped.
                            deploymentPlanLocCfgProperty = MaMovePlanGetterUtil.getConfigPropertyByName(cfgProperty, "Deployment Plan");
                            if(deploymentPlanLocCfgProperty == null)
                                continue;
                            CloneLogger.logTraceMessage("Plan Location = " + deploymentPlanLocCfgProperty.getValue());
                            // The value is relative, so with the topology file in dir and the
                            // value d/deployment_plans/p.xml, the result is
                            // dir/d/deployment_plans/p.xml.
                            configPlanFilePath = topologyPlanFile.getParentFile().getAbsolutePath() + File.separator + deploymentPlanLocCfgProperty.getValue();

                            // A missing or empty plan file is skipped without any message.
                            if (FileUtil.isAFileAndNonZeroSize(configPlanFilePath)) {
                                // A failed replace is logged and swallowed, so the remaining plan
                                // files are still processed.
                                try {
                                    CloneLogger.logTraceMessage("Search and replace source middleware home location with id.");
                                    new FileUtil().searchAndReplaceInAFile(configPlanFilePath, 
                                                                           sourceMWH, 
                                                                           "T2P_MIDDLEWAREHOME_LOCATION");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    CloneLogger.logErrorCauseAction("CLONE-20608", null, new Object[] { configPlanFilePath }, null);
                                }
                            }
                        }
                    }//End: If:deployment plan present.
                }
                
                
                MoveDescriptor mvDescriptor = mvCmp.getMoveDescriptor();
                if (mvDescriptor != null) {
                    List<ConfigGroup> cfgGrps = mvDescriptor.getConfigGroup();
                    for (ConfigGroup cfgGrp : cfgGrps) {
                        // Only the first DEPLOYMENT_PLAN_CONFIG group in the descriptor is blanked
                        // and described; the break ends the group loop.
                        if (cfgGrp.getType().equalsIgnoreCase("DEPLOYMENT_PLAN_CONFIG")) {
                            CloneLogger.logTraceMessage("Removing Deployment plan" + " from " + domainName);
                            for (int idx = 0; idx < cfgGrp.getConfigProperty().size(); idx++) {
                                cfgGrp.getConfigProperty().set(idx, new ConfigProperty());
                            }
                            cfgGrp.setDescription("Application Deployment plans can be updated at location ./" + domainName + "/deployment_plans (Update required for those configurable properties if their value is not replace by a reference Id).");
                            
                            // This call replaces the description set just above, so only this
                            // message remains on the group.
                            cfgGrp.setDescription("Application Deployment plans are located at:./" + domainName + "/deployment_plans, under move plan directory."
                                            + " Generally you do not have to update them. However in case there are any external references, you have to update them with"
                                            + " corresponding references on target environment. To identify which reference you may have to update,"
                                            + " look for a reference value that has not been replaced by token like ["+"T2P_MIDDLEWAREHOME_LOCATION"+"]" + " and is environment specific.");
                            
                            break;
                        }
                    }// End: foreach config group

                }

            }

        }
    }
    
    /**
     * Update Application Deployment plan files present in move plan.
     */
    public static void updateApplicationDeploymentPlan(MovePlan moveplan_id,File topologyPlanFile,String targetMWH)
            throws Exception {
        // If Deployment plan is present it needs to be updated.
        if (moveplan_id == null)
            return;

        // The move plan holds a single movable component, which must be non-null and have a type;
        // only a J2EEDomain component is processed.
        oracle.as.t2p.sdk.model.jaxb.moveplan.MovableComponent mvCmp = moveplan_id.getMovableComponent();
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
            FileUtil fUtil = new FileUtil();
            oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty configPlanLocCfgProperty = null;
            String configPlanFilePath = null;
            // Kept relative, for example d/workspace/deploymentplan_updated for domain d, so that
            // it can be stored back into the property as a plan-relative path.
            String configPlanUpdatedDirRelPath = domainName + File.separator + "workspace" + File.separator
            + "deploymentplan_updated";
            String confingPlanUpdatedFilePath = null;

            //Process Deployment plan and replace T2P_MIDDLEWAREHOME_LOCATION id with target MW location
            List<oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigGroup> deploymentPLanCGs = MovePlanGetterUtil.getAllConfigGroupByTypeFromMovableComponent(mvCmp, "DEPLOYMENT_PLAN_CONFIG");
            // The getter's result is looped over without a null or size check, unlike the source
            // side, so it must return a non-null list.
            for(oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigGroup deploymentPlan : deploymentPLanCGs){
                if(deploymentPlan.getConfigProperty() != null && deploymentPlan.getConfigProperty().size() > 0){
                    List<oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty> cfgProperties = deploymentPlan.getConfigProperty();
                    for (oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty cfgProperty : cfgProperties) {
                        configPlanLocCfgProperty = MovePlanGetterUtil.getConfigPropertyByName(cfgProperty, "Deployment Plan");
                        if(configPlanLocCfgProperty == null)
                            continue;

                        configPlanFilePath = topologyPlanFile.getParentFile().getAbsolutePath() + File.separator + configPlanLocCfgProperty.getValue();
                        // Only the file name is kept, so two plans with the same name from
                        // different directories map to the same copy path.
                        String configPlanFileName = new File(configPlanFilePath).getName();
                        
                        // Copy the plan into the workspace and point the property at the copy.
                        confingPlanUpdatedFilePath = topologyPlanFile.getParentFile().getAbsolutePath() + File.separator + configPlanUpdatedDirRelPath + File.separator + configPlanFileName;
                        
                        // Creates the updated directory on first use; mkdirs also creates
                        // workspace if it is absent.
                        if(!new File(confingPlanUpdatedFilePath).getParentFile().exists())
                            new File(confingPlanUpdatedFilePath).getParentFile().mkdirs();
                        
                        // The original plan file is left as it is; only the copy is edited below.
                        fUtil.copyFile(configPlanFilePath,confingPlanUpdatedFilePath,true,false);
                                
                        // The property now holds the copy's relative path, so the plan refers to
                        // the updated file rather than the original.
                        configPlanLocCfgProperty.setValue(configPlanUpdatedDirRelPath+ File.separator+configPlanFileName );
                        
                        CloneLogger.logTraceMessage("Replace file = " + confingPlanUpdatedFilePath+" : "+targetMWH);
                        // Reverses the source-side substitution: the token written by
                        // optimizeMAMovePlan becomes targetMWH in the copy. No try block is used
                        // here, so a failure propagates to the caller.
                        fUtil.searchAndReplaceInAFile(confingPlanUpdatedFilePath, 
                                                      "T2P_MIDDLEWAREHOME_LOCATION", 
                                                      targetMWH);
                    }                
                    // Logged once for each deployment plan group that has properties, after all of
                    // its plans are handled.
                    CloneLogger.logTraceMessage("Updated application deployment plan files.");
                    
                }
            }
        }
    }
}
