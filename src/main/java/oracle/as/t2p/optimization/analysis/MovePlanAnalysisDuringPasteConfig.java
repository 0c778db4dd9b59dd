/*
 * Compares one component's read-write config properties across the updated move plan and three
 * saved MA move plan snapshots, and writes the comparison to text files for inspection.
 * analyseUpdatedMovePlan finds and parses the snapshot files beside the topology plan and then
 * hands the extracted property lists to prepareAnalysisFile. prepareAnalysisFile writes a source
 * and a target properties file, then passes its open analysis writer to createFullAnalysisFile,
 * which writes a per-tpid trace of values before and after each optimization pass. Properties are
 * matched between lists by tpid through a linear search helper.
 */
package oracle.as.t2p.optimization.analysis;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.ListUtil;
import oracle.as.t2p.framework.util.MapUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.optimization.generator.MovePlanGenerator;
import oracle.as.t2p.optimization.util.MaMovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MaMovePlanMUUtil;
import oracle.as.t2p.optimization.util.MovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MovePlanMUUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.moveplan.DataScope;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan;
import oracle.as.t2p.sdk.util.DateUtil;
import oracle.as.t2p.sdk.util.FileUtil;

/**
 * Holds no state, so each call works only from its arguments and the files on disk.
 */
public class MovePlanAnalysisDuringPasteConfig 
{

	/**
	 * Returns without writing anything if the plan or topology path is null, if any snapshot file
	 * is missing or empty, or if any exception is raised, because the catch block discards it.
	 */
	public void analyseUpdatedMovePlan(MovePlan movePlan_updated, Map<String, String> tpidVsValue, String topologyPlanFile)
	{
		if(movePlan_updated == null || topologyPlanFile == null)
			return;
		try
		{
			// The first two snapshots sit in the topology plan's directory and the third under its
			// workspace subdirectory; all three must be present for the analysis to run.
			String MAMovePlanVisibleUpdatedWithTpidOnly 		 = new File(topologyPlanFile).getParent() + File.separator + "MAMovePlanBeforeAnyOptimization.xml";
			String MAMovePlanInternalAfterFirstOptimization 	 = new File(topologyPlanFile).getParent() + File.separator + "MAMovePlanInternalAfterFirstOptimization.xml";
			String MAMovePlanInternalAfterSecondOptimization 	 = new File(topologyPlanFile).getParent() + File.separator + "workspace" + File.separator + "MAMovePlanInternalAfterSecondOptimization.xml";

			
			if(! FileUtil.isAFileAndNonZeroSize(MAMovePlanVisibleUpdatedWithTpidOnly) || ! FileUtil.isAFileAndNonZeroSize(MAMovePlanInternalAfterFirstOptimization)
					|| ! FileUtil.isAFileAndNonZeroSize(MAMovePlanInternalAfterSecondOptimization))
			{
				CloneLogger.logTraceMessage("Either " + MAMovePlanVisibleUpdatedWithTpidOnly + " or " + MAMovePlanInternalAfterFirstOptimization + 
						"  or " + MAMovePlanInternalAfterSecondOptimization + "does not exist.");
				return;
			}
			
			MAMovePlan mamp_MAMovePlanVisibleUpdatedWithTpidOnly  		= new MaMovePlanMUUtil().getTopologyPlan(new File(MAMovePlanVisibleUpdatedWithTpidOnly));;
			MAMovePlan mamp_MAMovePlanInternalAfterFirstOptimization    =  new MaMovePlanMUUtil().getTopologyPlan(new File(MAMovePlanInternalAfterFirstOptimization));;
			MAMovePlan mamp_MAMovePlanInternalAfterSecondOptimization   =  new MaMovePlanMUUtil().getTopologyPlan(new File(MAMovePlanInternalAfterSecondOptimization));;
			
			
			// Only read-write config properties take part in the comparison, both from the three
			// MA plans and from the updated move plan below.
			List<ConfigProperty> cp_list_mamp_MAMovePlanVisibleUpdatedWithTpidOnly = MaMovePlanGetterUtil.getAllRWCPFromMAMP(mamp_MAMovePlanVisibleUpdatedWithTpidOnly);
			List<ConfigProperty> cp_list_mamp_MAMovePlanInternalAfterFirstOptimization = MaMovePlanGetterUtil.getAllRWCPFromMAMP(mamp_MAMovePlanInternalAfterFirstOptimization);
			List<ConfigProperty> cp_list_mamp_MAMovePlanInternalAfterSecondOptimization = MaMovePlanGetterUtil.getAllRWCPFromMAMP(mamp_MAMovePlanInternalAfterSecondOptimization);
			
			List<oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty> cp_list_moveplan_updated = 
					MovePlanGetterUtil.getAllConfigPropertiesByNameFromMovePlanBasedOnScope(movePlan_updated, null, DataScope.READ_WRITE);
			
            
			String compName = movePlan_updated.getMovableComponent().getComponentName();
			// Output goes to workspace/analysis under the topology plan's directory, created with
			// any missing parents on first use.
			File f_analysis = new File(new File(topologyPlanFile).getParent() + "/" + "workspace" + "/analysis/");
			if (! f_analysis.exists())
				f_analysis.mkdirs();
			prepareAnalysisFile(f_analysis, compName, topologyPlanFile, cp_list_moveplan_updated, cp_list_mamp_MAMovePlanVisibleUpdatedWithTpidOnly, 
					cp_list_mamp_MAMovePlanInternalAfterFirstOptimization,	cp_list_mamp_MAMovePlanInternalAfterSecondOptimization, tpidVsValue);
			
			
		}catch(Exception e)
		{
			e.getMessage();
		}
	}



	/**
	 * Writes nothing when the updated list or the visible MA plan list is empty; emptiness of the
	 * two internal lists is checked later in createFullAnalysisFile, which then leaves the
	 * analysis file empty.
	 */
	private void prepareAnalysisFile(File f_analysis,
			String compName,String topologyPlanFile, List<oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty> cp_list_moveplan_updated, 
			List<ConfigProperty> cp_list_mamp_MAMovePlanVisibleUpdatedWithTpidOnly, List<ConfigProperty> cp_list_mamp_MAMovePlanInternalAfterFirstOptimization, 
			List<ConfigProperty> cp_list_mamp_MAMovePlanInternalAfterSecondOptimization,
			Map<String, String> tpidVsValue) throws IOException
	{
          if (f_analysis == null || compName == null || topologyPlanFile == null || 
                  ListUtil.isZeroSize(cp_list_moveplan_updated) || ListUtil.isZeroSize(cp_list_mamp_MAMovePlanVisibleUpdatedWithTpidOnly)
                  )
              return;

          
                  // Each of the three output names takes its own timestamp call with the pattern
                  // yyyyMMddHHmmssS followed by the component name, so repeated runs produce new
                  // files rather than overwriting older ones.
                  File src     = new File(f_analysis.getPath() + "/" + DateUtil.getCurrentTimeStamp("yyyyMMddHHmmssS") + "_" + compName + "_src.prop");
                  File target  = new File(f_analysis.getPath() + "/" + DateUtil.getCurrentTimeStamp("yyyyMMddHHmmssS") + "_" + compName + "_target.prop");
                  File analysis  = new File(f_analysis.getPath() + "/" + DateUtil.getCurrentTimeStamp("yyyyMMddHHmmssS") + "_" + compName + "_analysis.txt");
                  
                  // The original move plan is looked up at <topology
                  // dir>/<component>/workspace/moveplan.xml and is used only to count its
                  // properties for the header of the src file.
                  File file_moveplan_orig = new File(new File(topologyPlanFile).getParent() + "/" + compName + File.separator
                          + "workspace"
                          + "/moveplan.xml");
                  // Stays null when the original move plan file is absent, which makes the src
                  // header report 0.
                  List<oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty> cp_list_moveplan_orig = null;
                  if (file_moveplan_orig.exists())
                  {
                      MovePlan movePlan_orig = new  MovePlanMUUtil().getMovePlan(file_moveplan_orig);
                      cp_list_moveplan_orig =
                              MovePlanGetterUtil.getAllConfigPropertiesByNameFromMovePlanBasedOnScope(movePlan_orig, null, DataScope.READ_WRITE);
                  }
                  
                  BufferedWriter bfw_src = null;
                  BufferedWriter bfw_target = null;
                  BufferedWriter bfw_analysis = null;
                  try
                  {
                      bfw_src = new BufferedWriter(new FileWriter(src));
                      bfw_target = new BufferedWriter(new FileWriter(target));

                      
                      bfw_analysis = new BufferedWriter(new FileWriter(analysis));
                      bfw_src.write("Number of  config properties =" + (cp_list_moveplan_orig == null ? 0 : cp_list_moveplan_orig.size()));
                      bfw_src.newLine();
                      
                      bfw_target.write("Number of  config properties =" + (cp_list_moveplan_updated == null ? 0:cp_list_moveplan_updated.size()));
                      bfw_target.newLine();
             
                      int idx = 0;
                      // Every updated property produces a tpid=value line in the target file, but
                      // the src file gets a line only when the visible MA plan has the same tpid,
                      // so the two files can differ in line count.
                      for (oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty cp_moveplan : cp_list_moveplan_updated)
                      {
                          idx = 1;
                          if (idx % 20 == 0)
                          {
                              bfw_src.flush();
                              bfw_target.flush();                               
                          }
                          
                                                      
                          String tpid = cp_moveplan.getTpid();
                          String value = cp_moveplan.getValue();
                          ConfigProperty cp_from_mamp_src = getConfigProeprtyFromMAMovePlanList(cp_list_mamp_MAMovePlanVisibleUpdatedWithTpidOnly, tpid);
                          
                          bfw_target.write(tpid + "=" + value + "\n");
                          
                          if (cp_from_mamp_src != null)
                              bfw_src.write(cp_from_mamp_src.getTpid() + "=" + cp_from_mamp_src.getValue() +"\n");
                          
                          
                      }
                      // Flushes the src and target files fully before the analysis pass, so both
                      // are complete even if the analysis step throws.
                      bfw_src.flush();
                      bfw_target.flush();
                      //analysis part
                      createFullAnalysisFile(cp_list_moveplan_updated, cp_list_mamp_MAMovePlanVisibleUpdatedWithTpidOnly, 
                              cp_list_mamp_MAMovePlanInternalAfterFirstOptimization, cp_list_mamp_MAMovePlanInternalAfterSecondOptimization, 
                              tpidVsValue, bfw_analysis);
                      
                      bfw_analysis.flush();
                  }
                  finally
                  {
                      // Each writer is closed in its own try block, so a failure closing one still
                      // lets the others be closed.
                      try{
                          if (bfw_src != null)
                              bfw_src.close();
                      }catch(Exception e)
                      {
                          e.getMessage();
                      }
                      try{
                          if (bfw_target != null)
                              bfw_target.close();
                      }catch(Exception e)
                      {
                          e.getMessage();
                      }
                      
                      try{
                          if (bfw_analysis != null)
                              bfw_analysis.close();
                      }catch(Exception e)
                      {
                          e.getMessage();
                      }
                  }
                 
	}



	/**
	 * For each updated property, writes the tpid, its source and updated values, and the values
	 * from both optimization passes, followed by a separator line. Returns with no output if any
	 * list is empty, if the map is null or empty, or if the writer is null.
	 */
	private void createFullAnalysisFile(List<oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty> cp_list_moveplan_updated,
			List<ConfigProperty> cp_list_mamp_MAMovePlanVisibleUpdatedWithTpidOnly,
			List<ConfigProperty> cp_list_mamp_MAMovePlanInternalAfterFirstOptimization,
			List<ConfigProperty> cp_list_mamp_MAMovePlanInternalAfterSecondOptimization,
			Map<String, String> tpidVsValue,
			BufferedWriter bfw_analysis) throws IOException
	{
		
		if (ListUtil.isZeroSize(cp_list_moveplan_updated) ||
				ListUtil.isZeroSize(cp_list_mamp_MAMovePlanVisibleUpdatedWithTpidOnly) ||
				ListUtil.isZeroSize(cp_list_mamp_MAMovePlanInternalAfterFirstOptimization) ||
				ListUtil.isZeroSize(cp_list_mamp_MAMovePlanInternalAfterSecondOptimization) ||
				(tpidVsValue == null || tpidVsValue.size() < 1) ||
				(bfw_analysis == null)
				)
			return;
		

		// The map keys are read once and reused for both paste-scenario scans of every property.
		List<String> keysFromMap_list = MapUtil.getKeysAsList(tpidVsValue);
		int idx = 0;
		for (oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty cp_moveplan : cp_list_moveplan_updated)
		{
			idx = 1;
			if (idx % 20 == 0)
			{
				bfw_analysis.flush();
			}
			
			String tpid = cp_moveplan.getTpid();
			String value = cp_moveplan.getValue();
			// The source value line is omitted when the tpid is not in the visible MA plan.
			ConfigProperty cp_from_mamp_src = getConfigProeprtyFromMAMovePlanList(cp_list_mamp_MAMovePlanVisibleUpdatedWithTpidOnly, tpid);
			bfw_analysis.write("Tpid=" + tpid + "\n");
			if (cp_from_mamp_src != null)
				bfw_analysis.write("src      Value  =" + cp_from_mamp_src.getValue() + "\n");
			bfw_analysis.write("updated  Value  =" + value +"\n");

			
			// When the first-pass plan has this tpid but its value is empty or lacks the common
			// unique id marker, only a note is written and the loop moves to the next property, so
			// no second-pass value, reference lists or separator appear for it. When the tpid is
			// absent, optimizedValue_1st stays null and only the second-pass scan below can add
			// anything.
			ConfigProperty cp_from_mamp_src_internal_ref = getConfigProeprtyFromMAMovePlanList(cp_list_mamp_MAMovePlanInternalAfterFirstOptimization, tpid);
			String optimizedValue_1st = null;
			if (cp_from_mamp_src_internal_ref != null)
			{
				if (StringUtil.isEmpty(cp_from_mamp_src_internal_ref.getValue()) ||
				    ! cp_from_mamp_src_internal_ref.getValue().contains(MovePlanGenerator.getUNIQUE_ID_COMMON_IN_EACH_TPID())
				    )
				{
					bfw_analysis.write("_ _ _ _ _ _ _ Either empty or no reference to others _ _ _ _ _ _ _ _ _ _ _ " + "\n");
					continue;
				}
				
				optimizedValue_1st = cp_from_mamp_src_internal_ref.getValue();
				bfw_analysis.write("Optimized Value_1st =" + cp_from_mamp_src_internal_ref.getValue() + "\n");
			}
   		
			
			String optimizedValue_2nd = null;
			ConfigProperty cp_from_mamp_src_internal_2nd = getConfigProeprtyFromMAMovePlanList(cp_list_mamp_MAMovePlanInternalAfterSecondOptimization, tpid);
			if (cp_from_mamp_src_internal_2nd != null)
			{
				optimizedValue_2nd = cp_from_mamp_src_internal_2nd.getValue();
				bfw_analysis.write("Optimized Value_2nd =" + cp_from_mamp_src_internal_2nd.getValue() + "\n");
			}
			
			// Collects the visible MA plan properties whose tpid occurs as a substring of the
			// first-pass value, so any tpid text found anywhere in that value counts as a
			// reference.
			StringBuilder sb = new StringBuilder();
			for (ConfigProperty cp_mamp : cp_list_mamp_MAMovePlanVisibleUpdatedWithTpidOnly)
			{
				if (optimizedValue_1st != null && optimizedValue_1st.contains(cp_mamp.getTpid()))
					sb.append(cp_mamp.getTpid() + "=" + cp_mamp.getValue() + ",");
			}
			
			StringBuilder sb1 = new StringBuilder();
			
			// paste scenario
			for (String tpid_as_key : keysFromMap_list)
			{
				if(optimizedValue_1st != null && optimizedValue_1st.contains(tpid_as_key))
					sb1.append(tpid_as_key + "=" + tpidVsValue.get(tpid_as_key) + "," );
			}
						
			
			StringBuilder sb2 = new StringBuilder();
			// paste scenario
			for (String tpid_as_key : keysFromMap_list)
			{
				if(optimizedValue_2nd != null && optimizedValue_2nd.contains(tpid_as_key))
					sb2.append(tpid_as_key + "=" + tpidVsValue.get(tpid_as_key) + "," );
			}
			// Each reference line is written only when its builder collected something, so
			// properties with no references show just their values.
			if (sb.length() >0)
			{
				bfw_analysis.write("Source tpid Value       =" + sb + "\n");
				sb = null;
			}
			
			if (sb1.length() >0)
			{
				bfw_analysis.write("Final Updated tpid Value =" + sb1 + "\n");
				sb1 = null;
			}
			if (sb2.length() >0)
			{
				bfw_analysis.write("Intrim Updated tpid Value =" + sb2 + "\n");
				sb2 = null;
			}
			// Ends each tpid's block in the analysis file.
			bfw_analysis.write("_ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ " + "\n");   
			
		}

	}

	/**
	 * Linear search returning the first property whose tpid equals the argument, or null when none
	 * matches or the list is empty.
	 */
	private ConfigProperty getConfigProeprtyFromMAMovePlanList(List<oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty> cp_list_mamp_MAMovePlan,
			String tpid) 
	{
		for (ConfigProperty cp_mamp_MAMovePlan : cp_list_mamp_MAMovePlan)
		{
			if (cp_mamp_MAMovePlan.getTpid().equals(tpid))
			{
				return cp_mamp_MAMovePlan;
			}
		}
		return null;
	}

}
