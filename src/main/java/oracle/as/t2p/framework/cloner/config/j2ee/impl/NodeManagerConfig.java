/*
 * Prepares and applies the node manager settings of a domain being pasted from a clone archive.
 * initializeNMProperties reads the node manager type and the "Node Manager Config" move plan
 * group, chooses the node manager home and validates every property. It leaves the listen address,
 * port, passphrases and custom identity values in instance fields, and configureNM and
 * updateNodeManagerPropertiesFile later read those fields, so initializeNMProperties has to run
 * first on the same instance. configureNM writes the credentials into the domain through generated
 * WLST scripts, extracts and rewrites startNodeManagerWrapper.sh and, for a manual setup, enrolls
 * the domain with that node manager; updateNodeManagerPropertiesFile rewrites
 * nodemanager.properties. The static helpers build Jython script fragments, and escapePyLiteral is
 * applied to each value this class places inside a single-quoted literal.
 */
package oracle.as.t2p.framework.cloner.config.j2ee.impl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.SocketException;
import java.util.List;
import java.util.Properties;

import oracle.as.t2p.framework.cloner.config.j2ee.util.DomainConfigScriptGenerator;
import oracle.as.t2p.framework.cloner.config.j2ee.util.J2EEUtil;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.EncryptionUtilsHelper;
import oracle.as.t2p.framework.util.JarUtil;
import oracle.as.t2p.framework.util.PasswordUtil;
import oracle.as.t2p.framework.util.PermissionUtil;
import oracle.as.t2p.framework.util.ResourceUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.optimization.util.MovePlanGetterUtil;
import oracle.as.t2p.sdk.model.bean.FMWT2PPasteBean;
import oracle.as.t2p.sdk.model.bean.PasteArgumentBean;
import oracle.as.t2p.sdk.model.exception.FMWT2PPasteConfigException;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty;
import oracle.as.t2p.sdk.util.FileUtil;
import oracle.as.t2p.sdk.util.PortUtil;
import oracle.as.t2p.sdk.util.ServerStartUtility;
import oracle.as.t2p.sdk.util.T2PMovePlanUtil;
import oracle.as.t2p.sdk.util.T2PValidationUtil;
import oracle.as.t2p.sdk.util.WLSTCommandUtil;
import oracle.as.t2p.sdk.util.WLSUtil;

public class NodeManagerConfig {

    /**
     * Node manager type from the component property NodeManagerType: "ManualNodeManagerSetup"
     * (always matched case-sensitively), "CustomLocationNodeManager" (matched ignoring case in
     * initializeNMProperties), or any other value, which places the node manager inside the target
     * domain.
     */
    private String nmType;
    /**
     * Node manager home; null until initializeNMProperties sets it, then the directory the wrapper
     * script is extracted into and where nodemanager.properties is read and rewritten.
     */
    private String nmHome;
    /**
     * Listen port parsed from the move plan; it stays 0 when no Listen Port property was parsed,
     * and the listen address probe in validateNMConfigProperties binds on it.
     */
    private int nmPort;
    private String wlsHome;
    /**
     * Path of startNodeManagerWrapper.sh under nmHome; updateStartNodeManagerWrapper rebuilds it
     * from nmHome before use.
     */
    private String startNodeManagerWrapperPath;
    /**
     * Listen address from the move plan, checked after the property loop in
     * validateNMConfigProperties and written as ListenAddress into nodemanager.properties.
     */
    private String listenAddress;

    // Custom trust settings
    private String customIdentityFileName = null;
    /**
     * Custom identity values collected during validation; the two passphrase fields hold the plain
     * text read from their passphrase files, which is encrypted only when nodemanager.properties
     * is written.
     */
    private String customIdentityPassPhrase = null;
    private String customIdentityAlias = null;
    private String privatekeyPassPhrase = null;

    /*
     * set when at least one custom identity value was left empty
     */
    private boolean isAtleastOneValueEmpty = false;


    /**
     * Constructor
     */
    public NodeManagerConfig() {
    }

    public String getNmType() {
        return nmType;
    }

    public void setNmType(String nmType) {
        this.nmType = nmType;
    }

    public String getNmHome() {
        return nmHome;
    }

    /**
     * Setting the home here bypasses the type checks in initializeNMProperties; the wrapper path
     * is rebuilt from it in updateStartNodeManagerWrapper.
     */
    public void setNmHome(String nmHome) {
        this.nmHome = nmHome;
    }

    /**
     * Reads the node manager type and home, validates the move plan group and fills the fields
     * used later. It throws FMWT2PPasteConfigException when the type is missing, a custom location
     * is unusable or any property fails validation. A manual setup whose home is empty or absent
     * only logs a warning and returns early, leaving port, listen address, custom identity values,
     * wlsHome and the wrapper path unset.
     */
    public void initializeNMProperties(FMWT2PPasteBean fmwT2PBean) throws Exception {
        // The type comes from the component properties, not from the move plan group.
        nmType = (String)fmwT2PBean.getComponentProperties().get("NodeManagerType");
        if (StringUtil.isEmpty(nmType)) {
            CloneLogger.logErrorCauseAction("CLONE-20632");
            // An empty or absent NodeManagerType stops the paste here with the CLONE-20632 cause
            // message.
            throw new FMWT2PPasteConfigException(ResourceUtil.getMessage("CLONE-20632-CAUSE"));
        }
        // The group is looked up by its display name; validateNMConfigProperties calls
        // getConfigProperty on it, so the move plan has to contain this group.
        ConfigGroup nmCfgGrp = T2PMovePlanUtil.getConfigGroup(fmwT2PBean, "Node Manager Config");
        if ("ManualNodeManagerSetup".equals(nmType)) {
            ConfigProperty nmHomeProperty =
                MovePlanGetterUtil.getConfigPropertyByName(nmCfgGrp, "Node Manager Home");
            if (nmHomeProperty != null) {
                nmHome = nmHomeProperty.getValue();
            }
            // A manual node manager must already exist on the target; when it doesn't, the method
            // returns before validation, and configureNM later skips enrollment because its own
            // directory check fails as well.
            if (StringUtil.isEmpty(nmHome) || (!new File(nmHome).exists())) {
                CloneLogger.logErrorCauseActionAsWarning("CLONE-20650");
                return;
            }
        } else if (nmType.equalsIgnoreCase("CustomLocationNodeManager")) {
            ConfigProperty nmHomeProperty =
                MovePlanGetterUtil.getConfigPropertyByName(nmCfgGrp, "Node Manager Home");
            if (nmHomeProperty != null) {
                nmHome = nmHomeProperty.getValue();
                if (StringUtil.isEmpty(nmHome)) {
                    CloneLogger.logErrorCauseAction("CLONE-20628");
                    throw new FMWT2PPasteConfigException(ResourceUtil.getMessage("CLONE-20628-CAUSE"));
                }
                if (FileUtil.isDirNotEmpty(new File(nmHome), true)) {
                    CloneLogger.logErrorCauseAction("CLONE-20629");
                    throw new FMWT2PPasteConfigException(ResourceUtil.getMessage("CLONE-20629-CAUSE"));
                }
            }
        } else {
            // node manager inside the target domain
            nmHome = fmwT2PBean.getPasteArgumentBean().getTargetDomainLocation() + File.separator + "nodemanager";
        }

        // Custom identity values are required unless the source reports
        // NMCustomIdentityAndCustomTrust as "false" in any letter case; an absent key or any other
        // value keeps the check on.
        boolean validateCustomStore = true;

        if (fmwT2PBean.getComponentProperties() != null) {
            if (fmwT2PBean.getComponentProperties().containsKey("NMCustomIdentityAndCustomTrust")) {
                String isSrcCustomTrust =
                    (String)fmwT2PBean.getComponentProperties().get("NMCustomIdentityAndCustomTrust");
                CloneLogger.logTraceMessage("Was source node manager configured with custom keystore : " +
                    isSrcCustomTrust);
                if ("false".equalsIgnoreCase(isSrcCustomTrust)) {
                    validateCustomStore = false;
                }
            }
        }

        // validate the values
        boolean validProperties = validateNMConfigProperties(nmCfgGrp, validateCustomStore);
        // validateNMConfigProperties logs each problem itself and keeps going, so one run reports
        // every bad property before this single exception is thrown.
        if (!validProperties) {
            throw new FMWT2PPasteConfigException(ResourceUtil.getMessage("CLONE-21271-INFO"));
        }

        // WebLogic server home under the target middleware home, written as WLS_HOME into the
        // wrapper script.
        wlsHome = WLSUtil.getWLSServerHome(fmwT2PBean.getPasteArgumentBean().getTargetMiddlewareHome());

        CloneLogger.logTraceMessage("WebLogic server home = " + wlsHome);

        // Set here only when initialization gets this far; updateStartNodeManagerWrapper rebuilds
        // the same path before using it.
        startNodeManagerWrapperPath = nmHome + File.separator + "startNodeManagerWrapper.sh";

    }

    /**
     * Checks each property of the node manager group and returns false if any check fails, logging
     * every failure rather than stopping at the first. As side effects it sets listenAddress,
     * nmPort, the custom identity fields and isAtleastOneValueEmpty, which
     * updateNodeManagerPropertiesFile later relies on. With validateCustomTrust false, empty
     * custom identity values are only collected and reported together in one info message.
     */
    private boolean validateNMConfigProperties(ConfigGroup nmCfgGrp, boolean validateCustomTrust) throws Exception {
        List<ConfigProperty> configPropertyList = nmCfgGrp.getConfigProperty();
        boolean isValid = true;
        StringBuilder sbValueMissingForProp = new StringBuilder();
        for (ConfigProperty configProperty : configPropertyList) {
            String name = configProperty.getName();
            String value = configProperty.getValue();

            // Properties without a name are skipped; names are trimmed and matched ignoring case,
            // so " listen port " matches Listen Port.
            if (name != null) {
                if (name.trim().equalsIgnoreCase("Listen Address")) {
                    listenAddress = value;
                } else if (name.trim().equalsIgnoreCase("Listen Port")) {
                    try {
                        // For example "5556" gives 5556, while "" or "55a6" raises
                        // NumberFormatException and fails validation.
                        nmPort = Integer.parseInt(value);
                        if (!T2PValidationUtil.validatePortValue(nmPort)) {
                            CloneLogger.logErrorCauseAction("CLONE-20613", null, new Object[] { value }, null);
                            isValid = false;
                        }
                        CloneLogger.logInfo("CLONE-23520-INFO", new Object[] { nmPort });
                        // The availability check runs even after a failed range check, so both
                        // errors can be logged for one value.
                        if (!(new PortUtil().isPortAvailable(null, nmPort)))
                        {
                            CloneLogger.logErrorCauseAction("CLONE-20516", null, new Object[] { nmPort }, null);
                            isValid = false;
                        }
                    } catch (NumberFormatException e) {
                        CloneLogger.logInfo("CLONE-23519-INFO");
                        e.printStackTrace();
                        isValid = false;
                    } catch (IllegalArgumentException ie) {
                        ie.printStackTrace();
                        CloneLogger.logErrorCauseAction("CLONE-20613", null, new Object[] { value }, null);
                        isValid = false;
                    }
                } else if (name.trim().equalsIgnoreCase("Custom Identity Keystore File")) {
                    if (StringUtil.isEmpty(value)) {
                        // With custom trust required an empty value is an error; otherwise the
                        // name is appended to the skipped list and isAtleastOneValueEmpty is set,
                        // which later stops all four custom identity keys from being written.
                        if (validateCustomTrust) {
                            CloneLogger.logErrorCauseAction("CLONE-20633", null,
                                new Object[] { "Custom Identity Keystore File" },
                                new Object[] { "Custom Identity Keystore File" });
                            isValid = false;
                        } else {
                            // ok to ignore when the source had no custom keystore
                            sbValueMissingForProp.append("Custom Identity Keystore File");
                            sbValueMissingForProp.append(",");
                            isAtleastOneValueEmpty = true;
                        }
                    } else {
                        customIdentityFileName = value;
                    }

                } else if (name.trim().equalsIgnoreCase("Custom Identity Keystore Passphrase File")) {
                    if (StringUtil.isEmpty(value)) {
                        if (validateCustomTrust) {
                            CloneLogger.logErrorCauseAction("CLONE-20633", null,
                                new Object[] { "Custom Identity Keystore Passphrase File" },
                                new Object[] { "Custom Identity Keystore Passphrase File" });
                            isValid = false;
                        } else {
                            // ok to ignore when the source had no custom keystore
                            sbValueMissingForProp.append("Custom Identity Keystore Passphrase File");
                            sbValueMissingForProp.append(",");
                            isAtleastOneValueEmpty = true;
                        }
                    } else {
                        // The passphrase is read from the named file; a file that yields an empty
                        // passphrase is treated the same as an empty property value.
                        customIdentityPassPhrase =
                            PasswordUtil.extractPasswordFromFile(value,
                                "Custom Identity Keystore Passphrase File");
                        if (StringUtil.isEmpty(customIdentityPassPhrase)) {
                            if (validateCustomTrust) {
                                CloneLogger.logErrorCauseAction("CLONE-20633", null,
                                    new Object[] { "Custom Identity Keystore Passphrase File" },
                                    new Object[] { "Custom Identity Keystore Passphrase File" });
                                isValid = false;
                            } else {
                                // ok to ignore when the source had no custom keystore
                                sbValueMissingForProp.append("Custom Identity Keystore Passphrase File");
                                sbValueMissingForProp.append(",");
                                isAtleastOneValueEmpty = true;
                            }
                        }
                    }
                } else if (name.trim().equalsIgnoreCase("Custom Identity Private Key Passphrase File")) {
                    if (StringUtil.isEmpty(value)) {
                        if (validateCustomTrust) {
                            CloneLogger.logErrorCauseAction("CLONE-20633", null,
                                new Object[] { "Custom Identity Private Key Passphrase File" },
                                new Object[] { "Custom Identity Private Key Passphrase File" });
                            isValid = false;
                        } else {
                            // ok to ignore when the source had no custom keystore
                            sbValueMissingForProp.append("Custom Identity Private Key Passphrase File");
                            sbValueMissingForProp.append(",");
                            isAtleastOneValueEmpty = true;
                        }
                    } else {
                        privatekeyPassPhrase =
                            PasswordUtil.extractPasswordFromFile(value,
                                "Custom Identity Private Key Passphrase File");
                        if (StringUtil.isEmpty(privatekeyPassPhrase)) {
                            if (validateCustomTrust) {
                                CloneLogger.logErrorCauseAction("CLONE-20633", null,
                                    new Object[] { "Custom Identity Private Key Passphrase File" },
                                    new Object[] { "Custom Identity Private Key Passphrase File" });
                                isValid = false;
                            } else {
                                // ok to ignore when the source had no custom keystore
                                sbValueMissingForProp.append("Custom Identity Private Key Passphrase File");
                                sbValueMissingForProp.append(",");
                                isAtleastOneValueEmpty = true;
                            }
                        }
                    }
                } else if (name.trim().equalsIgnoreCase("Custom Identity Private Key Alias")) {
                    if (StringUtil.isEmpty(value)) {
                        if (validateCustomTrust) {
                            CloneLogger.logErrorCauseAction("CLONE-20633", null,
                                new Object[] { "Custom Identity Private Key Alias" },
                                new Object[] { "Custom Identity Private Key Alias" });
                            isValid = false;
                        } else {
                            // ok to ignore when the source had no custom keystore
                            sbValueMissingForProp.append("Custom Identity Private Key Alias");
                            sbValueMissingForProp.append(",");
                            isAtleastOneValueEmpty = true;
                        }
                    } else {
                        customIdentityAlias = value;
                    }

                } else if (name.trim().equalsIgnoreCase("Java Standard Trust Keystore Passphrase File")) {
                    // This passphrase file is required whatever validateCustomTrust says; its
                    // content is only read later, when nodemanager.properties is written.
                    if (StringUtil.isEmpty(value)) {
                        CloneLogger.logErrorCauseAction("CLONE-20633", null,
                            new Object[] { "Custom Identity Keystore File" },
                            new Object[] { "Custom Identity Keystore File" });
                        isValid = false;
                    }
                } else if (name.trim().equalsIgnoreCase("Node Manager Home")||
                        name.trim().equalsIgnoreCase("Node Manager User Name")) {
                    if (StringUtil.isEmpty(value)) {
                        CloneLogger.logErrorCauseAction("CLONE-20633", null, new Object[] { name }, new Object[] {
                            name });
                        isValid = false;
                    }
                } else if (name.trim().equalsIgnoreCase("Node Manager Password File")) {
                    // The password file must pass PasswordUtil.isItPasswordFile and yield a
                    // non-empty password; the password is not kept, since updateNMCredentials
                    // hands only the file path to its generated script.
                    boolean isPasswordFile = PasswordUtil.isItPasswordFile(value);
                    if (!isPasswordFile) {
                        CloneLogger.logErrorCauseAction("CLONE-20633", null,
                            new Object[] { "Node Manager Password File" },
                            new Object[] { "Node Manager Password File" });
                        isValid = false;
                    } else {
                        String passPhrase = PasswordUtil.extractPasswordFromFile(value,
                            "Node Manager Password File");
                        if (StringUtil.isEmpty(passPhrase)) {
                            CloneLogger.logErrorCauseAction("CLONE-20633", null, new Object[] {
                                "Node Manager Password File"}, new Object[] {
                                "Node Manager Password File"});
                            isValid = false;
                        }
                    }
                } else {
                    // unknown property in the node manager config group
                    CloneLogger.logErrorCauseAction("CLONE-20634", null, new Object[] { name }, null);
                    isValid = false;


                }
            }

        }
        // One info message lists every skipped name, each followed by a comma, e.g. "Custom
        // Identity Keystore File,Custom Identity Private Key Alias,".
        if (isAtleastOneValueEmpty && !validateCustomTrust) {
            CloneLogger.logInfo("CLONE-23549-INFO", new String[] { sbValueMissingForProp.toString() });
        }

        try {
            // The address check runs after the loop, so nmPort is already parsed whatever the
            // property order. An address is accepted when it is the wildcard, a loopback or bound
            // to a local interface, or else when a server socket can bind to it on nmPort; a name
            // that doesn't resolve throws into the catch below and fails validation.
            if (StringUtil.isNotEmpty(listenAddress)) {
                InetAddress addr = InetAddress.getByName(listenAddress);
                boolean isLocalAddress = isThisLocalIpAddress(addr);
                if (!isLocalAddress) {
                    // With nmPort still 0, ServerSocket binds any free port, so only the address
                    // is effectively tested.
                    isLocalAddress = canOpenSocketAddress(addr, nmPort);
                }
                if (!isLocalAddress) {
                    CloneLogger.logErrorCauseAction("CLONE-20614");
                    isValid = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CloneLogger.logErrorCauseAction("CLONE-20614");
            isValid = false;
        }

        return isValid;
    }

    /**
     * Applies the node manager setup to the pasted domain in a fixed order: credentials into the
     * domain configuration, the wrapper script extracted from the archive entries of actualSrcId
     * into nmHome and then rewritten, and for a manual setup enrollment through the running admin
     * server. A non-zero WLST exit code is logged, not thrown.
     */
    public void configureNM(FMWT2PPasteBean fmwT2PBean, String actualSrcId) throws FileNotFoundException, IOException,
                                                                                   Exception {
        CloneLogger.logTraceMessage("Update node manager credentials.");
        updateNMCredentials(fmwT2PBean);
        CloneLogger.logTraceMessage("Extract node manager wrapper script");
        extractFileFromNodeManagerRepository(fmwT2PBean.getPasteArgumentBean().getArchiveLocation(),
            "startNodeManagerWrapper.sh", nmHome, actualSrcId);
        // Rewriting has to follow extraction; when no wrapper was extracted the update finds no
        // file and returns.
        updateStartNodeManagerWrapper(fmwT2PBean);

        if ("ManualNodeManagerSetup".equals(nmType)) {
            // Enrollment needs an existing home directory; a manual setup whose home failed the
            // check in initializeNMProperties is skipped here without another message.
            if (!(StringUtil.isEmpty(nmHome) || !FileUtil.isDirExist(nmHome))) {
                CloneLogger.logTraceMessage("Enrolling domain with Node Manager " + nmHome);
                enrollExistingNM(fmwT2PBean);
            }
        }
    }

    /**
     * Overlays move plan values on the existing nodemanager.properties and writes it back. It
     * returns true without changes for a manual setup, false when the file is absent or the Listen
     * Port value is invalid, in which case nothing is written, and true after a successful
     * rewrite. It relies on the custom identity fields and isAtleastOneValueEmpty set by
     * initializeNMProperties.
     */
    public boolean updateNodeManagerPropertiesFile(FMWT2PPasteBean fmwT2PBean) throws FileNotFoundException,
                                                                                      IOException,
                                                                                      Exception {
        if ("ManualNodeManagerSetup".equals(nmType)) {
            CloneLogger.logTraceMessage("Skipping NM properties file update as it is a manual node manager setup");
            return true;
        }
        String nodeManagerPropertiesFilePath = nmHome + File.separator + "nodemanager.properties";
        File nodeManagerPropertiesFile = new File(nodeManagerPropertiesFilePath);
        if (!nodeManagerPropertiesFile.exists()) {
            CloneLogger.logInfo("CLONE-23506-INFO", new Object[] { nodeManagerPropertiesFilePath });
            return false;
        }

        String targetDomainLocation = fmwT2PBean.getPasteArgumentBean().getTargetDomainLocation();
        String targetOracleHome = fmwT2PBean.getPasteArgumentBean().getTargetOracleHome();
        String domainAdminPasswordFile = fmwT2PBean.getPasteArgumentBean().getDomainPasswordFile();

        CloneLogger.logInfo("CLONE-23507-INFO", new Object[] { nodeManagerPropertiesFilePath });
        // Existing keys are loaded first, so entries not named in the move plan survive the
        // rewrite.
        BufferedReader br = new BufferedReader(new FileReader(nodeManagerPropertiesFile));
        Properties nodeManagerProperties = new Properties();
        nodeManagerProperties.load(br);

        ConfigGroup nmCfgGrp = T2PMovePlanUtil.getConfigGroup(fmwT2PBean, "Node Manager Config");
        List<ConfigProperty> configPropertyList = nmCfgGrp.getConfigProperty();
        for (ConfigProperty configProperty : configPropertyList) {
            String name = configProperty.getName();
            String value = configProperty.getValue();
            CloneLogger.logTraceMessage(" ConfigProperty name and its value are :" + name + " = " + value);
            if (name != null) {
                if (name.trim().equalsIgnoreCase("Listen Address")) {
                    // The value must not be null: Properties extends Hashtable and throws
                    // NullPointerException on a null value.
                    nodeManagerProperties.setProperty("ListenAddress", value);
                    listenAddress = value;
                } else if (name.trim().equalsIgnoreCase("Listen Port")) {
                    // The port is copied as text before it is validated; on a bad value the method
                    // returns false before writing, so the file on disk keeps its old port.
                    nodeManagerProperties.setProperty("ListenPort", value);
                    try {
                        nmPort = Integer.parseInt(value);
                        if (!T2PValidationUtil.validatePortValue(nmPort)) {
                            CloneLogger.logErrorCauseAction("CLONE-20613", null, new Object[] { value }, null);
                            return false;
                        }
                    } catch (NumberFormatException e) {
                        CloneLogger.logInfo("CLONE-23519-INFO");
                        e.printStackTrace();
                        return false;
                    } catch (IllegalArgumentException ie) {
                        CloneLogger.logErrorCauseAction("CLONE-20613", null, new Object[] { value }, null);
                        return false;
                    }
                } else if (name.trim().equalsIgnoreCase("Custom Identity Keystore File")) {
                    // Custom identity keys are written only when validation skipped no custom
                    // identity value and this one was set; the key store file name also switches
                    // KeyStores to CustomIdentityAndCustomTrust.
                    if (isAtleastOneValueEmpty || StringUtil.isEmpty(customIdentityFileName))
                        continue;
                    nodeManagerProperties.setProperty("CustomIdentityKeyStoreFileName",
                        customIdentityFileName);
                    nodeManagerProperties.setProperty("KeyStores",
                        "CustomIdentityAndCustomTrust");


                } else if (name.trim().equalsIgnoreCase("Custom Identity Keystore Passphrase File")) {
                    if (isAtleastOneValueEmpty || StringUtil.isEmpty(customIdentityPassPhrase))
                        continue;
                    // Passphrases are stored encrypted for the target domain; when encryption
                    // yields nothing a warning is logged and an empty passphrase is written
                    // instead.
                    String encrptPass =
                        getEncryptedPassword(customIdentityPassPhrase, targetDomainLocation,
                            targetOracleHome, domainAdminPasswordFile);
                    if (StringUtil.isNotEmpty(encrptPass)) {
                        nodeManagerProperties.setProperty("CustomIdentityKeyStorePassPhrase",
                            encrptPass);
                    } else {
                        CloneLogger.logErrorCauseActionAsWarning("CLONE-20207", new Object[] {
                            "CustomIdentityKeyStorePassPhrase" }, null,
                            new Object[] { "CustomIdentityKeyStorePassPhrase" });
                        // continue with empty password
                        nodeManagerProperties.setProperty("CustomIdentityKeyStorePassPhrase", "");
                    }
                } else if (name.trim().equalsIgnoreCase("Custom Identity Private Key Passphrase File")) {
                    if (isAtleastOneValueEmpty || StringUtil.isEmpty(privatekeyPassPhrase))
                        continue;
                    String encrptPass =
                        getEncryptedPassword(privatekeyPassPhrase, targetDomainLocation, targetOracleHome,
                            domainAdminPasswordFile);
                    if (StringUtil.isNotEmpty(encrptPass)) {
                        nodeManagerProperties
                            .setProperty("CustomIdentityPrivateKeyPassPhrase", encrptPass);
                    } else {
                        CloneLogger.logErrorCauseActionAsWarning("CLONE-20207", new Object[] {
                            "CustomIdentityPrivateKeyPassPhrase" }, null,
                            new Object[] { "CustomIdentityPrivateKeyPassPhrase" });
                        // continue with empty password
                        nodeManagerProperties.setProperty("CustomIdentityPrivateKeyPassPhrase",
                            "");
                    }
                } else if (name.trim().equalsIgnoreCase("Custom Identity Private Key Alias")) {
                    if (isAtleastOneValueEmpty || StringUtil.isEmpty(customIdentityAlias))
                        continue;
                    nodeManagerProperties.setProperty("CustomIdentityAlias",
                        customIdentityAlias);

                } else if (name.trim().equalsIgnoreCase("Java Standard Trust Keystore Passphrase File")) {
                    // Unlike the custom identity passphrases, this one is read from its file here,
                    // and it is written even when encryption fails, as an empty value.
                    String encrptPass =
                        getEncryptedPassword(PasswordUtil.extractPasswordFromFile(value, "Java Standard Trust Keystore Passphrase File"),
                            targetDomainLocation, targetOracleHome, domainAdminPasswordFile);
                    if (StringUtil.isEmpty(encrptPass)) {
                        CloneLogger.logErrorCauseActionAsWarning("CLONE-20207", new Object[] {
                            "JavaStandardTrustKeyStorePassPhrase" }, null,
                            new Object[] { "JavaStandardTrustKeyStorePassPhrase" });
                        encrptPass = "";
                    }
                    nodeManagerProperties.setProperty("JavaStandardTrustKeyStorePassPhrase",
                        encrptPass);
                }

            }
        }
        // The reader is closed before the file is deleted and recreated empty; permissions are
        // then set on the empty file, so the encrypted passphrases are written into a file whose
        // mode was already changed.
        br.close();
        nodeManagerPropertiesFile.delete();
        if (!nodeManagerPropertiesFile.exists()) {
            nodeManagerPropertiesFile.createNewFile();
        }
        
        try {
            // A failure to change permissions is swallowed and the properties are written anyway.
            setPermissions(nodeManagerPropertiesFilePath, "600");
        } catch (Throwable e) {
            
        }
        
        PrintWriter pw = null;
        try {
            pw = new PrintWriter(new FileWriter(nodeManagerPropertiesFilePath));

            // store escapes keys and values in properties format and writes an empty comment line
            // and a timestamp line first; comments and key order of the old file are not kept.
            nodeManagerProperties.store(pw, "");

        } finally {
            if (pw != null) {
                pw.flush();
                pw.close();
            }
        }
        return true;
    }

    /**
     * Returns true for the wildcard address, any loopback address, or an address assigned to one
     * of this host's network interfaces; a SocketException from the interface lookup counts as not
     * local.
     */
    public static boolean isThisLocalIpAddress(InetAddress addr) {
        // Check if the address is a valid special local or loop back
        if (addr.isAnyLocalAddress() || addr.isLoopbackAddress())
            return true;

        // Check if the address is defined on any interface
        try {
            return NetworkInterface.getByInetAddress(addr) != null;
        } catch (SocketException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Tries to bind a server socket on addr and port with a backlog of 50 and closes it right away
     * through try-with-resources. Any failure, including the port being in use or the address not
     * belonging to this host, gives false.
     */
    public static boolean canOpenSocketAddress(InetAddress addr, int port) {
        // binding succeeds only for an address of this host; release the port again
        try (ServerSocket socket = new ServerSocket(port, 50, addr)) {
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Returns false when the file is missing; otherwise returns what
     * PermissionUtil.changeFilePermission reports for the mode string, e.g. "600".
     */
    private boolean setPermissions(String nodeManagerPropertiesFilePath, String perm) throws IOException, Exception {
        File nodeManagerPropertiesFile = new File(nodeManagerPropertiesFilePath);
        if (!nodeManagerPropertiesFile.exists()) {
            CloneLogger.logInfo("CLONE-23506-INFO", new Object[] { nodeManagerPropertiesFilePath });
            return false;
        }
        return PermissionUtil.changeFilePermission(perm, nodeManagerPropertiesFile);
    }

    /**
     * Enrolls the target domain with the existing node manager: it generates a WLST script that
     * connects to the admin server and runs nmEnroll with the domain location and nmHome, then
     * runs it from oracle_common. A non-zero exit code is logged as severe and leaves the script
     * file in place; on success the script is deleted, or marked for deletion on exit if that
     * fails.
     */
    private void enrollExistingNM(FMWT2PPasteBean fmwT2PBean) throws Exception {

        PasteArgumentBean pasteBean = fmwT2PBean.getPasteArgumentBean();

        String domainLoc = pasteBean.getTargetDomainLocation();
        String nodeManagerHome = nmHome;
        // The domain name is the last path component of the target domain location, e.g.
        // /d/base_domain gives base_domain; it only appears in log messages here.
        String domainName = new File(pasteBean.getTargetDomainLocation()).getName();
        String dau = pasteBean.getDomainAdminUsername();
        String dapFile = pasteBean.getDomainPasswordFile();
        String dhn = pasteBean.getDomainHostname();
        int dpn = pasteBean.getDomainPort();
        String url = dhn + ":" + dpn;

        String oraclecommonOH = pasteBean.getTargetMiddlewareHome() + File.separator + "oracle_common";
        // On Windows every path that goes into the script is converted with
        // J2EEUtil.convertToWindowsPath first; the url is not a path and stays as it is.
        if (ServerStartUtility.isWindows()) {
            oraclecommonOH = J2EEUtil.convertToWindowsPath(oraclecommonOH);
            domainLoc = J2EEUtil.convertToWindowsPath(domainLoc);
            nodeManagerHome = J2EEUtil.convertToWindowsPath(nodeManagerHome);
            dapFile = J2EEUtil.convertToWindowsPath(dapFile);
        }
        StringBuffer script = new StringBuffer();
        script.append(generateScriptImports());
        // getConnection's fragment calls extractPasswordFromFile, so the fragment from
        // DomainConfigScriptGenerator.getPasswordUtil is placed ahead of it.
        script.append(DomainConfigScriptGenerator.getPasswordUtil(oraclecommonOH));
        script.append(NodeManagerConfig.getConnection(dau, dapFile, url));
        script.append(NodeManagerConfig.getNMEnrollScript(domainLoc, nodeManagerHome));

        File pythonScript = DomainConfigScriptGenerator.createPyScript(script, "enrollNM");
        WLSTCommandUtil wlstUtil = new WLSTCommandUtil();
        int returnVal = wlstUtil.executePyScript(oraclecommonOH, pythonScript);
        if (returnVal != 0) {
            CloneLogger.logSevereMessage("CLONE-20919-SVR", new Object[] { domainName });
        } else {
            CloneLogger.logInfo("CLONE-23516-INFO", new Object[] { domainName });
            if (!pythonScript.delete())
                pythonScript.deleteOnExit();
        }

    }

    /**
     * Writes the node manager user name and password into the domain's security configuration with
     * an offline WLST script run from oracle_common. The script sets NodeManagerUsername and
     * NodeManagerPasswordEncrypted under /SecurityConfiguration/<domainName> and reads the
     * password from the move plan's password file when it runs, so the password never appears in
     * the script text. Exit codes are handled as in enrollExistingNM.
     */
    private void updateNMCredentials(FMWT2PPasteBean fmwT2PBean) throws Exception {

        PasteArgumentBean pasteBean = fmwT2PBean.getPasteArgumentBean();
        String domainName = new File(pasteBean.getTargetDomainLocation()).getName();
        String domainLoc = pasteBean.getTargetDomainLocation();

        /*
         * get user name and password from move plan for config group Node Manager Config with propertyName Node Manager
         * User Name and Node Manager Password File
         */

        ConfigGroup nmCfgGrp = T2PMovePlanUtil.getConfigGroup(fmwT2PBean, "Node Manager Config");
        ConfigProperty nmUserNameProperty =
            MovePlanGetterUtil.getConfigPropertyByName(nmCfgGrp, "Node Manager User Name");
        ConfigProperty nmPassswordFileProperty =
            MovePlanGetterUtil.getConfigPropertyByName(nmCfgGrp, "Node Manager Password File");

        String nodeManagerUserName = "";
        if (nmUserNameProperty != null)
            nodeManagerUserName = nmUserNameProperty.getValue();

        String nodeManagerPasswordFile = "";
        if (nmPassswordFileProperty != null)
            nodeManagerPasswordFile = nmPassswordFileProperty.getValue();

        // Missing credentials end the update only for a manual setup; for the other types the
        // script is still generated with whatever values are present.
        if (StringUtil.isEmpty(nodeManagerUserName) || StringUtil.isEmpty(nodeManagerPasswordFile)) {
            if ("ManualNodeManagerSetup".equals(nmType)) {
                CloneLogger
                .logTraceMessage("Unable to update the node manager credentials to the domain due to missing NM user name or password.");
                return;
            }
        }

        // Fragment order matters: imports, the getPasswordUtil fragment ahead of the
        // extractPasswordFromFile call, the offline flow for domainLoc, the cd into the security
        // configuration, the two set calls, and last the update-and-exit fragment.
        StringBuffer script = new StringBuffer();
        script.append(DomainConfigScriptGenerator.generateScriptImports());
        script.append("\n");
        String oraclecommonOH = pasteBean.getTargetMiddlewareHome() + File.separator + "oracle_common";
        if (ServerStartUtility.isWindows()) {
            oraclecommonOH = J2EEUtil.convertToWindowsPath(oraclecommonOH);
            domainLoc = J2EEUtil.convertToWindowsPath(domainLoc);
        }
        script.append(DomainConfigScriptGenerator.getPasswordUtil(oraclecommonOH));
        script.append("\n");
        script.append(DomainConfigScriptGenerator.generateMainFlowOffline(domainLoc));
        script.append("\n");
        // The security configuration is addressed by the domain name, that is the last path
        // component of the target domain location.
        script.append(getChangingToDomainDirScript(domainName));
        script.append("\n");
        script.append(getUpdatingNodeManagerUserNameScript(nodeManagerUserName));
        script.append("\n");
        script.append(getUpdatingNodeManagerPasswordScript(nodeManagerPasswordFile));
        script.append("\n");
        script.append(DomainConfigScriptGenerator.updateAndExitDomain());
        script.append("\n");

        File pythonScript = DomainConfigScriptGenerator.createPyScript(script, "updateNMCredential");
        WLSTCommandUtil wlstUtil = new WLSTCommandUtil();
        int returnVal = wlstUtil.executePyScript(oraclecommonOH, pythonScript);
        if (returnVal != 0) {
            CloneLogger.logSevereMessage("CLONE-20919-SVR", new Object[] { domainName });
        } else {
            CloneLogger.logInfo("CLONE-23516-INFO", new Object[] { domainName });
            if (!pythonScript.delete())
                pythonScript.deleteOnExit();
        }

    }

    /**
     * Returns an online WLST fragment that opens an edit session with edit() and startEdit();
     * getSaveSessionScript returns the matching save and activate.
     */
    public static String getEditSessionScript() {
        StringBuffer script = new StringBuffer();
        script.append("\n");
        script.append("edit()");
        script.append("\n");
        script.append("startEdit()");
        script.append("\n");
        return script.toString();
    }

    /**
     * Returns cd('/'), save() and activate(), each on its own line, to commit an edit session
     * opened by the getEditSessionScript fragment.
     */
    public static String getSaveSessionScript() {
        StringBuffer script = new StringBuffer();

        script.append("\n");
        script.append("cd('/')");
        script.append("\n");
        script.append("save()");
        script.append("\n");
        script.append("activate()");
        script.append("\n");
        return script.toString();
    }

    /**
     * Returns the WLST exit() call without a trailing newline, unlike the other fragments.
     */
    public static String exit() {
        return "exit()";
    }

    /**
     * Moves to the SecurityConfiguration bean named after the domain, e.g. base_domain gives
     * cd('/SecurityConfiguration/base_domain').
     */
    private String getChangingToDomainDirScript(String domainName) {
        StringBuffer script = new StringBuffer();
        script.append("\n");
        script.append("cd('/SecurityConfiguration/" + escapePyLiteral(domainName) + "')");
        script.append("\n");
        return script.toString();
    }

    /**
     * Sets NodeManagerUsername to the escaped user name, e.g. nm'user gives
     * set('NodeManagerUsername', 'nm\x27user').
     */
    private String getUpdatingNodeManagerUserNameScript(String nodeManagerUserName) {
        StringBuffer script = new StringBuffer();
        script.append("\n");
        script.append("set('NodeManagerUsername', '" + escapePyLiteral(nodeManagerUserName) + "')");
        script.append("\n");
        return script.toString();
    }

    /**
     * Embeds only the file path; at run time the script reads the password into passtxt and strips
     * surrounding whitespace, such as a trailing newline, before setting
     * NodeManagerPasswordEncrypted. The path is converted for Windows before it is escaped.
     */
    private String getUpdatingNodeManagerPasswordScript(String nodeManagerPasswordFile) {
        StringBuffer script = new StringBuffer();
        script.append("\n");
        if (ServerStartUtility.isWindows()) {
            nodeManagerPasswordFile = J2EEUtil.convertToWindowsPath(nodeManagerPasswordFile);
        }
        script.append("passtxt = extractPasswordFromFile('" + escapePyLiteral(nodeManagerPasswordFile) +
            "', 'NodeManager Password')");
        script.append("\n");
        script.append("set('NodeManagerPasswordEncrypted',passtxt.strip())");
        script.append("\n");
        return script.toString();
    }

    /**
     * Extracts fileName from the NODEMANAGER entries of the archive for the given source id into
     * targetLoction and returns JarUtil's result. An empty file name or target only prints a
     * message; the extraction is still attempted.
     */
    private String extractFileFromNodeManagerRepository(String archiveFileLocation, String fileName,
                                                        String targetLoction,String actualSrcId) throws Exception {
        if (StringUtil.isEmpty(fileName)) {
            System.out.println("Filename " + " " + fileName + " is empty");
        }
        if (StringUtil.isEmpty(targetLoction)) {
            System.out.println("targetLoction " + " " + targetLoction + " is empty");
        }
        String searchString = "NODEMANAGER";
        return new JarUtil().extractExactFileNameToTargetLoc(archiveFileLocation,actualSrcId, searchString,
            fileName, targetLoction);
    }

    /**
     * Rewrites startNodeManagerWrapper.sh in nmHome, if present, so it points at the target homes.
     * Each line containing MW_HOME=, WLS_HOME= or NM_HOME= is replaced whole, tested in that
     * order, e.g. "export NM_HOME=/old/nm" becomes "NM_HOME=" plus nmHome, dropping a prefix such
     * as export. Lines are rejoined with \n, including after the last one, and the file is then
     * made executable.
     */
    private void updateStartNodeManagerWrapper(FMWT2PPasteBean applyArgumentBean) throws FileNotFoundException,
                                                                                         IOException {

        startNodeManagerWrapperPath = nmHome + File.separator + "startNodeManagerWrapper.sh";

        CloneLogger.logTraceMessage("Updating start node manager wrapper script " + startNodeManagerWrapperPath +
            "  if exist ...");
        // update the startNodeManagerWrapperPath only if its not null & not empty
        if (startNodeManagerWrapperPath != null && !startNodeManagerWrapperPath.trim().equalsIgnoreCase("")) {
            File startNodeManagerWrapperFile = new File(startNodeManagerWrapperPath);
            // A missing wrapper is not an error; the method only traces it and returns.
            if (!startNodeManagerWrapperFile.exists()) {
                CloneLogger.logTraceMessage("Start node manager wrapper script " + startNodeManagerWrapperFile +
                    " does not exist. So nothing to update here.");

                return;
            }
            BufferedReader br = new BufferedReader(new FileReader(startNodeManagerWrapperFile));
            StringBuilder fileContent = new StringBuilder("");
            String str;
            while ((str = br.readLine()) != null) {
                if (str.contains("MW_HOME=")) {
                    str = "MW_HOME=" + applyArgumentBean.getPasteArgumentBean().getTargetMiddlewareHome();
                } else if (str.contains("WLS_HOME=")) {
                    str = "WLS_HOME=" + wlsHome;
                } else if (str.contains("NM_HOME=")) {
                    str = "NM_HOME=" + nmHome;
                }
                fileContent.append(str);
                fileContent.append("\n");
            }
            br.close();
            PrintWriter pw = new PrintWriter(new FileWriter(startNodeManagerWrapperFile));
            pw.write(fileContent.toString());
            pw.flush();
            pw.close();
            // setExecutable(true) sets only the owner's execute permission; its boolean result is
            // ignored.
            startNodeManagerWrapperFile.setExecutable(true);
        }
    }

    /**
     * Encrypts passwordText for the domain at domainHome. Without a domain admin password file it
     * calls encryptStringByLoadingJars, which also takes the Oracle home; otherwise it calls
     * encryptString with the domain home alone. Any Throwable is traced and yields null, which
     * every caller here treats like an empty result.
     */
    private String getEncryptedPassword(String passwordText, String domainHome, String OracleHome,
                                        String domainAdminPasswordFile) {
        try {
            CloneLogger.logTraceMessage( "  domainHome= " + domainHome + "  OracleHome=" + OracleHome +
                "  domainAdminPasswordFile=" + domainAdminPasswordFile);
            if (StringUtil.isEmpty(domainAdminPasswordFile)) {
                return new EncryptionUtilsHelper().encryptStringByLoadingJars(passwordText, domainHome, OracleHome);
            } else {
                return new EncryptionUtilsHelper().encryptString(passwordText, domainHome);
            }
        } catch (Throwable e) {
            CloneLogger.logTraceMessage("Error message while encrypting password is :" + e.getMessage());
        }
        
        return null;
    }

    public static String getConnection(String username, String password, String url) {
        StringBuffer script = new StringBuffer();
        script.append("\n");
        script.append("passtxt = extractPasswordFromFile('" + escapePyLiteral(password) + "', 'Domain Admin Password')");
        script.append("\n");
        script.append("print 'Trying to connect in non-SSL mode'");
        script.append("\n");
        script.append("try:");
        script.append("\n");
        script.append("\t\tconnect('" + escapePyLiteral(username) + "'," + "passtxt.strip()," + "'t3://" +
            escapePyLiteral(url) + "')");
        script.append("\n");
        script.append("except:");
        script.append("\n");
        script.append("\t\tprint 'Non-SSL connection failed. Trying to connect in SSL mode'");
        script.append("\n");
        script.append("\t\tconnect('" + escapePyLiteral(username) + "'," + "passtxt.strip()," + "'t3s://" +
            escapePyLiteral(url) + "')");
        script.append("\n");
        script.append("\n");
        return script.toString();
    }

    /**
     * Returns cd('/') followed by nmEnroll with the escaped domain location and node manager home;
     * it needs an online connection, such as the one opened by getConnection's fragment, earlier
     * in the script.
     */
    public static String getNMEnrollScript(String domainLoc, String nodeManagerHome) {
        StringBuffer script = new StringBuffer();
        script.append("\n");
        script.append("cd('/')");
        script.append("\n");
        script.append("nmEnroll('" + escapePyLiteral(domainLoc) + "', '" + escapePyLiteral(nodeManagerHome) + "')");
        script.append("\n");
        return script.toString();
    }

    /**
     * Makes a value usable inside a single-quoted Python literal: each single quote becomes \x27,
     * newline and carriage return become \n and \r, and other characters are copied. A null value
     * becomes the text "null" through String.valueOf.
     */
    private static String escapePyLiteral(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            if (c == '\'') {
                sb.append("\\x27");
            } else if (c == '\n') {
                sb.append("\\n");
            } else if (c == '\r') {
                sb.append("\\r");
            } else {
                sb.append(c);
            }
        }
        // An odd run of trailing backslashes would escape the closing quote, so one more is added:
        // abc\ ends with one and becomes abc\\, while abc\\ ends with two and stays as it is.
        int trailing = 0;
        for (int i = sb.length() - 1; i >= 0 && sb.charAt(i) == '\\'; i--) {
            trailing++;
        }
        if (trailing % 2 != 0) {
            sb.append('\\');
        }
        return sb.toString();
    }


    /**
     * Returns the Jython import lines for os, sys and the Java classes Throwable, File,
     * URLClassLoader, URL and Class, each ending in a newline; enrollExistingNM uses this version,
     * while updateNMCredentials uses DomainConfigScriptGenerator.generateScriptImports.
     */
    public static String generateScriptImports() {
        StringBuffer script = new StringBuffer();
        script.append("import os");
        script.append("\n");
        script.append("import sys");
        script.append("\n");
        script.append("from java.lang import Throwable");
        script.append("\n");
        script.append("from java.io import File");
        script.append("\n");
        script.append("from java.net import URLClassLoader");
        script.append("\n");
        script.append("from java.net import URL");
        script.append("\n");
        script.append("from java.lang import Class");
        script.append("\n");
        return script.toString();
    }

}
