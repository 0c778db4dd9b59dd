/*
 * Loads a move plan, makes its read-only VirtualHost and WebLogicCluster properties writable, and
 * then rewrites the read-write property values that hold reference ids. Values come from a
 * tpid-to-value map and a separate id-to-host:port map. Separate passes handle WebLogicCluster,
 * VirtualHost and ServerName, then the remaining properties, and last the path placeholders inside
 * values. Every pass changes the same ConfigProperty objects, so each later pass sees the values
 * set by the earlier ones.
 */
package oracle.as.t2p.optimization.generator;

import java.io.File;
import java.util.List;
import java.util.Map;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.ListUtil;
import oracle.as.t2p.framework.util.MapUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.optimization.util.MovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MovePlanMUUtil;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.moveplan.DataScope;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan;

public class MovePlanGeneratorForOHS
{
	public MovePlanGeneratorForOHS()
	{
		super();
	}
	/**
	 * Returns null when the plan cannot be loaded. The host:port map is used only by the
	 * WebLogicCluster pass; tpid_Value is used by every pass.
	 */
	public MovePlan createUpdatedMovePlanByReplacingIdForOHS(File movePlanWithId, Map<String,String> tpid_Value ,Map<String,String> unique_hostColonPort_derivableIdVsValue ) throws Exception
	{
		MovePlan movePlan  = new MovePlanMUUtil().getMovePlan(movePlanWithId);
		if(movePlan==null)
			return null;
		// Read-only VirtualHost and WebLogicCluster properties are made writable so they can be updated
		List<ConfigProperty> vh_cp_readonly_list =  MovePlanGetterUtil.getAllConfigPropertiesByNameFromMovePlanBasedOnScope(movePlan,  "VirtualHost", DataScope.READ_ONLY);
		if(ListUtil.isNonZeroSize(vh_cp_readonly_list))
		{
			CloneLogger.logTraceMessage("Number of read only VirtualHost  = "+vh_cp_readonly_list.size());
			for(ConfigProperty cp_vh_readonly : vh_cp_readonly_list)
			{
				// The scope change has to happen before the read-write list is collected below, or
				// these properties would be left out of every update pass.
				cp_vh_readonly.getItemMetadata().setScope(DataScope.READ_WRITE);
			}
		}
		List<ConfigProperty> wc_cp_readonly_list =  MovePlanGetterUtil.getAllConfigPropertiesByNameFromMovePlanBasedOnScope(movePlan,  "WebLogicCluster", DataScope.READ_ONLY);
		if(ListUtil.isNonZeroSize(wc_cp_readonly_list))
		{
			CloneLogger.logTraceMessage("Number of read only WebLogicCluster  = "+wc_cp_readonly_list.size());
			for(ConfigProperty cp_wc_readonly : wc_cp_readonly_list)
			{
				cp_wc_readonly.getItemMetadata().setScope(DataScope.READ_WRITE);
			}
		}
		
		List<ConfigProperty> mp_cp_list = MovePlanGetterUtil.getAllConfigPropertiesByNameFromMovePlanBasedOnScope(movePlan, null, DataScope.READ_WRITE);
		CloneLogger.logInfo("CLONE-21085-INFO");
		setValuesInConfigPropertyForOHS(mp_cp_list, tpid_Value ,unique_hostColonPort_derivableIdVsValue);
		CloneLogger.logTraceMessage("Updating config property for path reference");
		// Runs last on the same list, so a property whose whole value was already replaced no
		// longer carries its placeholder and is skipped here.
		setValuesInConfigPropertyForOHSBySearchReplace(mp_cp_list, tpid_Value);
		return movePlan;
	}
	/**
	 * Always returns true. For properties outside the dedicated passes, only values containing the
	 * common unique id are resolved. The trimmed value is first looked up as a key, and if that
	 * fails the property's own tpid is looked up.
	 */
	private boolean setValuesInConfigPropertyForOHS(List<ConfigProperty> mp_cp_list , Map<String,String> tpid_Value_map ,Map<String,String> unique_hostColonPort_derivableIdVsValue)
	{
		CloneLogger.logInfo("CLONE-21086-INFO",new Object[]{"WebLogicCluster"});
		setValuesInWebLogicClusterConfigPropertyInOHS(mp_cp_list,tpid_Value_map,unique_hostColonPort_derivableIdVsValue);
		CloneLogger.logInfo("CLONE-21086-INFO",new Object[]{"VirtualHost"});
		setValuesInVirtualHostConfigPropertyInOHS(mp_cp_list,tpid_Value_map);
		CloneLogger.logInfo("CLONE-21086-INFO",new Object[]{"ServerName"});
		setValuesInServerNameConfigPropertyInOHS(mp_cp_list,tpid_Value_map);
		for(ConfigProperty cp: mp_cp_list)
		{
			if(cp == null)
				continue;
			String cp_name = cp.getName();
			// WebLogicCluster is matched ignoring case but VirtualHost is matched exactly.
			// ServerName is not excluded, so a ServerName value that still holds the unique id
			// after its own pass is tried again here.
			if(cp_name!=null&&(cp_name.equalsIgnoreCase("WebLogicCluster")||cp_name.equals("VirtualHost")))
			{
				
				continue;
			}
			if(cp.getValue() ==null)
			{
				CloneLogger.logTraceMessage(" In id based moveplan , config property with tpid  = "+cp.getTpid()+" has no value tag.");
				continue;
			}
			if((StringUtil.isEmpty(cp.getValue())))
			{
				CloneLogger.logTraceMessage(" In id based moveplan , value of the config property with tpid  = "+cp.getTpid()+" has no reference to other config property.");
				continue;
				
			}
			// Values without the common unique id are treated as literal and left unchanged.
			if(! cp.getValue().contains(MovePlanGenerator.getUNIQUE_ID_COMMON_IN_EACH_TPID()))
				continue;
			String value_refer_id = cp.getValue().trim();
			if(tpid_Value_map.containsKey(value_refer_id))
				cp.setValue(tpid_Value_map.get(value_refer_id));
			else
			{
				CloneLogger.logTraceMessage("Trying to set value by checking its own tpid "+cp.getTpid());
				if(tpid_Value_map.containsKey(cp.getTpid().trim()))
				{
					CloneLogger.logTraceMessage("Setting value to "+tpid_Value_map.get(cp.getTpid().trim())+"\n");
					cp.setValue(tpid_Value_map.get(cp.getTpid().trim()));
				}
			}
		}
		return true;
	}
	/**
	 * Returns false without changing anything when the list or the tpid map is null or empty.
	 * Otherwise the whole value is first tried as a key. If that fails, each comma-separated id is
	 * resolved through the host:port map; for example "id1,id2" with id1→h1:7001 and id2→h2:7002
	 * becomes "h1:7001,h2:7002".
	 */
	private boolean setValuesInWebLogicClusterConfigPropertyInOHS(List<ConfigProperty> mp_cp_list , Map<String,String> tpid_Value_map ,Map<String,String> unique_hostColonPort_derivableIdVsValue)
	{
		if(mp_cp_list == null||mp_cp_list.size() <1 ||tpid_Value_map==null||tpid_Value_map.size() <1)
			return false;
		for(ConfigProperty cp: mp_cp_list)
		{
			if(cp==null)
			{
				CloneLogger.logTraceMessage(" In id based moveplan , config property is invalid..");
				continue;
			}
			if(cp.getName()==null||! cp.getName().equalsIgnoreCase("WebLogicCluster"))
				continue;
			if(cp.getValue() == null)
			{
				CloneLogger.logTraceMessage(" In id based moveplan , config property with tpid "+cp.getTpid() +" contains an empty value.");
				continue;
			}
			if(StringUtil.isEmpty(cp.getValue()))
				continue;
			String value_has_tpid_only = cp.getValue().trim();
			if(tpid_Value_map.containsKey(value_has_tpid_only))
			{
				cp.setValue(tpid_Value_map.get(value_has_tpid_only));
				continue;
			}
			boolean isValueSet = false;
			boolean isWCValueBuiltProperly = true;
			StringBuilder sb_act_value = new StringBuilder();
			// Each comma separated id is resolved to its host:port value
			String [] wc_value_has_tpid_arr = value_has_tpid_only.split(",");
			for(String wc_value_has_tpid_single : wc_value_has_tpid_arr)
			{
				// Pieces are not trimmed, so "id1, id2" looks up " id2". Any single unresolved
				// piece discards the whole built value.
				if(unique_hostColonPort_derivableIdVsValue==null||!unique_hostColonPort_derivableIdVsValue.containsKey(wc_value_has_tpid_single))
				{
					isWCValueBuiltProperly = false;
					break;
				}
				else
				{
					if(sb_act_value.length() > 0)
					{
						sb_act_value = sb_act_value.append(",");
					}
					sb_act_value = sb_act_value.append(unique_hostColonPort_derivableIdVsValue.get(wc_value_has_tpid_single));
					
				}
				
			}
			// A value made only of commas splits into an empty array and leaves the builder empty,
			// so it also falls through to the tpid fallback.
			if(isWCValueBuiltProperly&&sb_act_value!=null&& sb_act_value.length() > 0)
			{
				cp.setValue(sb_act_value.toString());
				isValueSet =true;
			}
			// In the fallback the property's own tpid is used as the key, replacing the whole
			// value.
			if(isValueSet==false)
			{
				
					CloneLogger.logTraceMessage("  Trying to set value by checking tpid "+cp.getTpid());
					if(tpid_Value_map.containsKey(cp.getTpid().trim()))
					{
						CloneLogger.logTraceMessage(" Setting value to "+tpid_Value_map.get(cp.getTpid().trim())+"\n");
						cp.setValue(tpid_Value_map.get(cp.getTpid().trim()));
						isValueSet =true;
					}
					else
					{
						CloneLogger.logTraceMessage("\n ERROR Unable to set value of the config property with tpid "+cp.getTpid() +" \n");
					}
			}
		}
		return true;
	}

	/**
	 * Returns false when the list or the map is null or empty. A value containing "VirtualHost"
	 * (matched by case) is looked up directly. A value containing "listen" in any case is looked
	 * up and then normalised to an address.
	 */
	private boolean setValuesInVirtualHostConfigPropertyInOHS(List<ConfigProperty> mp_cp_list , Map<String,String> tpid_Value_map)
	{
		if(mp_cp_list == null||mp_cp_list.size() <1 ||tpid_Value_map==null||tpid_Value_map.size() <1)
			return false;
		for(ConfigProperty cp: mp_cp_list)
		{
			if(cp==null)
			{
				CloneLogger.logTraceMessage(" In id based moveplan , config property is invalid..");
				continue;
			}
			if(cp.getName()==null||! cp.getName().equals("VirtualHost"))
			{
				
				continue;
			}
			if(cp.getValue() == null)
			{
				CloneLogger.logTraceMessage(" In id based moveplan , config property with tpid "+cp.getTpid()+" has no value element.");
				continue;
			}
			if(StringUtil.isEmpty(cp.getValue()))
				continue;
			boolean isVirtualHostValueSet = false;
			String value_has_tpid_only = cp.getValue().trim();
			
			if(value_has_tpid_only.contains("VirtualHost"))
			{
				if(tpid_Value_map.containsKey(value_has_tpid_only))
				{
					cp.setValue(tpid_Value_map.get(value_has_tpid_only));
					isVirtualHostValueSet =true;
				}
			}
			else if(value_has_tpid_only.toLowerCase().contains("Listen".toLowerCase()))
			{
				if(tpid_Value_map.containsKey(value_has_tpid_only))
				{
					// A bare port is turned into a wildcard address
					String listen_port = tpid_Value_map.get(value_has_tpid_only);
					// A value with neither ':' nor '*', such as 7777, becomes "*:7777"; values
					// like "host:7777" or "*:7777" are kept as they are.
					if(listen_port.indexOf(":")<0&&listen_port.indexOf("*")<0)
					{
						cp.setValue("*:"+listen_port);
						isVirtualHostValueSet = true;
					}
					else
					{
						cp.setValue(listen_port);
						isVirtualHostValueSet = true;
					}
					
				}
			}
			// Values with neither marker, or whose key is missing, stay unchanged and are only
			// logged.
			if(! isVirtualHostValueSet)
			{
				CloneLogger.logTraceMessage("\n ERROR unable to set value for VirtualHost where tpid = "+cp.getTpid()+"  and reference id for value was ="+ value_has_tpid_only);
			}
		}
		return true;
	}
	
	/**
	 * Returns false when the list or the map is null or empty. A ServerName value that is not
	 * itself a key is handed to the shared host-port handler in MovePlanGenerator.
	 */
	private boolean setValuesInServerNameConfigPropertyInOHS(List<ConfigProperty> mp_cp_list , Map<String,String> tpid_Value_map)
	{
		if(mp_cp_list == null||mp_cp_list.size() <1 ||tpid_Value_map==null||tpid_Value_map.size() <1)
			return false;
		for(ConfigProperty cp: mp_cp_list)
		{
			if(cp==null)
			{
				CloneLogger.logTraceMessage(" In id based moveplan , config property is invalid..");
				continue;
			}
			if(cp.getName()==null||! cp.getName().equalsIgnoreCase("ServerName"))
				continue;
			if(cp.getValue() == null)
			{
				CloneLogger.logTraceMessage(" In id based moveplan , config property with tpid "+cp.getTpid()+" has no value element.");
				continue;
			}
			if(StringUtil.isEmpty(cp.getValue()))
				continue;
			String value_has_tpid_only = cp.getValue().trim();
			if(tpid_Value_map.containsKey(value_has_tpid_only))
			{
				cp.setValue(tpid_Value_map.get(value_has_tpid_only));
			}
			else
			{
				MovePlanGenerator.setValuesInEachConfigPropertyForHostPort(cp);
				
			}
		}
		return true;
	}
	/**
	 * Only values containing the common unique id and both placeholder markers are considered. For
	 * each one, the map keys are scanned in list order, and the first tpid whose full placeholder
	 * "PATH_SUBSTITUTE_WITH_TPID_<tpid>_UNIQUE_IDENTIFIER" appears is replaced. Because of the
	 * break, at most one distinct placeholder is replaced per property on each call.
	 */
	private void setValuesInConfigPropertyForOHSBySearchReplace(List<ConfigProperty> mp_cp_list, Map<String, String> tpidVsValue)
	{
		if ((ListUtil.isZeroSize(mp_cp_list)) || (tpidVsValue == null) || (tpidVsValue.size() < 1))
		{
			return;
		}

		for (ConfigProperty cp : mp_cp_list)
		{
			if ((cp == null) || (StringUtil.isEmpty(cp.getName())) || (StringUtil.isEmpty(cp.getValue()))
						|| (!cp.getValue().contains(MovePlanGenerator.getUNIQUE_ID_COMMON_IN_EACH_TPID()))
						|| (!cp.getValue().contains("PATH_SUBSTITUTE_WITH_TPID_"))
						|| (!cp.getValue().contains("_UNIQUE_IDENTIFIER")))
			{
				continue;
			}
			String value_having_refer_id = cp.getValue().trim();
			MapUtil mapUtil = new MapUtil();
			List<String> all_tp_id = mapUtil.getKeysAsList(tpidVsValue);
			if (ListUtil.isZeroSize(all_tp_id))
				return;
			CloneLogger.logTraceMessage("The config property with tpid="+cp.getTpid()+" , referred id in its value="+value_having_refer_id);
			boolean isValueSet = false;
			for (String tpid : all_tp_id)
			{
				// The substring test alone could also match a tpid that is part of a longer one,
				// so the full placeholder is checked before anything is replaced.
				if (value_having_refer_id.contains(tpid))
				{
					String exactSearch = "PATH_SUBSTITUTE_WITH_TPID_" + tpid + "_UNIQUE_IDENTIFIER";
					if (value_having_refer_id.contains(exactSearch))
					{
						String refValue = tpidVsValue.get(tpid);
						refValue = refValue.trim();
						// Mapped values are trimmed, stripped of double quotes and lose one
						// trailing separator. With "/" as the separator, "\"/u01/home/\"" becomes
						// /u01/home, so "PATH_SUBSTITUTE_WITH_TPID_t1_UNIQUE_IDENTIFIER/conf"
						// turns into "/u01/home/conf" with no doubled separator.
						if (refValue.contains("\""))
						{
							refValue = refValue.replace("\"", "");
						}
						if (refValue.endsWith(File.separator))
							refValue = refValue.substring(0, refValue.length() - 1);
						// String.replace substitutes every occurrence of this placeholder, not
						// only the first.
						String newValue = value_having_refer_id.replace(exactSearch, refValue);
						CloneLogger.logTraceMessage("Setting value of config property with tpid="+cp.getTpid()+
								" ," +"referred id in value="+value_having_refer_id+" , to ="+newValue);
						cp.setValue(newValue);
						break;
					}

				}
			}

		}
	}
}
