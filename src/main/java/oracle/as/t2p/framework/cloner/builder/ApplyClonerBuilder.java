/*
 * Builds the cloners for an apply operation from the parsed command-line parameters.
 * getClonerObjects first sets a flag when the source type is COMPONENT, ignoring case.
 * getApplyClonerObjects then uses that flag to choose between a single Oracle home cloner and the
 * generic component cloners, and getGenericApplyClonerObjects reads the same flag again. The
 * Oracle home cloner's info comes from maps on CommandLineParam keyed by the visible source id.
 * Unless the home is already cloned, that cloner is only kept when checkFreeSpace finds enough
 * room on the target, and on Windows also on the temporary drive.
 */
package oracle.as.t2p.framework.cloner.builder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.as.t2p.framework.client.CommandLineParam;
import oracle.as.t2p.framework.cloner.Cloner;
import oracle.as.t2p.framework.cloner.ClonerInfo;
import oracle.as.t2p.framework.cloner.binary.OracleHomeApplyClonerInfo;
import oracle.as.t2p.framework.cloner.factory.ClonerFactory;
import oracle.as.t2p.framework.cloner.factory.ClonerInfoFactory;
import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.sdk.util.FileUtil;

public class ApplyClonerBuilder extends ClonerBuilder {

	public ApplyClonerBuilder(String sessionId) {
		super(sessionId);
	}

	/**
	 * Only ever set to true, in getClonerObjects, so once a COMPONENT call has run, later calls on
	 * the same builder keep taking the component path.
	 */
	boolean isComponentCloningThroughCommandPrompt = false;

	/**
	 * The flag must be set here before delegating, because both getApplyClonerObjects and
	 * getGenericApplyClonerObjects read it.
	 */
	public List<Cloner> getClonerObjects(CommandLineParam commandLineParam) throws Exception {
		if ((commandLineParam.getSourceType() != null)
				&& (commandLineParam.getSourceType().equalsIgnoreCase("COMPONENT")))
			isComponentCloningThroughCommandPrompt = true;

		return getApplyClonerObjects(commandLineParam);
	}

	/**
	 * The result is never null: a missing home cloner (for example after a failed space check) or
	 * an empty generic list simply leaves the returned list empty.
	 */
	private List<Cloner> getApplyClonerObjects(CommandLineParam commandLineParam) throws Exception {

		Cloner ohcloner = null;
		List<Cloner> genericCloners = null;
		List<Cloner> cloners = new ArrayList<Cloner>();

		CloneLogger.logTrace("CLONE-22008-TRC", new Object[] { commandLineParam.getMap_uvSrcid_actSrcid() });

		if (!isComponentCloningThroughCommandPrompt) {
			ohcloner = this.getOHApplyClonerObject(commandLineParam);
			if (ohcloner != null) {
				cloners.add(ohcloner);
			}
		} else {
			genericCloners = this.getGenericApplyClonerObjects(commandLineParam);
			if ((genericCloners != null) && (genericCloners.size() > 0))
				cloners.addAll(genericCloners);
		}
		return cloners;
	}

	/**
	 * Returns null when the space check fails; when getOracleHomeCloner already returned null,
	 * checkFreeSpace also returns false, so the result stays null.
	 */
	private Cloner getOHApplyClonerObject(CommandLineParam commandLineParam) throws Exception {
		CloneLogger.logTraceMessage("Creating cloner object(s) for Oracle home(s)...");

		Cloner ohCloner = getOracleHomeCloner(commandLineParam);

		// TODO fix the check free space logic
		if (!commandLineParam.isOHAlreadyCloned()) {

			// check free space at the temporary location and the target location
			boolean status_checkFreeSpace = checkFreeSpace(ohCloner, commandLineParam.isExecuteSysPrereqs());
			if (!status_checkFreeSpace)
				return null;
		}

		return ohCloner;
	}

	/**
	 * The visible source id is translated to the actual source id through getMap_uvSrcid_actSrcid.
	 * An already-cloned home gets an info with no archive location, a home size of 0 and no
	 * location. Otherwise a cloner is built only when the actual id starts with "ORACLEHOME", and
	 * every other case returns null.
	 */
	private Cloner getOracleHomeCloner(CommandLineParam commandLineParam) throws Exception {
		// TODO : oraInventoryLoc could be inside oracle home archive file ?
		String targetOracleHomeLoc = CommandLineParam.getTargetOracleHomeLoc();
		ClonerFactory factory = new ClonerFactory();

		String uv_srcid = commandLineParam.getSourceId();

		// If the map has no entry for the visible id this is null, and unless the home is already
		// cloned the startsWith call below throws a NullPointerException.
		String each_actualSrcId = (String) commandLineParam.getMap_uvSrcid_actSrcid().get(uv_srcid);
		if (commandLineParam.isOHAlreadyCloned()) {
			ClonerInfo clonerInfo = new ClonerInfoFactory().getOracleHomeApplyClonerInfo(null, sessionID,
					targetOracleHomeLoc, commandLineParam.getTargetOracleHomeName(), uv_srcid, each_actualSrcId,
					CommandLineParam.getInvPtrLoc(), commandLineParam.isExecuteSysPrereqs(), 0L, null,
					commandLineParam.isOHAlreadyCloned());

			return factory.getApplyClonerObject(commandLineParam.getSourceType(), clonerInfo);
		}
		if (each_actualSrcId.startsWith("ORACLEHOME")) {

			// The home size is read from the space-required map as a trimmed decimal string, e.g.
			// " 2500000000 " gives 2500000000 bytes. A missing entry throws NullPointerException
			// and a non-numeric one NumberFormatException.
			CloneLogger.logTraceMessage("Before building ClonerInfo object for Oracle home, unarchive location ="
					+ targetOracleHomeLoc + " , Visible sourceid = " + uv_srcid + ", actual sourceid ="
					+ each_actualSrcId);

			// TODO : revisit scope and coding of this
			long homeSize = Long
					.parseLong(((String) commandLineParam.getMap_uvSrcid_spaceReq().get(uv_srcid)).trim());

			ClonerInfo clonerInfo = new ClonerInfoFactory().getOracleHomeApplyClonerInfo(CommandLineParam
					.getArchiveLocation(), sessionID, targetOracleHomeLoc, commandLineParam.getTargetOracleHomeName(),
					uv_srcid, each_actualSrcId, CommandLineParam.getInvPtrLoc(),
					commandLineParam.isExecuteSysPrereqs(), homeSize,
					(String) commandLineParam.getMap_uvSrcid_location().get(uv_srcid),
					commandLineParam.isOHAlreadyCloned());

			// An explicit prereq-present value wins over the run-prereqs switch.
			// Boolean.parseBoolean yields true only for "true" in any case, so a value such as
			// "yes" counts as false.
			boolean isPrereqFileExist = false;
			if ((commandLineParam.getMap_uvSrcid_prereqPresent() != null)
					&& (commandLineParam.getMap_uvSrcid_prereqPresent().get(uv_srcid) != null)) {
				// the prereq-present value may carry surrounding whitespace, so it is trimmed
				isPrereqFileExist = Boolean.parseBoolean(((String) commandLineParam.getMap_uvSrcid_prereqPresent()
						.get(uv_srcid)).trim());
			} else if (commandLineParam.isExecuteSysPrereqs())
				isPrereqFileExist = true; // Run Prereqs is YES and prereq[] is missing in TRANSFERT file.
			else
				isPrereqFileExist = false; // Run prereq is NO and prereq[] also is missing in TRANSFERT file.

			CloneLogger.logTraceMessage("Setting isPrereqFileExist to " + isPrereqFileExist + " for oracle home "
					+ uv_srcid);

			((OracleHomeApplyClonerInfo) clonerInfo).setSysPrereqFilesPresent(isPrereqFileExist);

			// The factory is chosen by the command-line source type; if it returns null the method
			// falls through to return null.
			Cloner cloner_oh = factory.getApplyClonerObject(commandLineParam.getSourceType(), clonerInfo);
			if (cloner_oh != null) {
				CloneLogger.logTraceMessage("Cloner object is created for Oracle home " + uv_srcid);
				return cloner_oh;
			}
		}
		return null;
	}

	/**
	 * Returns false, which callers treat as a failed check, for a null cloner or an info that is
	 * not an OracleHomeApplyClonerInfo.
	 */
	private boolean checkFreeSpace(Cloner cloner, boolean executeSysPrereqs) throws Exception {
		if (cloner == null)
			return false;
		if (cloner.getClonerInfo() instanceof OracleHomeApplyClonerInfo == false)
			// TODO : this has to handle once component cloner info is handled
			return false;

		OracleHomeApplyClonerInfo homeAcInfo = (OracleHomeApplyClonerInfo) cloner.getClonerInfo();

		// In apply restore operation , All oracle homes goes under one location ,
		// so temporary space required at that location needs to be
		// calculated in place.

		long spaceReqForEachPrereq = 100000000;// 100 MB, TODO : revisit

		// Without system prereqs no temporary space is reserved, so only the home size counts.
		if (!executeSysPrereqs)
			spaceReqForEachPrereq = 0;

		// On Unix the home size plus the prereq space is checked against the restore location
		// alone. For example, a home of 2,500,000,000 bytes with prereqs needs 2,600,000,000
		// bytes, logged as 2600 MB.
		if (CloningConstants.isUnix) {

			long total_home_size = 0;
			long tempSpaceReqForAllPrereq = 0;
			String restoreLoc = null;

			String uvSrcId = homeAcInfo.getSourceIdUV();
			String actualSrcId = homeAcInfo.getSourceIdActual();
			restoreLoc = homeAcInfo.getTargetOracleHomeLoc();
			long home_size = homeAcInfo.getHomeSize();
			// Sizes are logged in decimal megabytes rounded up, so 2,500,000,001 bytes shows as
			// 2501 MB.
			CloneLogger.logTrace("CLONE-22224-TRC",
					new Object[] { uvSrcId, restoreLoc, Double.valueOf(Math.ceil(home_size / 1000000.0D)) });

			// For an actual id without the "ORACLEHOME" prefix nothing is added, and the check
			// runs against 0 bytes.
			if (actualSrcId.startsWith("ORACLEHOME")) {
				total_home_size += home_size;

				// The space for the sysprereq files is added up for every prereq.
				tempSpaceReqForAllPrereq += spaceReqForEachPrereq;
				CloneLogger.logTraceMessage(" For Oracle home " + restoreLoc + " \n " + " space required at restore location = "
						+ Math.ceil(home_size / 1000000.0D) + " MB , " + " and at temporary location = "
						+ Math.ceil(spaceReqForEachPrereq / 1000000.0D) + " MB .");
			}

			long total_space_req = total_home_size + tempSpaceReqForAllPrereq;
			CloneLogger.logTraceMessage(" Total free space required at temporary location = "
					+ Math.ceil(tempSpaceReqForAllPrereq / 1000000.0D) + " MB . ");
			CloneLogger.logTraceMessage(" Total space required  = "
					+ Math.ceil(total_space_req / 1000000.0D) + " MB . ");

			return FileUtil.checkFreeUseableSpace(new java.io.File(restoreLoc)
					.getCanonicalPath(), total_space_req);

		}

		// windows block , with drive support based on target oracle home locations
		// size required at same drive and temp also be considered
		Map<String, Long> drive_space = new HashMap<String, Long>();
		String temp_loc = CloningConstants.TEMP_LOCATION;
		// TEMP_LOCATION must contain a colon; otherwise indexOf returns -1 and substring throws
		// StringIndexOutOfBoundsException.
		String temp_drive = temp_loc.substring(0, temp_loc.indexOf(":"));
		temp_drive = temp_drive.trim();
		temp_drive = new File(temp_drive).getCanonicalPath();

		// The drive key is the part up to and including the colon plus "/", lowercased, so
		// "C:\temp" becomes "c:/" and matches keys built the same way for the target.
		temp_drive = (temp_loc.substring(0, temp_loc.indexOf(":") + 1) + "/");
		temp_drive = temp_drive.toLowerCase();
		long temp_space_req_ohhome = 0;

		String uvSrcId = homeAcInfo.getSourceIdUV();
		String actualSrcId = homeAcInfo.getSourceIdActual();
		String eachLoc = homeAcInfo.getTargetOracleHomeLoc();
		long home_size = homeAcInfo.getHomeSize();

		CloneLogger.logTrace("CLONE-22224-TRC",
				new Object[] { uvSrcId, eachLoc, Double.valueOf(Math.ceil(home_size / 1000000.0D)) });

		// Canonicalising first gives a drive-letter prefix for the target, e.g. "D:\oracle\home"
		// yields the key "d:/".
		eachLoc = new File(eachLoc).getCanonicalPath();

		String whichDrive = null;
		whichDrive = eachLoc.substring(0, eachLoc.indexOf(":") + 1) + "/";
		whichDrive = whichDrive.toLowerCase();

		if (actualSrcId.startsWith("ORACLEHOME")) {
			// do required for ORACLE HOME Cloner Info.
			temp_space_req_ohhome += spaceReqForEachPrereq;
			// Space needs are summed per drive key; with the single home handled here, the map
			// holds at most one entry at this point.
			if (drive_space.containsKey(whichDrive)) {
				long driveSpaceUsed = ((Long) drive_space.get(whichDrive)).longValue();
				driveSpaceUsed += home_size;
				drive_space.put(whichDrive, Long.valueOf(driveSpaceUsed));
			} else {
				drive_space.put(whichDrive, Long.valueOf(home_size));
			}
		}

		long total_temp_space_req = temp_space_req_ohhome;

		// The temporary space joins the home's entry when both share a drive. A 2,500,000,000-byte
		// home and 100 MB of prereqs on c: give c:/ 2,600,000,000 bytes; with temp on d: they give
		// c:/ 2,500,000,000 and d:/ 100,000,000. The temp drive entry is added even when its value
		// is 0.
		if (drive_space.containsKey(temp_drive)) {
			long driveSpaceUsed = ((Long) drive_space.get(temp_drive)).longValue();
			driveSpaceUsed += total_temp_space_req;
			drive_space.put(temp_drive, Long.valueOf(driveSpaceUsed));
		} else {
			drive_space.put(temp_drive, Long.valueOf(total_temp_space_req));
		}


		// Every drive is checked without stopping early, and the result is false if any single
		// drive lacks space.
		boolean final_status_space_check = true;
		for (Iterator<String> drives_it = drive_space.keySet().iterator(); drives_it.hasNext();) {
			String drive_path = (String) drives_it.next();

			boolean status = FileUtil.checkFreeUseableSpace(drive_path,
					((Long) drive_space.get(drive_path)).longValue());
			if (!status)
				final_status_space_check = status;
		}
		return final_status_space_check;
	}

	// Builds the generic apply cloner object used when component cloning is
	// requested through the command line.
	// TODO : revisit
	private List<Cloner> getGenericApplyClonerObjects(CommandLineParam commandLineParam) throws Exception {
		// Returns an empty list when the flag is false or when the factory yields no cloner. The
		// info is built from the whole visible-to-actual source id map rather than a single entry.
		List<Cloner> genericCloners = new ArrayList<Cloner>();

		ClonerFactory clonerFactory = new ClonerFactory();
		ClonerInfoFactory clonerInfoFactory = new ClonerInfoFactory();

		if (this.isComponentCloningThroughCommandPrompt) {

			CloneLogger.logTraceMessage("Getting cloner info object from factory ");
			ClonerInfo clonerInfo = clonerInfoFactory.getGenericApplyClonerInfoObject(sessionID, commandLineParam,
					commandLineParam.getMap_uvSrcid_actSrcid());

			CloneLogger.logTraceMessage("Getting cloner object from factory ");
			Cloner cloner = clonerFactory.getApplyClonerObject(commandLineParam.getSourceType(), clonerInfo);
			if (cloner != null) {
				genericCloners.add(cloner);
				CloneLogger.logTraceMessage("cloner object added to list");
			} else
				CloneLogger.logTraceMessage("DEBUG : cloner object is NULL");
		}
		return genericCloners;
	}
}
