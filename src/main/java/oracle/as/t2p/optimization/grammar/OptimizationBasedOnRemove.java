/*
 * Removes config properties from a visible move plan according to rules read from three classpath
 * property files. Each key names a movable-component type, an optional config-group type and a
 * property name in tagged form, and regex groups extract those parts. The key's value is either a
 * check type (remove_config.properties) or a pattern that a property value must match (the two
 * pattern-match files). Each public entry point loads its file on every call. A file that fails to
 * load, or is empty, only logs and ends that pass.
 */
package oracle.as.t2p.optimization.grammar;

import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.CommonUtil;
import oracle.as.t2p.framework.util.ListUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.optimization.grammar.j2ee.HostPortOptimizationUtil;
import oracle.as.t2p.optimization.util.CommonUtilities;
import oracle.as.t2p.optimization.util.MaMovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MaMovePlanRemoveUtil;
import oracle.as.t2p.optimization.util.MaMovePlanUtil;
import oracle.as.t2p.optimization.util.PatternUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;

/*
* Following optimizations will be performed in the class using files remove_config.properties,  remove_config_by_pattern_match.properties and remove_port_config.properties loaded from the classpath under oracle/as/t2p/moveplan/grammar
* 1)Remove the config property from visible MV whose value is of the type of check specified in remove_config.properties file
* 2)Remove the config property from visible under certain config group from MV with value like some pattern specified in remove_config_by_pattern_match.properties
* 3) Remove the port config property from visible under certain config group from MV with value like some pattern specified in remove_port_config.properties
* 
*/


public class OptimizationBasedOnRemove {
    public OptimizationBasedOnRemove() {
        super();
    }

    /**
     * Three-part key form. For example, "<MC_TYPE>OHS<CG_TYPE>JMS<CP_NAME>User" yields group 1
     * OHS, group 2 JMS and group 3 User.
     */
    String PATTERN_MC_CG_CP = "<MC_TYPE>(.*)<CG_TYPE>(.*)<CP_NAME>(.*)";
    /**
     * Two-part key form, with no config group. For example, "<MC_TYPE>OHS<CP_NAME>Ciphers" yields
     * OHS and Ciphers.
     */
    String PATTERN_MC_CP = "<MC_TYPE>(.*)<CP_NAME>(.*)";
    
    /** This method removes config property  based on file remove_config.properties
     * */
    public void removeCPBasedOnPropFile(MAMovePlan mampl_visible){
        
        // Applies remove_config.properties, whose values are check types (BOOLEAN, CONSTANT_VALUE,
        // EMPTY_VALUE, INVALID_HOST_COLON_PORT_PATTERN or INVALID_INTEGER) that decide whether a
        // matching property is removed.
        Properties properties = null;
        
        try {
           // A load failure is logged as a warning and ends the method, so no property is removed.
           properties = new CommonUtilities().loadPropertyFileFromClassPath("/oracle/as/t2p/moveplan/grammar/remove_config.properties");
        } catch (Exception e) {
            CloneLogger.logTraceMessage( "WARNING : Unable to load the file - /oracle/as/t2p/moveplan/grammar/remove_config.properties");
            return;
        }
               
        if(  properties == null || properties.isEmpty( ) )
        return ;
        
        CloneLogger.logTraceMessage( "Content of /oracle/as/t2p/moveplan/grammar/remove_config.properties is ="+properties );
        
        // Properties is a Hashtable, so the rules are applied in no fixed order.
        Iterator<Object> it_mctype_cpName = properties.keySet().iterator();
        
        
        String mcType = null;
        String cpName = null;
        
        while(it_mctype_cpName.hasNext()){
            // Reset on every key, so a key that does not match the two-part form leaves both parts
            // null and is skipped instead of reusing the previous key's parts.
            mcType = null;
            cpName = null;
            String mcType_cpName = (String) it_mctype_cpName.next();
            String typeOfCheck = (String) properties.getProperty(mcType_cpName);
            
            if(PatternUtil.isExactMaching(mcType_cpName, PATTERN_MC_CP)){
              mcType= PatternUtil.getValueForGroup(mcType_cpName, PATTERN_MC_CP, 1);
              cpName = PatternUtil.getValueForGroup(mcType_cpName, PATTERN_MC_CP, 2);
            }
            
            if(StringUtil.isNotEmpty( mcType) && StringUtil.isNotEmpty(cpName) ){
                removeCP( mampl_visible, mcType, cpName, typeOfCheck);
            }
                    
        }
    } 
    
    /**
     * Applies one rule to every component of the given type, and within each component to every
     * property with the given name, at any depth the getter covers.
     */
    private void removeCP(MAMovePlan mampl_visible, String mcType, String cpName,String typeOfCheck){
        
        if(mampl_visible==null){
            return;
        }       
        
        if(StringUtil.isAnyStringInvalid(mcType, cpName, typeOfCheck)){
            return;
        }
           
        MaMovePlanGetterUtil maMovePlanGetterUtil = new MaMovePlanGetterUtil();               
        List<MovableComponent> mcVisble_List =MaMovePlanGetterUtil.getAllMovableComponentFromTopologyPlanBasedOnComponentType(mampl_visible, mcType);
       
        if(ListUtil.isZeroSize( mcVisble_List)){
            CloneLogger.logTraceMessage("There is no movable component type of "+mcType +" in the MAmMoveplAan.");
            return;
        }
 
        for(MovableComponent mc_visible: mcVisble_List){
            List<ConfigProperty> cp_list = MaMovePlanGetterUtil.getAllConfigPropertiesByNameFromMovableComponent( mc_visible, cpName);
            
            if (ListUtil.isZeroSize(cp_list)){
                CloneLogger.logTraceMessage("There is no "+ cpName + " config property under "+mcType + " movable component.");
                continue;
            }
           
            for(ConfigProperty cp: cp_list){
                removeCP( mc_visible, cp, typeOfCheck);
            }
        }
    }

    /**
     * Decides per check type whether to remove the property. An unknown check type removes
     * nothing.
     */
    private void removeCP(MovableComponent mc_visible, ConfigProperty cp, String typeOfCheck) {
        if(mc_visible==null || cp== null ||StringUtil.isEmpty( typeOfCheck))
            return;
        
        // Password properties are never removed by these rules.
        if(MaMovePlanUtil.isCPForPassword( cp))
            return;
     
        // The check types are distinct strings, so at most one of these branches runs for a call.
        if(typeOfCheck!=null && typeOfCheck.equals("BOOLEAN")){           
            
            // BOOLEAN removes only values equal to "true" or "false" in any letter case, such as
            // "TRUE". A value like "yes" stays.
            if(cp.getValue()!=null && (cp.getValue().equalsIgnoreCase("false") || cp.getValue().equalsIgnoreCase("true") ))                              
            removeCPFromMC( mc_visible, cp,typeOfCheck);
        }
        
        if(typeOfCheck!=null && typeOfCheck.equals("CONSTANT_VALUE")){           
               // CONSTANT_VALUE removes the property whatever its value.
               removeCPFromMC( mc_visible, cp,typeOfCheck);
        }
        
        if(typeOfCheck!=null && typeOfCheck.equals("EMPTY_VALUE")){
            if(StringUtil.isEmpty( cp.getValue()))
                removeCPFromMC( mc_visible, cp,typeOfCheck);
        }
        
        if(typeOfCheck!=null && typeOfCheck.equals("INVALID_HOST_COLON_PORT_PATTERN")){
            // The property is removed when no host:port can be extracted from its value.
            String hostColonPortFromValue = new HostPortOptimizationUtil().getHostColonPortFromValue(cp.getValue(), true);
            
            if(StringUtil.isEmpty( hostColonPortFromValue))
                removeCPFromMC( mc_visible, cp,typeOfCheck);
        }
        
        if(typeOfCheck!=null && typeOfCheck.equals("INVALID_INTEGER")){

            // Short-circuiting keeps parseInt from running unless the trimmed value passed
            // isValidIntVal. For example, " 8080 " stays, while "0", "-1", "abc" and empty values
            // are removed.
            if(!StringUtil.isNotEmpty( cp.getValue()) || !CommonUtil.isValidIntVal( cp.getValue().trim()) || Integer.parseInt( cp.getValue().trim())<=0)
            {
                removeCPFromMC( mc_visible, cp,typeOfCheck); 
            }
        }
    }

    
    /**
     * The log line records why the property was removed, then the removal itself is delegated.
     */
    private void removeCPFromMC(MovableComponent mc_visible, ConfigProperty cp, String typeOfCheck){
        CloneLogger.logTraceMessage("Removing config property with name="+cp.getName() + " , tpid ="+cp.getTpid()+" and value=" + cp.getValue()+" because its value os of type "+ typeOfCheck +" and it is mentioned in remove config  properties file.");
        MaMovePlanRemoveUtil.removeCPFromMC( mc_visible, cp);

    }
    /**
     * <MC_TYPE>(.*)<CG_TYPE>(.*)<CP_NAME>(.*)
     * <MC_TYPE>(.*)<CP_NAME>(.*)
     * <MC_TYPE>OHS<CG_TYPE> or <MC_TYPE>OHS<CP_NAME>Ciphers
     * <MC_TYPE>OHS<CG_TYPE>RMI<CP_NAME> or <MC_TYPE>OHS<CP_NAME>RMI
     * <MC_TYPE>OHS<CG_TYPE>JMS<CP_NAME> or <MC_TYPE>OHS<CP_NAME>JMS
     * <MC_TYPE>OHS<CG_TYPE>VIRTUE_HOST<CP_NAME>User or JDBC<CP_NAME>User 
     *        <MC_TYPE>HTTPD<CG_TYPE>JDBC<CP_NAME>User 
     * 
     * */
    
    public void removeCPBasedOnPatternFromPropFile(MAMovePlan mampl_visible){
        // Shares its logic with the port variant below; the two differ only in which rule file
        // they read.
        removeCPBasedOnPatternFromPropFile( mampl_visible, "/oracle/as/t2p/moveplan/grammar/remove_config_by_pattern_match.properties");
    }
    
    public void removeCPBasedOnPatternFromPortPropFile(MAMovePlan mampl_visible){
        removeCPBasedOnPatternFromPropFile( mampl_visible, "/oracle/as/t2p/moveplan/grammar/remove_port_config.properties");
    }
    
    /**
     * The value of each key is a pattern, and a property is removed when its value matches that
     * pattern.
     */
    private void removeCPBasedOnPatternFromPropFile(MAMovePlan mampl_visible, String propFile){
        
        Properties properties  =null;
        
        try{
            properties = new CommonUtilities().loadPropertyFileFromClassPath( propFile);            
        }
       catch(Exception e){
           CloneLogger.logTraceMessage( "WARNING : Unable to load the file - "+propFile);
           return;
       }
               
        if(  properties == null || properties.isEmpty( ) )
        return ;
        
        CloneLogger.logTraceMessage("Content of " +propFile + " is =" + properties );
        
        Iterator<Object> it_mcType_cgType_cpName = properties.keySet().iterator();       
        
        String mcType = null;
        String cgType = null;
        String cpName = null;
        
        while(it_mcType_cgType_cpName.hasNext()){
            mcType = null;
            cgType = null;
            cpName = null;
            
            String mcType_cgType_cpName = (String) it_mcType_cgType_cpName.next();
            
            // The three-part form is tried first. For a two-part key, cgType stays null, which
            // widens the search in removeCp to the whole component.
            if(PatternUtil.isExactMaching(mcType_cgType_cpName, PATTERN_MC_CG_CP)){
                mcType= PatternUtil.getValueForGroup(mcType_cgType_cpName, PATTERN_MC_CG_CP, 1);
                cgType= PatternUtil.getValueForGroup(mcType_cgType_cpName, PATTERN_MC_CG_CP, 2);
                cpName = PatternUtil.getValueForGroup(mcType_cgType_cpName, PATTERN_MC_CG_CP, 3);                  
            }
            else if(PatternUtil.isExactMaching(mcType_cgType_cpName, PATTERN_MC_CP)){
                mcType= PatternUtil.getValueForGroup(mcType_cgType_cpName, PATTERN_MC_CP, 1);
                cpName = PatternUtil.getValueForGroup(mcType_cgType_cpName, PATTERN_MC_CP, 2);
            }
            else{
                // Both parts stay null for an unmatched key, so the check below skips it.
                CloneLogger.logTraceMessage("Patten of removing config proeprty "+ mcType_cgType_cpName + "  is not matching  with either "+PATTERN_MC_CG_CP+ " or "+PATTERN_MC_CP);
            }          
            
            if(StringUtil.isNotEmpty( mcType) && StringUtil.isNotEmpty(cpName) ){
                String patternOfCPValue = (String)properties.get(mcType_cgType_cpName);
                removeCp( mampl_visible,mcType,cgType,cpName,patternOfCPValue);
            }
        }      
    }

    /**
     * Runs the rule on every component of the given type.
     */
    private void removeCp(MAMovePlan mampl_visible, String mcType, String cgType, String cpName, String patternOfCPVaueForRemove){
        
        if(mampl_visible==null)
            return;       
        
        CloneLogger.logTraceMessage("mcType ="+mcType + " CgType = "+cgType+"  cpName =" + cpName + "  patternOfCPVaueForRemove = "+patternOfCPVaueForRemove );
        
        if(StringUtil.isAnyStringInvalid( mcType,cpName,patternOfCPVaueForRemove)){
            return;
        }
        
        List<MovableComponent> mc_vible_list= MaMovePlanGetterUtil.getAllMovableComponentFromTopologyPlanBasedOnComponentType( mampl_visible,mcType);
        if(ListUtil.isZeroSize( mc_vible_list)){
             CloneLogger.logTraceMessage("There is no movable component of type "+mcType + " under MAMovePlan.");
             return;
        }
        
        for(MovableComponent mc_visible:mc_vible_list){
           
            removeCp( mc_visible, cgType,cpName,patternOfCPVaueForRemove);
        }
        
    }
    
    /**
     * With a group type, only properties inside groups of that type are examined. Without one, the
     * whole component is searched.
     */
    private void removeCp(MovableComponent mc_visible, String cgType, String cpName, String patternOfCPVaueForRemove){
        
        if(mc_visible ==null)
            return;
        
        if(StringUtil.isNotEmpty( cgType)){
            List<ConfigGroup> cg_list = MaMovePlanGetterUtil.getAllConfigGroupByTypeFromMovableComponent(mc_visible, cgType);
            
            // No group of the type means nothing in this component can match the rule.
            if(ListUtil.isZeroSize( cg_list)){
                CloneLogger.logTraceMessage("There is no config group of type "+cgType +" under movable component.");
                return;
            }            
            
            for(ConfigGroup cg: cg_list){
                List<ConfigProperty> cp_list =MaMovePlanGetterUtil.getAllConfigPropertiesByNameFromConfigGroup(cg, cpName);
                
                if(ListUtil.isZeroSize( cp_list)){
                    CloneLogger.logTraceMessage("There is no config property of name "+ cpName+ " under config group.");
                    continue;
                }
                
                for(ConfigProperty cp:cp_list){
                  
                    // Matching is delegated to PatternUtil.isExactMaching, with the rule's pattern
                    // applied to the property value.
                    if(PatternUtil.isExactMaching(cp.getValue(), patternOfCPVaueForRemove)){
                          CloneLogger.logTraceMessage("Config proeprty  with tpid ="+cp.getTpid()+" and value "+cp.getValue()+" is of pattern " + patternOfCPVaueForRemove +" . Not showing it in movelan.");
                          // Removal goes through the owning group, removing every property in it
                          // that matches this one.
                          MaMovePlanRemoveUtil.removeAllMatchingConfigPropertyFromConfigGroup(cg, cp);                          
                      }
                    else{
                        CloneLogger.logTraceMessage("Config proeprty  with tpid ="+cp.getTpid()+" and value "+cp.getValue()+" is not of pattern " + patternOfCPVaueForRemove);
                    }
                }
            }            
        }
        else{
            // Without a group type, properties are looked up and removed at component level.
            // Values that do not match the pattern are not logged here.
            List<ConfigProperty> cp_list = MaMovePlanGetterUtil.getAllConfigPropertiesByNameFromMovableComponent(mc_visible, cpName);
            if(ListUtil.isZeroSize( cp_list)){
                CloneLogger.logTraceMessage("There is no config property of name "+ cpName+ " under movable component.");
                return;
            }
            
            for(ConfigProperty cp:cp_list){
              
                if(PatternUtil.isExactMaching(cp.getValue(), patternOfCPVaueForRemove)){
                      CloneLogger.logTraceMessage("Config proeprty  with tpid ="+cp.getTpid()+" and value "+cp.getValue()+" is of pattern " + patternOfCPVaueForRemove +" . Not showing it in movelan.");
                      MaMovePlanRemoveUtil.removeAllMatchingConfigPropertyFromMovableComponent(mc_visible, cp);                          
                  }                
            }            
        }
    }
}
