/*
 * Loads a move plan from a file, collects its read-write config properties and changes their
 * values in place. A value is changed only when, once trimmed, it exactly matches a key in the
 * supplied map; it is then replaced with that key's mapped value. The loaded plan is returned, or
 * null when it could not be loaded.
 */
package oracle.as.t2p.optimization.generator;

import java.io.File;
import java.util.List;
import java.util.Map;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.optimization.util.MovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MovePlanMUUtil;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.moveplan.DataScope;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan;

public class MovePlanGeneratorForNM
{
	public MovePlanGeneratorForNM()
	{
		super();
	}
	public MovePlan createUpdatedMovePlanByReplacingIdForNM(File movePlanWithId,Map<String,String> tpid_Value_from_topologyplan) throws Exception
	{
		MovePlan movePlan_idBased  = new MovePlanMUUtil().getMovePlan(movePlanWithId);
		if(movePlan_idBased==null)
			return null;
		List<ConfigProperty> mp_cp_list = MovePlanGetterUtil.getAllConfigPropertiesByNameFromMovePlanBasedOnScope(movePlan_idBased, null, DataScope.READ_WRITE);
		setValuesInConfigPropertyForJ2EE(mp_cp_list, tpid_Value_from_topologyplan);
		return movePlan_idBased;
	}
	private void setValuesInConfigPropertyForJ2EE(List<ConfigProperty> mp_cp_list ,Map<String,String> idValue)
	{
		for(ConfigProperty cp: mp_cp_list)
		{
			if(cp == null)
			{
				CloneLogger.logTraceMessage(" In id based moveplan , config property is invalid..");
				continue;
			}
			if(cp.getValue() ==null)
			{
				CloneLogger.logTraceMessage(" In id based moveplan , config property with tpid  = "+cp.getTpid()+" has no value tag.");
				continue;
			}
			if((StringUtil.isEmpty(cp.getValue())))
			{
				continue;
			}
			// Trimming lets a value such as " id1 " match the key "id1".
			String value_refer_id = cp.getValue().trim();
			// Values that match no key are left as they are.
			if(idValue.containsKey(value_refer_id))
			{
				CloneLogger.logTraceMessage("Setting value of config property where its tpid="+cp.getTpid()+" ," +
						"referred id in value="+value_refer_id+" , to ="+idValue.get(value_refer_id));
				cp.setValue(idValue.get(value_refer_id));
			}
		}
	}
}
