package oracle.as.t2p.optimization.util;

import java.util.List;

import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;

public class MaMovePlanUpdateUtil {

  /**
   * Update config property with a given value
   *
   * @param maMovePlan
   * @param cp_tpid
   * @param value
   * @return true if a config property with the given tpid was updated
   */
  public static boolean updateCPValueBasedOnTpId(MAMovePlan maMovePlan,
                                           String cp_tpid, String value) {
    if (maMovePlan == null) {
      return false;
    }
    if (cp_tpid == null) {
      return false;
    }
    // The search then runs over this flat list of the plan's properties, so the result comes from
    // the list overload.
    List<ConfigProperty> cp_list_from_mampl =
        MaMovePlanGetterUtil.getAllConfigPropertiesByNameFromTopologyPlan(maMovePlan,
                                                             null);
    return updateCPValueBasedOnTpId(cp_list_from_mampl, cp_tpid, value);

  }

  /**
   * Update config property with a given value
   *
   * @param cp_list_from_mampl
   * @param cp_tpid
   * @param value
   * @return true if a config property with the given tpid was updated
   */
  public static boolean updateCPValueBasedOnTpId(List<ConfigProperty> cp_list_from_mampl,
                                           String cp_tpid, String value) {
    if (cp_tpid == null) {
      return false;
    }
    if (cp_list_from_mampl == null || cp_list_from_mampl.size() < 1)
      return false;
    // Only the first property whose tpid matches gets the value; any later duplicates keep their
    // old value. The value is stored as given, null included.
    for (ConfigProperty cp : cp_list_from_mampl) {
      if (cp != null && cp.getTpid() != null &&
          cp.getTpid().equals(cp_tpid)) {
        cp.setValue(value);
        return true;
      }
    }
    return false;
  }

}
