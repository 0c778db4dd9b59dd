/*
 * Builds one multi archive moveplan from several config archives: it checks the archive paths and
 * the hints, lays each archive's config plans and moveplan down under a directory named after its
 * component, merges the moveplans and gives every config property a tpid. Two optimization passes
 * then run on an internal and a visible copy of the merged plan, and intermediate snapshots are
 * written to the plan directory and its workspace. Static fields (time stamp, tpid counter, FA
 * flag, read-write properties, domain to admin user map) are reset at the start of
 * createTopologyPlanFromArchive and exposed through static getters. The visible plan is pruned and
 * written as the user-edited moveplan.xml, and each component gets a moveplan_id.xml whose
 * still-visible properties carry their tpid as value.
 */
package oracle.as.t2p.optimization.generator;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.ConfigPlansUtil;
import oracle.as.t2p.framework.util.JarUtil;
import oracle.as.t2p.framework.util.ListUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.optimization.constants.MAMPConstants;
import oracle.as.t2p.optimization.grammar.CommonParameterOptimization;
import oracle.as.t2p.optimization.grammar.J2EEJ2EEGrammarUtil;
import oracle.as.t2p.optimization.grammar.NodeManagerGrammarUtil;
import oracle.as.t2p.optimization.grammar.OHSJ2EEGrammarUtil;
import oracle.as.t2p.optimization.grammar.OHSOHSGrammarUtil;
import oracle.as.t2p.optimization.grammar.OptimizationBasedOnRemove;
import oracle.as.t2p.optimization.grammar.j2ee.EssExtOptimization;
import oracle.as.t2p.optimization.grammar.j2ee.HostPortOptimizationUtil;
import oracle.as.t2p.optimization.util.CommonUtilities;
import oracle.as.t2p.optimization.util.MaMovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MaMovePlanMUUtil;
import oracle.as.t2p.optimization.util.MaMovePlanRemoveUtil;
import oracle.as.t2p.optimization.util.MovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MovePlanMUUtil;
import oracle.as.t2p.optimization.util.MovePlanMergerUtil;
import oracle.as.t2p.sdk.model.bean.CopyArgumentBean;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;
import oracle.as.t2p.sdk.model.jaxb.moveplan.DataScope;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan;
import oracle.as.t2p.sdk.util.DateUtil;
import oracle.as.t2p.sdk.util.FileUtil;

/**
 * Creates the multi archive moveplan (MAMovePlan) from several config archives (extractMovePlan).
 * <pre>
 * &lt;pdl&gt;/moveplan.xml                                   visible MAMovePlan, edited by the user
 * &lt;pdl&gt;/MAMovePlanBeforeAnyOptimization.xml            merged moveplans with tpids
 * &lt;pdl&gt;/MAMovePlanInternalAfterFirstOptimization.xml
 * &lt;pdl&gt;/workspace/MAMovePlanAfterFirtOptimization.xml  visible after first optimization
 * &lt;pdl&gt;/workspace/MAMovePlanInternalAfterSecondOptimization.xml
 * &lt;pdl&gt;/workspace/uniqueHostPortCombinationIdVsValue.prop, uniqueReferenceToSecondOptimization.prop
 * &lt;pdl&gt;/&lt;component&gt;/...                              config plans of the archive
 * &lt;pdl&gt;/&lt;component&gt;/workspace/moveplan.xml             moveplan of the archive
 * &lt;pdl&gt;/&lt;component&gt;/workspace/moveplan_id.xml          internal moveplan of the component; a config property shown
 *                                                     in the visible MAMovePlan has its own tpid as value
 * </pre>
 * A tpid is MAMP_&lt;UNIQUE_ID_COMMON_IN_EACH_TPID&gt;_&lt;counter&gt;_&lt;name of the config property&gt;.
 */
public class MaMovePlanGenerator
{
	/** Time stamp of the extractMovePlan run, it is part of every tpid. */
	public static String UNIQUE_ID_COMMON_IN_EACH_TPID = DateUtil.getCurrentTimeStamp("yyyyMMddHHmmssSSS");

	/** Optimization hints: name and alias. */
	static final String HINT_FA = "fa";
	static final String HINT_SDT = "sdt";
	static final String HINT_SSNSP = "ssnsp";
	static final String HINT_SSNSP_RPD = "ssnsprpd";
	static final String HINT_SPN = "spn";
	/**
	 * Each row is {name, alias}; getAliasOfHint matches either, ignoring case, and returns the
	 * alias, so "SamePortNumber" and "spn" both end up as "spn" in the hints set.
	 */
	static final String[][] OPTIMIZATION_HINTS = { { "fusionApplications", HINT_FA }, { "sameDBTopology", HINT_SDT },
			{ "sameSchemaNameSinglePassword", HINT_SSNSP }, { "sameSchemaNameSinglePasswordForRpdConnection", HINT_SSNSP_RPD },
			{ "samePortNumber", HINT_SPN } };

	/**
	 * Pre-incremented in updateCPWithTPID, so the first tpid of a run ends in counter 1; reset to
	 * 0 at the start of each run.
	 */
	private static int tpidCounter = 0;
	/**
	 * These statics are shared by all instances and replaced by each call of
	 * createTopologyPlanFromArchive, so they describe the latest run.
	 */
	private static boolean faOptimization = false;
	private static List<ConfigProperty> all_rw_cp_internal = null;
	private static Map<String, String> domainNameVsAdminUserName = null;

	/**
	 * Holds aliases only, never the long names; filled by parseOptimizationHints.
	 */
	private Set<String> hints = new HashSet<String>();
	/**
	 * Set from the first J2EE archive whose copy arguments give a non-null middleware home; stays
	 * null if none does.
	 */
	private String sourceMiddlewareHome = null;

	public MaMovePlanGenerator()
	{
		super();
	}

	public static boolean isFaOptimization()
	{
		// False until a run starts with the "fa" hint (given as name or alias).
		return faOptimization;
	}

	/** All READ_WRITE config properties of the internal (derived) MAMovePlan being optimized. */
	public static List<ConfigProperty> getAll_rw_cp_internal()
	{
		// Null until a run reaches the point where the freshly read internal plan is scanned, just
		// before the first optimization.
		return all_rw_cp_internal;
	}

	/** Domain name vs admin user name, from the copy arguments stored in the J2EE archives. */
	public static Map<String, String> getDomainNameVsAdminUserName()
	{
		// Keys are the component names of J2EE archives, passed to readCopyArgumentBean as the
		// domain name; only archives with a non-empty admin user name add an entry.
		return domainNameVsAdminUserName;
	}

	/**
	 * Gives a fresh tpid to the config property.
	 */
	public static void updateCPWithTPID(ConfigProperty cp) throws Exception
	{
		if (cp == null)
		{
			// A null property returns before the counter moves, so it consumes no counter value.
			return;
		}
		// The tpid suffix comes from the name, else the id, else an empty string.
		String name = StringUtil.isNotEmpty(cp.getName()) ? cp.getName() : (cp.getId() == null ? "" : cp.getId());
		// Example: name " Listen Port" with the counter at 4 gives
		// <TP_ID_STARTS_WITH>_<timestamp>_5_Listen_Port; trimming drops the leading space and
		// every other non-alphanumeric character becomes an underscore.
		cp.setTpid(MAMPConstants.TP_ID_STARTS_WITH + "_" + UNIQUE_ID_COMMON_IN_EACH_TPID + "_" + (++tpidCounter) + "_"
				+ name.trim().replaceAll("[^A-Za-z0-9]", "_"));
	}

	/**
	 * Sets a fresh tpid on every config property of the MAMovePlan.
	 */
	public void UpdateConfigPropertyWithTpidInTopologyPlan(MAMovePlan topologyPlan) throws Exception
	{
		List<ConfigProperty> cp_list = MaMovePlanGetterUtil.getAllConfigPropertiesByNameFromTopologyPlan(topologyPlan, null);
		// A null or empty list returns quietly, with no log line.
		if (ListUtil.isZeroSize(cp_list))
		{
			return;
		}
		for (ConfigProperty cp : cp_list)
		{
			updateCPWithTPID(cp);
		}
		CloneLogger.logTraceMessage("Number of config properties updated with tpid = " + cp_list.size());
	}

	/**
	 * Creates the multi archive moveplan from the archives.
	 * @param topologyPlanFile &lt;pdl&gt;/moveplan.xml
	 * @param optimizationHints comma separated optimization flags
	 * @param archiveLocations config archives
	 * @return true on success
	 */
	public boolean createTopologyPlanFromArchive(File topologyPlanFile, String optimizationHints, String[] archiveLocations) throws Exception
	{
		// Nothing is created on disk when no archive is given.
		if (archiveLocations == null || archiveLocations.length < 1)
		{
			CloneLogger.logInfo("CLONE-23543-INFO");
			return false;
		}
		// All archives are checked before any directory is made; a single missing or empty file
		// stops the run.
		for (String archive : archiveLocations)
		{
			if (!FileUtil.isAFileAndNonZeroSize(archive.trim()))
			{
				CloneLogger.logInfo("CLONE-23542-INFO", new Object[] { archive });
				return false;
			}
		}
		if (!parseOptimizationHints(optimizationHints))
		{
			return false;
		}
		// getAbsoluteFile makes a bare name such as "moveplan.xml" resolve to the working
		// directory instead of a null parent.
		File planDir = topologyPlanFile.getAbsoluteFile().getParentFile();
		planDir.mkdirs();
		File workspace = new File(planDir, MAMPConstants.WORK_SPACE_FOLDER_NAME);
		workspace.mkdirs();

		// A new time stamp and a counter restarting at zero make the tpids of this run differ from
		// earlier runs in the same JVM.
		UNIQUE_ID_COMMON_IN_EACH_TPID = DateUtil.getCurrentTimeStamp("yyyyMMddHHmmssSSS");
		tpidCounter = 0;
		faOptimization = hints.contains(HINT_FA);
		domainNameVsAdminUserName = new HashMap<String, String>();
		sourceMiddlewareHome = null;

		CloneLogger.logInfo("CLONE-21227-INFO");
		List<File> movePlanFiles = new ArrayList<File>();
		// A failing archive yields null and is skipped here; the size check below then rejects the
		// run, after the other archives have already been laid down.
		for (String archive : archiveLocations)
		{
			File movePlanFile = layDownPlansFromArchive(archive.trim(), planDir);
			if (movePlanFile != null)
			{
				movePlanFiles.add(movePlanFile);
			}
		}
		if (movePlanFiles.size() != archiveLocations.length)
		{
			CloneLogger.logInfo("CLONE-23544-INFO");
			return false;
		}

		CloneLogger.logInfo("CLONE-21229-INFO");
		MAMovePlan mampl = new MovePlanMergerUtil().combineMovePlansToTopologyPlan(movePlanFiles);

		CloneLogger.logInfo("CLONE-21235-INFO");
		// Relative plan locations are prefixed before tpids are set and the plan is persisted, so
		// every snapshot holds the prefixed paths.
		updatePlanLocations(mampl);

		UpdateConfigPropertyWithTpidInTopologyPlan(mampl);
		File beforeAnyOptimization = new File(planDir, MAMPConstants.MAMP_VISIBLE_UPDATED_WITH_TPID_ONLY_FILE_NAME);
		MaMovePlanMUUtil muUtil = new MaMovePlanMUUtil();
		// The tpid-only plan is persisted and read back twice, which gives two separate plan
		// objects: optimizing the internal one leaves the visible one untouched and the other way
		// round.
		muUtil.persistTopologyPlan(mampl, beforeAnyOptimization);
		MAMovePlan mampl_visible = muUtil.getTopologyPlanFromFile(beforeAnyOptimization);
		MAMovePlan mampl_internal = muUtil.getTopologyPlanFromFile(beforeAnyOptimization);
		// Taken before any optimization, so it lists the read-write properties of the internal
		// plan as merged.
		all_rw_cp_internal = MaMovePlanGetterUtil.getAllRWCPFromMAMP(mampl_internal);

		// The first pass changes both plans; each is snapshotted right after it so both stages can
		// be compared.
		optimizeFirst(mampl_internal, mampl_visible, topologyPlanFile);
		muUtil.persistTopologyPlan(mampl_internal, new File(planDir, MAMPConstants.MAMP_INTERNAL_AFTER_FIRST_OPTIMIZATION_FILE_NAME));
		muUtil.persistTopologyPlan(mampl_visible, new File(workspace, MAMPConstants.MAMP_VISIBLE_AFTER_FIRST_OPTIMIZATION_FILE_NAME));

		optimizeSecond(mampl_internal, mampl_visible);
		muUtil.persistTopologyPlan(mampl_internal, new File(workspace, MAMPConstants.MAMP_INTERNAL_AFTER_SECOND_OPTIMIZATION_FILE_NAME));
		// These maps are written once both passes have run.
		CommonUtilities.persistMapInAFileAsProperty(CommonParameterOptimization.getUnique_tpid_2nd(),
				new File(workspace, MAMPConstants.UNIQURE_REFERENCE_TO_SECOND_OPTIMIZATION_FILE_NAME));
		CommonUtilities.persistMapInAFileAsProperty(HostPortOptimizationUtil.getUnique_HostColonPort_derivableIdVsValue(),
				new File(workspace, MAMPConstants.HOST_PORT_PROP_FILE_NAME));

		// Pruning touches the visible plan only and happens after the internal snapshot, so the
		// internal plan keeps every property.
		MaMovePlanRemoveUtil.removeAllCPsIfSiblinkCPsAndChildrenCPsAreReadOnly(mampl_visible);
		MaMovePlanRemoveUtil.removeEmptyMCExceptTopMCFromMAMovePlan(mampl_visible,
				Arrays.asList(MAMPConstants.CompositeConstants.MC_TYPE_SOA_INFRA, MAMPConstants.CompositeConstants.MC_TYPE_COMPOSITE,
						MAMPConstants.CompositeConstants.MDM_URL_RESOLVER_TYPE));

		// Runs after pruning, so only tpids of properties that survived in the visible plan are
		// written as values into the id-based moveplans.
		createIdBasedMovePlans(mampl_internal, mampl_visible, planDir);

		muUtil.persistTopologyPlan(mampl_visible, topologyPlanFile);
		CommonUtilities commonUtilities = new CommonUtilities();
		// Empty elements left by the optimizations are removed as text lines after persisting,
		// before the comment header is added.
		commonUtilities.removeLineFromFile(topologyPlanFile.getPath(), "<configProperty/>");
		commonUtilities.removeLineFromFile(topologyPlanFile.getPath(), "<configGroup/>");
		commonUtilities.removeLineFromFile(topologyPlanFile.getPath(), "<movableComponent/>");
		muUtil.addCommentHeaderToTopologyPlan(topologyPlanFile.getPath());
		CloneLogger.logInfo("CLONE-21236-INFO");
		CloneLogger.logInfo("CLONE-23301-INFO");
		return true;
	}

	/**
	 * Reads the comma separated optimization hints; each flag is given by its name or its alias.
	 * @return false when no valid flag is given
	 */
	private boolean parseOptimizationHints(String optimizationHints)
	{
		// Cleared first so hints of an earlier call on the same instance do not carry over.
		hints.clear();
		if (StringUtil.isEmpty(optimizationHints))
		{
			CloneLogger.logSevereMessage("CLONE-20933-SVR");
			return false;
		}
		List<String> unsupported = new ArrayList<String>();
		for (String flag : optimizationHints.split(","))
		{
			if (StringUtil.isEmpty(flag))
			{
				// Empty segments, as in "fa,,spn", are skipped.
				continue;
			}
			String alias = getAliasOfHint(flag.trim());
			// Unknown flags do not fail the run on their own: "spn,foo" keeps {spn} and logs "foo"
			// once among the unsupported flags.
			if (alias == null)
			{
				unsupported.add(flag.trim());
				continue;
			}
			CloneLogger.logInfo("CLONE-21242-INFO", new Object[] { flag.trim() });
			hints.add(alias);
		}
		if (!unsupported.isEmpty())
		{
			CloneLogger.logInfo("CLONE-21279-INFO", new Object[] { String.join(",", unsupported) });
		}
		if (hints.isEmpty())
		{
			// Reached when every given flag is unknown, for example "foo,bar".
			CloneLogger.logSevereMessage("CLONE-20934-SVR", new Object[] { optimizationHints });
			return false;
		}
		// single password per schema needs the same DB topology
		if (hints.contains(HINT_SSNSP))
		{
			// So "ssnsp" alone yields the hints {ssnsp, sdt}.
			hints.add(HINT_SDT);
		}
		return true;
	}

	static String getAliasOfHint(String flag)
	{
		for (String[] hint : OPTIMIZATION_HINTS)
		{
			if (hint[0].equalsIgnoreCase(flag) || hint[1].equalsIgnoreCase(flag))
			{
				// The first matching row wins and its alias is returned; null means the flag is
				// not supported.
				return hint[1];
			}
		}
		return null;
	}

	/**
	 * First optimization: host:port masters, OHS, Node Manager and J2EE grammar, then removal based on the
	 * grammar property files.
	 */
	private void optimizeFirst(MAMovePlan mampl_internal, MAMovePlan mampl_visible, File topologyPlanFile) throws Exception
	{
		boolean fa = hints.contains(HINT_FA);
		// The unique host:port map is built from the visible plan before any grammar step runs.
		new HostPortOptimizationUtil().buildUniqueHostColonPortMap(mampl_visible);

		CloneLogger.logInfo("CLONE-21230-INFO");
		new OHSJ2EEGrammarUtil().processForOHS(mampl_internal, mampl_visible);
		CloneLogger.logInfo("CLONE-21232-INFO");
		new OHSOHSGrammarUtil().processForOHS(mampl_internal, mampl_visible);

		NodeManagerGrammarUtil nmGrammarUtil = new NodeManagerGrammarUtil();
		// With the FA hint the admin server and node manager credentials are treated as shared;
		// without it both flags are false.
		nmGrammarUtil.setSameAdminServerCredential(fa);
		nmGrammarUtil.setSameNodeManagerCredential(fa);
		nmGrammarUtil.processForNodeManager(mampl_internal, mampl_visible);

		CloneLogger.logInfo("CLONE-21239-INFO");
		J2EEJ2EEGrammarUtil j2eeGrammarUtil = new J2EEJ2EEGrammarUtil();
		// "spn" also drives the second pass; "sdt" is on here whenever "ssnsp" was given, by
		// parseOptimizationHints.
		j2eeGrammarUtil.setSameManagedServerPortAsSource(hints.contains(HINT_SPN));
		j2eeGrammarUtil.setSameDBTopology(hints.contains(HINT_SDT));
		j2eeGrammarUtil.setSameSchemaNameSinglePassword(hints.contains(HINT_SSNSP));
		j2eeGrammarUtil.setSameSchemaNameSinglePasswordForRpdConnection(hints.contains(HINT_SSNSP_RPD));
		j2eeGrammarUtil.setSameJndiSecurityPrincipal(fa);
		j2eeGrammarUtil.setSameTMProtocol(fa);
		j2eeGrammarUtil.setRemoveEmptyValueCPInTM(fa);
		j2eeGrammarUtil.setSameAdminServerNameInTM(fa);
		j2eeGrammarUtil.setOptimizeAdfConnection(fa);
		j2eeGrammarUtil.setOptimizeADFBCConn(fa);
		j2eeGrammarUtil.setOptimizeWebServiceConn(fa);
		j2eeGrammarUtil.setOptimizePortConn(fa);
		j2eeGrammarUtil.setOptimizeURLConn(fa);
		j2eeGrammarUtil.setOptimizeJCRConn(fa);
		j2eeGrammarUtil.setOptimizeBISoapConn(fa);
		j2eeGrammarUtil.setOptimizeEssConn(fa);
		j2eeGrammarUtil.setOptimizeEssBaseConn(fa);
		j2eeGrammarUtil.setOptimizeForumConn(fa);
		j2eeGrammarUtil.setOptimizeOtherConn(fa);
		j2eeGrammarUtil.setOptimizeTM(fa);
		j2eeGrammarUtil.setOptimizeIPM(fa);
		j2eeGrammarUtil.setOptimizeSearch(fa);
		j2eeGrammarUtil.setOptimizeECSF(fa);
		j2eeGrammarUtil.setOptimizeESSEXT(fa);
		j2eeGrammarUtil.setOptimizeFAHostPort(fa);
		j2eeGrammarUtil.setOptimizeFAEnvProp(fa);
		j2eeGrammarUtil.setOptimizePatchConfig(fa);
		j2eeGrammarUtil.setOptimizeBI(fa);
		j2eeGrammarUtil.setOptimizeODI(fa);
		j2eeGrammarUtil.setOptimizeB2B(fa);
		j2eeGrammarUtil.setOptimizeRPDConfig(fa);
		// sourceMiddlewareHome may still be null when no J2EE archive supplied one.
		j2eeGrammarUtil.optimizeJ2EEProperties(mampl_internal, mampl_visible, topologyPlanFile, sourceMiddlewareHome);

		if (fa)
		{
			// The ESS extension optimization runs only for Fusion Applications.
			new EssExtOptimization().optimizeESSEXT(mampl_visible);
		}
		OptimizationBasedOnRemove optimizationBasedOnRemove = new OptimizationBasedOnRemove();
		// The three removal steps act on the visible plan only.
		optimizationBasedOnRemove.removeCPBasedOnPropFile(mampl_visible);
		optimizationBasedOnRemove.removeCPBasedOnPatternFromPropFile(mampl_visible);
		optimizationBasedOnRemove.removeCPBasedOnPatternFromPortPropFile(mampl_visible);
	}

	/**
	 * Second optimization: the common ApplicationTopology section.
	 */
	private void optimizeSecond(MAMovePlan mampl_internal, MAMovePlan mampl_visible) throws Exception
	{
		boolean fa = hints.contains(HINT_FA);
		CommonParameterOptimization commonParameterOptimization = new CommonParameterOptimization();
		// Host topology, startup mode, machine configuration, credentials and domain location
		// follow the FA hint; both port flags follow "spn".
		commonParameterOptimization.setSameHostTopology(fa);
		commonParameterOptimization.setSamePortNumber(hints.contains(HINT_SPN));
		commonParameterOptimization.setSameManagedServerPortAsSource(hints.contains(HINT_SPN));
		commonParameterOptimization.setStartupModeProduction(fa);
		commonParameterOptimization.setSameMachinConfig(fa);
		commonParameterOptimization.setSameAdminServerCredential(fa);
		commonParameterOptimization.setSameNodeManagerCredential(fa);
		commonParameterOptimization.setOptimizeDomainLocation(fa);
		commonParameterOptimization.optimizeAppTierParams(mampl_internal, mampl_visible);
		commonParameterOptimization.optimizeForSameHostTopologyAndSamePortForOHS(mampl_internal, mampl_visible);
		commonParameterOptimization.optimizeNodeManager(mampl_internal, mampl_visible);
	}

	/**
	 * Extracts the moveplan and the config plans of the archive under &lt;pdl&gt;/&lt;component name&gt;; the moveplan
	 * goes to &lt;pdl&gt;/&lt;component name&gt;/workspace/moveplan.xml.
	 * @return the laid down moveplan, or null when the archive holds no valid moveplan
	 */
	private File layDownPlansFromArchive(String archive, File planDir) throws Exception
	{
		CloneLogger.logInfo("CLONE-21228-INFO", new Object[] { archive, planDir.getPath() });
		// The time in milliseconds plus the archive's file name gives each archive its own scratch
		// directory.
		File tempDir = new File(CloningConstants.TEMP_LOCATION, "mamp_" + System.currentTimeMillis() + "_" + new File(archive).getName());
		String actualSrcId = new ConfigPlansUtil().extractConfigPlans(archive, tempDir.getPath());
		if (actualSrcId == null)
		{
			// extractConfigPlans gives the actual source id used to find entries in the archive,
			// or null when the plans cannot be laid down.
			return null;
		}
		CloneLogger.logInfo("CLONE-21233-INFO");
		File tempMovePlan = new File(tempDir, MAMPConstants.MOVEPLAN_XML_FILE_NAME);
		MovePlan movePlan = new MovePlanMUUtil().getMovePlan(tempMovePlan);
		// The component name names the target directory, so a moveplan without it is rejected.
		if (movePlan == null || movePlan.getMovableComponent() == null || StringUtil.isEmpty(movePlan.getMovableComponent().getComponentName()))
		{
			CloneLogger.logErrorCauseAction("CLONE-20410");
			return null;
		}
		String componentName = movePlan.getMovableComponent().getComponentName();
		String componentType = movePlan.getMovableComponent().getComponentType();
		CloneLogger.logInfo("CLONE-21249-INFO", new Object[] { componentName, componentType });

		CloneLogger.logInfo("CLONE-21234-INFO");
		File componentDir = new File(planDir, componentName);
		FileUtil fileUtil = new FileUtil();
		componentDir.mkdirs();
		// Directories and all root files except the moveplan go to the component directory; the
		// moveplan goes to its workspace subfolder.
		for (File child : tempDir.listFiles())
		{
			if (child.isDirectory())
			{
				fileUtil.copyDir(child, componentDir, true);
			}
			else if (!child.equals(tempMovePlan))
			{
				fileUtil.copyFile(child, new File(componentDir, child.getName()), true, false);
			}
		}
		File movePlanFile = new File(componentDir, MAMPConstants.WORK_SPACE_FOLDER_NAME + File.separator + MAMPConstants.MOVEPLAN_XML_FILE_NAME);
		fileUtil.copyFile(tempMovePlan, movePlanFile, true, false);

		// Copy arguments are read only for J2EE components and before the scratch directory is
		// deleted, because the bean file is extracted into it.
		if (MAMPConstants.MC_TYPE_J2EE.equals(componentType))
		{
			readCopyArgumentBean(archive, actualSrcId, tempDir, componentName);
		}
		FileUtil.deleteDir(tempDir);
		return movePlanFile;
	}

	/**
	 * Domain admin user name and source middleware home from the copy arguments stored in a J2EE archive.
	 */
	private void readCopyArgumentBean(String archive, String actualSrcId, File tempDir, String domainName) throws Exception
	{
		// The bean is extracted into the archive's scratch directory, which is removed afterwards
		// with the rest.
		String beanFile = new JarUtil().extractExactFileNameToTargetLoc(archive, actualSrcId, "COPY_ARGUMENT_BEAN", "serializedcopyArgBean.txt",
				tempDir.getPath());
		// An archive without copy arguments is not an error; it just adds no map entry.
		if (beanFile == null || !new File(beanFile).isFile())
		{
			CloneLogger.logTraceMessage("Archive " + archive + " holds no copy arguments.");
			return;
		}
		ObjectInputStream ois = new ObjectInputStream(new FileInputStream(beanFile));
		// The filter limits deserialization to the classes allowed by SERIALIZED_BEAN_FILTER
		// before readObject runs.
		ois.setObjectInputFilter(CloningConstants.SERIALIZED_BEAN_FILTER);
		try
		{
			CopyArgumentBean copyArgumentBean = (CopyArgumentBean) ois.readObject();
			if (StringUtil.isNotEmpty(copyArgumentBean.getDomainAdminUsername()))
			{
				domainNameVsAdminUserName.put(domainName, copyArgumentBean.getDomainAdminUsername());
			}
			// Only the first non-null middleware home is kept; later archives cannot replace it.
			if (sourceMiddlewareHome == null)
			{
				sourceMiddlewareHome = copyArgumentBean.getSourceMiddlewareHome();
			}
		}
		finally
		{
			ois.close();
		}
	}

	/**
	 * Prefixes the relative locations of composite config plans, deployment plans and MDM url resolver files
	 * with the component name, so that they are relative to the plan directory.
	 */
	private void updatePlanLocations(MAMovePlan mampl)
	{
		for (MovableComponent mc : mampl.getMovableComponent())
		{
			// Only J2EE components carry these plan locations; other types are skipped.
			if (mc == null || !MAMPConstants.MC_TYPE_J2EE.equals(mc.getComponentType()))
			{
				continue;
			}
			List<ConfigProperty> cp_list = new ArrayList<ConfigProperty>();
			addAll(cp_list, MaMovePlanGetterUtil.getAllConfigPropertiesByNameFromMovableComponent(mc,
					MAMPConstants.CompositeConstants.COMPOSITE_CONFIG_PLAN_LOC));
			addAll(cp_list, MaMovePlanGetterUtil.getAllConfigPropertiesByNameFromMovableComponent(mc,
					MAMPConstants.APPDeploymentConstants.DEPLOYMENT_PLAN_LOC));
			List<MovableComponent> mc_mdm_list = MaMovePlanGetterUtil.getAllMCFromMCBasedOnComponentType(mc,
					MAMPConstants.CompositeConstants.MDM_URL_RESOLVER_TYPE);
			if (ListUtil.isNonZeroSize(mc_mdm_list))
			{
				for (MovableComponent mc_mdm : mc_mdm_list)
				{
					if (mc_mdm != null && mc_mdm.getMoveDescriptor() != null)
					{
						addAll(cp_list, mc_mdm.getMoveDescriptor().getConfigProperty());
					}
				}
			}
			for (ConfigProperty cp : cp_list)
			{
				// Empty and absolute values are left alone. Example: "plans/soa_plan.xml" in
				// component "base_domain" becomes "base_domain/plans/soa_plan.xml", with the
				// platform separator.
				if (cp == null || StringUtil.isEmpty(cp.getValue()) || FileUtil.isPathAbsolute(cp.getValue().trim()))
				{
					continue;
				}
				CloneLogger.logTraceMessage("Location " + cp.getValue() + " is relative to " + mc.getComponentName());
				cp.setValue(mc.getComponentName() + File.separator + cp.getValue().trim());
			}
		}
	}

	private void addAll(List<ConfigProperty> to, List<ConfigProperty> from)
	{
		// A null or empty source list adds nothing.
		if (ListUtil.isNonZeroSize(from))
		{
			to.addAll(from);
		}
	}

	/**
	 * Writes &lt;pdl&gt;/&lt;component&gt;/workspace/moveplan_id.xml for every component: the internal moveplan of the
	 * component in which each config property still shown in the visible MAMovePlan has its tpid as value.
	 */
	private void createIdBasedMovePlans(MAMovePlan mampl_internal, MAMovePlan mampl_visible, File planDir) throws Exception
	{
		// Only the tpids of read-write properties that remain in the visible plan count.
		Set<String> visibleTpids = MaMovePlanGetterUtil.getTpIdVsValueForAllRWCPFromMAMP(mampl_visible).keySet();
		for (MovableComponent mc : new ArrayList<MovableComponent>(mampl_internal.getMovableComponent()))
		{
			if (mc == null || StringUtil.isEmpty(mc.getComponentName()))
			{
				continue;
			}
			MovePlan movePlan = MovePlanMergerUtil.getMovePlanFromMAMovePlanBasedOnComponentTypeAndName(mampl_internal, mc.getComponentType(),
					mc.getComponentName());
			if (movePlan == null)
			{
				continue;
			}
			List<oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty> cp_list =
				MovePlanGetterUtil.getAllConfigPropertiesByNameFromMovePlanBasedOnScope(movePlan, null, DataScope.READ_WRITE);
			if (ListUtil.isNonZeroSize(cp_list))
			{
				for (oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty cp : cp_list)
				{
					// A property still visible gets its tpid as value, for example the value
					// becomes "<prefix>_<timestamp>_7_port"; hidden or read-only properties keep
					// their internal values.
					if (cp.getTpid() != null && visibleTpids.contains(cp.getTpid().trim()))
					{
						cp.setValue(cp.getTpid().trim());
					}
				}
			}
			// Written to <pdl>/<component>/workspace next to the component's moveplan.xml.
			File idMovePlan = new File(planDir, mc.getComponentName() + File.separator + MAMPConstants.WORK_SPACE_FOLDER_NAME + File.separator
					+ MAMPConstants.MOVEPLAN_ID_XML_FILE_NAME);
			new MovePlanMUUtil().persistMovePlan(movePlan, idMovePlan.getPath());
		}
	}
}
