/*
 * Builds and runs the unpack command that recreates a domain on the target from a template jar,
 * and carries system component entries from the copy phase to the paste phase. unpackDomain takes
 * target paths and the application directory from the paste argument bean. It gets the server
 * start mode from isProductionMode and picks one of four argument sets by node manager type and
 * application directory. During copy, cautureSystemComponentInfoDuringCopy joins the component
 * entries with commas into the copy bean's component properties, and getSysCompBeans splits such a
 * string back into SystemComponentBean objects.
 */
package oracle.as.t2p.framework.cloner.config.helper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import oracle.as.t2p.framework.cloner.config.cam.standalone.helper.SystemComponentHelper;
import oracle.as.t2p.framework.cloner.config.j2ee.bean.SystemComponentBean;
import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.CommandInvocationUtilities;
import oracle.as.t2p.framework.util.CommonUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.sdk.model.bean.FMWT2PCopyBean;
import oracle.as.t2p.sdk.model.bean.FMWT2PPasteBean;
import oracle.as.t2p.sdk.model.bean.PasteArgumentBean;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty;

public class J2EECAMT2PHelper 
{
	// Copy time Info
	public static final String ALL_SYSTEM_COMPONENTS_MACHINE_MAP_FRAMEWORK = "ALL_SYSTEM_COMPONENTS_MACHINE_MAP_FRAMEWORK"; // Property used to put separated by , of all system components
	/**
	 * Used both to join entries and as the pattern for String.split, which takes a regex; a comma
	 * splits literally, but a metacharacter such as | would change how entries are split.
	 */
	public static final String ALL_SYSTEM_COMPONENTS_MACHINE_MAP_FRAMEWORK_SEPARAED_BY_COMMA = ",";
	
	/*
	 * Unpack the domain using framework archive
	 */
    public int unpackDomain(FMWT2PPasteBean fmwClonerBean, String nmHome , String nmType,String templateJarPath) throws IOException,Exception
    {  
        // The int returned is the value CommandInvocationUtilities.executeCommandArray gives back
        // for the unpack run, passed through unchanged.
        PasteArgumentBean pasteBean = fmwClonerBean.getPasteArgumentBean();
        // On Unix a target home of /mw gives /mw/oracle_common; on Windows getFileSeparator puts a
        // doubled backslash between the parts.
        String trgOH = pasteBean.getTargetMiddlewareHome() + J2EECAMT2PHelper.getFileSeparator() + "oracle_common";
        
        String trgDomLoc=pasteBean.getTargetDomainLocation(); 
        
    	CloneLogger.logTraceMessage("Domain Target Location:"+trgDomLoc);
    	
        // Stays prod unless isProductionMode returns false, which happens only for a move plan
        // Startup Mode of DEVELOPMENT.
        String startUpMode = "-server_start_mode=prod";
        if(!isProductionMode(fmwClonerBean))
        	startUpMode ="-server_start_mode=dev";
        
        // The last separator is File.separator rather than getFileSeparator; on Unix /mw gives
        // /mw/oracle_common/common/bin/unpack followed by the extension CommonUtil supplies.
        String unpack_file =trgOH +J2EECAMT2PHelper.getFileSeparator()+ "common" +J2EECAMT2PHelper.getFileSeparator()+"bin"+ File.separator +"unpack"+CommonUtil.getExecutableExtensionName();
        String[] commandArray = {unpack_file	
                  				,"-domain=" + trgDomLoc
                  				,"-template=" + templateJarPath
                  				,startUpMode};
        
        String appDir = pasteBean.getApplicationDir();
        if (( appDir != null ) && (!appDir.equals("")))
    	{
    	   	  String[] commandArray_final ={unpack_file	
	      		                              ,"-domain=" + trgDomLoc
	      		                              ,"-template=" + templateJarPath
	      		                              ,startUpMode
	                    				      ,"-app_dir=" +appDir}; 
    	      
    	      commandArray = commandArray_final;
    	} 
        
        
        
        // Only these two node manager types, compared without case, also pass -nodemanager_home.
        // For example, CustomLocationNodeManager with application dir /apps gives seven elements:
        // unpack, -domain, -template, start mode, -app_dir=/apps, -nodemanager_home and
        // -nodemanager_type.
        if(nmType.equalsIgnoreCase("ManualNodeManagerSetup") || nmType.equalsIgnoreCase("CustomLocationNodeManager") ){
        	
        	if (( appDir != null ) && (!appDir.equals("")))
        	{
        	   	  String[] commandArray_final ={unpack_file	
	        		                              ,"-domain=" + trgDomLoc
	        		                              ,"-template=" + templateJarPath
	        		                              ,startUpMode
	                      				    	  ,"-app_dir=" + appDir
	                      				    	  ,"-nodemanager_home="+nmHome
	                      				    	  ,"-nodemanager_type="+nmType } ;
        	    	   
        	      commandArray = commandArray_final;
        	} 
        	else
        	{
        	      String[] commandArray_final ={unpack_file	
        		                              ,"-domain=" + trgDomLoc
        		                              ,"-template=" + templateJarPath
        		                              ,startUpMode
        		                              ,"-nodemanager_home="+nmHome
        		                              ,"-nodemanager_type="+nmType } ;
        		    	   
        		 commandArray = commandArray_final;
        	}
        		
        }
        else{
        	
        	// Every other type passes -nodemanager_type alone; with an empty application dir this
        	// gives five elements.
        	if (( appDir != null ) && (!appDir.equals("")))
        	{
        	   	  String[] commandArray_final ={unpack_file	
	        		                              ,"-domain=" + trgDomLoc
	        		                              ,"-template=" + templateJarPath
	        		                              ,startUpMode
	                      				    	  ,"-app_dir=" + appDir
	                      				    	  ,"-nodemanager_type="+nmType } ;
        	    	   
        	      commandArray = commandArray_final;
        	} 
        	else
        	{
        	      String[] commandArray_final ={unpack_file	
        		                              ,"-domain=" + trgDomLoc
        		                              ,"-template=" + templateJarPath
        		                              ,startUpMode
        		                              ,"-nodemanager_type="+nmType } ;
        		    	   
        		 commandArray = commandArray_final;
        	}
        	
        	
        }
        CloneLogger.logTraceMessage("Unpack Command:"+StringUtil.getAllElementsInAString( commandArray, " " ));
        CommandInvocationUtilities cmdInvUtil = new CommandInvocationUtilities();        
        int retVal=CommandInvocationUtilities.executeCommandArray(commandArray, null, null);
        return retVal;
    }

    /**
     * Returns the file Separator for windows and Unix.
     * @return
     */
    public static String getFileSeparator()
    {        
        // On Windows this returns File.separator twice as one two-character string, and elsewhere
        // once, e.g. / on Unix; callers concatenate it straight into paths.
        if(CloningConstants.isWindows){
            return File.separator+File.separator;
        }
        return File.separator;
    }
    
    /**
     * Determines from the move plan whether the domain startup mode is production or development.
     * @param fmwT2PBean
     * @return
     */
    private boolean isProductionMode(FMWT2PPasteBean fmwT2PBean){
    	boolean productionMode = true;
    	String startupMode= "";
    	List<ConfigProperty> configPropertyList = fmwT2PBean.getMovePlan().getMovableComponent().getMoveDescriptor().getConfigProperty();
   		// Null entries are skipped and names are trimmed and matched without case; if several
   		// properties are named Startup Mode, the trimmed value of the last one wins.
   		for (ConfigProperty configProperty: configPropertyList){
   			if(configProperty!=null){
   				if(configProperty.getName().trim().equalsIgnoreCase("Startup Mode"))
   					startupMode = configProperty.getValue().trim();
   			}
   		}
   		
   		//if there is any value specified for start up mode in bean then only check it.
   		if(startupMode!=null && startupMode.length()>0){
   			
   		// Only PRODUCTION and DEVELOPMENT, in any case, are recognised; any other value is traced
   		// with CLONE-22266-TRC and leaves production mode.
   		if(startupMode.equalsIgnoreCase("PRODUCTION"))
   			productionMode = true;
   		else if(startupMode.equalsIgnoreCase("DEVELOPMENT"))
   			productionMode = false;
   		else{
   			CloneLogger.logTrace("CLONE-22266-TRC");
   		}
   		
   		}else{
   			CloneLogger.logTrace("CLONE-22266-TRC");
   		}
   		//Set to production by default.
    	return productionMode;	
    }
    
    /*
     * Captures system component info
     */
    public void cautureSystemComponentInfoDuringCopy(FMWT2PCopyBean fmwT2PBean)throws Exception{
    	CloneLogger.logTraceMessage("Capturing system component information from the domain ...");
    	List<String> list_comps=new SystemComponentHelper().getSystemComponentInfo(fmwT2PBean.getCopyArgumentBean().getSourceDomainLocation(), fmwT2PBean.getCopyArgumentBean().getSourceOracleHome(),fmwT2PBean.getMovePlan());
    	CloneLogger.logTraceMessage("ALL_SYSTEM_COMPONENTS_MACHINE_MAP_FRAMEWORK ="+list_comps);
    	
    	// Nothing is stored for a null or empty list or an empty joined string, so readers of the
    	// property must handle its absence.
    	if(list_comps!=null && list_comps.size()>0) {
    		
    		String  list_comps_mapping = CommonUtil.getAllElementFromList(list_comps, ALL_SYSTEM_COMPONENTS_MACHINE_MAP_FRAMEWORK_SEPARAED_BY_COMMA);
    		if(StringUtil.isNotEmpty(list_comps_mapping))fmwT2PBean.getComponentProperties().put(ALL_SYSTEM_COMPONENTS_MACHINE_MAP_FRAMEWORK, list_comps_mapping); 
    	}
    	
    }
    
    public List<SystemComponentBean> getSysCompBeans(String comps) {
    	if(StringUtil.isEmpty(comps)) return null;
    	// Trailing empty entries are dropped by split; an empty middle entry, as in a,,b, makes
    	// getBean return null, and that entry is skipped below.
    	String[] all_comp = comps.split(ALL_SYSTEM_COMPONENTS_MACHINE_MAP_FRAMEWORK_SEPARAED_BY_COMMA);
    	List<SystemComponentBean> list_sys_comp_bean = new ArrayList<SystemComponentBean>();
    	for(String compProp : all_comp) {
    		// For a:t1:host1:m1,b:t2:host2 the second bean gets a null machineId, because its
    		// entry has only three parts.
    		SystemComponentBean sysCompBean= new SystemComponentBean().getBean(compProp);
    		if(sysCompBean!=null) {
    			list_sys_comp_bean.add(sysCompBean);
    		}
    	}
    	return list_sys_comp_bean;
    }
    
}
