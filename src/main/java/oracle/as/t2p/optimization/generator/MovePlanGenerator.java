/*
 * Resolves the id-based moveplan of one component during pasteConfig into a moveplan with target
 * values. The entry points find the component's name and type, then getMovePlan loads the visible
 * and internal multi-archive moveplans into static maps (loadValues) and turns the host:port
 * property file into a derivable-id map held by HostPortOptimizationUtil (loadHostPortValues). It
 * then builds the moveplan, either through the OHS and Node Manager helpers or by plain parsing,
 * and rewrites each read-write config property through resolveValue. For J2EE it also updates the
 * composite, MDM resolver and deployment plans. All resolution reads the static state, so
 * loadValues must run before loadHostPortValues, and both before any value is resolved, including
 * calls to the public static setValuesInEachConfigPropertyForHostPort.
 */
package oracle.as.t2p.optimization.generator;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.ConfigPlansUtil;
import oracle.as.t2p.framework.util.JarUtil;
import oracle.as.t2p.framework.util.ListUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.optimization.analysis.MovePlanAnalysisDuringPasteConfig;
import oracle.as.t2p.optimization.constants.MAMPConstants;
import oracle.as.t2p.optimization.grammar.j2ee.AppDeploymentMaMplnHandler;
import oracle.as.t2p.optimization.grammar.j2ee.CompositeMaMplnHandler;
import oracle.as.t2p.optimization.grammar.j2ee.HostPortOptimizationUtil;
import oracle.as.t2p.optimization.grammar.j2ee.MdmUrlResolverOptimization;
import oracle.as.t2p.optimization.util.MaMovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MaMovePlanMUUtil;
import oracle.as.t2p.optimization.util.MovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MovePlanMUUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.moveplan.DataScope;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan;
import oracle.as.t2p.sdk.util.FileUtil;

/**
 * Builds the moveplan of one component from a multi archive moveplan during pasteConfig.
 * The id based moveplan &lt;pdl&gt;/&lt;component&gt;/workspace/moveplan_id.xml written by MaMovePlanGenerator holds
 * references which are resolved with the values of the multi archive moveplan:
 * a bare tpid, tpids inside a value (cluster address), derivable host:port ids (HP_FROM_...),
 * PATH_SUBSTITUTE_WITH_TPID_, MAMP_FATOPOLOGY_SECTION_, MAMP_SEC_OPT_, FRONTEND_HOST/HTTP_PORT_FROM_TPID_,
 * TM_ENDPOINT_HOST/PORT_FROM_TPID_ and DOMAIN_FROM_TPID_ tokens.
 */
public class MovePlanGenerator
{
	/**
	 * Bounds how deep internal values that point at other tpids are followed. resolveTpid stops
	 * following an internal value once depth reaches 10, so a cycle of internal values ends with
	 * null instead of endless recursion.
	 */
	private static final int MAX_REFERENCE_DEPTH = 10;
	/**
	 * Group 1 is one of the three token prefixes. Group 2 is the tpid, which starts with
	 * TP_ID_STARTS_WITH plus "_" and runs lazily up to the first end marker, so two tokens in one
	 * value stay separate matches.
	 */
	private static final Pattern UNIQUE_IDENTIFIER_TOKEN_PATTERN =
		Pattern.compile("(" + MAMPConstants.PATH_SUBSTITUTE_WITH_TPID_STARTS_WTH + "|" + MAMPConstants.MAMP_FATOPOLOGY_SECTION_DEP_IDENTIFIER_STARTS_WITH
				+ "|" + MAMPConstants.MAMP_SEC_OPT_DEP_IDENTIFIER_STARTS_WITH + ")(" + MAMPConstants.TP_ID_STARTS_WITH + "_.+?)"
				+ MAMPConstants.PATH_SUBSTITUTE_WITH_TPID_ENDS_WTH);
	/**
	 * Index-paired with PORT_PART_PREFIXES: a value that starts with one of these prefixes is
	 * replaced by the host part of the referred host:port.
	 */
	private static final String[] HOST_PART_PREFIXES = { MAMPConstants.ClusterConstants.FRONTEND_HOST_FROM_TPID,
			MAMPConstants.TMConstants.TM_ENDPOINT_HOST_FROM_TPID };
	/**
	 * A value that starts with one of these prefixes is replaced by the port part, taken after the
	 * last colon.
	 */
	private static final String[] PORT_PART_PREFIXES = { MAMPConstants.ClusterConstants.FRONTEND_HTTP_PORT_FROM_TPID,
			MAMPConstants.TMConstants.TM_ENDPOINT_PORT_FROM_TPID };

	/**
	 * The second underscore-separated field of the first matching tpid that addTpids meets; it is
	 * reset to null on each load. Only one value is kept, so resolveTpidsInValue finds only tpids
	 * carrying this field. When it is null, embedded-tpid resolution and the leftover check are
	 * skipped.
	 */
	private static String UNIQUE_ID_COMMON_IN_EACH_TPID = null;
	// tpid vs value given by the user in the multi archive moveplan
	private static Map<String, String> tpidVsValue = new HashMap<String, String>();
	// tpid vs value of the internal multi archive moveplan, for config properties not shown to the user
	private static Map<String, String> tpidVsInternalValue = new HashMap<String, String>();
	// MAMP_<unique id>_<counter>_ vs tpid
	private static Map<String, String> tpidPrefixVsTpid = new HashMap<String, String>();

	public MovePlanGenerator()
	{
		super();
	}

	/**
	 * Returns null until loadValues has found at least one tpid of the expected form.
	 */
	public static String getUNIQUE_ID_COMMON_IN_EACH_TPID()
	{
		return UNIQUE_ID_COMMON_IN_EACH_TPID;
	}

	/**
	 * Passes a null target middleware home, so the J2EE application deployment plan step is
	 * skipped.
	 */
	public MovePlan getMovePlanUsingUpdatedTopologyPlan(File topologyPlanFile, File archive, boolean persist) throws Exception
	{
		return getMovePlanUsingUpdatedTopologyPlan(topologyPlanFile, archive, persist, null);
	}

	/**
	 * Moveplan of the component of the archive, built from the multi archive moveplan.
	 * @param targetMiddlewareHome replaces T2P_MIDDLEWAREHOME_LOCATION in the application deployment plans
	 * @return the moveplan, or null on failure
	 */
	public MovePlan getMovePlanUsingUpdatedTopologyPlan(File topologyPlanFile, File archive, boolean persist, String targetMiddlewareHome)
			throws Exception
	{
		CloneLogger.logInfo("CLONE-21081-INFO");
		// The actual source id locates this component's entries inside the archive; without it
		// nothing can be extracted.
		String actualSrcId = new ConfigPlansUtil().getActualSourceIdOfComponent(archive.getPath());
		if (actualSrcId == null)
		{
			CloneLogger.logErrorCauseAction("CLONE-20426", null, new Object[] { "pasteConfig", "copyConfig" }, null);
			return null;
		}
		// The millisecond suffix keeps repeated extractions in separate folders under the temp
		// location.
		File tempDir = new File(CloningConstants.TEMP_LOCATION, "moveplan_of_" + System.currentTimeMillis());
		tempDir.mkdirs();
		// Extracts only the moveplan file from this source id's REPOSITORY entries; a null
		// location means it was not found.
		String movePlanLoc = new JarUtil().extractExactFileNameToTargetLoc(archive.getPath(), actualSrcId, "REPOSITORY",
				MAMPConstants.MOVEPLAN_XML_FILE_NAME, tempDir.getPath());
		MovePlan movePlan_archive = movePlanLoc == null ? null : new MovePlanMUUtil().getMovePlan(new File(movePlanLoc));
		// The temp folder is removed right after parsing; only the parsed object is kept.
		FileUtil.deleteDir(tempDir);
		if (movePlan_archive == null || movePlan_archive.getMovableComponent() == null)
		{
			CloneLogger.logErrorCauseAction("CLONE-20410");
			return null;
		}
		// Only the name and type are taken from the archive's moveplan; the values come from the
		// id moveplan and the multi-archive moveplans.
		String componentName = movePlan_archive.getMovableComponent().getComponentName();
		String componentType = movePlan_archive.getMovableComponent().getComponentType();
		CloneLogger.logInfo("CLONE-21249-INFO", new Object[] { componentName, componentType });
		// Checked here so the error names the archive path; getMovePlan checks again because the
		// other entry point has no archive.
		File idMovePlan = getIdMovePlanFile(topologyPlanFile, componentName);
		if (!idMovePlan.isFile())
		{
			CloneLogger.logErrorCauseAction("CLONE-20444", null, null, new Object[] { archive.getPath() });
			return null;
		}
		return getMovePlan(topologyPlanFile, componentName, componentType, persist, targetMiddlewareHome, archive.getPath());
	}

	/**
	 * With no archive, the deployment plan update is skipped and a missing id moveplan is reported
	 * with a null archive location.
	 */
	public MovePlan getMovePlanUsingUpdatedMAMovePlanAndComponentNameAndType(File topologyPlanFile, String componentName,
			String componentType, boolean persist) throws Exception
	{
		return getMovePlan(topologyPlanFile, componentName, componentType, persist, null, null);
	}

	private MovePlan getMovePlan(File topologyPlanFile, String componentName, String componentType, boolean persist,
			String targetMiddlewareHome, String archiveLocation) throws Exception
	{
		CloneLogger.logInfo("CLONE-21082-INFO");
		MaMovePlanMUUtil muUtil = new MaMovePlanMUUtil();
		MAMovePlan mampl_visible = muUtil.getTopologyPlan(topologyPlanFile);
		if (mampl_visible == null)
		{
			CloneLogger.logErrorCauseAction("CLONE-20402");
			return null;
		}
		File idMovePlan = getIdMovePlanFile(topologyPlanFile, componentName);
		if (!idMovePlan.isFile())
		{
			CloneLogger.logErrorCauseAction("CLONE-20444", null, null, new Object[] { archiveLocation });
			return null;
		}
		// The workspace folder beside the topology plan holds the internal moveplan and the
		// host:port property file.
		File workspace = new File(topologyPlanFile.getAbsoluteFile().getParentFile(), MAMPConstants.WORK_SPACE_FOLDER_NAME);
		MAMovePlan mampl_internal = muUtil.getTopologyPlan(new File(workspace, MAMPConstants.MAMP_INTERNAL_AFTER_SECOND_OPTIMIZATION_FILE_NAME));
		// Must come before loadHostPortValues, because deriving target host:port values resolves
		// tpids through the maps filled here.
		loadValues(mampl_visible, mampl_internal);
		loadHostPortValues(new File(workspace, MAMPConstants.HOST_PORT_PROP_FILE_NAME));

		CloneLogger.logInfo("CLONE-21083-INFO", new Object[] { componentName, componentType });
		CloneLogger.logInfo("CLONE-21237-INFO", new Object[] { idMovePlan.getPath() });
		MovePlan movePlan = null;
		// The OHS and Node Manager helpers replace ids themselves from the value maps; other types
		// are parsed as they are and get their values only from the loop below.
		if (MAMPConstants.MC_TYPE_OHS.equals(componentType))
		{
			// This is the same static map that loadHostPortValues has just refilled.
			movePlan = new MovePlanGeneratorForOHS().createUpdatedMovePlanByReplacingIdForOHS(idMovePlan, getTpidVsAllValue(idMovePlan),
					HostPortOptimizationUtil.getUnique_HostColonPort_derivableIdVsValue());
		}
		else if (MAMPConstants.MC_TYPE_NODEMANAGER.equals(componentType))
		{
			movePlan = new MovePlanGeneratorForNM().createUpdatedMovePlanByReplacingIdForNM(idMovePlan, getTpidVsAllValue(idMovePlan));
		}
		else
		{
			CloneLogger.logInfo("CLONE-21085-INFO");
			movePlan = new MovePlanMUUtil().getMovePlan(idMovePlan);
		}
		if (movePlan == null)
		{
			CloneLogger.logErrorCauseAction("CLONE-20410");
			return null;
		}
		// Only read-write properties are rewritten; properties of any other scope keep their
		// id-based values.
		List<ConfigProperty> cp_list = MovePlanGetterUtil.getAllConfigPropertiesByNameFromMovePlanBasedOnScope(movePlan, null, DataScope.READ_WRITE);
		if (ListUtil.isNonZeroSize(cp_list))
		{
			// Each value is set in place on the moveplan's own property objects, so the returned
			// moveplan carries the result.
			for (ConfigProperty cp : cp_list)
			{
				setValuesInEachConfigPropertyForHostPort(cp);
			}
		}
		// Only logs properties that still hold references; it does not fail the build.
		checkRemainingReferences(cp_list);

		// The J2EE steps run after resolution, so they read target values from the moveplan.
		if (MAMPConstants.MC_TYPE_J2EE.equals(componentType))
		{
			CloneLogger.logInfo("CLONE-21250-INFO");
			CompositeMaMplnHandler.updateCompositeConfigPlan(movePlan, topologyPlanFile);
			CloneLogger.logInfo("CLONE-21263-INFO");
			MdmUrlResolverOptimization.updateMdmResolverFile(movePlan, topologyPlanFile);
			if (targetMiddlewareHome != null)
			{
				CloneLogger.logInfo("CLONE-21258-INFO");
				AppDeploymentMaMplnHandler.updateApplicationDeploymentPlan(movePlan, topologyPlanFile, targetMiddlewareHome);
			}
		}
		if (persist)
		{
			// The updated moveplan is written beside the id moveplan under a different name,
			// leaving the id moveplan itself unchanged.
			File updated = new File(idMovePlan.getParentFile(), MAMPConstants.MOVEPLAN_ID_UPDATED_XML_FILE_NAME);
			new MovePlanMUUtil().persistMovePlan(movePlan, updated.getPath());
		}
		if (CloneLogger.isDebugMode())
		{
			// The analysis receives only the visible values, not the internal ones.
			new MovePlanAnalysisDuringPasteConfig().analyseUpdatedMovePlan(movePlan, tpidVsValue, topologyPlanFile.getPath());
		}
		return movePlan;
	}

	/**
	 * Values of the multi archive moveplan plus the resolved internal values of the config properties of the
	 * component that are not shown to the user, for the OHS and Node Manager helpers.
	 */
	private Map<String, String> getTpidVsAllValue(File idMovePlan)
	{
		// A copy, so adding resolved internal values leaves the shared visible map unchanged.
		Map<String, String> tpidVsAllValue = new HashMap<String, String>(tpidVsValue);
		MovePlan movePlan_id = new MovePlanMUUtil().getMovePlan(idMovePlan);
		List<ConfigProperty> cp_list = movePlan_id == null ? null
				: MovePlanGetterUtil.getAllConfigPropertiesByNameFromMovePlanBasedOnScope(movePlan_id, null, DataScope.READ_WRITE);
		if (ListUtil.isZeroSize(cp_list))
		{
			return tpidVsAllValue;
		}
		for (ConfigProperty cp : cp_list)
		{
			// Both the tpid and the value are tried, because a property's value may itself be a
			// bare tpid that points at another property.
			for (String tpid : new String[] { cp.getTpid(), cp.getValue() })
			{
				// Visible values win, and only tpids known internally are resolved. For example,
				// with internal T1 = "T2" and visible T2 = "host1", T1 is added as host1; an
				// unresolvable tpid is left out.
				if (tpid != null && !tpidVsAllValue.containsKey(tpid.trim()) && tpidVsInternalValue.containsKey(tpid.trim()))
				{
					String value = resolveTpid(tpid.trim(), 0);
					if (value != null)
					{
						tpidVsAllValue.put(tpid.trim(), value);
					}
				}
			}
		}
		return tpidVsAllValue;
	}

	private File getIdMovePlanFile(File topologyPlanFile, String componentName)
	{
		// Resolves to <topology plan folder>/<componentName>/<workspace folder>/<id moveplan
		// file>.
		return new File(topologyPlanFile.getAbsoluteFile().getParentFile(), componentName + File.separator + MAMPConstants.WORK_SPACE_FOLDER_NAME
				+ File.separator + MAMPConstants.MOVEPLAN_ID_XML_FILE_NAME);
	}

	/**
	 * Reads the values of the visible and of the internal multi archive moveplan and the unique id of the tpids.
	 */
	private void loadValues(MAMovePlan mampl_visible, MAMovePlan mampl_internal) throws Exception
	{
		// The map reference is replaced on every load, so values from an earlier topology plan do
		// not linger.
		tpidVsValue = MaMovePlanGetterUtil.getTpIdVsValueForAllRWCPFromMAMP(mampl_visible);
		tpidVsInternalValue = new HashMap<String, String>();
		List<oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty> cp_internal_list = MaMovePlanGetterUtil.getAllRWCPFromMAMP(mampl_internal);
		if (ListUtil.isNonZeroSize(cp_internal_list))
		{
			for (oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty cp : cp_internal_list)
			{
				if (StringUtil.isNotEmpty(cp.getTpid()))
				{
					// A null value is stored as "", so the tpid still counts as known and
					// resolveValue returns the empty value unchanged.
					tpidVsInternalValue.put(cp.getTpid().trim(), cp.getValue() == null ? "" : cp.getValue());
				}
			}
		}
		// The prefix map and unique id are reset before rescanning so they match only the maps
		// just loaded.
		tpidPrefixVsTpid = new HashMap<String, String>();
		UNIQUE_ID_COMMON_IN_EACH_TPID = null;
		// Visible tpids are scanned first, so the unique id comes from a visible tpid whenever one
		// of the right form exists.
		addTpids(tpidVsValue);
		addTpids(tpidVsInternalValue);
		CloneLogger.logTraceMessage("Unique id of the tpids = " + UNIQUE_ID_COMMON_IN_EACH_TPID + " , number of tpids = " + tpidPrefixVsTpid.size());
	}

	private void addTpids(Map<String, String> map)
	{
		for (String tpid : map.keySet())
		{
			// For example, "<start>_7_12_x" splits into four parts and is stored under the key
			// "<start>_7_12_". Keys without at least three parts, or whose first part is not
			// TP_ID_STARTS_WITH, are skipped.
			String[] parts = tpid.split("_");
			if (parts.length < 3 || !MAMPConstants.TP_ID_STARTS_WITH.equals(parts[0]))
			{
				continue;
			}
			if (UNIQUE_ID_COMMON_IN_EACH_TPID == null)
			{
				UNIQUE_ID_COMMON_IN_EACH_TPID = parts[1];
			}
			// A later tpid with the same first three fields overwrites the earlier one, so each
			// prefix maps to one tpid.
			tpidPrefixVsTpid.put(parts[0] + "_" + parts[1] + "_" + parts[2] + "_", tpid);
		}
	}

	/**
	 * Target host:port of each derivable id of uniqueHostPortCombinationIdVsValue.prop. When it can not be derived,
	 * the source host:port stays.
	 */
	private void loadHostPortValues(File hostPortPropFile) throws Exception
	{
		// The map owned by HostPortOptimizationUtil is cleared in place rather than replaced, so
		// every holder of the reference sees the new content.
		Map<String, String> derivableIdVsValue = HostPortOptimizationUtil.getUnique_HostColonPort_derivableIdVsValue();
		derivableIdVsValue.clear();
		// Without the property file the map stays empty, and derivable ids in values stay
		// unresolved.
		if (!hostPortPropFile.isFile())
		{
			return;
		}
		Properties properties = new Properties();
		FileInputStream fis = new FileInputStream(hostPortPropFile);
		try
		{
			properties.load(fis);
		}
		finally
		{
			fis.close();
		}
		for (String derivableId : properties.stringPropertyNames())
		{
			String value = getTargetHostColonPort(derivableId);
			// When no target can be derived, the source host:port from the property file is kept.
			derivableIdVsValue.put(derivableId, value == null ? properties.getProperty(derivableId) : value);
		}
		CloneLogger.logTraceMessage("Unique host:port combinations = " + derivableIdVsValue);
	}

	private String getTargetHostColonPort(String derivableId)
	{
		// An id without the derivable prefix becomes "", which fails the tpid check below and is
		// logged.
		String reference = derivableId.startsWith(HostPortOptimizationUtil.DERIVABLE_ID_STARTS_WITH)
				? derivableId.substring(HostPortOptimizationUtil.DERIVABLE_ID_STARTS_WITH.length()) : "";
		if (!reference.startsWith(MAMPConstants.TP_ID_STARTS_WITH + "_"))
		{
			CloneLogger.logInfo("CLONE-21255-INFO", new Object[] { derivableId });
			return null;
		}
		// A separator followed by a second tpid means separate host and port tpids. For example,
		// "<prefix>T1<sep>T2" with T1 = host1 and T2 = 7001 gives "host1:7001".
		int idx = reference.indexOf(HostPortOptimizationUtil.DERIVABLE_ID_HOST_PORT_SEPARATOR + MAMPConstants.TP_ID_STARTS_WITH + "_");
		if (idx > 0)
		{
			String hostTpid = reference.substring(0, idx);
			String portTpid = reference.substring(idx + HostPortOptimizationUtil.DERIVABLE_ID_HOST_PORT_SEPARATOR.length());
			String host = resolveTpid(hostTpid, 0);
			String port = resolveTpid(portTpid, 0);
			if (StringUtil.isEmpty(host) || StringUtil.isEmpty(port))
			{
				CloneLogger.logInfo("CLONE-21254-INFO", new Object[] { hostTpid, portTpid });
				return null;
			}
			return host.trim() + ":" + port.trim();
		}
		// A single tpid holds a whole value, such as an address, from which
		// HostPortOptimizationUtil extracts the host:port.
		String value = resolveTpid(reference, 0);
		if (StringUtil.isEmpty(value))
		{
			CloneLogger.logInfo("CLONE-21251-INFO", new Object[] { reference });
			return null;
		}
		String hostColonPort = new HostPortOptimizationUtil().getHostColonPortFromValue(value, true);
		if (StringUtil.isEmpty(hostColonPort))
		{
			CloneLogger.logInfo("CLONE-21252-INFO", new Object[] { reference, value });
			return null;
		}
		return hostColonPort;
	}

	/**
	 * Value of the tpid: the value of the multi archive moveplan, else the resolved internal value.
	 */
	private static String resolveTpid(String tpid, int depth)
	{
		if (tpidVsValue.containsKey(tpid))
		{
			// A visible value is returned as given, without resolving any references inside it.
			return tpidVsValue.get(tpid);
		}
		if (tpidVsInternalValue.containsKey(tpid) && depth < MAX_REFERENCE_DEPTH)
		{
			// An internal value may itself contain references, so it is resolved with the depth
			// raised by one.
			return resolveValue(tpidVsInternalValue.get(tpid), depth + 1);
		}
		return null;
	}

	private static String resolveValue(String value, int depth)
	{
		// A null or empty value is returned unchanged.
		if (StringUtil.isEmpty(value))
		{
			return value;
		}
		String trimmed = value.trim();
		// The whole value is a single tpid; if it cannot be resolved, the original untrimmed value
		// is kept.
		if (tpidVsValue.containsKey(trimmed) || tpidVsInternalValue.containsKey(trimmed))
		{
			String resolved = resolveTpid(trimmed, depth);
			if (resolved == null)
			{
				CloneLogger.logInfo("CLONE-21253-INFO", new Object[] { trimmed });
				return value;
			}
			return resolved;
		}
		// null means the value is not a part reference, so the port prefixes are tried next.
		String resolved = resolvePartReference(trimmed, HOST_PART_PREFIXES, true, depth);
		if (resolved == null)
		{
			resolved = resolvePartReference(trimmed, PORT_PART_PREFIXES, false, depth);
		}
		if (resolved != null)
		{
			return resolved;
		}
		// Tokens and derivable ids are handled before plain embedded tpids, because they contain
		// tpids themselves and would no longer match once those tpids were replaced.
		value = resolveUniqueIdentifierTokens(value, depth);
		value = resolveDomainReferences(value, depth);
		value = resolveDerivableIds(value);
		return resolveTpidsInValue(value, depth);
	}

	/**
	 * PATH_SUBSTITUTE_WITH_TPID_, MAMP_FATOPOLOGY_SECTION_ and MAMP_SEC_OPT_ tokens.
	 */
	private static String resolveUniqueIdentifierTokens(String value, int depth)
	{
		Matcher matcher = UNIQUE_IDENTIFIER_TOKEN_PATTERN.matcher(value);
		StringBuffer sb = new StringBuffer();
		while (matcher.find())
		{
			// Group 2 is the tpid inside the token.
			String referred = resolveTpid(matcher.group(2), depth);
			if (referred == null)
			{
				CloneLogger.logInfo("CLONE-21257-INFO", new Object[] { matcher.group() });
				// An unresolved token is copied back unchanged. quoteReplacement stops "$" or "\"
				// in the text from being read as group references.
				matcher.appendReplacement(sb, Matcher.quoteReplacement(matcher.group()));
				continue;
			}
			// Path and security values lose their quotes, surrounding spaces and trailing slashes
			// or backslashes, but keep one character, so "/" survives. For example,
			// "\"/u01/app/\"" becomes "/u01/app". FA topology values are inserted verbatim.
			if (!matcher.group(1).equals(MAMPConstants.MAMP_FATOPOLOGY_SECTION_DEP_IDENTIFIER_STARTS_WITH))
			{
				referred = referred.replace("\"", "").trim();
				while (referred.length() > 1 && (referred.endsWith("/") || referred.endsWith("\\")))
				{
					referred = referred.substring(0, referred.length() - 1);
				}
			}
			matcher.appendReplacement(sb, Matcher.quoteReplacement(referred));
		}
		matcher.appendTail(sb);
		return sb.toString();
	}

	/**
	 * FRONTEND_HOST_FROM_TPID_&lt;ref&gt; and the like: host or port part of the referred host:port.
	 * @return null when the value is no such reference
	 */
	private static String resolvePartReference(String value, String[] prefixes, boolean hostPart, int depth)
	{
		for (String prefix : prefixes)
		{
			if (!value.startsWith(prefix))
			{
				continue;
			}
			String reference = value.substring(prefix.length());
			// A derivable id is looked up in the host:port map; anything else is treated as a
			// tpid.
			String hostColonPort = reference.startsWith(HostPortOptimizationUtil.DERIVABLE_ID_STARTS_WITH)
					? HostPortOptimizationUtil.getUnique_HostColonPort_derivableIdVsValue().get(reference) : resolveTpid(reference, depth);
			if (hostColonPort == null)
			{
				CloneLogger.logInfo("CLONE-21253-INFO", new Object[] { reference });
				// The value itself, not null, is returned, so the caller stops trying the port
				// prefixes.
				return value;
			}
			hostColonPort = hostColonPort.trim();
			// Splits at the last colon: "host1:7001" gives "host1" for a host prefix and "7001"
			// for a port prefix.
			int idx = hostColonPort.lastIndexOf(':');
			if (idx < 0)
			{
				CloneLogger.logInfo("CLONE-21252-INFO", new Object[] { reference, hostColonPort });
				return value;
			}
			return hostPart ? hostColonPort.substring(0, idx) : hostColonPort.substring(idx + 1);
		}
		return null;
	}

	private static String resolveDomainReferences(String value, int depth)
	{
		int idx = value.indexOf(HostPortOptimizationUtil.DOMAIN_FROM_TPID);
		while (idx >= 0)
		{
			// The token must be followed directly by a known tpid; otherwise the loop stops and
			// this and any later tokens stay as they are.
			String tpid = getTpidStartingAt(value, idx + HostPortOptimizationUtil.DOMAIN_FROM_TPID.length());
			if (tpid == null)
			{
				break;
			}
			String host = resolveTpid(tpid, depth);
			// The domain is the text after the first dot of the host: "app1.dept.corp" gives
			// "dept.corp". A host without a dot stops the loop.
			int idx_dot = host == null ? -1 : host.trim().indexOf('.');
			if (idx_dot < 0)
			{
				CloneLogger.logInfo("CLONE-21256-INFO", new Object[] { tpid, host });
				break;
			}
			// Every occurrence of this token and tpid is replaced, then the search restarts from
			// the beginning of the value.
			value = value.replace(HostPortOptimizationUtil.DOMAIN_FROM_TPID + tpid, host.trim().substring(idx_dot + 1));
			idx = value.indexOf(HostPortOptimizationUtil.DOMAIN_FROM_TPID);
		}
		return value;
	}

	private static String resolveDerivableIds(String value)
	{
		if (!value.contains(HostPortOptimizationUtil.DERIVABLE_ID_STARTS_WITH))
		{
			return value;
		}
		Map<String, String> derivableIdVsValue = HostPortOptimizationUtil.getUnique_HostColonPort_derivableIdVsValue();
		// The longest contained id is replaced first, so an id that is a prefix of a longer one
		// cannot overwrite part of it. The loop repeats until no id remains in the value.
		String longest = null;
		do
		{
			longest = null;
			for (String derivableId : derivableIdVsValue.keySet())
			{
				if (value.contains(derivableId) && (longest == null || derivableId.length() > longest.length()))
				{
					longest = derivableId;
				}
			}
			if (longest != null)
			{
				value = value.replace(longest, derivableIdVsValue.get(longest));
			}
		}
		while (longest != null);
		return value;
	}

	/**
	 * Every tpid inside the value (for example host and port tpids of a cluster address) is replaced by its value.
	 */
	private static String resolveTpidsInValue(String value, int depth)
	{
		// With no unique id known there are no tpids to look for.
		if (UNIQUE_ID_COMMON_IN_EACH_TPID == null)
		{
			return value;
		}
		String tpidStart = MAMPConstants.TP_ID_STARTS_WITH + "_" + UNIQUE_ID_COMMON_IN_EACH_TPID + "_";
		int idx = value.indexOf(tpidStart);
		while (idx >= 0)
		{
			String tpid = getTpidStartingAt(value, idx);
			String referred = tpid == null ? null : resolveTpid(tpid, depth);
			if (referred == null)
			{
				CloneLogger.logInfo("CLONE-21253-INFO", new Object[] { tpid == null ? value.substring(idx) : tpid });
				// An unresolved tpid is skipped by moving past its prefix, and the search
				// continues.
				idx = value.indexOf(tpidStart, idx + tpidStart.length());
				continue;
			}
			// Splices in the value, then resumes after it, so text inside the replacement is not
			// scanned again. For example, "T1:T2" with T1 = host1 and T2 = 7001 gives
			// "host1:7001".
			value = value.substring(0, idx) + referred + value.substring(idx + tpid.length());
			idx = value.indexOf(tpidStart, idx + referred.length());
		}
		return value;
	}

	private static String getTpidStartingAt(String value, int idx)
	{
		// Matches the tpid prefix with numeric unique id and counter fields; the start check
		// anchors the match at idx.
		Matcher matcher = Pattern.compile(MAMPConstants.TP_ID_STARTS_WITH + "_[0-9]+_[0-9]+_").matcher(value);
		if (!matcher.find(idx) || matcher.start() != idx)
		{
			return null;
		}
		// The prefix gives the one full tpid stored for it, and that full tpid must appear at idx;
		// otherwise null is returned.
		String tpid = tpidPrefixVsTpid.get(matcher.group());
		if (tpid == null || !value.startsWith(tpid, idx))
		{
			return null;
		}
		return tpid;
	}

	/**
	 * Resolves the references (tpids, derivable host:port ids and the other tokens) in the value of the config property.
	 */
	public static void setValuesInEachConfigPropertyForHostPort(ConfigProperty cp)
	{
		// Null properties and empty values are left alone.
		if (cp == null || StringUtil.isEmpty(cp.getValue()))
		{
			return;
		}
		String value = resolveValue(cp.getValue(), 0);
		// The value is set and traced only when resolution changed it.
		if (value != null && !value.equals(cp.getValue()))
		{
			CloneLogger.logTraceMessage("Setting value of config property with tpid=" + cp.getTpid() + " , referred id in value=" + cp.getValue()
					+ " , to =" + value);
			cp.setValue(value);
		}
	}

	private void checkRemainingReferences(List<ConfigProperty> cp_list)
	{
		CloneLogger.logInfo("CLONE-21084-INFO");
		boolean isAnyReference = false;
		// Without a unique id there is nothing to search for, and the success message is logged.
		if (ListUtil.isNonZeroSize(cp_list) && UNIQUE_ID_COMMON_IN_EACH_TPID != null)
		{
			for (ConfigProperty cp : cp_list)
			{
				// A value counts as still referring when it contains the unique id text or the
				// derivable-id prefix anywhere.
				if (cp.getValue() != null && (cp.getValue().contains(UNIQUE_ID_COMMON_IN_EACH_TPID)
						|| cp.getValue().contains(HostPortOptimizationUtil.DERIVABLE_ID_STARTS_WITH)))
				{
					isAnyReference = true;
					CloneLogger.logTraceMessage("Config property with tpid " + cp.getTpid() + " has still a reference : " + cp.getValue());
				}
			}
		}
		if (!isAnyReference)
		{
			CloneLogger.logInfo("CLONE-21087-INFO");
		}
	}
}
