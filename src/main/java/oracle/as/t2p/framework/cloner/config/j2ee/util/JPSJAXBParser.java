/*
 * Reads and rewrites the JPS security configuration of a domain: the jps-config.xml named at
 * construction and the jps-config-jse.xml in the same folder. Each file is parsed into a JAXB tree
 * by getJPSConfig, changed in memory and written back with JpsConfigSerializer. The public methods
 * report policy-store endpoints, copy service instances into the JSE file, repoint LDAP and JDBC
 * settings and add data-migration contexts. defaultCtx holds the default context of the last
 * jps-config.xml read. Credentials queued by updateJPSJSEXMLForDB and updateIdtore are applied
 * only when updateBootStrapCredentials runs later on the same instance.
 */
package oracle.as.t2p.framework.cloner.config.j2ee.util;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;

import oracle.as.t2p.framework.cloner.config.j2ee.bean.OPSSInfo;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.sdk.model.bean.FMWT2PCopyBean;
import oracle.as.t2p.sdk.model.bean.FMWT2PPasteBean;
import oracle.as.t2p.sdk.util.ServerStartUtility;
import oracle.as.t2p.sdk.util.T2PUtil;
import oracle.as.t2p.sdk.util.WLSTCommandUtil;
import oracle.security.jps.v11_1.config.jaxb.ExtendedPropertyType;
import oracle.security.jps.v11_1.config.jaxb.ExtendedPropertyValuesType;
import oracle.security.jps.v11_1.config.jaxb.JpsConfig;
import oracle.security.jps.v11_1.config.jaxb.JpsConfigSerializer;
import oracle.security.jps.v11_1.config.jaxb.JpsContextType;
import oracle.security.jps.v11_1.config.jaxb.JpsContextsType;
import oracle.security.jps.v11_1.config.jaxb.PropertySetRefType;
import oracle.security.jps.v11_1.config.jaxb.PropertySetType;
import oracle.security.jps.v11_1.config.jaxb.PropertySetsType;
import oracle.security.jps.v11_1.config.jaxb.PropertyType;
import oracle.security.jps.v11_1.config.jaxb.ServiceInstanceRefType;
import oracle.security.jps.v11_1.config.jaxb.ServiceInstanceType;
import oracle.security.jps.v11_1.config.jaxb.ServiceInstancesType;
import oracle.security.jps.v11_1.config.jaxb.ServiceProviderType;
import oracle.security.jps.v11_1.config.jaxb.ServiceProvidersType;
import oracle.security.jps.v11_1.config.jaxb.ServiceType;

public class JPSJAXBParser {

    /**
     * Set to true only by getSecurityStoreParams or the setters and never cleared by this class,
     * so a flag raised earlier still decides the branch in a later getSecurityStoreParams call,
     * with LDAP checked before DB.
     */
    private boolean isLDAP = false;
    private boolean isDB = false;
    /**
     * Default context of the jps-config.xml tree read most recently; getOPSSStoreType and every
     * update method assign it, and getLDAPEndPoints and getDBEndPoints read it, so one of those
     * must run first.
     */
    JpsContextType defaultCtx = null;
    /**
     * Full path of jps-config.xml; the JSE file is always looked up as jps-config-jse.xml in this
     * path's parent folder.
     */
    private String jpsFileLoc;
    /**
     * Bootstrap credentials waiting to be written, filled by removeAndAddServiceInstanceForDB and
     * updateIdtore and consumed by updateBootStrapCredentials; nothing here ever empties it.
     */
    private List<PasswordCredentialBean> pwdCredentials = new ArrayList<PasswordCredentialBean>();
    /**
     * Package holding the generated JAXB classes; JAXBContext.newInstance resolves the context
     * from it through the thread's context class loader.
     */
    public static final String ORACLE_SECURITY_JPS_V11_1_CONFIG_JAXB =
        "oracle.security.jps.v11_1.config.jaxb";

    /**
     * Points at the source domain, building <source domain>/config/fmwconfig/jps-config.xml with
     * the platform separator; for example "/d1" gives "/d1/config/fmwconfig/jps-config.xml" on
     * Unix.
     */
    public JPSJAXBParser(FMWT2PCopyBean fmwT2PBean) throws Exception {
        String fileSep = File.separator;
        this.jpsFileLoc =
                fmwT2PBean.getCopyArgumentBean().getSourceDomainLocation() + fileSep +
                "config" + fileSep + "fmwconfig" + fileSep + "jps-config.xml";
    }

    /**
     * Uses the given path as is; it should name jps-config.xml so the sibling JSE file can be
     * derived from its parent folder.
     */
    public JPSJAXBParser(String jpsFileLoc) {
        this.jpsFileLoc = jpsFileLoc;
    }


    /**
     * Same layout as the copy constructor, but rooted at the paste target's domain location, so
     * changes land in the target domain.
     */
    public JPSJAXBParser(FMWT2PPasteBean fmwT2PBean) throws Exception {
        String fileSep = File.separator;
        this.jpsFileLoc =
                fmwT2PBean.getPasteArgumentBean().getTargetDomainLocation() +
                fileSep + "config" + fileSep + "fmwconfig" + fileSep +
                "jps-config.xml";
    }


    /**
     * Returns the policy store's connection details as display-label keys: the LDAP map when
     * policystore.type is "OID", the database map when it is "DB_ORACLE", and an empty map for any
     * other or missing type. Any failure is printed and whatever was gathered so far, usually
     * nothing, is returned.
     */
    public HashMap<String, String> getSecurityStoreParams() throws Exception {
        HashMap<String, String> opssStoreproperties =
            new HashMap<String, String>();
        // Both XML files must exist; without them the map comes back empty and no flag changes.
        if (!this.isJRfEnabled()) {
            return opssStoreproperties;
        }
        try {
            JpsConfig jpsConfig = this.getJPSConfig(this.jpsFileLoc);
            // Besides returning the type, this call stores the default context in defaultCtx,
            // which the endpoint helpers below depend on.
            String type = getOPSSStoreType(jpsConfig);
            // The store type is compared ignoring case, so "oid" and "OID" both select the LDAP
            // branch.
            if ("OID".equalsIgnoreCase(type)) {
                isLDAP = true;
                CloneLogger.logInfo("CLONE-23279-INFO");
            } else if ("DB_ORACLE".equalsIgnoreCase(type)) {
                isDB = true;
            }

            // Only one map is gathered; when both flags are set, LDAP wins.
            if (isLDAP) {
                opssStoreproperties.putAll(getLDAPEndPoints());
            } else if (isDB) {
                opssStoreproperties.putAll(getDBEndPoints());
                CloneLogger.logInfo("CLONE-23359-INFO");
            } else {
                CloneLogger.logInfo("CLONE-23280-INFO");
            }
        } catch (Exception e) {
            // Parse or lookup errors are printed rather than thrown, so callers cannot tell a
            // failure from a file store.
            e.printStackTrace();
        }
        return opssStoreproperties;
    }

    /**
     * Unmarshals a JPS configuration file into its JAXB root object; any error is logged to the
     * trace and rethrown unchanged.
     */
    private JpsConfig getJPSConfig(String jpsFile) throws Exception {
        try {
            // A fresh context is built on every call, so each read yields an independent object
            // tree that can be edited without touching earlier reads.
            JAXBContext jc =
                JAXBContext.newInstance(ORACLE_SECURITY_JPS_V11_1_CONFIG_JAXB,
                                        Thread.currentThread().getContextClassLoader());
            Unmarshaller um = jc.createUnmarshaller();
            // DTDs and external entities are not needed in JPS configuration files
            XMLInputFactory xif = XMLInputFactory.newInstance();
            xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            // Reading through an XMLStreamReader from the factory configured above keeps DTD and
            // external entity handling off during unmarshalling.
            return (JpsConfig)um.unmarshal(xif.createXMLStreamReader(new FileInputStream(jpsFile)));
        } catch (Exception e) {
            CloneLogger.logTraceMessage(e.getMessage());
            throw e;
        }
    }

    /**
     * Finds the default context by name, then scans its service instance references in order and
     * returns the value of the first "policystore.type" property held directly by a POLICY_STORE
     * instance, or null when none has one; property sets are not searched.
     */
    private String getOPSSStoreType(JpsConfig jc) {
        JpsContextsType ctxTypes = jc.getJpsContexts();
        String defaultCtxName = ctxTypes.getDefault();
        List<JpsContextType> allCtxs = ctxTypes.getJpsContext();
        for (JpsContextType context : allCtxs) {
            if (context.getName().equals(defaultCtxName)) {
                this.defaultCtx = context;
                break;
            }
        }
        // With no matching context the whole JVM exits with status -1 instead of returning or
        // throwing.
        if (this.defaultCtx == null) {
            System.err.println("Unable to match a context with name " +
                               defaultCtxName);
            System.exit(-1);
        }

        List<ServiceInstanceRefType> listOfSIR =
            this.defaultCtx.getServiceInstanceRef();
        for (ServiceInstanceRefType siRef : listOfSIR) {
            // References are cast to concrete instance and provider types, so every reference in
            // the default context must resolve to a ServiceInstanceType whose provider is a
            // ServiceProviderType.
            ServiceInstanceType si = (ServiceInstanceType)siRef.getRef();
            ServiceProviderType sp = (ServiceProviderType)si.getProvider();

            if (sp.getType().equals(ServiceType.POLICY_STORE)) {
                List<PropertyType> props = si.getProperty();
                for (PropertyType p : props) {
                    // Property names are compared case-sensitively here, unlike the store type
                    // value compared by the caller.
                    if (p.getName().equals("policystore.type")) {
                        return p.getValue();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds the LDAP detail map from each POLICY_STORE instance in defaultCtx: direct properties
     * first, then the properties of each referenced property set, so a set value overwrites a
     * direct value for the same key and a later instance overwrites an earlier one.
     */
    private HashMap<String, String> getLDAPEndPoints() {

        HashMap<String, String> ldapDetails = new HashMap<String, String>();
        List<ServiceInstanceRefType> listOfSIR =
            this.defaultCtx.getServiceInstanceRef();
        for (ServiceInstanceRefType siRef : listOfSIR) {
            ServiceInstanceType si = (ServiceInstanceType)siRef.getRef();

            ServiceProviderType sp = (ServiceProviderType)si.getProvider();
            if (sp.getType().equals(ServiceType.POLICY_STORE)) {
                List<PropertyType> props = si.getProperty();
                // "LDAP User" starts empty for each policy store instance so the key exists even
                // when no security.principal is present.
                ldapDetails.put("LDAP User", "");
                for (PropertyType p : props) {
                    String value = p.getValue();
                    if (p.getName().equals("ldap.url")) {
                        ldapDetails.put("LDAP Url", value);
                    } else if (p.getName().equals("security.principal")) {
                        ldapDetails.put("LDAP User", value);
                    } else if (p.getName().equals("oracle.security.jps.ldap.root.name")) {
                        ldapDetails.put("Jps Root", value);
                    } else if (p.getName().equals("oracle.security.jps.farm.name")) {
                        // The farm name keeps only the text after the last '='; for example
                        // "cn=farmA" gives "farmA" and "farmA" stays "farmA".
                        String farmname = value;
                        if (value.contains("=")) {
                            int index = value.lastIndexOf("=");
                            farmname = value.substring(index + 1, value.length());
                        }
                        ldapDetails.put("Domain", farmname);
                    }

                    // Put once per property, so "Password File" appears as an empty entry only
                    // when the instance has at least one direct property.
                    ldapDetails.put("Password File", "");
                }

                // Extended property.
                List<PropertySetRefType> propertyRefs =
                    si.getPropertySetRef();
                // Each referenced property set is cast to PropertySetType and read without a null
                // check, so every reference must resolve.
                for (PropertySetRefType propertySetRef : propertyRefs) {
                    PropertySetType propsRef =
                        (PropertySetType)propertySetRef.getRef();
                    List<PropertyType> extendedProps = propsRef.getProperty();
                    for (PropertyType p : extendedProps) {
                        String value = p.getValue();
                        if (p.getName().equals("ldap.url")) {
                            ldapDetails.put("LDAP Url", value);
                        } else if (p.getName().equals("security.principal")) {
                            ldapDetails.put("LDAP User", value);
                        } else if (p.getName().equals("oracle.security.jps.ldap.root.name")) {
                            ldapDetails.put("Jps Root", value);
                        } else if (p.getName().equals("oracle.security.jps.farm.name")) {
                            String farmname = value;
                            if (value.contains("=")) {
                                int index = value.lastIndexOf("=");
                                farmname =
                                        value.substring(index + 1, value.length());
                            }
                            ldapDetails.put("Domain", farmname);
                        }
                        ldapDetails.put("Password File", "");
                    }
                }
            }
        }
        return ldapDetails;
    }

    /**
     * Builds the database detail map the same way as getLDAPEndPoints: direct POLICY_STORE
     * properties first, then referenced property sets whose values overwrite, keyed by "DataSource
     * Jndi Name", "Jps Root" and "Domain".
     */
    private HashMap<String, String> getDBEndPoints() {
        HashMap<String, String> dbDetails = new HashMap<String, String>();
        List<ServiceInstanceRefType> listOfSIR =
            this.defaultCtx.getServiceInstanceRef();

        for (ServiceInstanceRefType siRef : listOfSIR) {
            ServiceInstanceType si = (ServiceInstanceType)siRef.getRef();
            ServiceProviderType sp = (ServiceProviderType)si.getProvider();

            if (sp.getType().equals(ServiceType.POLICY_STORE)) {
                List<PropertyType> props = si.getProperty();
                for (PropertyType p : props) {
                    String value = p.getValue();
                    if (p.getName().equals("datasource.jndi.name")) {
                        dbDetails.put("DataSource Jndi Name", value);
                    } else if (p.getName().equals("oracle.security.jps.ldap.root.name")) {
                        dbDetails.put("Jps Root", value);
                    } else if (p.getName().equals("oracle.security.jps.farm.name")) {
                        // Same farm-name rule as the LDAP map: "cn=farmB" becomes "farmB".
                        String farmname = value;
                        if (value.contains("=")) {
                            int index = value.lastIndexOf("=");
                            farmname = value.substring(index + 1, value.length());
                        }
                        dbDetails.put("Domain", farmname);
                    }
                }

                // Extended property.
                List<PropertySetRefType> propertyRefs =
                    si.getPropertySetRef();
                // Property-set values are read after the direct ones, so a JNDI name in a set
                // replaces one given directly on the instance.
                for (PropertySetRefType propertySetRef : propertyRefs) {
                    PropertySetType propsRef =
                        (PropertySetType)propertySetRef.getRef();
                    List<PropertyType> extendedProps = propsRef.getProperty();

                    for (PropertyType p : extendedProps) {
                        String value = p.getValue();
                        if (p.getName().equals("datasource.jndi.name")) {
                            dbDetails.put("DataSource Jndi Name", value);
                        } else if (p.getName().equals("oracle.security.jps.ldap.root.name")) {
                            dbDetails.put("Jps Root", value);
                        } else if (p.getName().equals("oracle.security.jps.farm.name")) {
                            String farmname = value;
                            if (value.contains("=")) {
                                int index = value.lastIndexOf("=");
                                farmname =
                                        value.substring(index + 1, value.length());
                            }
                            dbDetails.put("Domain", farmname);
                        }
                    }
                }
            }
        }
        return dbDetails;
    }

    /**
     * The flag setters and getters let callers force or read the store choice without parsing;
     * setting a flag affects the branch taken by the next getSecurityStoreParams call.
     */
    public void setIsLDAP(boolean isLDAP) {
        this.isLDAP = isLDAP;
    }

    public boolean isIsLDAP() {
        return isLDAP;
    }

    public void setIsDB(boolean isDB) {
        this.isDB = isDB;
    }

    public boolean isIsDB() {
        return isDB;
    }

    /**
     * Writes ldapUrl into every "ldap.url" property of every service instance referenced from the
     * default context, whatever its service type, both on the instance and in its referenced
     * property sets, then saves jps-config.xml. Errors are printed, and a missing file pair makes
     * it return without change.
     */
    public void updateLDAPUrl(String ldapUrl) {
        if (!this.isJRfEnabled()) {
            return;
        }
        try {
            JpsConfig jpsConfig = this.getJPSConfig(this.jpsFileLoc);
            JpsContextsType ctxTypes = jpsConfig.getJpsContexts();
            String defaultCtxName = ctxTypes.getDefault();
            List<JpsContextType> allCtxs = ctxTypes.getJpsContext();

            for (JpsContextType context : allCtxs) {
                if (context.getName().equals(defaultCtxName)) {
                    this.defaultCtx = context;
                    break;
                }
            }
            if (this.defaultCtx == null) {
                System.err.println("Unable to match a context with name " +
                                   defaultCtxName);
                System.exit(-1);
            }

            List<ServiceInstanceRefType> listOfSIR =
                this.defaultCtx.getServiceInstanceRef();
            // No type filter is applied, so identity-store and policy-store instances are both
            // updated if they carry an ldap.url.
            for (ServiceInstanceRefType siRef : listOfSIR) {
                ServiceInstanceType si =
                    (ServiceInstanceType)siRef.getRef();
                List<PropertyType> props = si.getProperty();
                for (PropertyType p : props) {
                    if (p.getName().equals("ldap.url")) {
                        p.setValue(ldapUrl);
                        // Only the first "ldap.url" in each property list is changed; a duplicate
                        // later in the same list keeps its old value.
                        break;
                    }
                }

                // Extended property.
                List<PropertySetRefType> propertyRefs =
                    si.getPropertySetRef();
                for (PropertySetRefType propertySetRef : propertyRefs) {
                    PropertySetType propsRef =
                        (PropertySetType)propertySetRef.getRef();
                    List<PropertyType> extendedProps = propsRef.getProperty();
                    for (PropertyType p : extendedProps) {
                        if (p.getName().equals("ldap.url")) {
                            p.setValue(ldapUrl);
                            break;
                        }
                    }
                }


            }

            // The whole tree is written back to jps-config.xml, so any other change made to it in
            // memory is saved too.
            JpsConfigSerializer jpsConfigParser =
                new JpsConfigSerializer();
            jpsConfigParser.marshall(jpsConfig, this.jpsFileLoc);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Brings the policy, credential, key and audit service instances of jps-config.xml into
     * jps-config-jse.xml, one removeAndAddServiceInstance call per matching reference in the
     * default context, then saves only the JSE file. jps-config.xml itself is read but not
     * rewritten.
     */
    public void updateJPSJSEXML() throws Exception {
        if (!this.isJRfEnabled()) {
            return;
        }
        try {
            JpsConfig jpsConfig = this.getJPSConfig(this.jpsFileLoc);
            JpsContextsType ctxTypes = jpsConfig.getJpsContexts();
            String defaultCtxName = ctxTypes.getDefault();
            List<JpsContextType> allCtxs = ctxTypes.getJpsContext();
            for (JpsContextType context : allCtxs) {
                if (context.getName().equals(defaultCtxName)) {
                    this.defaultCtx = context;
                    break;
                }
            }

            if (defaultCtx == null) {
                System.err.println("Unable to match a context with name " +
                                   defaultCtxName);
                System.exit(-1);
            }


            // The JSE file is parsed as a separate JAXB tree; objects from the first tree are
            // later placed into it, and the serializer writes them as part of the JSE document.
            JpsConfig jpsjseConfig =
                this.getJPSConfig(new File(jpsFileLoc).getParent() +
                                  File.separator + "jps-config-jse.xml");
            JpsContextsType ctxTypes_jse =
                jpsjseConfig.getJpsContexts();

            String defaultCtxName_jse = ctxTypes_jse.getDefault();
            List<JpsContextType> allCtxs_jse =
                ctxTypes_jse.getJpsContext();

            JpsContextType defaultCtx_jse = null;
            for (JpsContextType context : allCtxs_jse) {
                if (context.getName().equals(defaultCtxName_jse)) {
                    defaultCtx_jse = context;
                    break;
                }
            }

            // The JSE default context is used without a null check, so that file must define a
            // context matching its default name.
            List<ServiceInstanceRefType> listOfSIR_jse =
                defaultCtx_jse.getServiceInstanceRef();

            List<ServiceInstanceRefType> listOfSIR =
                defaultCtx.getServiceInstanceRef();
            for (ServiceInstanceRefType siRef : listOfSIR) {
                ServiceInstanceType si =
                    (ServiceInstanceType)siRef.getRef();
                ServiceProviderType sp =
                    (ServiceProviderType)si.getProvider();

                // Only these four service types are carried over; identity store and other
                // instances of the JSE file stay as they are.
                if (sp.getType().equals(ServiceType.POLICY_STORE) ||
                    sp.getType().equals(ServiceType.CREDENTIAL_STORE) ||
                    sp.getType().equals(ServiceType.KEY_STORE) ||
                    sp.getType().equals(ServiceType.AUDIT)) {
                    removeAndAddServiceInstance(listOfSIR_jse, siRef,
                                                sp.getType(), jpsjseConfig);
                }
            }
            // The JSE path is rebuilt from jpsFileLoc's parent, matching the path the file was
            // read from.
            JpsConfigSerializer jpsConfigParser1 =
                new JpsConfigSerializer();
            jpsConfigParser1.marshall(jpsjseConfig,
                                      (new File(jpsFileLoc).getParent() +
                                       File.separator + "jps-config-jse.xml"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Works like updateJPSJSEXML, but policy-store property sets already in the JSE file get the
     * given JDBC url and driver, and a reset of their bootstrap credential to user and
     * passwordFile is queued for updateBootStrapCredentials.
     */
    public void updateJPSJSEXMLForDB(String url, String driverName,
                                     String user, String passwordFile) throws
        Exception {
        if (!this.isJRfEnabled()) {
            return;
        }
        try {
            JpsConfig jpsConfig = this.getJPSConfig(this.jpsFileLoc);
            JpsContextsType ctxTypes = jpsConfig.getJpsContexts();
            String defaultCtxName = ctxTypes.getDefault();
            List<JpsContextType> allCtxs = ctxTypes.getJpsContext();
            for (JpsContextType context : allCtxs) {
                if (context.getName().equals(defaultCtxName)) {
                    this.defaultCtx = context;
                    break;
                }
            }

            if (defaultCtx == null) {
                System.err.println("Unable to match a context with name " +
                                   defaultCtxName);
                System.exit(-1);
            }


            JpsConfig jpsjseConfig =
                this.getJPSConfig(new File(jpsFileLoc).getParent() +
                                  File.separator + "jps-config-jse.xml");
            JpsContextsType ctxTypes_jse =
                jpsjseConfig.getJpsContexts();

            String defaultCtxName_jse = ctxTypes_jse.getDefault();
            List<JpsContextType> allCtxs_jse =
                ctxTypes_jse.getJpsContext();

            JpsContextType defaultCtx_jse = null;
            for (JpsContextType context : allCtxs_jse) {
                if (context.getName().equals(defaultCtxName_jse)) {
                    defaultCtx_jse = context;
                    break;
                }
            }

            List<ServiceInstanceRefType> listOfSIR_jse =
                defaultCtx_jse.getServiceInstanceRef();

            List<ServiceInstanceRefType> listOfSIR =
                defaultCtx.getServiceInstanceRef();
            for (ServiceInstanceRefType siRef : listOfSIR) {
                ServiceInstanceType si =
                    (ServiceInstanceType)siRef.getRef();
                ServiceProviderType sp =
                    (ServiceProviderType)si.getProvider();

                if (sp.getType().equals(ServiceType.POLICY_STORE) ||
                    sp.getType().equals(ServiceType.CREDENTIAL_STORE) ||
                    sp.getType().equals(ServiceType.KEY_STORE) ||
                    sp.getType().equals(ServiceType.AUDIT)) {
                    // The database settings are passed through unchanged for each of the four
                    // service types, though only the POLICY_STORE case uses them.
                    removeAndAddServiceInstanceForDB(listOfSIR_jse, siRef,
                                                     sp.getType(),
                                                     jpsjseConfig, url,
                                                     driverName, user,
                                                     passwordFile);
                }
            }
            JpsConfigSerializer jpsConfigParser1 =
                new JpsConfigSerializer();
            jpsConfigParser1.marshall(jpsjseConfig,
                                      (new File(jpsFileLoc).getParent() +
                                       File.separator + "jps-config-jse.xml"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets "jdbc.url" and "jdbc.driver" in every property set referenced by the first POLICY_STORE
     * instance of the default context in jps-config.xml and saves that file; property names match
     * ignoring case, and an instance with no referenced sets is saved without change.
     */
    public void updateJPSXMLForDB(String url,
                                  String driverName) throws Exception {
        if (!this.isJRfEnabled()) {
            return;
        }
        try {
            JpsConfig jpsConfig = this.getJPSConfig(this.jpsFileLoc);
            JpsContextsType ctxTypes = jpsConfig.getJpsContexts();
            String defaultCtxName = ctxTypes.getDefault();
            List<JpsContextType> allCtxs = ctxTypes.getJpsContext();
            for (JpsContextType context : allCtxs) {
                if (context.getName().equals(defaultCtxName)) {
                    this.defaultCtx = context;
                    break;
                }
            }

            if (defaultCtx == null) {
                System.err.println("Unable to match a context with name " +
                                   defaultCtxName);
                System.exit(-1);
            }

            boolean policyStoreFound = false;
            List<ServiceInstanceRefType> listOfSIRType =
                defaultCtx.getServiceInstanceRef();
            for (ServiceInstanceRefType siRefType : listOfSIRType) {
                ServiceInstanceType si =
                    (ServiceInstanceType)siRefType.getRef();
                ServiceProviderType sp =
                    (ServiceProviderType)si.getProvider();
                CloneLogger.logTraceMessage("ServiceProviderType : " +
                                            sp.getType() +
                                            " - ServiceProviderName" +
                                            sp.getName());
                // The constant is on the left, so a provider with a null type is skipped rather
                // than failing.
                if (ServiceType.POLICY_STORE.equals(sp.getType())) {
                    policyStoreFound = true;
                    List<PropertySetRefType> propRefType_jps =
                        si.getPropertySetRef();
                    for (PropertySetRefType propRef_jps : propRefType_jps) {
                        PropertySetType propSetType =
                            (PropertySetType)propRef_jps.getRef();
                        if (propSetType != null) {
                            String propertySetTypeName =
                                propSetType.getName();

                            CloneLogger.logTraceMessage("PropertySetTypeName : " +
                                                        propertySetTypeName);

                            List<PropertyType> connProperties =
                                propSetType.getProperty();
                            for (PropertyType property : connProperties) {
                                // Only existing properties are changed; a set lacking "jdbc.url"
                                // or "jdbc.driver" does not gain one.
                                if ("jdbc.url".equalsIgnoreCase(property.getName())) {
                                    CloneLogger.logTraceMessage("Updating jdbc.url : " +
                                                                url);
                                    property.setValue(url);
                                } else if ("jdbc.driver".equalsIgnoreCase(property.getName())) {
                                    CloneLogger.logTraceMessage("Updating jdbc.driver : " +
                                                                driverName);

                                    property.setValue(driverName);
                                }
                            }
                        }
                    }
                    // Later POLICY_STORE instances, if any, are left untouched.
                    break;
                }
            }

            // Nothing is persisted when the default context has no policy store
            if (!policyStoreFound) {
                return;
            }

            CloneLogger.logTraceMessage("Persisting jps-confog.xml");
            JpsConfigSerializer jpsConfigParser =
                new JpsConfigSerializer();
            jpsConfigParser.marshall(jpsConfig, this.jpsFileLoc);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Replaces, in the JSE default context's reference list, the first reference whose provider
     * type equals serviceType with siRef from jps-config.xml. When the old JSE provider's name
     * differs from the incoming instance's name, the incoming instance and provider are registered
     * in the JSE tree unless same-named ones exist; otherwise the old JSE instance's properties
     * take non-empty values from siRef. For a policy store, the property sets it references also
     * replace same-named JSE sets. When no JSE reference has that type, nothing changes.
     */
    private void removeAndAddServiceInstance(List<ServiceInstanceRefType> listOfSIR_jse,
                                             ServiceInstanceRefType siRef,
                                             ServiceType serviceType,
                                             JpsConfig jpsjseConfig) {
        int index = 0;
        while (index < listOfSIR_jse.size()) {
            ServiceInstanceRefType siRef_jse =
                listOfSIR_jse.get(index);
            ServiceInstanceType si =
                (ServiceInstanceType)siRef_jse.getRef();
            ServiceProviderType sp =
                (ServiceProviderType)si.getProvider();

            //for jps-config.xml
            ServiceInstanceType si_jps = (ServiceInstanceType)siRef.getRef();
            ServiceProviderType sp_jps =
                (ServiceProviderType)si_jps.getProvider();

            // Matching is by provider type only, so a second JSE instance of the same type is
            // never considered.
            if (sp.getType().equals(serviceType)) {
                // The reference is swapped in place at the same index, keeping the order of the
                // JSE context's references.
                listOfSIR_jse.set(index, siRef);
                CloneLogger.logTraceMessage(sp.getName() + ":" +
                                            si_jps.getName());

                // This compares the JSE provider's name with the incoming instance's name, as the
                // trace line above records, and the result chooses between registering the
                // incoming objects and updating old property values.
                if (!sp.getName().equals(si_jps.getName())) {
                    ServiceInstancesType serviceInstanceType =
                        jpsjseConfig.getServiceInstances();
                    List<ServiceInstanceType> serviceInstances =
                        serviceInstanceType.getServiceInstance();
                    ServiceProvidersType serviceProviderType =
                        jpsjseConfig.getServiceProviders();
                    List<ServiceProviderType> serviceProviders =
                        serviceProviderType.getServiceProvider();
                    boolean existingSI = false;

                    for (ServiceInstanceType serviceInstance :
                         serviceInstances) {
                        if (si_jps.getName().equals(serviceInstance.getName())) {
                            existingSI = true;
                            break;
                        }
                    }

                    // An instance is added only when no JSE instance has the same name, so
                    // repeated runs do not duplicate entries.
                    if (!existingSI) {
                        serviceInstances.add(si_jps);
                    }
                    boolean existingSP = false;
                    // Unlike the instance search this loop does not stop at a match, but the
                    // outcome is the same: the provider is added only when no same-named provider
                    // exists.
                    for (ServiceProviderType serviceProvider :
                         serviceProviders) {
                        if (sp_jps.getName().equals(serviceProvider.getName())) {
                            existingSP = true;
                        }
                    }
                    if (!existingSP) {
                        serviceProviders.add(sp_jps);
                    }
                } else {
                    // Each old JSE property takes the first same-named value from the
                    // jps-config.xml instance; null or empty values leave it unchanged, and
                    // properties that only jps-config.xml has are not added.
                    List<PropertyType> props = si.getProperty();
                    for (PropertyType prop : props) {
                        String newValue =
                            getPropertyValue(prop.getName(), siRef);
                        if (StringUtil.isNotEmpty(newValue)) {
                            prop.setValue(newValue);
                        }
                    }
                }

                // Only policy stores carry property sets over; credential, key and audit instances
                // skip this step.
                if (serviceType.equals(ServiceType.POLICY_STORE)) {
                    List<PropertySetRefType> propRefType_jps =
                        si_jps.getPropertySetRef();
                    for (PropertySetRefType propRef_jps : propRefType_jps) {
                        PropertySetType propSetType =
                            (PropertySetType)propRef_jps.getRef();
                        if (propSetType != null) {
                            String jpsPropertyRefName =
                                propSetType.getName();
                            CloneLogger.logTraceMessage(jpsPropertyRefName);

                            PropertySetsType propertySetsType =
                                jpsjseConfig.getPropertySets();
                            List<PropertySetType> propertySetType =
                                propertySetsType.getPropertySet();
                            boolean addedPropertySetRef = false;
                            for (PropertySetType propSet : propertySetType) {
                                // The old set is removed and the new one appended, so the replaced
                                // set moves to the end of the list; the loop stops right after the
                                // removal, before iterating the changed list again.
                                if (propSet.getName().equals(jpsPropertyRefName)) {
                                    propertySetType.remove(propSet);
                                    propertySetType.add(propSetType);
                                    addedPropertySetRef = true;
                                    break;
                                }
                            }
                            // A property set the JSE file does not yet have is appended so the
                            // swapped-in reference can resolve.
                            if (!addedPropertySetRef) {
                                propertySetType.add(propSetType);
                            }
                        }
                    }
                }
                // Stops after the first reference of the matching type, which also keeps the index
                // from advancing past it.
                break;

            }
            index++;
        }
    }


    /**
     * Same replacement as removeAndAddServiceInstance, except for policy-store property sets: a
     * same-named JSE set is updated in place rather than replaced, and its bootstrap key and map
     * are read to queue a credential reset.
     */
    private void removeAndAddServiceInstanceForDB(List<ServiceInstanceRefType> listOfSIR_jse,
                                                  ServiceInstanceRefType siRef,
                                                  ServiceType serviceType,
                                                  JpsConfig jpsjseConfig,
                                                  String url,
                                                  String driverName,
                                                  String user,
                                                  String passwordFile) {


        int index = 0;
        while (index < listOfSIR_jse.size()) {
            ServiceInstanceRefType siRef_jse =
                listOfSIR_jse.get(index);
            ServiceInstanceType si =
                (ServiceInstanceType)siRef_jse.getRef();
            ServiceProviderType sp =
                (ServiceProviderType)si.getProvider();

            //for jps-config.xml
            ServiceInstanceType si_jps = (ServiceInstanceType)siRef.getRef();
            ServiceProviderType sp_jps =
                (ServiceProviderType)si_jps.getProvider();

            // A reference of the requested type is swapped and the loop ends, exactly as in the
            // non-database variant.
            if (sp.getType().equals(serviceType)) {
                listOfSIR_jse.set(index, siRef);
                CloneLogger.logTraceMessage(sp.getName() + ":" +
                                            si_jps.getName());

                if (!sp.getName().equals(si_jps.getName())) {
                    ServiceInstancesType serviceInstanceType =
                        jpsjseConfig.getServiceInstances();
                    List<ServiceInstanceType> serviceInstances =
                        serviceInstanceType.getServiceInstance();
                    ServiceProvidersType serviceProviderType =
                        jpsjseConfig.getServiceProviders();
                    List<ServiceProviderType> serviceProviders =
                        serviceProviderType.getServiceProvider();
                    boolean existingSI = false;

                    for (ServiceInstanceType serviceInstance :
                         serviceInstances) {
                        if (si_jps.getName().equals(serviceInstance.getName())) {
                            existingSI = true;
                            break;
                        }
                    }

                    if (!existingSI) {
                        serviceInstances.add(si_jps);
                    }
                    boolean existingSP = false;
                    for (ServiceProviderType serviceProvider :
                         serviceProviders) {
                        if (sp_jps.getName().equals(serviceProvider.getName())) {
                            existingSP = true;
                        }
                    }
                    if (!existingSP) {
                        serviceProviders.add(sp_jps);
                    }
                } else {
                    List<PropertyType> props = si.getProperty();
                    for (PropertyType prop : props) {
                        String newValue =
                            getPropertyValue(prop.getName(), siRef);
                        if (StringUtil.isNotEmpty(newValue)) {
                            prop.setValue(newValue);
                        }
                    }
                }

                if (serviceType.equals(ServiceType.POLICY_STORE)) {
                    List<PropertySetRefType> propRefType_jps =
                        si_jps.getPropertySetRef();
                    for (PropertySetRefType propRef_jps : propRefType_jps) {
                        PropertySetType propSetType =
                            (PropertySetType)propRef_jps.getRef();
                        if (propSetType != null) {
                            String jpsPropertyRefName =
                                propSetType.getName();
                            CloneLogger.logTraceMessage(jpsPropertyRefName);

                            PropertySetsType propertySetsType =
                                jpsjseConfig.getPropertySets();
                            List<PropertySetType> propertySetType =
                                propertySetsType.getPropertySet();
                            boolean addedPropertySetRef = false;


                            // The map falls back to "BOOTSTRAP_JPS" when the set has no map
                            // property; the key stays empty unless the set names one.
                            String key = "";
                            String map = "BOOTSTRAP_JPS";
                            // Property names match ignoring case here; the url and driver are
                            // overwritten, while the key and map are only read.
                            for (PropertySetType propSet : propertySetType) {
                                if (propSet.getName().equals(jpsPropertyRefName)) {

                                    List<PropertyType> connProperties =
                                        propSet.getProperty();
                                    for (PropertyType property : connProperties) {
                                        if (property.getName().equalsIgnoreCase("jdbc.url")) {
                                            property.setValue(url);
                                        } else if (property.getName().equalsIgnoreCase("jdbc.driver")) {
                                            property.setValue(driverName);
                                        } else if (property.getName().equalsIgnoreCase("bootstrap.security.principal.key")) {
                                            key = property.getValue();
                                        } else if (property.getName().equalsIgnoreCase("bootstrap.security.principal.map")) {
                                            map = property.getValue();
                                        }
                                    }
                                    addedPropertySetRef = true;
                                    break;
                                }
                            }
                            // A reset is queued only when a matching set existed and named a
                            // non-empty key; for example key "dbkey" with no map property queues
                            // map "BOOTSTRAP_JPS", key "dbkey", the given user and password file,
                            // marked for reset.
                            if (addedPropertySetRef &&
                                StringUtil.isNotEmpty(key)) {
                                PasswordCredentialBean dbPwd =
                                    new PasswordCredentialBean(map, key,
                                                               user,
                                                               passwordFile,
                                                               true);
                                pwdCredentials.add(dbPwd);
                            }
                            // An unmatched set is appended as is, without the url, driver or
                            // credential changes.
                            if (!addedPropertySetRef) {
                                propertySetType.add(propSetType);
                            }
                        }
                    }
                }
                // Only the first JSE reference of the requested type is handled.
                break;

            }
            index++;
        }
    }


    /**
     * Returns the value of the first direct property named exactly property on siRef's instance,
     * or null when there is none; property sets are not searched.
     */
    private String getPropertyValue(String property,
                                    ServiceInstanceRefType siRef) {
        List<PropertyType> props_jps =
            ((ServiceInstanceType)siRef.getRef()).getProperty();
        String value = null;
        for (PropertyType prop : props_jps) {
            if (prop.getName().equals(property)) {
                value = prop.getValue();
                break;
            }
        }
        return value;
    }

    /**
     * Reads jps-config-jse.xml and returns "ldap.url", "username.attr" and "groupname.attr" of the
     * first IDENTITY_STORE instance in its default context that has an ldap.url; errors are
     * printed and the map gathered so far is returned.
     */
    public Map<String, String> getSourceLDAPInfo() {
        Map<String, String> ldapInfo = new HashMap<String, String>();
        try {
            // Without both configuration files the map is returned empty.
            if (!this.isJRfEnabled()) {
                return ldapInfo;
            }
            JpsConfig jpsjseConfig =
                this.getJPSConfig(new File(jpsFileLoc).getParent() +
                                  File.separator + "jps-config-jse.xml");
            JpsContextsType ctxTypes_jse =
                jpsjseConfig.getJpsContexts();

            String defaultCtxName_jse = ctxTypes_jse.getDefault();
            List<JpsContextType> allCtxs_jse =
                ctxTypes_jse.getJpsContext();

            JpsContextType defaultCtx_jse = null;
            for (JpsContextType context : allCtxs_jse) {
                if (context.getName().equals(defaultCtxName_jse)) {
                    defaultCtx_jse = context;
                    break;
                }
            }

            boolean ldapInfoFound = false;
            List<ServiceInstanceRefType> listOfSIR_jse =
                defaultCtx_jse.getServiceInstanceRef();
            for (ServiceInstanceRefType siRef : listOfSIR_jse) {
                ServiceInstanceType si =
                    (ServiceInstanceType)siRef.getRef();
                ServiceProviderType sp =
                    (ServiceProviderType)si.getProvider();
                // Attribute values from an identity-store instance without ldap.url stay in the
                // map and can reach the result if a later instance supplies the url.
                if (sp.getType().equals(ServiceType.IDENTITY_STORE)) {
                    List<PropertyType> props = si.getProperty();
                    for (PropertyType prop : props) {
                        if ("ldap.url".equals(prop.getName())) {
                            ldapInfo.put("ldap.url", prop.getValue());
                            ldapInfoFound = true;
                        } else if ("username.attr".equals(prop.getName())) {
                            ldapInfo.put("username.attr", prop.getValue());
                        } else if ("groupname.attr".equals(prop.getName())) {
                            ldapInfo.put("groupname.attr", prop.getValue());
                        }
                    }
                    // Returning here means the attribute entries come from the same instance as
                    // the url.
                    if (ldapInfoFound) {
                        return ldapInfo;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ldapInfo;
    }

    /**
     * True only when both jps-config.xml and jps-config-jse.xml exist; the public methods that
     * check it do nothing when either is missing.
     */
    private boolean isJRfEnabled() {
        File jpsConfigXml = new File(this.jpsFileLoc);
        File jpsConfigJseXml =
            new File(new File(this.jpsFileLoc).getParent() + File.separator +
                     "jps-config-jse.xml");
        if (jpsConfigXml.exists() && jpsConfigJseXml.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Points each IDENTITY_STORE instance of the JSE default context that has an ldap.url at the
     * LDAP server described in ldapStore, keeps only a fixed set of properties, sets both search
     * bases and saves the file. A credential with a new key is queued for
     * updateBootStrapCredentials. Unlike most methods here it does not first check that both files
     * exist.
     */
    public void updateIdtore(Map<String, String> ldapStore) {

        String jpsConfigJseXml =
            new File(this.jpsFileLoc).getParent() + File.separator +
            "jps-config-jse.xml";
        CloneLogger.logTraceMessage(jpsConfigJseXml);
        try {
            JpsConfig jpsjseConfig = this.getJPSConfig(jpsConfigJseXml);
            JpsContextsType ctxTypes_jse =
                jpsjseConfig.getJpsContexts();

            String defaultCtxName_jse = ctxTypes_jse.getDefault();
            List<JpsContextType> allCtxs_jse =
                ctxTypes_jse.getJpsContext();

            JpsContextType defaultCtx_jse = null;
            for (JpsContextType context : allCtxs_jse) {
                if (context.getName().equals(defaultCtxName_jse)) {
                    defaultCtx_jse = context;
                    break;
                }
            }

            String map = "BOOTSTRAP_JPS";
            // The key gets the current time in milliseconds appended, so each call produces a new
            // key distinct from earlier runs.
            String key = "identitykey" + System.currentTimeMillis();
            String ldapHost = ldapStore.get("Host Name");
            String ldapPort = ldapStore.get("Port");
            String userName = ldapStore.get("Principal");
            String passwordFile = ldapStore.get("Password File");
            String userSearchBase = ldapStore.get("User Base DN");
            String groupSearchBase = ldapStore.get("Group Base DN");
            String groupNameAttr = ldapStore.get("groupname.attr");
            String userNameAttr = ldapStore.get("username.attr");
            String sslenabled = ldapStore.get("SSL Enabled");
            String ldapUrl = "ldap://" + ldapHost + ":" + ldapPort;
            // ldapStore must contain "SSL Enabled"; a null value makes this call throw, the catch
            // below prints it, and no file is written.
            if (sslenabled.equalsIgnoreCase("true")) {
                ldapUrl = "ldaps://" + ldapHost + ":" + ldapPort;
            }
            List<ServiceInstanceRefType> listOfSIR_jse =
                defaultCtx_jse.getServiceInstanceRef();
            // Declared outside the loop, so once one identity store had the key or map property,
            // later instances are not given the missing ones.
            boolean isKeyConfigured = false;
            boolean isMapConfigured = false;

            for (ServiceInstanceRefType siRef : listOfSIR_jse) {
                ServiceInstanceType si =
                    (ServiceInstanceType)siRef.getRef();
                ServiceProviderType sp =
                    (ServiceProviderType)si.getProvider();
                if (sp.getType().equals(ServiceType.IDENTITY_STORE)) {
                    List<PropertyType> props = si.getProperty();

                    // Instances without an ldap.url are skipped so a non-LDAP identity store keeps
                    // its settings.
                    boolean isldapURLPropFound = false;
                    for (PropertyType prop : props) {
                        if ("ldap.url".equals(prop.getName())) {
                            isldapURLPropFound = true;
                        }
                    }
                    if (!isldapURLPropFound) {
                        CloneLogger.logTraceMessage("No update will happen for service provider " +
                                                    sp.getName() +
                                                    " as there is no ldap.url present.");
                        continue;
                    }
                    // The kept list holds ldap.url, the bootstrap key and map, username.attr,
                    // groupname.attr, max.search.filter.length, idstore.type and subscriber.name
                    // in their original order; every other property is dropped.
                    List<PropertyType> props1 = new ArrayList<PropertyType>();
                    for (int i = 0; i < props.size(); i++) {
                        PropertyType prop = props.get(i);
                        String propName = prop.getName();
                        if (propName.equals("ldap.url")) {
                            prop.setValue(ldapUrl);
                            props1.add(prop);
                        } else if (propName.equals("bootstrap.security.principal.key")) {
                            isKeyConfigured = true;
                            prop.setValue(key);
                            props1.add(prop);
                        } else if (propName.equals("bootstrap.security.principal.map")) {
                            isMapConfigured = true;
                            prop.setValue(map);
                            props1.add(prop);
                        } else if (propName.equals("username.attr")) {
                            prop.setValue(userNameAttr);
                            props1.add(prop);
                        } else if (propName.equals("groupname.attr")) {
                            prop.setValue(groupNameAttr);
                            props1.add(prop);
                        } else if (propName.equals("max.search.filter.length") ||
                                   propName.equals("idstore.type") ||
                                   propName.equals("subscriber.name")) {
                            props1.add(prop);
                        }
                    }

                    // The instance's list is cleared and refilled, so the dropped properties are
                    // removed from the document when it is saved.
                    si.getProperty().clear();
                    si.getProperty().addAll(props1);

                    // A key or map property the instance lacked is added so the store can find the
                    // credential queued below.
                    if (!isKeyConfigured) {
                        PropertyType newKeyProperty = new PropertyType();
                        newKeyProperty.setName("bootstrap.security.principal.key");
                        newKeyProperty.setValue(key);
                        props.add(newKeyProperty);
                    }
                    if (!isMapConfigured) {
                        PropertyType newKeyProperty = new PropertyType();
                        newKeyProperty.setName("bootstrap.security.principal.map");
                        newKeyProperty.setValue(map);
                        props.add(newKeyProperty);
                    }


                    // Both search-base lists are cut down to the single value from ldapStore,
                    // which is null when the map has no entry for it.
                    List<ExtendedPropertyType> extendedProps =
                        si.getExtendedProperty();
                    for (ExtendedPropertyType prop : extendedProps) {

                        if (prop.getName().equals("group.search.bases")) {
                            ExtendedPropertyValuesType extendedValues =
                                prop.getValues();
                            List<String> values =
                                extendedValues.getValue();
                            values.clear();
                            values.add(groupSearchBase);
                        }
                        if (prop.getName().equals("user.search.bases")) {
                            ExtendedPropertyValuesType extendedValues =
                                prop.getValues();
                            List<String> values =
                                extendedValues.getValue();
                            values.clear();
                            values.add(userSearchBase);
                        }
                    }

                    // The file is written after each matching instance, so earlier instances are
                    // saved even if a later one fails.
                    JpsConfigSerializer jpsConfigParser1 =
                        new JpsConfigSerializer();
                    jpsConfigParser1.marshall(jpsjseConfig,
                                              (jpsConfigJseXml));
                    // Marked as not a reset, so the script will create the credential under the
                    // new key with setCred.
                    PasswordCredentialBean idPwd =
                        new PasswordCredentialBean(map, key, userName,
                                                   passwordFile, false);
                    pwdCredentials.add(idPwd);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * When credentials are queued, generates a Python script that defines resetCred and setCred,
     * adds one call per queued credential against jps-config-jse.xml, and runs it through
     * WLSTCommandUtil from the oracle_common folder under mwh. With nothing queued it does
     * nothing.
     */
    public void updateBootStrapCredentials(String mwh) throws Exception {
        if (pwdCredentials != null && pwdCredentials.size() > 0) {

            String jps_config_xml_path =
                (new File(this.jpsFileLoc).getParent() + File.separator +
                 "jps-config-jse.xml");
            StringBuffer script = new StringBuffer();
            script.append("\n");
            // The shared imports from DomainConfigScriptGenerator come first, and the JPS classes
            // the two functions use follow them.
            script.append(DomainConfigScriptGenerator.generateScriptImports());
            script.append("\n");
            script.append("from  oracle.security.jps import JpsConstants");
            script.append("\n");
            script.append("from  oracle.security.jps import JpsContextFactory");
            script.append("\n");
            script.append("from  oracle.security.jps.service.credstore import CredentialStore");
            script.append("\n");
            script.append("from oracle.security.jps.internal.credstore import PasswordCredentialImpl");
            script.append("\n");
            script.append("\n");


            // For example mwh "/m" gives "/m/oracle_common", used both for the password helper and
            // as the home the script runs from.
            String oraclecommonOH = mwh + File.separator + "oracle_common";

            // Paths are passed through T2PUtil.convertToWindowsStyle on Windows before they are
            // placed inside the script's quoted strings.
            if (ServerStartUtility.isWindows()) {
                oraclecommonOH =
                        T2PUtil.convertToWindowsStyle(oraclecommonOH);
                jps_config_xml_path =
                        T2PUtil.convertToWindowsStyle(jps_config_xml_path);
            }

            // Supplies the extractPasswordFromFile helper that both generated functions call.
            script.append(DomainConfigScriptGenerator.getPasswordUtil(oraclecommonOH));
            script.append("\n");
            // resetCred replaces an existing credential at mapName and key; it returns the string
            // 'true' only when the bootstrap credential store was found and the reset call
            // returned.
            script.append("def resetCred(key,mapName,userName, password,jps_config_xml_path):");
            script.append("\n");
            script.append("    result = 'false'");
            script.append("\n");
            // The JPS config system property is pointed at the JSE file for the call, so the
            // bootstrap context is read from that file.
            script.append("    jpsConfBak=System.getProperty(\"oracle.security.jps.config\")");
            script.append("\n");
            script.append("    System.setProperty(\"oracle.security.jps.config\", jps_config_xml_path)");
            script.append("\n");
            script.append("    try:");
            script.append("\n");
            script.append("        ctxFactory = JpsContextFactory.getContextFactory()");
            script.append("\n");
            script.append("        ctx = ctxFactory.getContext(JpsConstants.BOOTSTRAP_CREDSTORE_CONTEXT)");
            script.append("\n");
            script.append("        if not ctx is None:");
            script.append("\n");
            script.append("            cs = ctx.getServiceInstance(CredentialStore)");
            script.append("\n");
            script.append("            if not cs is None:");
            script.append("\n");
            // The password is read from the file named by the password argument and stripped of
            // surrounding whitespace before it becomes a credential.
            script.append("                passtxt = extractPasswordFromFile(password,userName)");
            script.append("\n");
            script.append("                new_cred = PasswordCredentialImpl(userName, String(passtxt.strip()).toCharArray())");
            script.append("\n");
            script.append("                cs.resetCredential(mapName, key, new_cred)");
            script.append("\n");
            script.append("                result = 'true'");
            script.append("\n");
            script.append("    except Exception,e:");
            script.append("\n");
            script.append("        print e.getLocalizedMessage()");
            script.append("\n");
            // The previous value of the property is restored, or the property removed if it was
            // unset, whether or not the call succeeded.
            script.append("    if jpsConfBak is None:");
            script.append("\n");
            script.append("        System.getProperties().remove(\"oracle.security.jps.config\")");
            script.append("\n");
            script.append("    else:");
            script.append("\n");
            script.append("        System.setProperty(\"oracle.security.jps.config\",jpsConfBak)");
            script.append("\n");
            script.append("    return result");
            script.append("\n");
            // setCred has the same steps as resetCred but creates the credential with
            // setCredential.
            script.append("def setCred(key,mapName,userName, password,jps_config_xml_path):");
            script.append("\n");
            script.append("    result = 'false'");
            script.append("\n");
            script.append("    jpsConfBak=System.getProperty(\"oracle.security.jps.config\")");
            script.append("\n");
            script.append("    System.setProperty(\"oracle.security.jps.config\", jps_config_xml_path)");
            script.append("\n");
            script.append("    try:");
            script.append("\n");
            script.append("        ctxFactory = JpsContextFactory.getContextFactory()");
            script.append("\n");
            script.append("        ctx = ctxFactory.getContext(JpsConstants.BOOTSTRAP_CREDSTORE_CONTEXT)");
            script.append("\n");
            script.append("        if not ctx is None:");
            script.append("\n");
            script.append("            cs = ctx.getServiceInstance(CredentialStore)");
            script.append("\n");
            script.append("            if not cs is None:");
            script.append("\n");
            script.append("                passtxt = extractPasswordFromFile(password,userName)");
            script.append("\n");
            script.append("                new_cred = PasswordCredentialImpl(userName, String(passtxt.strip()).toCharArray())");
            script.append("\n");
            script.append("                cs.setCredential(mapName, key, new_cred)");
            script.append("\n");
            script.append("                result = 'true'");
            script.append("\n");
            script.append("    except Exception,e:");
            script.append("\n");
            script.append("        print e.getLocalizedMessage()");
            script.append("\n");
            script.append("    if jpsConfBak is None:");
            script.append("\n");
            script.append("        System.getProperties().remove(\"oracle.security.jps.config\")");
            script.append("\n");
            script.append("    else:");
            script.append("\n");
            script.append("        System.setProperty(\"oracle.security.jps.config\",jpsConfBak)");
            script.append("\n");
            script.append("    return result");
            script.append("\n");
            // Calls are appended in queue order, one per bean, each choosing setCred or resetCred
            // by its reset flag.
            for (PasswordCredentialBean pwdBean : pwdCredentials) {
                CloneLogger.logTraceMessage("credentials  = " +
                                            pwdBean.getMap() + " : " +
                                            pwdBean.getKey() + " : " +
                                            pwdBean.getUser() + " : " +
                                            pwdBean.isReset());

                if (!pwdBean.isReset()) {
                    System.out.println("Setting Credential");
                    script.append("\n");
                    String passwordFile = pwdBean.getPasswordFile();
                    if (ServerStartUtility.isWindows()) {
                        passwordFile =
                                T2PUtil.convertToWindowsStyle(passwordFile);
                    }

                    // For example key "k1", map "BOOTSTRAP_JPS", user "u1", file "/p/pw.txt" and
                    // the JSE path "/c/jps-config-jse.xml" append
                    // setCred('k1','BOOTSTRAP_JPS','u1','/p/pw.txt','/c/jps-config-jse.xml').
                    script.append("setCred('" + pwdBean.getKey() + "','" +
                                  pwdBean.getMap() + "','" + pwdBean.getUser() +
                                  "','" + passwordFile + "','" +
                                  jps_config_xml_path + "')");
                } else {
                    System.out.println("Resetting Credential");
                    String passwordFile = pwdBean.getPasswordFile();
                    if (ServerStartUtility.isWindows()) {
                        passwordFile =
                                T2PUtil.convertToWindowsStyle(passwordFile);
                    }
                    script.append("resetCred('" + pwdBean.getKey() + "','" +
                                  pwdBean.getMap() + "','" + pwdBean.getUser() +
                                  "','" + passwordFile + "','" +
                                  jps_config_xml_path + "')");

                }
            }

            // The script is written to a file and executed with the oracle_common home; the queue
            // is left as it was afterwards.
            File f = DomainConfigScriptGenerator.createPyScript(script);
            WLSTCommandUtil wlstUtil =
                new WLSTCommandUtil();
            wlstUtil.executePyScript(oraclecommonOH, f);
        }
    }


    /**
     * Adds the migration contexts without changing any policy-store connection properties.
     */
    public void updateJpsConfigForDataMigration(String sourceContext,
                                                String destContext,
                                                String ootbJpsFileLoc) throws Exception {
        updateJpsConfigForDataMigration(sourceContext,
                                        destContext, null, ootbJpsFileLoc);
    }

    /**
     * Appends two contexts to jps-config.xml: sourceContext, referring to the default context's
     * credential, key, policy and audit instances, and destContext, referring to the instances
     * named "credstore", "policystore.xml", "keystore" and "audit". When opssInfo is given, the
     * default policy store's property sets are rewritten to direct JDBC settings. Errors are
     * logged and rethrown.
     */
    public void updateJpsConfigForDataMigration(String sourceContext,
                                                String destContext,
                                                OPSSInfo opssInfo,
                                                String ootbJpsFileLoc) throws Exception {
        try {
            JpsConfig jpsConfig = this.getJPSConfig(this.jpsFileLoc);
            JpsContextsType ctxsTypes = jpsConfig.getJpsContexts();
            String defaultCtxName = ctxsTypes.getDefault();
            List<JpsContextType> allCtxs = ctxsTypes.getJpsContext();
            for (JpsContextType context : allCtxs) {
                if (context.getName().equals(defaultCtxName)) {
                    this.defaultCtx = context;
                    break;
                }
            }

            // Here a missing default context is thrown as an exception, unlike the update methods
            // that exit the JVM.
            if (this.defaultCtx == null) {
                CloneLogger.logTraceMessage("Error updating the JPS config file. Unable to match a context with name " +
                                            defaultCtxName);
                throw new Exception("Error updating the JPS config file. Unable to match a context with name " +
                                    defaultCtxName);
            }

            JpsContextType destJpsCtxType = null;
            List<JpsContextType> ctxTypesList = ctxsTypes.getJpsContext();
            // Both contexts are built fresh and only added to the tree at the end, so a failure
            // before then leaves the file untouched.
            destJpsCtxType = new JpsContextType();
            destJpsCtxType.setName(destContext);
            JpsContextType srcJpsCtxType = new JpsContextType();
            srcJpsCtxType.setName(sourceContext);

            ServiceInstanceRefType srcSIRType = null;
            ServiceInstanceRefType destSIRType = null;
            List<ServiceInstanceRefType> srcSIRTypeList =
                srcJpsCtxType.getServiceInstanceRef();
            List<ServiceInstanceRefType> destSIRTypeList =
                destJpsCtxType.getServiceInstanceRef();

            List<ServiceInstanceRefType> listOfSIR =
                this.defaultCtx.getServiceInstanceRef();
            for (ServiceInstanceRefType siRef : listOfSIR) {
                ServiceInstanceType si =
                    (ServiceInstanceType)siRef.getRef();
                ServiceProviderType sp =
                    (ServiceProviderType)si.getProvider();
                // The type test puts the constant first, so a provider without a type is simply
                // left out of the source context.
                if (ServiceType.CREDENTIAL_STORE.equals(sp.getType()) ||
                    ServiceType.KEY_STORE.equals(sp.getType()) ||
                    ServiceType.POLICY_STORE.equals(sp.getType()) ||
                    ServiceType.AUDIT.equals(sp.getType())) {
                    srcSIRType = new ServiceInstanceRefType();
                    // The new reference points at the same instance object the default context
                    // uses, so the source context mirrors the current store settings.
                    srcSIRType.setRef(siRef.getRef());
                    srcSIRTypeList.add(srcSIRType);
                }

                // The property-set edits below change the shared set, so the default context and
                // the new source context both see the JDBC settings.
                if (opssInfo != null &&
                    sp.getType().equals(ServiceType.POLICY_STORE)) {
                    List<PropertySetRefType> propertyRefs =
                        si.getPropertySetRef();
                    for (PropertySetRefType propertySetRef : propertyRefs) {
                        PropertySetType propsRef =
                            (PropertySetType)propertySetRef.getRef();
                        List<PropertyType> props = propsRef.getProperty();
                        Iterator<PropertyType> propItr = props.iterator();
                        while (propItr.hasNext()) {
                            PropertyType prop = propItr.next();
                            // Only the first datasource.jndi.name is removed, with case ignored,
                            // before the JDBC properties are appended.
                            if ("datasource.jndi.name".equalsIgnoreCase(prop.getName())) {
                                propItr.remove();
                                break;
                            }
                        }

                        // The four properties are always appended, even if the set already had
                        // properties with these names.
                        PropertyType pTypeUrl = new PropertyType();
                        pTypeUrl.setName("jdbc.url");
                        pTypeUrl.setValue(opssInfo.getUrl());
                        props.add(pTypeUrl);

                        PropertyType pTypeDriver = new PropertyType();
                        pTypeDriver.setName("jdbc.driver");
                        pTypeDriver.setValue(opssInfo.getJdbcDriverClass());
                        props.add(pTypeDriver);

                        PropertyType pTypePrincipal = new PropertyType();
                        pTypePrincipal.setName("security.principal");
                        pTypePrincipal.setValue(opssInfo.getUser());
                        props.add(pTypePrincipal);

                        PropertyType pTypeCredential = new PropertyType();
                        pTypeCredential.setName("security.credential");
                        pTypeCredential.setValue(new String(opssInfo.getPassword()));
                        props.add(pTypeCredential);
                    }
                }

            }

            // The destination context needs an instance named "audit"; if jps-config.xml lacks
            // one, it is copied from the file at ootbJpsFileLoc before the lookup below.
            boolean auditFileSITfound = false;
            for (ServiceInstanceType si : jpsConfig.getServiceInstances().getServiceInstance()) {
                if ("audit".equals(si.getName())) {
                    auditFileSITfound = true;
                    break;
                }
            }

            if (!auditFileSITfound) {
                CloneLogger.logTraceMessage("File based Audit Service Instance Type is missing in domain jps-config.xml. Getting it from OOTB jps-config.xml...");
                addFileBasedAuditServiceInstanceEntry(ootbJpsFileLoc,
                                                      jpsConfig);
            }


            // Selection is by instance name over all instances in the file, including an "audit"
            // instance added just above.
            for (ServiceInstanceType si : jpsConfig.getServiceInstances().getServiceInstance()) {
                if ("credstore".equals(si.getName()) ||
                    "policystore.xml".equals(si.getName()) ||
                    "keystore".equals(si.getName()) ||
                    "audit".equals(si.getName())) {
                    destSIRType = new ServiceInstanceRefType();
                    destSIRType.setRef(si);
                    destSIRTypeList.add(destSIRType);
                }
            }
            // The source context is appended before the destination, both after all existing
            // contexts; the default context name is unchanged.
            ctxTypesList.add(srcJpsCtxType);
            ctxTypesList.add(destJpsCtxType);


            JpsConfigSerializer jpsConfigParser = new JpsConfigSerializer();
            jpsConfigParser.marshall(jpsConfig, this.jpsFileLoc);

        } catch (Exception e) {
            // The stack trace is printed and the file path logged before the exception is rethrown
            // to the caller.
            e.printStackTrace();
            CloneLogger.logTraceMessage("Error updating the JPS config file : " +
                                        this.jpsFileLoc);
            throw e;
        }
    }


    /**
     * Copies the first instance named "audit" from the configuration file at ootbJpsFileLoc into
     * jpsConfig's service instances, building new JAXB objects rather than moving the parsed ones.
     * If that file has no such instance, jpsConfig is unchanged.
     */
    private void addFileBasedAuditServiceInstanceEntry(String ootbJpsFileLoc,
                                                       JpsConfig jpsConfig) throws Exception {

        JpsConfig ootbJpsConfig = getJPSConfig(ootbJpsFileLoc);
        List<ServiceInstanceType> siList =
            jpsConfig.getServiceInstances().getServiceInstance();
        for (ServiceInstanceType ootbSIT : ootbJpsConfig.getServiceInstances().getServiceInstance()) {
            if ("audit".equals(ootbSIT.getName())) {
                CloneLogger.logTraceMessage("File based Audit Service Instance Type found in OOTB jps-config.xml. Adding...");

                // Name, location, description and direct properties are copied; property sets and
                // extended properties are not.
                ServiceInstanceType newAuditSIT = new ServiceInstanceType();
                newAuditSIT.setName(ootbSIT.getName());
                newAuditSIT.setLocation(ootbSIT.getLocation());
                newAuditSIT.setDescription(ootbSIT.getDescription());

                PropertyType newPT = null;
                // Each property is copied into a new object so the new instance shares nothing
                // with the other parsed tree.
                for (PropertyType ootbPT : ootbSIT.getProperty()) {
                    newPT = new PropertyType();
                    newPT.setName(ootbPT.getName());
                    newPT.setValue(ootbPT.getValue());
                    newAuditSIT.getProperty().add(newPT);
                }

                ServiceProviderType sp = null;

                // The domain's first AUDIT-type provider is preferred so an existing provider
                // entry is reused.
                for (ServiceProviderType spt : jpsConfig.getServiceProviders().getServiceProvider()) {
                    if (ServiceType.AUDIT.equals(spt.getType())) {
                        sp = spt;
                        break;
                    }
                }


                if (sp != null) {
                    newAuditSIT.setProvider(sp);
                } else {
                    // The fallback copies the provider's name, type, class and description into a
                    // new provider added to the domain's provider list.
                    CloneLogger.logTraceMessage("Did not find the audit service provider type entry in domain jps-config.xml, so getting it from OOTB jps-config.xml");
                    if (ootbSIT.getProvider() != null &&
                        ootbSIT.getProvider() instanceof ServiceProviderType) {
                        sp =
                                (ServiceProviderType)ootbSIT.getProvider();
                        ServiceProviderType newSPT =
                            new ServiceProviderType();
                        newSPT.setName(sp.getName());
                        newSPT.setType(sp.getType());
                        newSPT.setClazz(sp.getClazz());
                        newSPT.setDescription(sp.getDescription());
                        jpsConfig.getServiceProviders().getServiceProvider().add(newSPT);
                        newAuditSIT.setProvider(newSPT);
                    } else {
                        CloneLogger.logTraceMessage("Did not find the audit service provider type entry in OOTB jps-config.xml file too");
                    }
                }
                // The instance is added even when no provider was found, in which case it has
                // none.
                siList.add(newAuditSIT);
                break;
            }
        }
    }


    /**
     * One bootstrap credential queued for the generated script: the map and key it is stored
     * under, the user and the file holding the password.
     */
    private class PasswordCredentialBean {
        private String key;
        private String map;
        private String user;
        /**
         * True requests resetCred to replace an existing credential, false requests setCred to
         * create one.
         */
        private boolean reset;
        private String passwordFile;

        public PasswordCredentialBean(String map, String key, String user,
                                      String passwordFile, boolean reset) {
            this.map = map;
            this.key = key;
            this.user = user;
            this.passwordFile = passwordFile;
            this.reset = reset;
        }


        public boolean isReset() {
            return reset;
        }

        public String getKey() {
            return key;
        }

        public String getMap() {
            return map;
        }

        public String getUser() {
            return user;
        }

        public String getPasswordFile() {
            return passwordFile;
        }
    }
}
