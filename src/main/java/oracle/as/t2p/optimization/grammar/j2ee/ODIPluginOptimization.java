/*
 * Removes ODI plugin settings that duplicate each other across the visible plan's ODIPLUGIN
 * components. It first replaces each agent's "Host name"/"Host port" pair with tpid references
 * through HostPortOptimizationUtil, where that pair is in the unique host:port map. Then it
 * compares every pair of components, and when their read-write config properties match position by
 * position on name and trimmed value, it removes the second component's properties through
 * MaMovePlanRemoveUtil, passing the first one's tpids. Components left empty are removed at the
 * end. The host/port pass runs before the comparison, so the comparison sees the values it has
 * already replaced.
 */
package oracle.as.t2p.optimization.grammar.j2ee;

import java.util.List;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.ListUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.optimization.util.MaMovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MaMovePlanRemoveUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;

/**
 * This class removes potential duplicates ODI Plugin configurations between two movable components
 *
 */
public class ODIPluginOptimization
{
    public ODIPluginOptimization()
    {
        super();
    }
    
    private boolean optimizeODI = false;

    public void optimizeODIPlugin(MAMovePlan mampl_derived, MAMovePlan mampl_visible) throws Exception
    {
        // Collects every movable component of type ODIPLUGIN in the visible plan.
        List<MovableComponent> mc_visible_list = MaMovePlanGetterUtil.getAllMovableComponentFromTopologyPlanBasedOnComponentType(mampl_visible, "ODIPLUGIN");
        
         //#1 Return if there is no ODI plugin component
         if (ListUtil.isZeroSize(mc_visible_list))
            return;
        
         //#2 Optimize the host and port property within the config groups
        for (int idx = 0; idx < mc_visible_list.size(); idx++)
        {
            optimizeHostAndPort(mc_visible_list.get(idx));
        }
         //#3 Remove properties which are equal
        for (int idx = 0; idx < mc_visible_list.size(); idx++)
        {                
            // Each unordered pair is visited once: with three components the pairs are (0,1),
            // (0,2) and (1,2), and in each match the later one loses its properties.
            for (int j = idx + 1; j < mc_visible_list.size(); j++)
                optimizeODIPluginPerMC(mc_visible_list.get(idx), mc_visible_list.get(j));
        }
        
        //#4 Remove empty movable components
        MaMovePlanRemoveUtil.removeEmptyMCFromMAMpl(mampl_visible, "ODIPLUGIN");
    }
            
    private void optimizeODIPluginPerMC(MovableComponent mc_visible_1st, MovableComponent mc_visible_2nd) throws Exception
    {
        if((mc_visible_1st == null) || (mc_visible_2nd == null))
            return;
        
        // Properties are compared by list position, so two components with the same settings in a
        // different order do not match.
        List<ConfigProperty> all_rw_cp_visible_1 = MaMovePlanGetterUtil.getAllRWCPFromMC(mc_visible_1st);
        List<ConfigProperty> all_rw_cp_visible_2 = MaMovePlanGetterUtil.getAllRWCPFromMC(mc_visible_2nd);
        
        
        if (ListUtil.isZeroSize(all_rw_cp_visible_1))
            return;
              
        if (ListUtil.isZeroSize(all_rw_cp_visible_2))
            return;
        
        // Components with different property counts never match.
        if(all_rw_cp_visible_1.size() != all_rw_cp_visible_2.size())
        {
            CloneLogger.logTraceMessage("Number of config properties in two movable compoennts are different and numbers are " + all_rw_cp_visible_1.size() + "  and " + all_rw_cp_visible_2.size());
            return;
        }
        
        // check for all properties
        for(int idx = 0; idx <  all_rw_cp_visible_2.size(); idx++)
        {
            ConfigProperty cp1 = all_rw_cp_visible_1.get(idx);
            ConfigProperty cp2 = all_rw_cp_visible_2.get(idx);
            
            if((cp1 == null) || (cp2 == null))
            {
                CloneLogger.logTraceMessage("One of the config properties is invalid.");
                return;
            }
            
            // A pair counts as a mismatch when the helper reports one name as valid and the other
            // as not.
            if(StringUtil.isMixOfValidAndInvalidString(cp1.getName(), cp2.getName()))
            {
                CloneLogger.logTraceMessage("Config property name does not match as one of them is an invalid string.");
                return;
            }
            
            if(StringUtil.isMixOfValidAndInvalidString(cp1.getValue(), cp2.getValue()))
            {
                CloneLogger.logTraceMessage("Value of the config property is mis matching as one is valid and other is invalid string.");
                return;
            }
           
            
            // Two null names pass this check; when both are present they must be exactly equal.
            if(cp1.getName() != null && cp2.getName() != null)
            {
                if(!cp1.getName().equals(cp2.getName()))
                {
                    CloneLogger.logTraceMessage("Name of the config properties do not match.");
                    return;
                }
            }
            
            if((cp1.getValue() != null && cp2.getValue() != null))
            {
                // Values are compared after trimming, so " 8080" and "8080" match.
                if(!(cp1.getValue().trim()).equals(cp2.getValue().trim()))
                {
                    CloneLogger.logTraceMessage("Value of the config properties do not match.");
                    return;
                }
            }
        }

        // Reached only when every position passed all of the checks above.
        CloneLogger.logTraceMessage("The config properties of two movable components matched.");
        // Delete the config properties of second movable component
        for(int idx = 0; idx < all_rw_cp_visible_2.size(); idx++)
        {
            ConfigProperty cp1 = all_rw_cp_visible_1.get(idx);
            ConfigProperty cp2 = all_rw_cp_visible_2.get(idx);
                
            // Only properties with both names and both values present are removed; positions where
            // both names or both values are null passed the comparison but stay.
            if(cp1 != null && cp1.getName() != null && cp2 != null && cp2.getName() != null)
            {
                if(cp1.getName().equals(cp2.getName()))
                {
                      if (cp1.getValue() != null && cp2.getValue() != null)
                      {
                          
                          if(cp1.getValue().trim().equals(cp2.getValue().trim()))
                          {
                              CloneLogger.logTraceMessage("Removing config property with tpid " + cp2.getTpid() + " as it matches config property " + cp1.getTpid());
                              MaMovePlanRemoveUtil.removeCPFromVisibleAndUpdateInDeriveBySet(mc_visible_2nd, cp2, cp1.getTpid());
                          }
                      }
                }            
            }
        }       
        return;
    }
            
    public void setOptimizeODI(boolean optimizeODI)
    {
      this.optimizeODI = optimizeODI;
    }
    /*
     Optimize the host and port
     */
    
    private void optimizeHostAndPort(MovableComponent mc_visible)
    {
        if(mc_visible == null)
            return;

        MaMovePlanGetterUtil getter = new MaMovePlanGetterUtil();
        // Looks only at config groups of type "Agents"; each property in such a group describes
        // one agent with child properties.
        List<ConfigGroup> cg_agents_list = MaMovePlanGetterUtil.getAllConfigGroupByTypeFromMovableComponent(mc_visible, "Agents");
        ConfigGroup cg_each_agent = null;
        List<ConfigProperty> cp_list_under_a_agent = null;
        
        if (ListUtil.isZeroSize(cg_agents_list))
            return;


        for (ConfigGroup cg_agents : cg_agents_list)
        {
            cg_each_agent = cg_agents;
            cp_list_under_a_agent = cg_each_agent.getConfigProperty();

            if (ListUtil.isZeroSize(cp_list_under_a_agent))
                continue;

            // Keeps the loop position so an emptied agent can be replaced in place further down.
            int idx = -1;
            ConfigProperty cp_individual_agent;

            for (ConfigProperty cp_individual_agent_loop : cp_list_under_a_agent)
            {
                idx++;
                cp_individual_agent = cp_individual_agent_loop;
                getter = new MaMovePlanGetterUtil();
                // Looks up the agent's "Host name" and "Host port" child properties; an agent
                // missing either one, or with an empty value, is skipped.
                ConfigProperty cp_host_name = getter.getConfigPropertyByName(cp_individual_agent, "Host name");
                
                getter = new MaMovePlanGetterUtil();
                ConfigProperty cp_host_port = getter.getConfigPropertyByName(cp_individual_agent, "Host port");
                if((cp_host_name == null )|| (cp_host_port == null ) || StringUtil.isEmpty( cp_host_name.getValue())
                || StringUtil.isEmpty(cp_host_port.getValue()))
                    continue;

                // check if such host and port are present or not
                String host = cp_host_name.getValue().trim();
                String port = cp_host_port.getValue().trim();
                
                // Only a pair that appears as a value in the unique map, for example "h1:15001",
                // can be replaced with tpid references.
                if (!HostPortOptimizationUtil.getUnique_HostColonPort_derivableIdVsValue().containsValue(host + ":" + port))
                {
                    CloneLogger.logTraceMessage("The config property with name=" + cp_host_name.getName() + "  tpid =" + cp_host_name.getTpid() + " and value =" + cp_host_name.getValue() + "  and port config property with name=" + cp_host_port.getName() +  "  , tpid =" + cp_host_port.getTpid() + " and value =" + cp_host_port.getValue()  + " can not be optimized.");            
                    continue;
                }
                
                new HostPortOptimizationUtil().optimizeHostAndPort(mc_visible, cp_host_name, cp_host_port);

                // remove individual agent if empty
                if (cp_individual_agent != null && cp_individual_agent.getConfigProperty() == null
                        || cp_individual_agent.getConfigProperty().size() == 0)
                    cg_each_agent.getConfigProperty().set(idx, new ConfigProperty());
            }
        }


        // Runs after all agents are processed, outside the iteration over each group's property
        // list.
        for (ConfigGroup cg_agents : cg_agents_list)
        {
            MaMovePlanRemoveUtil.removeRecentChildEmptyCPFromCG(cg_agents);
        }
    }    
}
