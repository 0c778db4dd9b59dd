/*
 * Imports security data into the target domain's default realm. doPasteConfig connects to the
 * target with the paste arguments, collects the default realm's providers, keeps those
 * implementing ImportMBean, and extracts the repository's ldapdata directory into the temp
 * location. Each importer then loads its <Name>.dat file if that file is present and non-empty.
 * When this reaches the end without an exception, restartAdminServer is set, and callers read it
 * through isRestartAdminServer. resetAdminPassword separately rebuilds the admin account under the
 * target domain's security directory.
 */
package oracle.as.t2p.framework.cloner.config.j2ee.impl;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.management.Descriptor;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.modelmbean.ModelMBeanInfo;

import oracle.as.t2p.framework.cloner.config.j2ee.constants.J2EEIntrospectorConstants;
import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.sdk.model.bean.FMWT2PPasteBean;
import oracle.as.t2p.sdk.model.bean.PasteArgumentBean;
import oracle.as.t2p.sdk.model.exception.FMWT2PPasteConfigException;
import oracle.as.t2p.sdk.util.MWHomeUtil;
import oracle.as.t2p.sdk.util.WLSUtil;

import weblogic.security.utils.AdminAccount;

public class WLSSecurityPasteConfigImpl extends PasteConfigImpl {
	
	/**
	 * Becomes true only after the import step completes; the early returns for no providers or no
	 * importers leave it false.
	 */
	private boolean restartAdminServer = false;
	private final static String IMPORT_MBEAN = "weblogic.management.security.ImportMBean";

	public WLSSecurityPasteConfigImpl(FMWT2PPasteBean t2pPasteBean, String srcId) {
		super(t2pPasteBean, srcId);
	}

	@Override
	public void doPasteConfig() throws FMWT2PPasteConfigException {
		try {
			PasteArgumentBean pasteBean = this.t2pPasteBean.getPasteArgumentBean();
			// get connection to target
			MBeanServerConnection connection = WLSUtil
					.getRunTimeMBeanServerConnection(pasteBean.getDomainHostname(),
							  pasteBean.getDomainPort(), 
							  pasteBean.getDomainAdminUsername() , 
							  pasteBean.getDomainPassword());
			
			ObjectName runtimeService = new ObjectName("com.bea:Name=DomainRuntimeService,Type=weblogic.management.mbeanservers.domainruntime.DomainRuntimeServiceMBean");
			ObjectName realm = getON(connection, runtimeService,"DomainConfiguration","SecurityConfiguration","DefaultRealm");
			CloneLogger.logTraceMessage(realm.getCanonicalName()); 

			List<ObjectName> providers = getProviders(connection, realm);
			if (providers == null || providers.size() == 0) {
				CloneLogger.logTraceMessage("List of providers is empty"); 
				return;
			}

			List<ObjectName> importers = getImporters(connection, providers);
			if (importers == null || importers.size() == 0) {
				CloneLogger.logTraceMessage("List of importers in default realm is empty");
				return;
			}

			String importLoc = CloningConstants.TEMP_LOCATION + File.separator + "ldapdata"; 

			CloneLogger.logTraceMessage("Import location = " + importLoc);
			// A failed extraction is only logged; import still runs, and every provider without a
			// non-empty file is skipped.
			boolean extracted = extractDirFromRepository("ldapdata", importLoc);
			if (!extracted) {
				CloneLogger.logSevereMessage("CLONE-20932-SVR");
			}

			importProviders(connection, importers, new File(importLoc));
			
			this.restartAdminServer = true;
		} catch (Exception e) {
			CloneLogger.logSevereMessage("CLONE-20911-SVR");
			e.printStackTrace();
			throw new FMWT2PPasteConfigException(e);
		}

	}
	
	/**
	 * Same chained attribute walk as the copy side: each name is read from the previous
	 * ObjectName.
	 */
	private ObjectName getON(MBeanServerConnection mbs, ObjectName objectName, String... attrNames) throws Exception {
		ObjectName on = objectName;

		for (String attrName : attrNames) {
			on = (ObjectName) mbs.getAttribute(on, attrName);
		}
		return on;
	}

	/**
	 * Same collection as the copy side: ADJUDICATOR holds a single ObjectName, other types hold
	 * arrays, and nulls are skipped.
	 */
	private List<ObjectName> getProviders(MBeanServerConnection mbs, ObjectName realm) throws Exception {
		List<ObjectName> providers = new ArrayList<ObjectName>();
		for (J2EEIntrospectorConstants.WLSSecurityConstants.ProviderType pType : J2EEIntrospectorConstants.WLSSecurityConstants.ProviderType.values()) {
			Object attr = mbs.getAttribute(realm, pType.getName());
			if (attr != null) {
				if (pType == J2EEIntrospectorConstants.WLSSecurityConstants.ProviderType.ADJUDICATOR) {
					providers.add((ObjectName) attr);
				} else {
					for (ObjectName objName : (ObjectName[]) attr) {
						providers.add(objName);
					}
				}
			}
		}
		return providers;
	}
	
	/**
	 * Keeps each name whose interfaceClassName is among the subtypes of interfaceName, in input
	 * order.
	 */
	private List<ObjectName> getImplementors(MBeanServerConnection mbs, String interfaceName, List<ObjectName> names) throws Exception {
		ObjectName MBTservice = new ObjectName("com.bea:Name=MBeanTypeService,Type=weblogic.management.mbeanservers.MBeanTypeService");
		String[] mba = (String[]) mbs.invoke(MBTservice, "getSubtypes", new Object[] { interfaceName }, new String[] { "java.lang.String"});
		List<ObjectName> implementors = new ArrayList<ObjectName>();
		for (ObjectName p : names) {
			ModelMBeanInfo info = (ModelMBeanInfo) mbs.getMBeanInfo(p);
			Descriptor desc = info.getMBeanDescriptor();
			String className = (String) desc.getFieldValue("interfaceClassName");
			for (String subType : mba) {
				if (subType.equals(className)) {
					implementors.add(p);
					break;
				}
			}
		}
		return implementors;
	}
	
	/**
	 * Each importer's file is found by its Name plus ".dat", the name the copy side gives export
	 * files, so only providers whose names match between source and target get data.
	 */
	private void importProviders(MBeanServerConnection mbs, List<ObjectName> exporters, File tempExportDir) throws Exception {
		Object[] args = new Object[J2EEIntrospectorConstants.WLSSecurityConstants.SIGNATURE.length];
		
		Properties constraintProps = new Properties();
		constraintProps.put("passwords", "cleartext");
		for (ObjectName provider : exporters) {
			CloneLogger.logTraceMessage((String) mbs.getAttribute(provider, "Name")); 
			String fname = (String) mbs.getAttribute(provider, "Name");
			fname += ".dat";
			File importFile = new File(tempExportDir, fname);
			// The extracted file is removed when the JVM exits.
			importFile.deleteOnExit();
			
			String[] formats = (String[]) mbs.getAttribute(provider, "SupportedExportFormats");
			String providerClassName = (String) mbs.getAttribute(provider, "ProviderClassName");
			CloneLogger.logTraceMessage(providerClassName);

			// Uses the first entry of SupportedExportFormats, the same attribute and index the
			// copy side exports with; args[2] is always null here, so no constraint properties are
			// passed.
			args[0] = formats[0];
			args[1] = importFile.getCanonicalPath();
			args[2] = null;
			
			// only import data that was actually exported for this provider
			if (importFile.isFile() && importFile.length() > 0) {
				CloneLogger.logTraceMessage(importFile.getAbsolutePath());
				mbs.invoke(provider, "importData", args, J2EEIntrospectorConstants.WLSSecurityConstants.SIGNATURE);
			}
		}

	}
	
	

	private List<ObjectName> getImporters(MBeanServerConnection mbs, List<ObjectName> providers) throws Exception {
		return getImplementors(mbs, IMPORT_MBEAN, providers);
	}
	
	/**
	 * Builds the AuthenticatorBase.ldift path under <WLS server home>/server/lib for the target
	 * middleware home and passes it, with the admin user name and password, to
	 * AdminAccount.setupAdminAccount for <target domain>/security; exceptions are printed and
	 * rethrown unchanged.
	 */
	public void resetAdminPassword() throws Exception {
		PasteArgumentBean pasteBean = this.t2pPasteBean.getPasteArgumentBean();
		try {
			String wlsServerHome = new MWHomeUtil().getWeblogicServerHome(pasteBean.getTargetMiddlewareHome());
			String authenticatorBaseTemplate = wlsServerHome + File.separator + "server" + File.separator + "lib" + File.separator + "AuthenticatorBase.ldift";
			AdminAccount.setupAdminAccount(pasteBean.getDomainAdminUsername(), pasteBean.getDomainPassword(), pasteBean.getTargetDomainLocation()
							+ File.separator + "security", authenticatorBaseTemplate);
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Reflects only whether the last doPasteConfig reached the end of its import step.
	 */
	public boolean isRestartAdminServer() {
		return restartAdminServer;
	}

}
