/*
 * Prints diagnostics about a topology plan (MAMovePlan) and, through static helpers, drives plan
 * and move plan generation. For analysis, analyseMaMovePlan calls analyseMAMpl, which loads the
 * plan, reports its line count and READ_WRITE property total, then recurses through each movable
 * component with analyseMC, which visits the move descriptor through analyseMD, analyseCPList and
 * analyseCP. The instance fields carry state across that recursion: willPrint gates sop output,
 * space_cnt rises and falls with component depth, and cnt_mampl numbers every READ_WRITE property
 * across the whole plan, so a fresh count needs a fresh instance. print_datasource,
 * create_tp_from_archive and create_all_mp_from_mampl are static and use none of that state.
 */
package oracle.as.t2p.optimization.analysis;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.ListUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.optimization.generator.MaMovePlanGenerator;
import oracle.as.t2p.optimization.generator.MovePlanGenerator;
import oracle.as.t2p.optimization.util.MaMovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MaMovePlanMUUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.DataScope;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ItemMetadata;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MoveDescriptor;

public class MAmovePlanAnalysis {
    public static void main(String[] args) throws Exception {
        CloneLogger.initializeLogger();
        new MAmovePlanAnalysis();
        File topologyPlanFile = new File("/net/host-a.example/scratch/devuser/mamp_opth_rup2_st3/pdl_0305_1_fa_ssnsp/moveplan.xml");
        create_all_mp_from_mampl(topologyPlanFile);
    }

    /**
     * Turns willPrint on so every sop message is shown, then runs the full recursive walk.
     */
    public void analyseMaMovePlan(String path) throws Exception {
        File maMovePlan = new File(path);
        this.willPrint = true;
        analyseMAMpl(maMovePlan);
    }

    /**
     * Builds a map from each DATASOURCE group's Url value to the distinct User values that follow
     * it, then prints it; two properties whose children are Url=u1, User=a and Url=u1, User=b
     * print {u1=[a, b]}.
     */
    public static void print_datasource(MAMovePlan maMovePlan) {
        String j2eeDomain = "J2EEDomain";
        String dataSource = "DATASOURCE";
        List<ConfigGroup> cg_list = MaMovePlanGetterUtil.getAllCGByTypeFromMAMovePlan(maMovePlan, j2eeDomain, dataSource);
        Map<String, List<String>> map = new HashMap<String, List<String>>();
        if (ListUtil.isZeroSize(cg_list)) {
            return;
        }
        for (ConfigGroup cg : cg_list) {
            List<ConfigProperty> cp_list = cg.getConfigProperty();
            for (ConfigProperty cp : cp_list) {
                List<ConfigProperty> cp_list_child = cp.getConfigProperty();
                // url is reset for each property, so a User attaches only to a Url earlier in the
                // same child list; a User listed before its Url is dropped.
                String url = null;
                for (ConfigProperty cp_child : cp_list_child) {
                    if (cp_child.getName().equals("Url")) {
                        url = cp_child.getValue();
                        if (url != null) {
                            List<String> list = map.get(url);
                            if (list == null) {
                                list = new ArrayList<String>();
                                map.put(url, list);
                            }
                        }
                    }
                    if (cp_child.getName().equals("User") && url != null) {
                        List<String> list = map.get(url);
                        // The contains check keeps each user once per Url even when several data
                        // sources share that Url.
                        if (list != null && !list.contains(cp_child.getValue())) {
                            list.add(cp_child.getValue());
                        }
                    }
                }
            }
        }
        System.out.println(map);
    }

    /**
     * Component headers and property lines go through here so willPrint can silence them; the
     * summary lines use System.out directly and always print.
     */
    private void sop(String msg) {
        if (willPrint) {
            System.out.println(msg);
        }
    }

    /* top level analysis */
    private void analyseMAMpl(File mampl_file) throws IOException, Exception {
        // The line count of the whole file is taken before parsing, as the size figure for the
        // summary line.
        int cnt = countNumberOfLine(mampl_file);
        MAMovePlan mampl = new MaMovePlanMUUtil().getTopologyPlan(mampl_file);
        if (mampl == null) {
            System.out.println("Unable to get MAMovePlan object from MAMovePlan file ...");
            return;
        }
        // The READ_WRITE total comes from a separate utility call, not from the walk below, so it
        // and the final cnt_mampl are two independent counts.
        List<ConfigProperty> cp_list = MaMovePlanGetterUtil.getAllRWCPFromMAMP(mampl);
        if (cp_list == null) {
            System.out.println("CP_list null");
            return;
        }
        // The failure messages above print before this redirection; the summary and the walk print
        // after it, through CloneLogger's log-file setting.
        new CloneLogger().setSystemOutErrToCloneLogFileOnly();
        System.out.println("MAMovePlan" + " , Number of lines  =" + cnt + " , Number of READ_WRITE Config Properties = " + cp_list.size() + "\n");
        List<MovableComponent> mc_list = mampl.getMovableComponent();
        for (MovableComponent mc : mc_list) {
            // space_cnt restarts at 1 for each top component; analyseMC raises it on entry and
            // lowers it on exit, so it tracks nesting depth, 2 for the top component itself.
            this.space_cnt = 1;
            String TopComponentName = mc.getComponentName();
            String TopComponentType = mc.getComponentType();
            sop("\nAnalysing " + " " + TopComponentType + " : " + TopComponentName);
            analyseMC(TopComponentType, TopComponentName, mc, false);
        }

    }

    private void analyseMC(String TopComponentType, String TopComponentName, MovableComponent mc, boolean willPrintAgain) throws IOException, Exception {
        this.space_cnt++;

        String componentType = mc.getComponentType();
        countNumberOfLine(mc);

        List<ConfigProperty> cp_list_mc = MaMovePlanGetterUtil.getAllRWCPFromMC(mc);
        if (cp_list_mc != null && cp_list_mc.size() > 0) {
            // The header is printed only for nested components whose type differs from the top one
            // and that have READ_WRITE properties, so top components are not announced twice.
            if (!TopComponentType.equals(componentType)) {
                sop("\nAnalysing  " + TopComponentType + ":" + TopComponentName + " >> " + componentType + " movable component ");
            }

            System.out.println("Number of READ_WRITE CP =" + cp_list_mc.size());
        }
        MoveDescriptor md = mc.getMoveDescriptor();
        analyseMD(md);

        List<MovableComponent> mc_child_list = mc.getMovableComponent();

        // Recurses depth-first; the decrement must stay after this loop to keep space_cnt
        // balanced.
        for (MovableComponent mc_child : mc_child_list) {
            analyseMC(TopComponentType, TopComponentName, mc_child, true);
        }
        this.space_cnt--;
    }

    /**
     * Measures one component by serializing it alone into a new plan in a temporary file, counting
     * that file's lines and deleting the file.
     */
    private int countNumberOfLine(MovableComponent mc) throws IOException, Exception {
        int cnt = 0;
        MAMovePlan mampl = new MAMovePlan();
        mampl.getMovableComponent().add(mc);
        File f = File.createTempFile("temp", ".xml");
        new MaMovePlanMUUtil().persistTopologyPlan(mampl, f);
        cnt = countNumberOfLine(f);
        f.delete();
        return cnt;
    }

    private int countNumberOfLine(File f) throws IOException, Exception {
        int cnt = 0;

        BufferedReader br = new BufferedReader(new FileReader(f));

        // readLine counts a final line without a trailing newline once, like any other line.
        while (br.readLine() != null) {
            cnt++;
        }
        br.close();
        return cnt;
    }

    private void analyseMD(MoveDescriptor md) throws IOException, Exception {
        if (md == null) {
            return;
        }
        /* Direct children */
        List<ConfigProperty> cp_list_from_md = md.getConfigProperty();
        // The descriptor's direct properties get no label; each config group's properties get a
        // cgType label when the group has a type.
        this.analyseCPList(cp_list_from_md, "");

        /* Direct group children */
        List<ConfigGroup> cg_list = md.getConfigGroup();
        for (ConfigGroup cg : cg_list) {
            List<ConfigProperty> cp_list = cg.getConfigProperty();
            String parentInfo = cg.getType() == null ? "" : ("  cgType =" + cg.getType());
            this.analyseCPList(cp_list, parentInfo);
        }
    }

    private void analyseCPList(List<ConfigProperty> cp_list, String parentInfo) {
        if (cp_list == null || cp_list.size() < 1) {
            return;
        }
        // This first pass only decides whether to print the label: it is shown when at least one
        // direct entry is READ_WRITE and the label is non-empty, so a typed group whose properties
        // are all read-only prints no label.
        boolean isAnyCP_RW = false;
        for (ConfigProperty cp : cp_list) {
            if (cp != null && cp.getItemMetadata() != null && cp.getItemMetadata().getScope() != null && cp.getItemMetadata().getScope().equals(DataScope.READ_WRITE)) {
                isAnyCP_RW = true;
            }
        }

        if (isAnyCP_RW && StringUtil.isNotEmpty(parentInfo)) {
            sop("\n" + parentInfo + "\n");
        }
        // The second pass visits every entry, read-only ones too, so READ_WRITE properties nested
        // below read-only parents are still reached.
        for (ConfigProperty cp : cp_list) {
            this.analyseCP(cp, parentInfo);
        }
    }

    /* low level analysis */

    private void analyseCP(ConfigProperty cp, String parentInfo) {
        if (cp == null) {
            return;
        }

        ItemMetadata itemMetadata = cp.getItemMetadata();
        // Only READ_WRITE properties advance cnt_mampl and are printed, numbered in visit order
        // across the whole plan.
        if ((itemMetadata != null) && (itemMetadata.getScope() != null && itemMetadata.getScope().equals(DataScope.READ_WRITE))) {
            this.cnt_mampl++;
            sop(this.cnt_mampl + "  name=" + cp.getName() + "  , value=" + cp.getValue());
        }
        // The label passed to children extends the parent's with this property's id and name;
        // parent "" with id 5 and name Url gives "   cpId =5   cpName =Url", printed above a child
        // list that has a READ_WRITE entry.
        String parentInfo_cp = parentInfo + " " + (cp.getId() == null ? "" : ("  cpId =" + cp.getId().toString())) + " "
                + (cp.getName() == null ? "" : ("  cpName =" + cp.getName()));

        /* recursively call */
        /*
         * Print all CP properties including readonly
         */
        analyseCPList(cp.getConfigProperty(), parentInfo_cp);
    }

    /**
     * Nesting depth of the component walk, set by analyseMAMpl and raised and lowered by
     * analyseMC.
     */
    int space_cnt = 0;
    int cnt_cp_per_mc1 = 0;
    /**
     * Running number of READ_WRITE properties printed by analyseCP; it is never reset, so it spans
     * every top component.
     */
    int cnt_mampl = 0;
    int num_line1 = 0;
    boolean willPrint = true;

    /**
     * Builds a topology plan from several domain archives: the comma-separated list is split into
     * paths and passed with the option string to the generator, along with the output plan file.
     */
    private static void create_tp_from_archive() throws Exception {
        String opth = "fa,ssnsp";
        String archives_comma_sep = "/net/host-b.example/scratch/devuser/soa_env_file_based_opss/fa_env_from_teammate_manually_modify/RC5_CommonDomain01.jar,"
                + "/net/host-b.example/scratch/devuser/soa_env_file_based_opss/fa_env_from_teammate_manually_modify/RC5_FinancialDomain01.jar,"
                + "/net/host-b.example/scratch/devuser/soa_env_file_based_opss/fa_env_from_teammate_manually_modify/RC5_ICDomain01.jar,"
                + "/net/host-b.example/scratch/devuser/soa_env_file_based_opss/fa_env_from_teammate_manually_modify/RC5_ProjectsDomain01.jar,"
                + "/net/host-b.example/scratch/devuser/soa_env_file_based_opss/fa_env_from_teammate_manually_modify/RC5_CRMDomain01.jar,"
                + "/net/host-b.example/scratch/devuser/soa_env_file_based_opss/fa_env_from_teammate_manually_modify/RC5_HCMDomain01.jar,"
                + "/net/host-b.example/scratch/devuser/soa_env_file_based_opss/fa_env_from_teammate_manually_modify/RC5_ProcurementDomain01.jar,"
                + "/net/host-b.example/scratch/devuser/soa_env_file_based_opss/fa_env_from_teammate_manually_modify/RC5_SCMDomain01.jar,"
                + "/net/host-b.example/scratch/devuser/soa_env_file_based_opss/fa_env_from_teammate_manually_modify/RC5_CommonDomain_webtier01.jar";

        String[] archive_arr = archives_comma_sep.split(",");
        System.out.println("Archive files are = " + archives_comma_sep);
        MaMovePlanGenerator ma = new MaMovePlanGenerator();
        ma.createTopologyPlanFromArchive(new File("/scratch/mampl_0311_1/moveplan.xml"), opth, archive_arr);
    }

    /**
     * Generates a move plan for each listed component name and type pair from the same plan file,
     * in this order, with persistMP set to true for each call; debug mode is switched on first.
     */
    private static void create_all_mp_from_mampl(File topologyPlanFile) throws Exception {
        CloneLogger.setDebugMode(true);
        boolean persistMP = true;
        MovePlanGenerator obj_mpg = new MovePlanGenerator();
        obj_mpg.getMovePlanUsingUpdatedMAMovePlanAndComponentNameAndType(topologyPlanFile, "BIDomain", "J2EEDomain", persistMP);
        obj_mpg.getMovePlanUsingUpdatedMAMovePlanAndComponentNameAndType(topologyPlanFile, "CRMDomain", "J2EEDomain", persistMP);
        obj_mpg.getMovePlanUsingUpdatedMAMovePlanAndComponentNameAndType(topologyPlanFile, "CommonDomain", "J2EEDomain", persistMP);
        obj_mpg.getMovePlanUsingUpdatedMAMovePlanAndComponentNameAndType(topologyPlanFile, "FinancialDomain", "J2EEDomain", persistMP);
        obj_mpg.getMovePlanUsingUpdatedMAMovePlanAndComponentNameAndType(topologyPlanFile, "HCMDomain", "J2EEDomain", persistMP);
        obj_mpg.getMovePlanUsingUpdatedMAMovePlanAndComponentNameAndType(topologyPlanFile, "ICDomain", "J2EEDomain", persistMP);
        obj_mpg.getMovePlanUsingUpdatedMAMovePlanAndComponentNameAndType(topologyPlanFile, "SCMDomain", "J2EEDomain", persistMP);
        obj_mpg.getMovePlanUsingUpdatedMAMovePlanAndComponentNameAndType(topologyPlanFile, "nodehost.example", "NodeManager", persistMP);
        obj_mpg.getMovePlanUsingUpdatedMAMovePlanAndComponentNameAndType(topologyPlanFile, "ohs1", "OHS", persistMP);
        obj_mpg.getMovePlanUsingUpdatedMAMovePlanAndComponentNameAndType(topologyPlanFile, "BIInstance", "ASINSTANCE", persistMP);
        obj_mpg.getMovePlanUsingUpdatedMAMovePlanAndComponentNameAndType(topologyPlanFile, "GlobalOrderPromisingServer1", "GOP", persistMP);

    }
}
