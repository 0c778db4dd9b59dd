/*
 * Moves the URL, user and password properties of J2EE data sources, and optionally of Oracle ODI
 * physical data servers, out of each J2EEDomain component of a visible move plan into one shared
 * DATATIER_CONFIG group under an ApplicationTopology component. optimizeDataSourceConfigs drives
 * the run: per data source it collects the read-write Url, User and Password File properties,
 * finds or adds a database entry in the shared group keyed by URL value, and gets back reference
 * tpids for URL, schema and password. Those tpids go to MaMovePlanRemoveUtil with the original
 * properties, and per-URL maps are filled and later written as descriptions. The static hints must
 * be set through setDataSourceOptHint, and setOptimizeODI called, before optimizeDataSourceConfigs
 * runs.
 */
package oracle.as.t2p.optimization.grammar.j2ee;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.ListUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.optimization.generator.MaMovePlanGenerator;
import oracle.as.t2p.optimization.util.MaMovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MaMovePlanRemoveUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.DataScope;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MoveDescriptor;

/**
 * Instance fields hold the maps filled during one run, while the two hint flags and the database
 * counter are static and so shared by every instance in the JVM.
 */
@SuppressWarnings({"deprecation", "unchecked"})
public final class DataSourceOptimization {
  public DataSourceOptimization() {
    super();
  }

  // When true, a new database entry gets one shared password instead of a Credential entry per
  // schema (except for URLs starting with jdbc:oraclebi), and schema names are collected per URL
  // for the Url descriptions.
  private static boolean sameSchemaNameAndSinglepassword = false;
  // Master switch: while false, optimizeDataSourceConfigs returns at once and
  // getDataTierTopologyCGFromCommonSection returns null.
  private static boolean sameDBTopology = false;
  // Suffix for ids of newly added database entries; it starts at 1, is post-incremented per entry
  // and is never reset, so ids keep counting across instances, e.g. Database1 then Database2.
  private static int idx_databaseTopology = 1;
  // Makes setDataSourceOptHint take effect only once per JVM.
  private static boolean isDataSourceOptHintSet = false;
  // Set through setOptimizeODI; when true, the ODI physical data server pass runs after the
  // DATASOURCE cleanup.
  private boolean optimizeODI = false;
  // Filled only in single-password mode when a database entry is created, and read when a later
  // data source with the same URL value reuses that entry.
  Map<String, String> dbUrl_vs_password =
    new HashMap<String, String>(); //Map between Url and password's Cp Tpid
  // URL value to domain name to schema names, filled only in single-password mode and rendered
  // into the Url descriptions, e.g. {jdbc:x={D1=[HR, OE]}}.
  private Map<String, Map<String, List<String>>> urlVsDomainsWithSchemaNames =
    new HashMap<String, Map<String, List<String>>>();
  // URL value to schema name to domain name to data source names, filled only when not in
  // single-password mode; read-only users are keyed with a _READ_ONLY suffix so they stay apart
  // from a read-write user of the same name.
  private Map<String, Map<String, Map<String, List<String>>>> urlVsSchemaNameVsDomainsVsDataSourceName =
    new HashMap<String, Map<String, Map<String, List<String>>>>();


  // The first call wins: later calls return without changing anything, even with different values,
  // and because the fields are static every instance sees the stored values.
  public static void setDataSourceOptHint(boolean sameDBTopology,
                                          boolean sameSchemaNameAndSinglepassword) {
    if (isDataSourceOptHintSet) {
      return;
    }
    DataSourceOptimization.sameDBTopology = sameDBTopology;
    DataSourceOptimization.sameSchemaNameAndSinglepassword =
        sameSchemaNameAndSinglepassword;
    isDataSourceOptHintSet = true;

  }

  // Order matters: properties are moved first, then the emptied data source properties and groups
  // are removed, then ODI servers are handled, and descriptions are written last because they read
  // the maps filled by the earlier passes.
  public void optimizeDataSourceConfigs(MAMovePlan ma_moveplan_visible) throws IOException,
                                                               Exception {
    if (!sameDBTopology) {
      CloneLogger.logTraceMessage("CLONE-23546-INFO");
      return;
    }
    CloneLogger.logTraceMessage("Optimizing data source url, schema name and password based on flag " +
                       sameDBTopology + " , " +
                       sameSchemaNameAndSinglepassword + " respectively.");
    optimizeDataSourceURLSchemaNamePassword(ma_moveplan_visible);
    CloneLogger.logTraceMessage("Removing empty DataSource config property ...");
    // A fresh instance is enough here because this method reads no instance state; the instance
    // maps stay on this object.
    new DataSourceOptimization().removeEmtryDataSourceConfigProperty(ma_moveplan_visible,
                                                                     "DATASOURCE"); // removes all empty cp which comes directly from source mamp.
    CloneLogger.logTraceMessage("Removing content of empty config group DATASOURCE");
    MaMovePlanRemoveUtil.removeCGFromMAMovePlan(ma_moveplan_visible,"J2EEDomain",  "DATASOURCE", true); // removes all empty cg which comes directly from source mamp.
    // This runs after both DATASOURCE cleanup calls, so the empty placeholders it leaves in
    // Physical Data Servers groups are not touched by them.
    if (optimizeODI) {
      optimizeODIDataSource(ma_moveplan_visible);
    }
    CloneLogger.logTraceMessage("\n  dbUrl_vs_password = " + dbUrl_vs_password + "\n");
    updateUrlCPDescriptionINFATopologySection(ma_moveplan_visible);
    updateUserCPDescriptionwithDSNINFOATopologySection(ma_moveplan_visible);

  }

  // Runs the per-domain optimization for each top J2EEDomain component; it returns true in every
  // path, including when there is no such component.
  private boolean optimizeDataSourceURLSchemaNamePassword(MAMovePlan maMovePlan_visible) throws Exception  {
    List<MovableComponent> mc_visible_list =
      MaMovePlanGetterUtil.getAllTopMCFromMAMPBasedOnComponentType(maMovePlan_visible,
                                                                   "J2EEDomain");
    if (ListUtil.isZeroSize(mc_visible_list)) {
      return true;
    }
    for (MovableComponent mc_visible : mc_visible_list) {
      optimizeDataSourceURLSchemaNamePassword(maMovePlan_visible, mc_visible);
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  private boolean optimizeDataSourceURLSchemaNamePassword(MAMovePlan maMovePlan_visible,
                                                          MovableComponent mc_visible) throws Exception  {
    // Handles one domain: it gathers every data source from its DATASOURCE groups and optimizes
    // each against the shared DATATIER_CONFIG group; it returns true in every path, with nothing
    // done when either list is empty or the shared group is null.
    List<ConfigGroup> cg_list_visible =
      MaMovePlanGetterUtil.getAllConfigGroupByTypeFromMovableComponent(mc_visible,
                                                                       "DATASOURCE");
    if (cg_list_visible == null || cg_list_visible.size() < 1) {
      CloneLogger.logTraceMessage("There is no DATASOURCE type config group in the MAMovePlan. No optimization will takes place.");
      return true;
    }
    CloneLogger.logTraceMessage("Number of all data source groups are =" + cg_list_visible.size());

    // Each collected property is one data source whose own children carry DataSource Name, Url,
    // User, Password File and Driver Class; groups with no children are skipped rather than
    // failing.
    List<ConfigProperty> all_ds_list_visible = new ArrayList<ConfigProperty>();
    //collect all data source into one list
    for (ConfigGroup cg : cg_list_visible) {
      if (cg.getConfigProperty() == null ||
          cg.getConfigProperty().size() <= 0) {
        continue;
      }
      all_ds_list_visible.addAll(cg.getConfigProperty());
    }

    if (ListUtil.isZeroSize(all_ds_list_visible)) {
      CloneLogger.logTraceMessage("There is no data source under DataSource groups. No optimization will takes place.");
      return true;
    }

    // Fetched again for each domain, so a group created for the first domain is the one later
    // domains find and share.
    ConfigGroup dataTierTopologyCGForCommonSection =
      getDataTierTopologyCGFromCommonSection(maMovePlan_visible);
    if (dataTierTopologyCGForCommonSection == null) {
      return true;
    }


    // Counts data sources only for the trace messages.
    int idx = 0; //for debuging purpose

    for (ConfigProperty each_ds_visible : all_ds_list_visible) {
      idx++;
      CloneLogger.logTraceMessage("Optimizing DataSource " + idx);
      optimizeEachDS(mc_visible, dataTierTopologyCGForCommonSection,
                     each_ds_visible);
      CloneLogger.logTraceMessage("Optimization of  DataSource " + idx +
                         " completed.");
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  private ConfigGroup getDataTierTopologyCGFromCommonSection(MAMovePlan maMovePlan_visible) {
    if (!sameDBTopology) {
      CloneLogger.logTraceMessage("The sameDBTopology flag is false. No DBTopology group will be created in common section.");
      return null;
    }
    List<ConfigGroup> cg_list_visible =
      (List<ConfigGroup>) //will contain only 1 config group of DATATIER_CONFIG TYPE
      MaMovePlanGetterUtil.getAllCGByTypeFromMAMovePlan(maMovePlan_visible,
                                                        "ApplicationTopology",
                                                        "DATATIER_CONFIG");
    if (ListUtil.isNonZeroSize(cg_list_visible)) {
      return cg_list_visible.get(0);
    }

    MovableComponent mc_commonSection = new MovableComponent();
    mc_commonSection.setComponentType("ApplicationTopology");
    // The component name is set only in Fusion Apps optimization mode; otherwise it is left unset.
    if (MaMovePlanGenerator.isFaOptimization()) {
        mc_commonSection.setComponentName("FusionAppsTopology");
    }

    MoveDescriptor md = new MoveDescriptor();
    ConfigGroup dataTierTopologyCGForCommonSection = new ConfigGroup();
    dataTierTopologyCGForCommonSection.setType("DATATIER_CONFIG");
    dataTierTopologyCGForCommonSection.setDescription("J2EE datasources and ODI physical db servers configuration");
    md.getConfigGroup().add(dataTierTopologyCGForCommonSection);
    mc_commonSection.setMoveDescriptor(md);
    // Index 0 places the shared section ahead of every other component in the plan.
    maMovePlan_visible.getMovableComponent().add(0, mc_commonSection);

    return dataTierTopologyCGForCommonSection;
  }

  // Scans one data source's children: DataSource Name is taken whatever its scope, but Url, User
  // and Password File are kept only when their scope is READ_WRITE. A later child with the same
  // name overwrites an earlier one. An index loop is used so Driver Class can be replaced in
  // place.
  private void optimizeEachDS(MovableComponent mc_vis, ConfigGroup dataTierTopologyCGForCommonSection,
                              ConfigProperty single_ds_vis) throws Exception {
    if (single_ds_vis == null) {
      return;
    }
    if (dataTierTopologyCGForCommonSection == null) {
      CloneLogger.logTraceMessage("DataTier group for CommonSection  is not yet set. No optimization will takes place.");
      return;
    }

    List<ConfigProperty> single_ds_vis_props = single_ds_vis.getConfigProperty();

    if (ListUtil.isZeroSize(single_ds_vis_props)) {
      return;
    }

    // Stays empty when no named child has a value, and an empty name later keeps the data source
    // out of the data source name map.
    String dataSourceName = "";
    ConfigProperty cp_url = null;
    ConfigProperty cp_schema_name = null;
    ConfigProperty cp_password = null;
    for (int idx = 0; idx < single_ds_vis_props.size(); idx++) {
      ConfigProperty cp = single_ds_vis_props.get(idx);
      if (cp == null || StringUtil.isEmpty(cp.getName())) {
        continue;
      } else if (cp.getName().equals("DataSource Name") &&
                 StringUtil.isNotEmpty(cp.getValue())) {
        dataSourceName = cp.getValue();
      } else if (isCPReadWrite(cp)) {
        if (cp.getName().equals("Driver Class")) { // replaced by an empty cp so it is dropped from the visible plan
          single_ds_vis.getConfigProperty().set(idx, new ConfigProperty());
        } else if (cp.getName().equals("Url")) {
          cp_url = cp;
        } else if (cp.getName().equals("User")) {
          cp_schema_name = cp;
        } else if (cp.getName().equals("Password File")) {
          cp_password = cp;
        }

      }
    }
    // The domain component's name becomes the domain key for the description maps.
    optimizeEachDSProps(mc_vis, dataTierTopologyCGForCommonSection, cp_url,
                        cp_schema_name, cp_password, dataSourceName, mc_vis.getComponentName());
  }

  // Needs all three properties and non-empty URL and user values; the password value itself is not
  // checked. The tpid list is [url, schema, password], and its schema slot may be null in
  // single-password mode or for a read-only user.
  private void optimizeEachDSProps(MovableComponent mc_vis, ConfigGroup dataTierTopologyCGForCommonSection,
                                   ConfigProperty cp_url, ConfigProperty cp_schema_name,
                                   ConfigProperty cp_password, String dataSourceName, String domainName) throws Exception {
    if (cp_url == null || cp_schema_name == null || cp_password == null ||
        StringUtil.isEmpty(cp_url.getValue()) ||
        StringUtil.isEmpty(cp_schema_name.getValue())) {
      CloneLogger.logTraceMessage("Either URL, schema name or password CP is empty. No optimization will take place for this data source.");
      return;
    }
    if (dataTierTopologyCGForCommonSection == null) {
      CloneLogger.logTraceMessage("DBTopology group for CommonSection is not yet set. No optimization will take place");
      return;
    }
    CloneLogger.logTraceMessage("url=" + cp_url.getValue() + " schema name=" +
                       cp_schema_name.getValue() + " urlTpId=" +
                       cp_url.getTpid() + " schemaTpId =" +
                       cp_schema_name.getTpid());
    List<String> tpIdList =
      getReferedTpIdListFromCommonsection(dataTierTopologyCGForCommonSection,
                                          cp_url, cp_schema_name, cp_password);
    // Any result other than a three-element list, including null from the lookup, leaves this data
    // source unchanged.
    if (tpIdList != null && tpIdList.size() == 3) {
      CloneLogger.logTraceMessage("Referred tpIds are  =" + tpIdList);
    } else {
      CloneLogger.logTraceMessage("Unable to get reference tpids.");
      return;
    }

    CloneLogger.logTraceMessage("Updating in derived MAMovePlan and removing from visible MaMovePlan ...");

    updateInDeriveAndRemoveFromVisible(mc_vis, cp_url, cp_schema_name,
                                       cp_password, tpIdList.get(0),
                                       tpIdList.get(1), tpIdList.get(2), dataSourceName, domainName);
  }

  // Password and URL are always handed to the remove helper with their reference tpids. A
  // read-write user is handed over only if a schema tpid exists; otherwise, in single-password
  // mode, it is just removed. A read-only user stays, which can only arise from the ODI path
  // because optimizeEachDS keeps only read-write users.
  private void updateInDeriveAndRemoveFromVisible(MovableComponent mc_vis, ConfigProperty cp_url,
                                                  ConfigProperty cp_schema_name,
                                                  ConfigProperty cp_password,
                                                  String tpId_url_refer,
                                                  String tpId_schemaName_refer,
                                                  String tpId_password_refer, 
                                                  String dataSourceName, String domainName) {
    if (cp_password != null) {
      updateDeriveAndRemoveVisibleCP(mc_vis, cp_password, tpId_password_refer);
    }
    if (cp_schema_name != null && isCPReadWrite(cp_schema_name)) {
      if (StringUtil.isNotEmpty(tpId_schemaName_refer)) {
        updateDeriveAndRemoveVisibleCP(mc_vis, cp_schema_name, tpId_schemaName_refer);
      } else if (sameSchemaNameAndSinglepassword) {
        CloneLogger.logTraceMessage("As sameSchemaNameAndSinglepassword flag is true, the schema name config property will be removed from visible MAMovePlan.");
        MaMovePlanRemoveUtil.removeCPFromMC(mc_vis, cp_schema_name);
      }
    }
    if (cp_url != null) {
      updateDeriveAndRemoveVisibleCP(mc_vis, cp_url, tpId_url_refer);
    }
    // Single-password mode records schema names per URL; otherwise data source names are recorded
    // per URL and schema, e.g. url U, domain D, read-only user HR, name DS1 gives
    // {U={HR_READ_ONLY={D=[DS1]}}}.
    if (sameSchemaNameAndSinglepassword) {
      if (domainName != null && cp_url != null && 
          cp_url.getValue() != null && cp_schema_name != null &&
          cp_schema_name.getValue() != null){
        addSchemaNameToMap(cp_url.getValue(), domainName, 
                           cp_schema_name.getValue());
      }
    } else {
      if (domainName != null && cp_url != null && 
          cp_url.getValue() != null && cp_schema_name != null &&
          cp_schema_name.getValue() != null &&
          StringUtil.isNotEmpty(dataSourceName)) {
        if (isCPReadWrite(cp_schema_name)){
          addDataSourceNameToMap(cp_url.getValue(), domainName, 
                             cp_schema_name.getValue(), dataSourceName);
        } else{
          addDataSourceNameToMap(cp_url.getValue(), domainName, 
                             cp_schema_name.getValue() + "_READ_ONLY", dataSourceName);
        }
      }
    }
  }

  // True only when the property, its item metadata and its scope are all present and the scope
  // equals DataScope.READ_WRITE; any missing piece counts as not read-write.
  private boolean isCPReadWrite(ConfigProperty cp) {
      if (cp == null) {
          return false;
      }
      if (cp.getItemMetadata()==null) {
          return false;
      }
      if (cp.getItemMetadata().getScope()==null) {
          return false;
      }
      if (cp.getItemMetadata().getScope().equals(DataScope.READ_WRITE)) {
          return true;
      } else {
          return false;
      }
  }

    // Always returns true, whatever the delegated call does.
    private boolean updateDeriveAndRemoveVisibleCP(MovableComponent mc_vis, ConfigProperty cp_remove,
                                                   String refTpId) {
      MaMovePlanRemoveUtil.removeCPFromVisibleAndUpdateInDeriveBySet(mc_vis,cp_remove,refTpId);
      return true;
    }


  // Delegates for J2EEDomain components and the given group type.
  private final void removeEmtryDataSourceConfigProperty(MAMovePlan maMovePlan_visible,
                                       String cfgGrpType) {
    MaMovePlanRemoveUtil.removeAllRecentEmtryCPFromCG(maMovePlan_visible, "J2EEDomain", cfgGrpType);
  }

  // Adds a schema name under url and domain, creating missing levels; empty inputs are logged and
  // ignored, and a schema already listed for that domain is not added twice, e.g. HR, OE, HR for
  // domain D gives {D=[HR, OE]}.
  private void addSchemaNameToMap(String url, String domainName,
                                  String schemaName) {
    CloneLogger.logTraceMessage("Url,domain,schema are: "+ url +"  "
                       + domainName + "  " + schemaName);
    if (StringUtil.isEmpty(url) || StringUtil.isEmpty(domainName) ||
        StringUtil.isEmpty(schemaName)) {
      CloneLogger.logTraceMessage(" Any one either from  url domainName  or schemaName is empty.");
      return;
    }

    Map<String, List<String>> domainNameVsSchemaNameListPerUrl =
      urlVsDomainsWithSchemaNames.get(url);
    if (domainNameVsSchemaNameListPerUrl == null) {
      List<String> schemaNamesPerDom = new ArrayList<String>();
      schemaNamesPerDom.add(schemaName);
      domainNameVsSchemaNameListPerUrl =
          new HashMap<String, List<String>>();
      domainNameVsSchemaNameListPerUrl.put(domainName, schemaNamesPerDom);

      // put domainNameVsSchemaNameListPerUrl in urlVsDomainsWithSchemaNames
      urlVsDomainsWithSchemaNames.put(url, domainNameVsSchemaNameListPerUrl);
    } else // now domainNameVsSchemaNameListPerUrl has one or more (dom , schema names) pairs
    {
      List<String> schemaNamesPerDom =
        domainNameVsSchemaNameListPerUrl.get(domainName);
      if (schemaNamesPerDom == null) {
        schemaNamesPerDom = new ArrayList<String>();
        schemaNamesPerDom.add(schemaName);
        domainNameVsSchemaNameListPerUrl.put(domainName, schemaNamesPerDom);
      } else if (!schemaNamesPerDom.contains(schemaName)) {
        schemaNamesPerDom.add(schemaName);
      }
    }
  }

  // Writes the domain-to-schema map of each URL into the description of the Url properties in the
  // DATATIER_CONFIG group list whose value is a map key; Url properties with other values keep
  // their description.
  private void updateUrlCPDescriptionINFATopologySection(MAMovePlan mampl_visible) {
    if (urlVsDomainsWithSchemaNames == null ||
        urlVsDomainsWithSchemaNames.size() < 1) {
      return ;
    }

    List<ConfigGroup> cg_list_visible =
      (List<ConfigGroup>) //will contain only 1 config group of DATATIER_CONFIG TYPE
      MaMovePlanGetterUtil.getAllCGByTypeFromMAMovePlan(mampl_visible,
                                                        "ApplicationTopology",
                                                        "DATATIER_CONFIG");
    if (ListUtil.isZeroSize(cg_list_visible)) {
      return ;
    }

    List<ConfigProperty> cp_list_visible =
      MaMovePlanGetterUtil.getAllConfigPropertiesByNameFromConfigGroupList(cg_list_visible,
                                                                           "Url");
    if (ListUtil.isZeroSize(cp_list_visible)) {
      return;
    }
    CloneLogger.logTraceMessage("urlVsDomainsWithSchemaNames =" +
                       urlVsDomainsWithSchemaNames);
    for (ConfigProperty cp : cp_list_visible){
        if (cp.getValue()!= null && urlVsDomainsWithSchemaNames.containsKey(cp.getValue())){
            // The description text is the map's toString, e.g. "Schema names associated with this
            // url are : {D1=[HR, OE]}".
            cp.setDescription("Schema names associated with this url are : " + urlVsDomainsWithSchemaNames.get(cp.getValue()));
        }
    }


  }

  // Same pattern as addSchemaNameToMap with one more level: creates missing url, schema and domain
  // levels, ignores any empty input and does not list a data source name twice for the same
  // domain.
  private void addDataSourceNameToMap(String url, String domainName,
                                      String schemaName, 
                                      String dataSourceName) {
    CloneLogger.logTraceMessage("Url, domain,schema,dsn are: "+ url +"  "
                       + domainName + "  " + schemaName + "  " + dataSourceName);
    if (StringUtil.isEmpty(url) || StringUtil.isEmpty(domainName) ||
        StringUtil.isEmpty(schemaName) || StringUtil.isEmpty(dataSourceName)) {
      CloneLogger.logTraceMessage(" Any one either from  url  domainName  schemaName or dataSourceName is empty.");
      return;
    }

    Map<String, Map<String, List<String>>> schemaNameVsDomainsVsDataSourceName =
      urlVsSchemaNameVsDomainsVsDataSourceName.get(url);
    if (schemaNameVsDomainsVsDataSourceName == null) {
      List<String> dsnPerDom = new ArrayList<String>();
      dsnPerDom.add(dataSourceName);
      Map<String,List<String>> domainsVSDataSourceName = 
        new HashMap<String,List<String>>();
      domainsVSDataSourceName.put(domainName, dsnPerDom);
      schemaNameVsDomainsVsDataSourceName =
          new HashMap<String, Map<String, List<String>>>();
      schemaNameVsDomainsVsDataSourceName.put(schemaName, domainsVSDataSourceName);
      urlVsSchemaNameVsDomainsVsDataSourceName.put(url, schemaNameVsDomainsVsDataSourceName);
    } else 
    { // schemaNameVsDomainsVsDataSourceName has one or more val return against url key
      Map<String, List<String>> domainsVsDataSourceName =
        schemaNameVsDomainsVsDataSourceName.get(schemaName);
      if (domainsVsDataSourceName == null) {
        List<String> dsnPerDom = new ArrayList<String>();
        dsnPerDom.add(dataSourceName);
        domainsVsDataSourceName =
            new HashMap<String, List<String>>();
        domainsVsDataSourceName.put(domainName ,dsnPerDom);
        schemaNameVsDomainsVsDataSourceName.put(schemaName, domainsVsDataSourceName);
      } else{ // domainsVsDataSourceName has one or more val match for schemaName key
        List<String> dsnPerDom = domainsVsDataSourceName.get(domainName);
        if (dsnPerDom == null){
            dsnPerDom = new ArrayList<String>();
            dsnPerDom.add(dataSourceName);
            domainsVsDataSourceName.put(domainName ,dsnPerDom);
        } else if (!dsnPerDom.contains(dataSourceName)){
            dsnPerDom.add(dataSourceName);
        }
      }
    }
  }

  // Relies on the layout built in getReferedTpIdListFromCommonsection: child 0 of each database
  // entry is its Url property, and each later child is a Credential whose first child is the user.
  // Each such user gets the list of data source names recorded for its URL and schema.
  private void updateUserCPDescriptionwithDSNINFOATopologySection(MAMovePlan mampl_visible) {
    if (urlVsSchemaNameVsDomainsVsDataSourceName == null ||
        urlVsSchemaNameVsDomainsVsDataSourceName.size() < 1) {
      return ;
    }
    CloneLogger.logTraceMessage("urlVsSchemaNameVsDomainsVsDataSourceName =" + urlVsSchemaNameVsDomainsVsDataSourceName);

    List<ConfigGroup> cg_list_visible =
        (List<ConfigGroup>) //will contain only 1 config group of DATATIER_CONFIG TYPE
        MaMovePlanGetterUtil.getAllCGByTypeFromMAMovePlan(mampl_visible,
                                                                "ApplicationTopology",
                                                                "DATATIER_CONFIG");
    if (ListUtil.isZeroSize(cg_list_visible)) {
        return ;
    }
    // Only the first DATATIER_CONFIG group is used.
    ConfigGroup cg_dataTier = cg_list_visible.get(0);

    List<ConfigProperty> cp_all_dabase_list_visible =
        cg_dataTier.getConfigProperty(); //each ConfigProperty is one database topology of the DATATIER_CONFIG group
    if (ListUtil.isZeroSize(cp_all_dabase_list_visible)) {
        return;
    }

    for (ConfigProperty cp_each_database: cp_all_dabase_list_visible){
        List<ConfigProperty> cp_each_dabase_list =
            cp_each_database.getConfigProperty(); //use same list; index 0 -> DB specific, else user+password
        List<ConfigProperty> cp_each_dabase_info =
            cp_each_database.getConfigProperty(); //use same list; index 0 -> DB specific, else user+password
        if (ListUtil.isZeroSize(cp_each_dabase_info)) {
            continue;
        }

        String db_url = null;
        if (cp_each_dabase_info.get(0) != null){
            db_url = cp_each_dabase_info.get(0).getValue();
        }
        // Database entries whose URL never went through the not-single-password path have no map
        // key and are skipped.
        if (!urlVsSchemaNameVsDomainsVsDataSourceName.containsKey(db_url))
            continue;
        Map<String, Map<String, List<String>>> schemaNameVsDomainsVsDataSourceName = 
        urlVsSchemaNameVsDomainsVsDataSourceName.get(db_url);
        if (schemaNameVsDomainsVsDataSourceName == null || 
            schemaNameVsDomainsVsDataSourceName.size() < 1){
            continue;
        }

        for (int idx = 1; idx < cp_each_dabase_info.size(); idx++){ //idx = 1 -> user+password
            ConfigProperty cp_each_Credential = cp_each_dabase_info.get(idx);
            List<ConfigProperty> user_and_pass = cp_each_Credential.getConfigProperty();
            // A shared single password has no children, so it is skipped here.
            if (ListUtil.isZeroSize(user_and_pass)) {
                continue;
            }
            ConfigProperty cp_user = user_and_pass.get(0);
            String schemaName = cp_user.getValue();
            // The read-write text is built first; for a user that is not read-write the key
            // switches to the suffixed form and the ODI text, e.g. HR becomes HR_READ_ONLY.
            String description = "DataSource names associated with this user and url are : " + schemaNameVsDomainsVsDataSourceName.get(schemaName);
            if (!isCPReadWrite(cp_user)){
                schemaName = schemaName + "_READ_ONLY"; 
                description = "ODI specific Physical data servers associated with this user and url are : " + schemaNameVsDomainsVsDataSourceName.get(schemaName);
            }
            // Only users whose key is in the map get a description; others keep theirs.
            if (schemaNameVsDomainsVsDataSourceName.containsKey(schemaName)){
              cp_user.setDescription(description);
            } 
        }
    }
}

/*
 * Add support of ODI DataSources
 * STEP 0 : Get all Top MC 
 * STEP 1 : Get all ODIPLUGIN MC form each Top MC
 * STEP 2 : Get all PDS CG form each ODIPLUGIN 
 * STEP 3 : From each PDS CG, get each pds CP
 * STEP 4 : Each pds CP should have URL, USER and password and remove it from visible after updating the ref tpids.
 * 
 */
    private void optimizeODIDataSource(MAMovePlan mampl_visible) throws Exception{
        // Looks up or creates the shared group once and reuses it for every domain; it runs only
        // from optimizeDataSourceConfigs, where sameDBTopology is true.
        List<MovableComponent> mc_visible_list =
          MaMovePlanGetterUtil.getAllTopMCFromMAMPBasedOnComponentType(mampl_visible,
                                                                       "J2EEDomain");
        if (ListUtil.isZeroSize(mc_visible_list)) {
          return;
        }
        ConfigGroup dataTierTopologyCGFromCommonSection =
          getDataTierTopologyCGFromCommonSection(mampl_visible);
        for (MovableComponent mc_visible : mc_visible_list) {
            optimizeODIDataSource(mc_visible, dataTierTopologyCGFromCommonSection);
        }
    }


    // Passes the outer J2EEDomain name down, so ODI entries are recorded under the domain and not
    // under the plugin component.
    private void optimizeODIDataSource(MovableComponent mc_visible, ConfigGroup dataTierTopologyCGFromCommonSection) throws Exception{
        List<MovableComponent> mc_visible_odiplugin_list =
          MaMovePlanGetterUtil.getAllMCFromMCBasedOnComponentType(mc_visible,
                                                                       "ODIPLUGIN");
        if (ListUtil.isZeroSize(mc_visible_odiplugin_list)) {
          return;
        }
        for (int idx = 0; idx < mc_visible_odiplugin_list.size(); idx++) {
            optimizeODIDataSource(mc_visible_odiplugin_list.get(idx), dataTierTopologyCGFromCommonSection, mc_visible.getComponentName());
        }
    }

    // For each Physical Data Servers group, handles each server whose Technology value is exactly
    // Oracle and which has Url, User and Password File children. Its id serves as the data source
    // name and its own component is the one passed to the remove helper. Unlike optimizeEachDS,
    // these lookups do not filter on scope.
    private void optimizeODIDataSource(MovableComponent mc_visible, ConfigGroup dataTierTopologyCGFromCommonSection, String domainName) throws Exception{
      MaMovePlanGetterUtil maMoveGetObj = new MaMovePlanGetterUtil();
        List<ConfigGroup> cg_pds_list =
          MaMovePlanGetterUtil.getAllConfigGroupByTypeFromMovableComponent(mc_visible, "Physical Data Servers");
        if (ListUtil.isZeroSize(cg_pds_list)) {
          return ;
        }
        for (ConfigGroup cg_each_pds : cg_pds_list){
            List<ConfigProperty> cp_list_all_actal_pds_under_a_pds = cg_each_pds.getConfigProperty();
            if (ListUtil.isZeroSize(cp_list_all_actal_pds_under_a_pds)) {
                continue;
            }
            // Starts at -1 and is incremented before any skip, so it always equals the position of
            // the current server in the list.
            int idx = -1;
            for (ConfigProperty cp_individual_pds: cp_list_all_actal_pds_under_a_pds){
                idx++;
                String dataSourceName = cp_individual_pds.getId();
                List<ConfigProperty> cp_list_each_pds_props = cp_individual_pds.getConfigProperty();
                if (ListUtil.isZeroSize(cp_list_each_pds_props)) {
                    continue;
                }
                maMoveGetObj = new MaMovePlanGetterUtil();
                ConfigProperty cp_Technology = MaMovePlanGetterUtil.getConfigPropertyByName(cp_list_each_pds_props, "Technology");
                if (cp_Technology != null && !StringUtil.isEmpty(cp_Technology.getValue()) && cp_Technology.getValue().equals("Oracle")){
                    maMoveGetObj = new MaMovePlanGetterUtil();
                    ConfigProperty cp_url = MaMovePlanGetterUtil.getConfigPropertyByName(cp_list_each_pds_props, "Url");
                    maMoveGetObj = new MaMovePlanGetterUtil();
                    ConfigProperty cp_user = MaMovePlanGetterUtil.getConfigPropertyByName(cp_list_each_pds_props, "User");
                    maMoveGetObj = new MaMovePlanGetterUtil();
                    ConfigProperty cp_password = MaMovePlanGetterUtil.getConfigPropertyByName(cp_list_each_pds_props, "Password File");
                    // Only null properties are rejected here; empty values are checked later in
                    // optimizeEachDSProps.
                    if (cp_url == null || cp_user == null || cp_password == null){
                        CloneLogger.logTraceMessage("Either url or user or password cp is empty.");
                    } else{
                        CloneLogger.logTraceMessage("url ="+ cp_url.getValue() + " user =" + cp_user.getValue() + "  datasourceName =" + dataSourceName);
                        optimizeEachDSProps(mc_visible, dataTierTopologyCGFromCommonSection, cp_url, cp_user, cp_password, dataSourceName, domainName);
                        // The server is replaced by an empty ConfigProperty at its position only
                        // when the helper reports it can be ignored, which keeps the list
                        // positions unchanged.
                        if (MaMovePlanRemoveUtil.canIgnoreConfigProperty(cp_individual_pds)){
                            cg_each_pds.getConfigProperty().set(idx, new ConfigProperty());
                        }
                    }
                }
            }
        }
    }


    // True only when both properties have non-null equal values and the same read-write status,
    // e.g. read-write HR and read-only HR are not equal, so each gets its own Credential entry.
    private boolean isTwoCPEqualInTermsOfValueAndScope(ConfigProperty cp1, ConfigProperty cp2){
        if (cp1== null || cp2 == null){
            return false;
        }
        boolean isCP1_RW = isCPReadWrite(cp1);
        boolean isCP2_RW = isCPReadWrite(cp2);
        if (isCP1_RW && isCP2_RW){
            if (cp1.getValue() != null && cp2.getValue() != null && 
                cp1.getValue().equals(cp2.getValue())) {
                return true;
            } else{
                return false;
            }
        } else{
            if (isCP1_RW == false && isCP2_RW == false){
                if (cp1.getValue() != null && cp2.getValue() != null && 
                    cp1.getValue().equals(cp2.getValue())) {
                    return true;
                }
                else
                    return false;
            } else {
                return false;
            }
        }
    }


    // Finds the first database entry with a Url child of the same value, or appends a new
    // DatabaseN entry, and returns tpids for URL, schema and password. The properties themselves
    // are added to the new entries, and their own tpids become the references.
    @SuppressWarnings("unchecked")
    private List<String> getReferedTpIdListFromCommonsection(ConfigGroup dataTierTopologyCGForCommonSection,
                                                ConfigProperty cp_url,
                                                ConfigProperty cp_schema_name,
                                                ConfigProperty cp_password) throws Exception {
        List<String> tpIdList = new ArrayList<String>();
        String tpId_url_refer = null;
        String tpId_schemaName_refer = null;
        String tpId_password_refer = null;
        List<ConfigProperty> cp_list = dataTierTopologyCGForCommonSection.getConfigProperty();
        ConfigProperty matchedDbTopology = null;
        boolean isUrlForAPPID = false;
        // URLs with this prefix always get a per-schema Credential entry, even in single-password
        // mode.
        if (cp_url != null && cp_url.getValue() != null && cp_url.getValue().startsWith("jdbc:oraclebi")) {
          isUrlForAPPID = true;
        }
        if (ListUtil.isNonZeroSize(cp_list)) {

        // The labelled break stops at the first matching database entry, so later entries with the
        // same URL are never used.
        outer:  for (ConfigProperty cp : cp_list) {
                      List<ConfigProperty> cp_child_list = cp.getConfigProperty();
                      if (ListUtil.isZeroSize(cp_child_list)) {
                          continue;
                      }

                      for (ConfigProperty cp_child : cp_child_list) {
                          if (cp_child.getName().equals("Url") && cp_child.getValue() != null && cp_url.getValue() != null &&
                              cp_child.getValue().equals(cp_url.getValue())){
                              tpId_url_refer = cp_child.getTpid(); 
                              matchedDbTopology = cp;
                              break outer;
                          }
                      }
            }

        }

        if (matchedDbTopology == null){
            CloneLogger.logTraceMessage("databaseTopology section for following Url " + cp_url.getValue()+ " was not found in common section. Adding it in common section.");
            ConfigProperty newDbTopology = new ConfigProperty();
            newDbTopology.setId("Database"+idx_databaseTopology++);
            // Keeping the Url property first matches what
            // updateUserCPDescriptionwithDSNINFOATopologySection reads from index 0.
            newDbTopology.getConfigProperty().add(cp_url);
            tpId_url_refer = cp_url.getTpid();
            if (!sameSchemaNameAndSinglepassword || isUrlForAPPID){
                CloneLogger.logTraceMessage("Including credential section for " + cp_schema_name.getValue()+ " schema name in databaseTopology ...");
                ConfigProperty cp_credential = new ConfigProperty();
                cp_credential.setName("Credential");
                cp_credential.getConfigProperty().add(cp_schema_name);
                tpId_schemaName_refer = cp_schema_name.getTpid();
                cp_credential.getConfigProperty().add(cp_password);
                tpId_password_refer = cp_password.getTpid();
                newDbTopology.getConfigProperty().add(cp_credential);
            } else {
                tpId_password_refer = cp_password.getTpid();
                cp_password.setDescription("Single password for all schemas associated with this database.");
                newDbTopology.getConfigProperty().add(cp_password);
                // Recorded so a later data source with the same URL can reuse this password tpid
                // on the found-entry path.
                dbUrl_vs_password.put(cp_url.getValue(),tpId_password_refer); // put url to password 
            }
            dataTierTopologyCGForCommonSection.getConfigProperty().add(newDbTopology);
        } else {
            if (!sameSchemaNameAndSinglepassword || isUrlForAPPID) {
                // finding for schema name. note singe password section will not have credential section.
                boolean isSchemaNameAndPasswordFound = false;
                List<ConfigProperty> each_dbTopologyProps = matchedDbTopology.getConfigProperty();
                // Within each Credential, a matching user sets the schema tpid, and the next
                // non-matching child after it gives the password tpid, e.g. [HR tp1, pw tp2]
                // yields tp1 and tp2. A user with nothing after it does not count as found.
                outer:for (ConfigProperty cp : each_dbTopologyProps){
                    if (!cp.getName().equals("Credential")) {
                        continue;
                    }
                    else{
                        List<ConfigProperty> cp_each_credential_usr_pass = cp.getConfigProperty(); // list of user and password
                        boolean isSchemaNameFound = false; // finding for schema name
                        for (ConfigProperty cp_each_credential_info : cp_each_credential_usr_pass){
                            if (isTwoCPEqualInTermsOfValueAndScope(cp_each_credential_info, cp_schema_name)) {
                                tpId_schemaName_refer = cp_each_credential_info.getTpid();
                                isSchemaNameFound = true;
                            }else{
                                if (isSchemaNameFound){
                                    tpId_password_refer = cp_each_credential_info.getTpid();
                                    isSchemaNameAndPasswordFound = true;
                                    break outer;
                                }
                            
                            }
                        }
                    }
                }
                // When no user and password pair matched, a new Credential for this user is
                // appended, and the new properties' own tpids replace any partial match.
                if (!isSchemaNameAndPasswordFound){

                    CloneLogger.logTraceMessage("Credential section for "+cp_schema_name.getValue() +
                                       " schema name was not found in databaseTopology having url value= " + cp_url.getValue());
                    CloneLogger.logTraceMessage("Including credential section for " + cp_schema_name.getValue()+ " schema name in databaseTopology ...");
                    ConfigProperty cp_credential = new ConfigProperty();
                    cp_credential.setName("Credential");
                    cp_credential.getConfigProperty().add(cp_schema_name);
                    tpId_schemaName_refer = cp_schema_name.getTpid();
                    cp_credential.getConfigProperty().add(cp_password);
                    tpId_password_refer = cp_password.getTpid();
                    matchedDbTopology.getConfigProperty().add(cp_credential);
                }
            }else { // using singl password
                // Null if this URL's entry was not created in single-password mode by this
                // instance, which makes the check below return null.
                tpId_password_refer = dbUrl_vs_password.get(cp_url.getValue());
            }
        }


        // A schema tpid is required only outside single-password mode and for a read-write user;
        // otherwise null is allowed in that slot.
        if (tpId_url_refer == null || tpId_password_refer == null || 
            (sameSchemaNameAndSinglepassword == false && isCPReadWrite(cp_schema_name) && tpId_schemaName_refer == null)) {
            CloneLogger.logTraceMessage("Tpid for refered url, schema name and password are : " +
                               tpId_url_refer + "  " + tpId_schemaName_refer +
                               "  " + tpId_password_refer + " and and any one of then is empty");
            return null;
        }

        tpIdList.add(tpId_url_refer);
        tpIdList.add(tpId_schemaName_refer);
        tpIdList.add(tpId_password_refer);
        return tpIdList;

    }
    // Must be called before optimizeDataSourceConfigs to have any effect, and it only affects this
    // instance.
    public void setOptimizeODI(boolean optimizeODI) {
        this.optimizeODI = optimizeODI;
    }
}
