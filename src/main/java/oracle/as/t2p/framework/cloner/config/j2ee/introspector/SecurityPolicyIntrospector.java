/*
 * Reads a WebLogic domain's OPSS security setup and turns it into property maps and script text
 * for moving that setup to another domain. The bean constructor fixes the path of the source
 * domain's jps-config.xml. getSecurityStoreParams parses that file and records in two flags
 * whether the store is LDAP or DB, which isIsLDAP and isIsDB report afterwards.
 * getIdentityStoreDetails and getExportUserScript walk the realms and authentication providers
 * over a JMX MBeanServerConnection. getMigrateSecurityStoreScript only builds command text from a
 * domain path.
 */
package oracle.as.t2p.framework.cloner.config.j2ee.introspector;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;

import oracle.as.t2p.framework.cloner.config.j2ee.util.DomainConfigScriptGenerator;
import oracle.as.t2p.framework.cloner.config.j2ee.util.JPSConfigParser;
import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.sdk.model.bean.FMWT2PCopyBean;
import oracle.as.t2p.sdk.util.J2EEUtil;
import oracle.as.t2p.sdk.util.ServerStartUtility;

import org.w3c.dom.Document;

/**
 * Class to fetch the Security Policy configuration details.
 *
 */
public class SecurityPolicyIntrospector {

    /**
     * Absolute path of the source domain's config/fmwconfig/jps-config.xml; only the bean
     * constructor sets it, so getSecurityStoreParams needs an instance built that way.
     */
    private String jpsFileLoc = null;

    /**
     * Set to true by getSecurityStoreParams when the store type is LDAP; nothing in this class
     * resets it to false, so a later call with another store type leaves it true.
     */
    private boolean isLDAP = false;
    /**
     * Set to true by getSecurityStoreParams when the store type is DB and, like isLDAP, never
     * cleared here.
     */
    private boolean isDB = false;

    /**
     * Builds the path as <source domain>/config/fmwconfig/jps-config.xml using the platform
     * separator, e.g. /u01/dom/config/fmwconfig/jps-config.xml on Unix.
     */
    public SecurityPolicyIntrospector(FMWT2PCopyBean fmwT2PBean) throws Exception {
        String fileSep = File.separator;
        jpsFileLoc = fmwT2PBean.getCopyArgumentBean().getSourceDomainLocation() + fileSep + "config"+
                     fileSep + "fmwconfig" + fileSep + "jps-config.xml";
    }

    /**
     * Leaves jpsFileLoc null, so only the JMX-based methods and getMigrateSecurityStoreScript are
     * meant to be used on such an instance.
     */
    public SecurityPolicyIntrospector() {
    }

    /**
     * Returns null, not an empty map, when jps-config.xml is absent, which callers take to mean
     * the domain has no JRF/OPSS setup; otherwise returns the store properties JPSConfigParser
     * reads from the file.
     */
    public HashMap<String, String> getSecurityStoreParams() throws Exception {
        HashMap<String, String> opssDetails = null;
        if (!new File(jpsFileLoc).exists()) {
            CloneLogger.logTraceMessage("The specified domain is not jrf enabled. OPSS Security section " +
                                  "will not be added to move plan.");
            return opssDetails;
        }
        JPSConfigParser jpsParser = new JPSConfigParser();
        Document doc = jpsParser.getJPSConfigDocument(jpsFileLoc);
        opssDetails = jpsParser.getOPSSStoreProperties(doc);
        // The store type is read from the same parser after getOPSSStoreProperties, so the parser
        // is expected to have taken it from the document parsed just before.
        String storeType = jpsParser.getOpssStoreType();
        // The match ignores case, so "ldap" or "Db" choose the same branch; any other type, such
        // as a file store, only logs a message and sets no flag.
        if (storeType.equalsIgnoreCase("LDAP")) {
            setIsLDAP(true);
            CloneLogger.logInfo("CLONE-23279-INFO");
        } else if(storeType.equalsIgnoreCase("DB")) {
            isDB = true;
            CloneLogger.logInfo("CLONE-23359-INFO");
        } else {
            CloneLogger.logInfo("CLONE-23280-INFO");
        }
        return opssDetails;
    }

    public void setIsLDAP(boolean isLDAP) {
        this.isLDAP = isLDAP;
    }

    public boolean isIsLDAP() {
        return isLDAP;
    }

    /**
     * Builds two migrateSecurityStore commands, one for the credential store and one for the
     * policy store, both naming jps-config-migration.xml beside the target's jps-config.xml; e.g.
     * /d/dom gives configFile="/d/dom/config/fmwconfig/jps-config-migration.xml" with src="source"
     * and dst="dest".
     */
    public StringBuffer getMigrateSecurityStoreScript(String domainLoc) {
        StringBuffer migrateScript = new StringBuffer();
        try {
            String sep = File.separator;
            String destJPSFile = domainLoc + sep + "config"+
                                 sep + "fmwconfig" + sep + "jps-config.xml";
            String migrationFile = new File(destJPSFile).getParent() + sep + "jps-config-migration.xml";
            migrateScript.append("migrateSecurityStore(type=\"credStore\",configFile=\""+ migrationFile
                                 + "\",src=\"source\",dst=\"dest\")");
            // The newline keeps the two commands on separate script lines.
            migrateScript.append("\n");
            migrateScript.append("migrateSecurityStore(type=\"policyStore\",configFile=\""+ migrationFile
                                 + "\",src=\"source\",dst=\"dest\")");
        } catch (Exception e) {

        }
        return migrateScript;
    }

    /**
     * Follows DomainRuntimeService to DomainConfiguration, then SecurityConfiguration, then
     * Realms, and scans each realm's authentication providers. Every provider whose class name
     * contains LDAPAuthenticationProviderImpl yields one map, so two such providers across any
     * realms give a list of two. With no match the list is empty.
     */
    public List<HashMap> getIdentityStoreDetails(MBeanServerConnection connection) throws Exception {
        ObjectName service =
            new ObjectName("com.bea:"
                           + "Name=DomainRuntimeService,"
                           + "Type=weblogic.management.mbeanservers.domainruntime.DomainRuntimeServiceMBean");
        ObjectName dmnCfg = (ObjectName)connection.getAttribute(service, "DomainConfiguration");
        ObjectName securityCfg = (ObjectName)connection.getAttribute(dmnCfg, "SecurityConfiguration");
        ObjectName[] realm = (ObjectName[])connection.getAttribute(securityCfg, "Realms");
        List<HashMap> ldapStores = new ArrayList<HashMap>();
        if (realm!= null) {
            for (int k = 0; k < realm.length; k++) {
                ObjectName[] providers =
                    (ObjectName[])connection.getAttribute(realm[k], "AuthenticationProviders");
                ObjectName ldapIdStore = null;
                if (providers != null) {
                    for (int i = 0; i < providers.length; i++) {
                        // A substring match on the provider class name, so any implementation
                        // class whose name contains this text is treated as an LDAP identity
                        // store.
                        if (((String)connection.getAttribute(providers[i],
                                                             "ProviderClassName")).contains("LDAPAuthenticationProviderImpl")) {
                            ldapIdStore = providers[i];
                            HashMap<String, String> properties = new HashMap<String,String>();
                            if (ldapIdStore!= null) {
                                properties.put("Name", (String)connection.getAttribute(ldapIdStore,
                                                                                       "Name"));
                                properties.put("Host Name",
                                               (String)connection.getAttribute(ldapIdStore,
                                                                               "Host"));
                                // Port comes back from JMX as an Integer and is stored as text so
                                // every value in the map is a String.
                                properties.put("Port",
                                               ((Integer)connection.getAttribute(ldapIdStore,
                                                                                 "Port")).toString());
                                properties.put("Principal",
                                               (String)connection.getAttribute(ldapIdStore,
                                                                               "Principal"));
                                properties.put("User Base DN",
                                               (String)connection.getAttribute(ldapIdStore,
                                                                               "UserBaseDN"));
                                properties.put("Group Base DN",
                                               (String)connection.getAttribute(ldapIdStore,
                                                                               "GroupBaseDN"));
                                properties.put("User Object Class",
                                               (String)connection.getAttribute(ldapIdStore,
                                                                               "UserObjectClass"));
                                properties.put("GUID Attribute",
                                               (String)connection.getAttribute(ldapIdStore,
                                                                               "GuidAttribute"));
                                // Password File is always recorded as an empty string; no password
                                // is read from the provider.
                                properties.put("Password File", "");
                                ldapStores.add(properties);
                                // Realm is added after the map is put in the list, which still
                                // works because the list holds this same map object.
                                properties.put("Realm",(String)connection.getAttribute(realm[k],
                                                                               "Name"));
                            }
                        }
                    }
                }
            }
        }
        return ldapStores;
    }

    public boolean isIsDB() {
        return isDB;
    }

    /**
     * Emits a WLST script for the first provider, in realm order, whose class name contains
     * DefaultAuthenticationProviderImpl, and stores its realm and authenticator names in the
     * bean's component properties. The script connects online with the domain admin user and
     * password file, moves to that provider's MBean and exports its data to default_export.ldif
     * under the temp location. If no realm has such a provider, an empty buffer is returned and
     * the properties are left untouched.
     */
    public StringBuffer getExportUserScript(MBeanServerConnection connection, FMWT2PCopyBean fmwt2pBean) throws Exception {
        StringBuffer script = new StringBuffer();
        ObjectName service =
            new ObjectName("com.bea:"
                           + "Name=DomainRuntimeService,"
                           + "Type=weblogic.management.mbeanservers.domainruntime.DomainRuntimeServiceMBean");
        ObjectName dmnCfg = (ObjectName)connection.getAttribute(service, "DomainConfiguration");
        ObjectName securityCfg = (ObjectName)connection.getAttribute(dmnCfg, "SecurityConfiguration");
        ObjectName[] realm = (ObjectName[])connection.getAttribute(securityCfg, "Realms");
        List<HashMap> ldapStores = new ArrayList<HashMap>();
        if (realm!= null) {
            for (int k = 0; k < realm.length; k++) {
                ObjectName[] providers =
                    (ObjectName[])connection.getAttribute(realm[k], "AuthenticationProviders");
                ObjectName defaultStore = null;
                if (providers != null) {
                    for (int i = 0; i < providers.length; i++) {
                        if (((String)connection.getAttribute(providers[i],
                                                             "ProviderClassName")).contains("DefaultAuthenticationProviderImpl")) {
                            defaultStore = providers[i];
                            if (defaultStore!= null) {
                                // The domain name is taken as the last element of the source
                                // domain path, e.g. /u01/domains/base_domain gives base_domain,
                                // and is used for both the DomainConfiguration and
                                // SecurityConfiguration segments of the MBean path.
                                String _domainName = new File(fmwt2pBean.getCopyArgumentBean().getSourceDomainLocation()).getName();
                                String _realmName = (String)connection.getAttribute(realm[k], "Name");
                                String _authenticator = (String)connection.getAttribute(defaultStore, "Name");
                                String exportFile = CloningConstants.TEMP_LOCATION;
                                fmwt2pBean.getComponentProperties().put("Realm Name", _realmName);
                                fmwt2pBean.getComponentProperties().put("Authenticator Name", _authenticator);
                                exportFile = exportFile + ServerStartUtility.getFileSeparator() + "default_export.ldif";
                                // On Windows each separator becomes a doubled backslash so it
                                // survives as a string literal in the script:
                                // C:/tmp/default_export.ldif becomes C:\tmp\default_export.ldif,
                                // then C:\\tmp\\default_export.ldif. The last replace turns any
                                // four backslashes, from input that already held doubled ones,
                                // back into two.
                                if (ServerStartUtility.isWindows()) {
                                    exportFile = exportFile.replace("/", "\\");
                                    exportFile = exportFile.replace("\\", "\\\\");
                                    exportFile = exportFile.replace("\\\\\\\\", "\\\\");
                                }
                                script.append("\n");
                                script.append(DomainConfigScriptGenerator.generateScriptImports());
                                script.append("\n");
                                script.append("\n");
                                // The oracle_common home under the source middleware home is
                                // passed to the password utility section and escaped the same way
                                // on Windows.
                                String oraclecommonOH = fmwt2pBean.getCopyArgumentBean().getSourceMiddlewareHome()+ File.separator+"oracle_common";
                                if (ServerStartUtility.isWindows()) {
                                    oraclecommonOH = oraclecommonOH.replace("/", "\\");
                                    oraclecommonOH = oraclecommonOH.replace("\\", "\\\\");
                                    oraclecommonOH = oraclecommonOH.replace("\\\\\\\\", "\\\\");
                                }
                                script.append(DomainConfigScriptGenerator.getPasswordUtil(oraclecommonOH));
                                script.append("\n");
                                script.append(DomainConfigScriptGenerator.getMainFlowOnline_PasswordFile(fmwt2pBean.getCopyArgumentBean().getDomainAdminUsername(),
                                                                                                         fmwt2pBean.getCopyArgumentBean().getDomainPasswordFile(),
                                                                                                         J2EEUtil.getProtocol() + "://"+ fmwt2pBean.getCopyArgumentBean().getDomainHostname() + ":"+fmwt2pBean.getCopyArgumentBean().getDomainPort()));
                                script.append("\n");
                                script.append("cd('/')");
                                script.append("\n");
                                script.append("domainRuntime()");
                                script.append("\n");
                                script.append("try:");
                                script.append("\n");
                                // The path goes through DefaultRealm, then the realm and
                                // authenticator names read above. The try/except makes a failed cd
                                // or export print a message instead of stopping the script.
                                script.append("     cd('/DomainServices/DomainRuntimeService/DomainConfiguration/"+ _domainName +"/SecurityConfiguration/"+ _domainName +"/DefaultRealm/"+ _realmName +"/AuthenticationProviders/"+ _authenticator +"')");
                                script.append("\n");
                                // DefaultAtn is the export format passed to exportData, and the
                                // empty Properties() adds no export options.
                                script.append("     cmo.exportData('DefaultAtn','" + exportFile + "',Properties())");
                                script.append("\n");
                                script.append("except:");
                                script.append("\n");
                                script.append("     print \"Unable to export Default Authenticator data\"");
                                script.append("\n");
                                // Returning here ends both loops, so any later realms or default
                                // authenticators are never scripted.
                                return script;
                            }
                        }
                    }
                }
            }
        }
        return script;
    }
}
