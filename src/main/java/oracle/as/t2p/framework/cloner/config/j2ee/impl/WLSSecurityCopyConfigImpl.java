/*
 * Exports security data from the source domain's default realm into the archive. doCopyConfig
 * connects to the source runtime MBean server with the copy arguments, walks DomainConfiguration,
 * SecurityConfiguration and DefaultRealm, collects every configured provider, and keeps those
 * whose MBean interface is a subtype of ExportMBean. Each kept provider exports into a .dat file
 * in a temp ldapdata directory, which is then added to the repository as "ldapdata". doCopyConfig
 * returns null on every path that does not throw. isAdminUserFromEmbeeddedLDAP is a separate check
 * that asks the realm's DefaultAuthenticator whether the admin user exists.
 */
package oracle.as.t2p.framework.cloner.config.j2ee.impl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.jar.JarOutputStream;

import javax.management.Descriptor;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.modelmbean.ModelMBeanInfo;

import oracle.as.t2p.framework.cloner.config.j2ee.constants.J2EEIntrospectorConstants;
import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.ResourceUtil;
import oracle.as.t2p.sdk.model.bean.CopyArgumentBean;
import oracle.as.t2p.sdk.model.bean.FMWT2PCopyBean;
import oracle.as.t2p.sdk.model.exception.FMWT2PCopyConfigException;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigGroup;
import oracle.as.t2p.sdk.util.WLSUtil;

/* WLSSecurityCopyConfig shall export the security data of the exporting providers
 * of the default realm from the source and add it to the repository.
 */

public class WLSSecurityCopyConfigImpl extends CopyConfigImpl {

	/**
	 * Passed to the MBeanTypeService getSubtypes operation; a provider counts as an exporter only
	 * if its interfaceClassName is among the returned subtypes.
	 */
	private final static String EXPORT_MBEAN = "weblogic.management.security.ExportMBean";

	public WLSSecurityCopyConfigImpl(FMWT2PCopyBean fmwT2PBean,
			JarOutputStream jarOutputStream, String actualSrcId) {
		super(fmwT2PBean, jarOutputStream, actualSrcId);

	}

	@Override
	public List<ConfigGroup> doCopyConfig() throws Exception {

		// Any failure in here, including the exception thrown when archiving fails, is logged and
		// wrapped in a new FMWT2PCopyConfigException, so that one reaches callers wrapped a second
		// time.
		try {
			CopyArgumentBean copyBean = this.t2pCopyBean.getCopyArgumentBean();
			// get connection to source
			MBeanServerConnection connection = WLSUtil
					.getRunTimeMBeanServerConnection(
							copyBean.getDomainHostname(),
							copyBean.getDomainPort(),
							copyBean.getDomainAdminUsername(),
							copyBean.getDomainPassword());

			ObjectName runtimeService = new ObjectName("com.bea:Name=DomainRuntimeService,Type=weblogic.management.mbeanservers.domainruntime.DomainRuntimeServiceMBean");
			// Chained reads: the runtime service's DomainConfiguration, then its
			// SecurityConfiguration, then its DefaultRealm.
			ObjectName realm = getON(connection, runtimeService,"DomainConfiguration","SecurityConfiguration","DefaultRealm");

			List<ObjectName> providers = getProviders(connection, realm);
			// A realm with no providers, or no exporters, is not an error: nothing is written to
			// the archive and null is returned.
			if (providers == null || providers.size() == 0) {
				CloneLogger.logTraceMessage("List of providers is empty"); 
				return null;
			}

			List<ObjectName> exporters = getExporters(connection, providers);
			if (exporters == null || exporters.size() == 0) {
				CloneLogger.logTraceMessage("List of exporters in default realm is empty"); 
				return null;
			}

			// The paste side extracts into and imports from this same temp path, and files are
			// named after providers, so export and import pair up by provider name.
			String exportLoc = CloningConstants.TEMP_LOCATION + File.separator + "ldapdata";

			File exportDir = new File(exportLoc);
			// Created if absent so the export files have a parent directory.
			if(!exportDir.exists()){
				exportDir.mkdirs();
			}
			
			CloneLogger.logTrace("CLONE-22299-TRC", new Object[]{exportLoc});
			CloneLogger.logInfo("CLONE-23380-INFO");
			exportProviders(connection, exporters, new File(exportLoc));
			// addDirToRepository returns false when the directory does not exist, and that case
			// becomes a copy exception.
			boolean archived = addDirToRepository(exportLoc, "ldapdata");
			if (!archived) {
				throw new FMWT2PCopyConfigException(ResourceUtil
						.getMessage("CLONE-20931-SVR"));
			}

		} catch (Exception e) {
			CloneLogger.logSevereMessage("CLONE-20910-SVR");
			e.printStackTrace();
			throw new FMWT2PCopyConfigException(e);
		}

		return null;

	}
	
	/**
	 * Starting at objectName, each attribute is read from the previous result and cast to
	 * ObjectName; three names mean three remote getAttribute calls, and any intermediate value
	 * that is not an ObjectName raises ClassCastException.
	 */
	private ObjectName getON(MBeanServerConnection mbs, ObjectName objectName, String... attrNames) throws Exception {
		ObjectName on = objectName;
		
		for (String attrName : attrNames) {
			on = (ObjectName) mbs.getAttribute(on, attrName);
		}
		return on;
	}
	
	private List<ObjectName> getExporters(MBeanServerConnection mbs, List<ObjectName> providers) throws Exception {
		return getImplementors(mbs, EXPORT_MBEAN, providers);
	}

	/**
	 * For each ProviderType value, reads the realm attribute of that name; ADJUDICATOR holds a
	 * single ObjectName and every other type an ObjectName array, whose elements are added in
	 * order, while null attributes are skipped.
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
	 * For each exporter, invokes exportData with its first supported format, the canonical path of
	 * <Name>.dat in tempExportDir, and either the password constraint properties or null. args is
	 * reused across providers and sized from SIGNATURE; indexes 0 to 2 are filled, so SIGNATURE
	 * must have at least three entries.
	 */
	private void exportProviders(MBeanServerConnection mbs, List<ObjectName> exporters, File tempExportDir) throws Exception {
		Object[] args = new Object[J2EEIntrospectorConstants.WLSSecurityConstants.SIGNATURE.length];
		Properties constraintProps = new Properties();
		constraintProps.put("passwords", "cleartext");
		for (ObjectName provider : exporters) {
			CloneLogger.logTraceMessage((String) mbs.getAttribute(provider, "Name")); 
			String fname = (String) mbs.getAttribute(provider, "Name");
			fname += ".dat";
			File exportFile = new File(tempExportDir, fname);
			// The export file is removed when the JVM exits, so it has to be archived within the
			// same run; doCopyConfig archives right after this method returns.
			exportFile.deleteOnExit();

			String[] formats = (String[]) mbs.getAttribute(provider, "SupportedExportFormats");
			String[] constraints = (String[]) mbs.getAttribute(provider, "SupportedExportConstraints");
			String providerClassName = (String) mbs.getAttribute(provider, "ProviderClassName");
			CloneLogger.logTraceMessage(providerClassName);
			boolean isDefaultAuthenticator = "weblogic.security.providers.authentication.DefaultAuthenticationProviderImpl".equals(providerClassName);
			CloneLogger.logTraceMessage("Provider {0} isDefaultAuthenticator: {1}" + provider.toString()+ " : " + String.valueOf(isDefaultAuthenticator));
			// The DefaultAuthenticationProviderImpl never gets the passwords constraint; any other
			// provider gets it only if "passwords" is in its SupportedExportConstraints, e.g.
			// {"users","passwords"} gives true and args[2] becomes {passwords=cleartext}.
			boolean hasPWConstraint = (isDefaultAuthenticator) ? false : hasExportConstraint("passwords", constraints);

			// Takes the first reported format; a provider reporting an empty array throws here and
			// fails the whole copy.
			args[0] = formats[0];
			args[1] = exportFile.getCanonicalPath();
			args[2] = (hasPWConstraint ? constraintProps : null);
			mbs.invoke(provider, "exportData", args, J2EEIntrospectorConstants.WLSSecurityConstants.SIGNATURE);
			CloneLogger.logTraceMessage(exportFile.getAbsolutePath());
		}
	}
	
	/**
	 * Exact, case-sensitive match; a null array gives false.
	 */
	private boolean hasExportConstraint(String desiredConstraint, String[] constraints) {
		boolean hasConstraint = false;
		if (constraints != null) {
			for (String constraint : constraints) {
				if (constraint.equals(desiredConstraint)) {
					hasConstraint = true;
					break;
				}
			}
		}
		return hasConstraint;
	}
	
	/**
	 * Fetches the subtypes of interfaceName once, then keeps each name whose MBean descriptor
	 * field interfaceClassName equals one of them, preserving input order; MBean info that is not
	 * a ModelMBeanInfo raises ClassCastException.
	 */
	private List<ObjectName> getImplementors(MBeanServerConnection mbs,
			String interfaceName, List<ObjectName> names) throws Exception {
		ObjectName MBTservice = new ObjectName(
				"com.bea:Name=MBeanTypeService,Type=weblogic.management.mbeanservers.MBeanTypeService");
		String[] mba = (String[]) mbs.invoke(MBTservice, "getSubtypes", new Object[] { interfaceName }, new String[] { "java.lang.String" });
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
	 * Returns true if the realm's authenticator named DefaultAuthenticator (ignoring case) reports
	 * userExists for the admin user, and false if no such authenticator is configured or it
	 * reports false.
	 */
	public boolean isAdminUserFromEmbeeddedLDAP(){
		boolean foundUser = false;
		try{
			CloneLogger.logTraceMessage("Investigating whether admin user is from embedded LDAP or not ...");
			CopyArgumentBean copyBean = t2pCopyBean.getCopyArgumentBean();
			String adminUser = copyBean.getDomainAdminUsername();
			// get connection to source
			MBeanServerConnection connection = WLSUtil
					.getRunTimeMBeanServerConnection(
							copyBean.getDomainHostname(),
							copyBean.getDomainPort(),
							adminUser,
							copyBean.getDomainPassword());

			ObjectName runtimeService = new ObjectName("com.bea:Name=DomainRuntimeService,Type=weblogic.management.mbeanservers.domainruntime.DomainRuntimeServiceMBean");
			ObjectName dmnCfg = (ObjectName) connection.getAttribute(runtimeService, "DomainConfiguration");
			ObjectName securityCfg = (ObjectName) connection.getAttribute(dmnCfg, "SecurityConfiguration");
			ObjectName realm = getON(connection, runtimeService,"DomainConfiguration","SecurityConfiguration","DefaultRealm");
			ObjectName authenticators[] = (ObjectName[]) connection.getAttribute(realm, "AuthenticationProviders");
			
			ObjectName defAuthenticator = null;
			// Only the first authenticator with that name is used.
			for(ObjectName authenticator: authenticators){
				String name = (String) connection.getAttribute(authenticator, "Name");
				if(name.equalsIgnoreCase("DefaultAuthenticator")){
					CloneLogger.logTraceMessage("DefaultAuthenticator is configured");
					defAuthenticator = authenticator;
					break;
				}
				
			}
			if(defAuthenticator != null){
				boolean userExists = ((Boolean)connection.invoke(defAuthenticator, "userExists", new Object[] {
						adminUser }, new String[] { String.class.getName() })).booleanValue();
				CloneLogger.logTraceMessage("Is Admin User exists in Embedded LDAP = " + userExists);
			    foundUser = userExists;
			}
			
		}catch(Exception e){
			CloneLogger.logTraceMessage("Looks like admin user is not configured in embeded LDAP as some exception occurred while evaluating this and message is :" + e.getMessage());
			CloneLogger.logTraceMessage("Assuming admin user is from embedded LDAP.");
			// any failure while checking is treated as the user being in
			// embedded LDAP, which is the safer assumption
			foundUser = true;
		}
		return foundUser;
	}

}
