/*
 * Builds the cloners for a create operation, either for one source Oracle home or for a component
 * named on the command line. getClonerObjects sets the component flag from a COMPONENT source
 * type. getCreateClonerObjects then either builds an Oracle home cloner and checks that the
 * archive location has room for the home's size, or delegates to the generic component path. A
 * failed space check returns null instead of a list unless disk warnings are ignored.
 */
package oracle.as.t2p.framework.cloner.builder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.xpath.XPathExpressionException;

import oracle.as.t2p.framework.client.CommandLineParam;
import oracle.as.t2p.framework.cloner.Cloner;
import oracle.as.t2p.framework.cloner.ClonerInfo;
import oracle.as.t2p.framework.cloner.binary.OracleHomeCreateClonerInfo;
import oracle.as.t2p.framework.cloner.factory.ClonerFactory;
import oracle.as.t2p.framework.cloner.factory.ClonerInfoFactory;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.sdk.util.FileUtil;

public class CreateClonerBuilder extends ClonerBuilder {

	/**
	 * Only ever set to true, by getClonerObjects, and read both when choosing the path and inside
	 * getGenericCreateClonerObjects.
	 */
	boolean isComponentCloningThroughCommandPrompt = false;
	StringBuilder sb_all_oh_archive = null;
	boolean isEngineAndOUILoaded = false;

	public CreateClonerBuilder(String sessionId) {
		super(sessionId);
	}

	public List<Cloner> getClonerObjects(CommandLineParam commandLineParam) throws Exception {
		if ((commandLineParam.getSourceType() != null)
				&& (commandLineParam.getSourceType().equalsIgnoreCase("COMPONENT")))
			isComponentCloningThroughCommandPrompt = true;

		return getCreateClonerObjects(commandLineParam);
	}

	/**
	 * Unlike the apply builder, this can return null (on a failed space check), so callers must
	 * handle both null and an empty list.
	 */
	private List<Cloner> getCreateClonerObjects(CommandLineParam commandLineParam) throws Exception {

		List<Cloner> cloners = new ArrayList<Cloner>(2);

		if (!isComponentCloningThroughCommandPrompt) {
			Cloner ohCLoner = createOHClonerObject(commandLineParam.getSourceOracleHomeLoc(), CommandLineParam
					.getArchiveLocation(), commandLineParam.getExcludePattern());
			if (ohCLoner != null) {
				boolean status_freeSpace = checkFreeSpace(ohCLoner, CommandLineParam.getArchiveLocation());
				if (!status_freeSpace) {
					// With disk warnings ignored, a home that fails the space check is still
					// added.
					if (!CommandLineParam.isIgnoreDiskWarning()) {
						return null;
					}
				}
				cloners.add(ohCLoner);
			}
		} else {
			List<Cloner> genericCloners = getGenericCreateClonerObjects(commandLineParam);
			if ((genericCloners != null) && (genericCloners.size() > 0)) {
				cloners.addAll(genericCloners);
			}
		}
		return cloners;
	}

	// Builds the generic create cloner object used when component cloning is
	// requested through the command line.
	// TODO : revisit
	private List<Cloner> getGenericCreateClonerObjects(CommandLineParam commandLineParam) throws Exception {
		List<Cloner> genericCloners = new ArrayList<Cloner>(2);

		if (!isComponentCloningThroughCommandPrompt) {
			return genericCloners;
		}

		ClonerFactory clonerFactory = new ClonerFactory();
		ClonerInfoFactory clonerInfoFactory = new ClonerInfoFactory();

		CloneLogger.logTraceMessage("Getting cloner info object from factory.");
		// Unlike the apply path, no source id map is passed to the info factory here.
		ClonerInfo clonerInfo = clonerInfoFactory.getGenericCreateClonerInfoObject(sessionID, commandLineParam, null);

		CloneLogger.logTraceMessage("Getting cloner object from factory ");
		Cloner cloner = clonerFactory.getCreateClonerObject(commandLineParam.getSourceType(), clonerInfo);
		if (cloner != null) {
			genericCloners.add(cloner);
			CloneLogger.logTraceMessage("Cloner object added to list.");
		} else {
			CloneLogger.logTraceMessage("DEBUG : cloner object is NULL");
		}

		return genericCloners;
	}

	// TODO Need to fine tune this.
	private boolean checkFreeSpace(Cloner cloner, String archiveLocation) throws Exception {

		// The required space is just the home size with no margin, e.g. 3,000,000,000 bytes logged
		// as 3000 MB; a null cloner or a non-Oracle-home info counts as failure.
		long total_space_req = 0;
		if (cloner == null)
			return false;
		if (cloner.getClonerInfo() instanceof OracleHomeCreateClonerInfo == false)
			// TODO : this has to handle once component cloner info is handled
			return false;
		OracleHomeCreateClonerInfo homeCcInfo = (OracleHomeCreateClonerInfo) cloner.getClonerInfo();
		if (homeCcInfo == null) {
			return false;
		}
		String srcLocation = homeCcInfo.getSrcLocation();
		long homeSize = homeCcInfo.getHomeSize();
		CloneLogger.logTrace("CLONE-22206-TRC",
				new Object[] { srcLocation, Long.valueOf(homeSize), Double.valueOf(Math.ceil(homeSize / 1000000.0D)) });

		total_space_req = homeSize;

		return FileUtil.checkFreeUseableSpace(archiveLocation, total_space_req);
	}

	/**
	 * Uses the fixed cloner type "ORACLE_HOME_CREATE_CLONING" rather than the command-line source
	 * type, and may return null when the factory yields no cloner.
	 */
	private Cloner createOHClonerObject(String oracleHomeLoc, String archiveLocation, String excludePattern)
			throws IOException, XPathExpressionException, Exception {
		CloneLogger.logTraceMessage("Creating Cloner object for Oracle home " + oracleHomeLoc);

		ClonerInfo clonerInfo = new ClonerInfoFactory().getOracleHomeCreateClonerInfo(oracleHomeLoc, archiveLocation,
				sessionID, excludePattern);
		Cloner cloner_oh = new ClonerFactory().getCreateClonerObject("ORACLE_HOME_CREATE_CLONING", clonerInfo);
		if (cloner_oh != null) {
			CloneLogger.logTraceMessage("Creating Cloner object for Oracle home " + oracleHomeLoc + " completed.\n");
		}
		return cloner_oh;
	}
}
