/*
 * Loads a topology plan from a moveplan file and tallies ADF connection configuration across its
 * J2EE domains, printing results for each domain as it goes and results for all domains from main.
 * print walks each top-level J2EEDomain component, printPerDomain finds its ADF Connections
 * components, printPerADFMC hands each config property with children to processCP, and processCP
 * reads a connection type from OBJECT_NAME_PROPERTY and records the READ_WRITE child properties.
 * The instance fields are the shared state: the all-domain maps accumulate for the whole run,
 * while the per-domain map and the empty counter are reset by print before each domain, so
 * processCP belongs inside that loop.
 */
package oracle.as.t2p.optimization.analysis;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.ListUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.optimization.util.MaMovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MaMovePlanMUUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.DataScope;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;

public class AdfConnectionAnalysis {
    public static void main(String[] args) throws IOException {
        CloneLogger.initializeLogger();
        AdfConnectionAnalysis obj = new AdfConnectionAnalysis();
        obj.print(new File("/scratch/devuser/write_all/mampl_0713_1/moveplan.xml_20110713101425_topologyplan_updated_with_tpid_1.xml"));

        System.out.println("\n All connection \n " + obj.all_conn + "\n");
        System.out.println("\n Number of all connections in all domain :\n" + obj.number_of_connections_in_all_dom + "\n");
        System.out.println("\n  connectionsTypeProps_Value_in_all_dom =" + obj.connectionsTypeProps_Value_in_all_dom + "\n");
    }

    private void print(File maMovePlan) {
        MAMovePlan tp_visible = new MaMovePlanMUUtil().getTopologyPlan(maMovePlan);
        // Iterate per domain
        String J2EEDOMAIN_COMPONENT_TYPE = "J2EEDomain";
        List<MovableComponent> mc_visible_list = MaMovePlanGetterUtil.getAllTopMCFromMAMPBasedOnComponentType(tp_visible, J2EEDOMAIN_COMPONENT_TYPE);
        // With no J2EEDomain components nothing is printed, not even the summaries inside the
        // loop.
        if (ListUtil.isZeroSize(mc_visible_list)) {
            return;
        }
        for (MovableComponent mc : mc_visible_list) {
            System.out.println("\n*** Parsing domain " + mc.getComponentName() + "\n");
            // A fresh map for each domain makes the count printed at the end of this iteration
            // cover only this domain; the all-domain maps keep accumulating.
            number_of_connections_per_dom = new TreeMap<String, Integer>();

            cnt_empty_value_props = 0;
            printPerDomain(mc);

            if (cnt_empty_value_props > 0) {
                System.out.println("number of empty properties=" + cnt_empty_value_props);
            }
            System.out.println("\nNumber of connections in domain  " + mc.getComponentName() + " = " + number_of_connections_per_dom + "\n");
        }
    }

    private void printPerDomain(MovableComponent mc_per_domian) {
        String ADF_COMPONENT_TYPE = "ADF Connections";
        List<MovableComponent> mc_adf_list = MaMovePlanGetterUtil.getAllMCFromMCBasedOnComponentType(mc_per_domian, ADF_COMPONENT_TYPE);
        // Only a null list is reported; an empty list just falls through the loop with no message.
        if (mc_adf_list == null) {
            System.out.println("No ADF Movable component.");
            return;
        }

        for (MovableComponent mc : mc_adf_list) {
            printPerADFMC(mc);
        }
    }

    private void printPerADFMC(MovableComponent mc_adf) {
        List<ConfigProperty> cp_list = MaMovePlanGetterUtil.getAllConfigPropertiesByNameFromMovableComponent(mc_adf, null);
        if (cp_list == null) {
            System.out.println("No Config Properties.");
            return;
        }
        // Each config property that has nested children is treated as one connection candidate.
        for (ConfigProperty cp : cp_list) {
            if (cp.getConfigProperty() == null || cp.getConfigProperty().size() < 1) {
                continue;
            }
            processCP(cp);
        }
    }

    private void processCP(ConfigProperty cp) {
        if (cp.getConfigProperty() == null || cp.getConfigProperty().size() < 1) {
            return;
        }
        List<ConfigProperty> cp_list = cp.getConfigProperty();
        boolean isCPName_OBJECT_NAME_PROPERTY = false;
        String value_OBJECT_NAME_PROPERTY = null;
        // Only the first child named OBJECT_NAME_PROPERTY, matched without regard to case,
        // supplies the value; a connection without such a child is skipped entirely.
        for (ConfigProperty cp_child : cp_list) {
            if (cp_child.getName() != null && cp_child.getName().equalsIgnoreCase("OBJECT_NAME_PROPERTY")) {
                isCPName_OBJECT_NAME_PROPERTY = true;
                value_OBJECT_NAME_PROPERTY = cp_child.getValue();
                break;
            }
        }
        if (!isCPName_OBJECT_NAME_PROPERTY) {
            return;
        }
        String connectionType = null;
        // The value is split into comma-separated key=value parts, and the last part starting with
        // type= wins; for example "name=c1, type=Foo" splits into "name=c1" and " type=Foo",
        // giving connectionType "Foo".
        String[] arr = value_OBJECT_NAME_PROPERTY.split(",");
        for (String str : arr) {
            if (str.trim().startsWith("type=")) {
                connectionType = str.split("=")[1].trim();
            }
        }
        if (connectionType == null) {
            return;
        }

        String check_type = "ADFBCServiceConnectiondgfdgbrdgb";
        Set<String> all_prop_name = new HashSet<String>();
        /* Get properties */
        boolean isAllValEmpty = true;
        for (ConfigProperty cp_child : cp_list) {
            // Only children whose metadata scope is READ_WRITE are recorded; children without
            // metadata or scope are ignored.
            if (cp_child.getName() != null && cp_child.getItemMetadata() != null && cp_child.getItemMetadata().getScope() != null
                    && cp_child.getItemMetadata().getScope().equals(DataScope.READ_WRITE)) {
                all_prop_name.add(cp_child.getName());
                if (StringUtil.isNotEmpty(cp_child.getValue())) {
                    isAllValEmpty = false;
                }
                /* Process */
                String str = connectionType + ":" + cp_child.getName();
                String cp_value = cp_child.getValue();
                if (StringUtil.isEmpty(cp_value)) {
                    cp_value = "EMPTY_VALUE";
                }
                if (connectionsTypeProps_Value_in_all_dom.containsKey(str)) {
                    List<String> value = connectionsTypeProps_Value_in_all_dom.get(str);
                    value.add(cp_value);
                    connectionsTypeProps_Value_in_all_dom.put(str, value);
                } else {
                    List<String> value = new ArrayList<String>();
                    value.add(cp_value);
                    connectionsTypeProps_Value_in_all_dom.put(str, value);
                }
            }
        }

        // The empty counter moves only for connections whose type equals check_type exactly and
        // whose READ_WRITE children all have empty values; a connection with no READ_WRITE
        // children also passes, since isAllValEmpty stays true.
        if (connectionType.equals(check_type) && isAllValEmpty) {
            System.out.println("All empty value config properties name:" + all_prop_name);
            cnt_empty_value_props++;
        }

        // Connections with no READ_WRITE properties are left out of both connection tallies.
        if (all_prop_name.size() < 1) {
            return;
        }
        // all_conn and number_of_connections_in_all_dom gain a key together only here, so the
        // unboxing get on the count map finds a value for any type already in all_conn.
        if (all_conn.containsKey(connectionType)) {
            Set<String> all_prop_name_exists = all_conn.get(connectionType);
            all_prop_name_exists.addAll(all_prop_name);
            all_conn.put(connectionType, all_prop_name_exists);

            int conn_nums = number_of_connections_in_all_dom.get(connectionType);
            conn_nums++;
            number_of_connections_in_all_dom.put(connectionType, conn_nums);
        } else {
            all_conn.put(connectionType, all_prop_name);
            number_of_connections_in_all_dom.put(connectionType, 1);
        }

        /* For single domain */
        if (number_of_connections_per_dom.containsKey(connectionType)) {
            int conn_nums = number_of_connections_per_dom.get(connectionType);
            conn_nums++;
            number_of_connections_per_dom.put(connectionType, conn_nums);
        } else {
            number_of_connections_per_dom.put(connectionType, 1);
        }
    }

    /* States */
    Map<String, Set<String>> all_conn = new TreeMap<String, Set<String>>();
    /**
     * Connection count per type across every domain, kept in step with all_conn, which holds the
     * union of READ_WRITE property names per type; TreeMaps make main print keys in sorted order.
     */
    Map<String, Integer> number_of_connections_in_all_dom = new TreeMap<String, Integer>();

    Map<String, Integer> number_of_connections_per_dom = new TreeMap<String, Integer>();

    /**
     * Keyed by "type:propertyName"; each list holds every value seen, in encounter order.
     */
    Map<String, List<String>> connectionsTypeProps_Value_in_all_dom = new TreeMap<String, List<String>>();

    /**
     * Counts check_type connections with all-empty values in the current domain; print resets it
     * for each domain.
     */
    int cnt_empty_value_props = 0;

}
