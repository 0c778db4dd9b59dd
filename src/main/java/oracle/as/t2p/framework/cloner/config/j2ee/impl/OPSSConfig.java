/*
 * Moves security-store data between a source and a target domain during copy/paste cloning, and
 * re-points the target domain's store at the LDAP or database described in the move plan.
 * migrateOPSSData runs on both sides. On copy it stages the security files into a migration
 * directory, rewrites the staged jps-config.xml with source and destination contexts, and exports
 * every store through one generated WLST script. On paste it seeds security services through
 * LdapServiceEnabler. reassociateSecurityStore reads the OPSS_SECURITY group and fills the
 * source/target flags shared as instance fields, then picks a reassociation path that runs a WLST
 * script; restartAdminServer records that executeReassociateScript finished.
 */
package oracle.as.t2p.framework.cloner.config.j2ee.impl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.management.Attribute;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

import oracle.as.t2p.framework.cloner.config.j2ee.bean.OPSSInfo;
import oracle.as.t2p.framework.cloner.config.j2ee.constants.J2EEIntrospectorConstants;
import oracle.as.t2p.framework.cloner.config.j2ee.util.CheckForOPSSNode;
import oracle.as.t2p.framework.cloner.config.j2ee.util.DataSourceUtil;
import oracle.as.t2p.framework.cloner.config.j2ee.util.DomainConfigScriptGenerator;
import oracle.as.t2p.framework.cloner.config.j2ee.util.JPSJAXBParser;
import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.CloningSystemClassLoader;
import oracle.as.t2p.framework.util.PasswordUtil;
import oracle.as.t2p.framework.util.PermissionUtil;
import oracle.as.t2p.framework.util.ResourceUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.sdk.model.bean.CopyArgumentBean;
import oracle.as.t2p.sdk.model.bean.FMWT2PBean;
import oracle.as.t2p.sdk.model.bean.FMWT2PCopyBean;
import oracle.as.t2p.sdk.model.bean.FMWT2PPasteBean;
import oracle.as.t2p.sdk.model.bean.PasteArgumentBean;
import oracle.as.t2p.sdk.model.exception.FMWT2PPasteConfigException;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty;
import oracle.as.t2p.sdk.util.FileUtil;
import oracle.as.t2p.sdk.util.J2EEUtil;
import oracle.as.t2p.sdk.util.T2PMovePlanUtil;
import oracle.as.t2p.sdk.util.T2PUtil;
import oracle.as.t2p.sdk.util.T2PValidationUtil;
import oracle.as.t2p.sdk.util.WLSTCommandUtil;
import oracle.as.t2p.sdk.util.WLSUtil;
import oracle.security.jps.internal.tools.configuration.ldap.ConfigurationArgument;
import oracle.security.jps.internal.tools.configuration.ldap.LdapServiceEnabler;
import oracle.security.jps.util.JpsLogger;

public class OPSSConfig
{
	/**
	 * Source flags are parsed from component properties in reassociateSecurityStore. When both are
	 * false, the source store is treated as file based.
	 */
	private boolean isSourceLDAP = false ;
	private boolean isSourceDB = false ;
	/**
	 * Target flags are written only by validOPSSConfig, from whether the nested move-plan values
	 * are non-empty. They persist on the instance between calls. validOPSSConfig overwrites
	 * isTargetLDAP only when the LDAP property has children, and isTargetDB only when a DB
	 * property exists.
	 */
	private boolean isTargetLDAP = false ;
	private boolean isTargetDB = false ;
	/**
	 * Stays false until executeReassociateScript completes without throwing. This includes the run
	 * where a script failure is ignored through the ignoreErrors property.
	 */
	private boolean restartAdminServer = false ;
	
	/**
	 * The same two names are handed to JPSJAXBParser on copy and written as src and dst into every
	 * migrateSecurityStore call, so the script and the staged jps-config.xml use matching context
	 * names.
	 */
	private static final String SOURCE_CONTEXT_NAME = "src-ctx" ;
	private static final String DEST_CONTEXT_NAME = "dest-ctx" ;
	
	/**
	 * These are passed verbatim as the type argument of migrateSecurityStore. migrateOPSSData
	 * exports them in this order: credStore, policyStore, keyStore, auditStore.
	 */
	private static final String CRED_STORE_TYPE = "credStore" ;
	private static final String POLICY_STORE_TYPE = "policyStore" ;
	private static final String KEY_STORE_TYPE = "keyStore" ;
	private static final String AUDIT_STORE_TYPE = "auditStore" ;

	/**
	 * The role is chosen by the bean's class: a copy bean takes the export side and a paste bean
	 * the import side. isDbType selects database instead of LDAP details. Any failure is logged
	 * under a CLONE message key and rethrown with a message looked up from resources, so callers
	 * see only that message.
	 */
	public void migrateOPSSData( FMWT2PBean fmwT2PBean, String opssDataMigrateDir, boolean isDbType) throws Exception
	{
		String domainLoc = null, mwhLoc = null ;
		boolean isCopyConfig = false ;
		// Copy reads both locations from the source arguments, paste from the target arguments. A
		// bean of any other class leaves both null and fails the check below.
		if (fmwT2PBean instanceof FMWT2PCopyBean){
			isCopyConfig = true ;
			domainLoc = ((FMWT2PCopyBean) fmwT2PBean).getCopyArgumentBean().getSourceDomainLocation() ;
			mwhLoc = ((FMWT2PCopyBean) fmwT2PBean).getCopyArgumentBean().getSourceMiddlewareHome();
		}else if (fmwT2PBean instanceof FMWT2PPasteBean){
			domainLoc = ((FMWT2PPasteBean) fmwT2PBean).getPasteArgumentBean().getTargetDomainLocation();
			mwhLoc = ((FMWT2PPasteBean) fmwT2PBean).getPasteArgumentBean().getTargetMiddlewareHome();
		}
		
		if(StringUtil.isEmpty(domainLoc) || StringUtil.isEmpty(mwhLoc) ){
			throw new Exception("Could not determine the domain/middleware location ") ;
		}
		
		FileUtil fUtil = new FileUtil() ;
		// fmwConfigDir is always under the domain, so the bootstrap check below uses the domain's
		// directory on both sides.
		String fmwConfigDir = domainLoc + File.separator + J2EEIntrospectorConstants.FMWCONFIG_DIR_REL_PATH ;
		String jpsFileLoc = fmwConfigDir + File.separator + "jps-config.xml" ;
		
		// On paste, the staged jps-config.xml starts from the out-of-box template under the
		// middleware home, not from the target domain's own file.
		if(!isCopyConfig)
			jpsFileLoc = mwhLoc + File.separator + J2EEIntrospectorConstants.OOTB_JPS_CONFIG_FILE_REL_PATH ;
		String jpsMigrateFileLoc = opssDataMigrateDir + File.separator + "jps-config.xml" ;
		
		String systemJaznDataMigrateFile = opssDataMigrateDir + File.separator + "system-jazn-data.xml" ;
		// system-jazn-data.xml is taken from the middleware home's out-of-box location and is
		// staged only on copy.
		String systemJaznDataFile = mwhLoc + File.separator + J2EEIntrospectorConstants.OOTB_SYSTEM_JAZN_DATA_FILE_REL_PATH ;
		
		String bootstrapDirLoc = fmwConfigDir + File.separator + "bootstrap" ;
		
		//audit store is only copied for 'copy' operation
		String auditStoreFileLoc = mwhLoc + File.separator + J2EEIntrospectorConstants.OOTB_AUDIT_STORE_FILE_REL_PATH ;
		String auditStoreMigrateFile = opssDataMigrateDir + File.separator + "audit-store.xml" ;
		
		CloneLogger.logTraceMessage("Going to migrate OPSS data using JPS configuration file : " + jpsFileLoc) ;
		CloneLogger.logTraceMessage("isCopyConfig : " + isCopyConfig + " isDbType : " + isDbType);
		CloneLogger.logTraceMessage("opssDataMigrateDir : " + opssDataMigrateDir + "jpsMigrateFileLoc : " + jpsMigrateFileLoc 
				+ " systemJaznDataMigrateFile : " + systemJaznDataMigrateFile + " bootstrapDirLoc : " + bootstrapDirLoc + " auditStoreFileLoc : " + auditStoreFileLoc);
		
		// check the resources required for the migration
		String op = isCopyConfig ? "export" : "import" ;
		// The jps-config.xml must exist and be non-empty. On paste this checks the template path,
		// not the domain file.
		if (!FileUtil.isAFileAndNonZeroSize(jpsFileLoc)){
			CloneLogger.logTraceMessage("Unable to find required resources for OPSS data migration. "+jpsFileLoc + " file do not exist.");
			CloneLogger.logErrorCauseAction("CLONE-20640", new Object[]{op}, new Object[]{"jps-config.xml" , fmwConfigDir}, null) ;
			throw new Exception(ResourceUtil.getMessage("CLONE-20640-ERR", new Object[]{op}));
		}
		
		// The bootstrap directory must have content in both modes, although it is only copied on
		// copy.
		if(FileUtil.isDirEmpty(bootstrapDirLoc, true)){
			CloneLogger.logTraceMessage("Unable to find required resources for OPSS data migration. "+bootstrapDirLoc + " dir do not exist.");
			CloneLogger.logErrorCauseAction("CLONE-20640", new Object[]{op}, new Object[]{"bootstrap" , fmwConfigDir}, null) ;
			throw new Exception(ResourceUtil.getMessage("CLONE-20640-ERR", new Object[]{op}));
		}
		
		// Only the copy side needs audit-store.xml.
		if(isCopyConfig && !FileUtil.isAFileAndNonZeroSize(auditStoreFileLoc)){
			CloneLogger.logTraceMessage("Unable to find required resources for OPSS data migration. "+auditStoreFileLoc + " file do not exist.");
			CloneLogger.logErrorCauseAction("CLONE-20640", new Object[]{op}, new Object[]{"audit-store.xml" , fmwConfigDir}, null) ;
			throw new Exception(ResourceUtil.getMessage("CLONE-20640-ERR", new Object[]{op}));
		}
		
		// Any failure while creating or copying collapses into the single CLONE-20635 message. The
		// original exception is only printed.
		try{
			//create directory for migration data
			File mDir = new File(opssDataMigrateDir) ;
			// mkdir creates only the last path element, so the parent of opssDataMigrateDir must
			// already exist. Otherwise the copies below fail and land in the catch.
			if(!mDir.exists())
				mDir.mkdir() ;
			
			if (isCopyConfig){
				// 1. system-jazn-data.xml file copy
				CloneLogger.logTraceMessage("Copying " + systemJaznDataFile + " for data migration...") ;
				fUtil.copyFileCharset(systemJaznDataFile, systemJaznDataMigrateFile, true, false);
				
				//2. audit-store.xml file copy.
				CloneLogger.logTraceMessage("Copying " + auditStoreFileLoc + " for data migration...") ;
				fUtil.copyFileCharset(auditStoreFileLoc, auditStoreMigrateFile, true, false);
				
				//3. copy bootstrap directory
				CloneLogger.logTraceMessage("Copying " + bootstrapDirLoc + " for data migration...") ;
				fUtil.copyDir(new File(bootstrapDirLoc), new File(opssDataMigrateDir), true) ;
			}
			
			//4. copy jps-config.xml file
			CloneLogger.logTraceMessage("Copying " + jpsFileLoc + " for data migration...") ;
			// The jps-config.xml is staged in both modes. This staged copy is the one the parser
			// edits and that configureSecurityServices receives as -path.
			fUtil.copyFileCharset(jpsFileLoc, jpsMigrateFileLoc, true, false);
			
		}catch (Exception e) {
			CloneLogger.logTraceMessage("Unable to copy/create the resource for OPSS data migration");
			CloneLogger.logErrorCauseAction("CLONE-20635", new Object[]{op}, new Object[]{"jps-config.xml", "audit-store.xml", "bootstrap", fmwConfigDir}, null) ;
			e.printStackTrace();
			throw new Exception(ResourceUtil.getMessage("CLONE-20635-ERR", new Object[]{op}));
		}
		
		// On paste both contexts stay null; they are only used by the copy branch below.
		String ctx1 = null, ctx2 = null ;
		if (isCopyConfig){
			ctx1 = SOURCE_CONTEXT_NAME ;
			ctx2 = DEST_CONTEXT_NAME ;
		}
		
		// 5. Update jps-config.xml file.
		try{
			// The staged file is restricted to owner read/write before it is edited.
			PermissionUtil.changeFilePermission("600", new File(jpsMigrateFileLoc)) ;
			CloneLogger.logTraceMessage("Going to update jps-config.xml file - ctx1 : " + ctx1 + " - ctx2 : " + ctx2) ;
			
			JPSJAXBParser jpsParser =  new JPSJAXBParser(jpsMigrateFileLoc) ;
			String ootbJpsConfigFilePath = mwhLoc + File.separator + J2EEIntrospectorConstants.OOTB_JPS_CONFIG_FILE_REL_PATH ;
			
			// Only copy rewrites the staged file. On paste the parser is constructed but not used.
			// The DB variant first calls getOPSSDbDetails, which on copy reads the live data
			// source over JMX, so connection failures there also surface as CLONE-20638.
			if(isCopyConfig){
				// adding service instance tags in jps config file
				if (isDbType)
					jpsParser.updateJpsConfigForDataMigration(ctx1, ctx2, getOPSSDbDetails(fmwT2PBean , isCopyConfig) , ootbJpsConfigFilePath) ;
				else
					jpsParser.updateJpsConfigForDataMigration(ctx1, ctx2, ootbJpsConfigFilePath) ;
			}
	    }catch (Exception e) {
	    	e.printStackTrace() ;
			CloneLogger.logErrorCauseAction("CLONE-20638", new Object[]{op}, new Object[]{jpsMigrateFileLoc}, null);
			throw new Exception(ResourceUtil.getMessage("CLONE-20638-CAUSE"));
		}
		
		
		// The paste side seeds the target store before any data is imported. The cast holds
		// because a non-copy bean that reached here must be a paste bean.
		if (!isCopyConfig)
		{
			//6. Add LDAP node before configuring security services(paste only)
			OPSSInfo opssInfo = getOPSSInfo( (FMWT2PPasteBean) fmwT2PBean, isDbType);
			CloneLogger.logTraceMessage("OPSS info : " + opssInfo) ;
			// For LDAP, the JPS root container has to exist before LdapServiceEnabler builds the
			// tree under it. The DB path skips this step.
			if (!isDbType){
				CloneLogger.logTraceMessage("Going to add LDAP container...");
				try {
					addLdap(opssInfo);
				}catch (Exception e) {
					e.printStackTrace() ;
					CloneLogger.logErrorCauseAction("CLONE-20637");
					throw new FMWT2PPasteConfigException(ResourceUtil.getMessage("CLONE-20637-CAUSE"));
				}
			}
			
			//7. security services configuration 
			CloneLogger.logTraceMessage("Going to seed schema, create DIT (LdapSeviceEnabler)..."); 
			try {
				configureSecurityServices( (FMWT2PPasteBean) fmwT2PBean,opssInfo,isDbType, jpsMigrateFileLoc) ;
			}catch (Exception e) {
				e.printStackTrace() ;
				CloneLogger.logErrorCauseAction("CLONE-20636");
				throw new FMWT2PPasteConfigException(ResourceUtil.getMessage("CLONE-20636-CAUSE"));
			}
		}
		
		// 8. export security data
		if (isCopyConfig)
		{
			CloneLogger.logTraceMessage("Going to execute OPSS data migration script...");
			// All four exports go into one script. Each call is followed by a print marker, so the
			// WLST output shows which stores finished before a failure.
			StringBuffer pyScript = new StringBuffer();
			
			// export credStore, policyStore, keyStore and auditStore
			pyScript.append( getOPSSDataMigrateScript(CRED_STORE_TYPE, jpsMigrateFileLoc)) ;
			pyScript.append( "\n" );
			pyScript.append("print 'MIGRATED credStore'\n");
			pyScript.append( getOPSSDataMigrateScript(POLICY_STORE_TYPE, jpsMigrateFileLoc) );
			pyScript.append( "\n" );
			pyScript.append("print 'MIGRATED policyStore'\n");
			pyScript.append( getOPSSDataMigrateScript(KEY_STORE_TYPE, jpsMigrateFileLoc) );
			pyScript.append( "\n" );
			pyScript.append("print 'MIGRATED keyStore'\n");
			pyScript.append( getOPSSDataMigrateScript(AUDIT_STORE_TYPE, jpsMigrateFileLoc));
			pyScript.append( "\n" );
            pyScript.append("print 'MIGRATED auditStore'\n");
            
			CloneLogger.logTraceMessage("Migrate script : \n" + pyScript.toString());
			
			// execute WLST
			try {
				// The script runs with the oracle_common home of the source middleware home. A
				// nonzero exit code is treated as failure and rethrown as CLONE-20364.
				File scriptFile = DomainConfigScriptGenerator.createPyScript(pyScript);
				WLSTCommandUtil wlstUtil = new WLSTCommandUtil();
				String oraclecommonOH = mwhLoc + File.separator + "oracle_common";
				oraclecommonOH = J2EEUtil.convertToWindowsPathForWLSTCommand(oraclecommonOH);
				int returnValue = wlstUtil.executePyScript(oraclecommonOH ,scriptFile) ;
				if (returnValue != 0){
					CloneLogger.logErrorCauseAction("CLONE-20364", new Object[]{op}, null, null);
					throw new Exception(ResourceUtil.getMessage("CLONE-20364-CAUSE"));
				}
			}catch (Exception e) {
				e.printStackTrace() ;
				CloneLogger.logErrorCauseAction("CLONE-20364", new Object[]{op}, null, null);
				throw new Exception(ResourceUtil.getMessage("CLONE-20364-CAUSE"));
			}
			
			CloneLogger.logTraceMessage("OPSS data migration script executed successfully.");
		}
		
		//delete the migration copy of jps-config.xml
		FileUtil.deleteFile(new File(jpsMigrateFileLoc), true);
	}

	// Builds the WLST migrateSecurityStore call for the given store type.
	private StringBuffer getOPSSDataMigrateScript(String storeType, String jpsMigrateFileLoc) 
	{
		// For example, credStore produces
		// migrateSecurityStore(type="credStore",configFile="<staged path>", src="src-ctx",
		// dst="dest-ctx"). The path goes through convertToWindowsStyle first, and values are
		// placed inside double quotes.
		StringBuffer pyScript  = new StringBuffer() ;
		pyScript.append( "migrateSecurityStore" ).append("(type=\"") ;
		pyScript.append(storeType).append("\",configFile=\"").append(T2PUtil.convertToWindowsStyle( jpsMigrateFileLoc )).append("\", src=\"").append(SOURCE_CONTEXT_NAME);
		pyScript.append("\", dst=\"").append(DEST_CONTEXT_NAME);
		// Only the audit store export gets overWrite="true".
		if(AUDIT_STORE_TYPE.equals( storeType ))
		    pyScript.append("\", overWrite=\"true") ;
		pyScript.append("\")") ;
		return pyScript ;
	}

	/**
	 * Builds the command-line style argument array that LdapServiceEnabler expects, always with
	 * command setSecurityServices and migration true. The DB form adds -jdbcurl and -jdbcdriver;
	 * the LDAP form uses -ldapurl instead. Output goes to the cloning temp location.
	 */
	private void configureSecurityServices(FMWT2PPasteBean fmwT2PBean, OPSSInfo opssInfo, boolean isDbType, String jpsMigrateFileLoc) throws Exception 
	{
		String[] args = null ;
		if (isDbType){
			// opssInfo's password must have been set. getOPSSInfo sets it only for a non-empty
			// password, and new String on a null char array throws NullPointerException.
			args = new String[]{"-servertype", opssInfo.getServerType(), 
					"-admin", opssInfo.getUser() , 
					"-domain", opssInfo.getFarmName(), 
					"-jpsroot", opssInfo.getJpsRoot(), 
					"-jdbcurl", opssInfo.getUrl(), 
					"-jdbcdriver", opssInfo.getJdbcDriverClass(), 
					"-path", jpsMigrateFileLoc, 
					"-command", "setSecurityServices", 
					"-output", CloningConstants.TEMP_LOCATION , 
					"-password",new String(opssInfo.getPassword()) , 
					"-migration", "true"};
		}else{
			args = new String[]{"-servertype", opssInfo.getServerType(), 
					"-admin", opssInfo.getUser() , 
					"-domain", opssInfo.getFarmName(), 
					"-jpsroot", opssInfo.getJpsRoot(), 
					"-ldapurl", opssInfo.getUrl(), 
					"-path", jpsMigrateFileLoc, 
					"-command", "setSecurityServices", 
					"-output", CloningConstants.TEMP_LOCATION , 
					"-password",new String(opssInfo.getPassword()) , 
					"-migration","true"};
		}

		// Arguments are validated before the enabler is built, so malformed input fails here
		// rather than midway through configuration.
		ConfigurationArgument argument = ConfigurationArgument.getInstance(args);
		argument.validateArguments();
		LdapServiceEnabler ldapServiceEnabler = new LdapServiceEnabler(argument);
		
		// jps-mbeans.jar is added to the system class loader before configureSecurityServices
		// runs. The module folder name is fixed, so a target home laid out under a different
		// folder name does not supply it.
		List<String> list_jars = new ArrayList<String>();
		list_jars.add(fmwT2PBean.getPasteArgumentBean().getTargetMiddlewareHome() + File.separator + "oracle_common" 
					  + File.separator + "modules" + File.separator + "oracle.jps_12.1.2"
					  + File.separator + "jps-mbeans.jar");
		CloningSystemClassLoader.addJarsToSystemClassLoader( list_jars );
		
		ldapServiceEnabler.configureSecurityServices();
		
	}     

	  /**
	   * Re-points the target domain's security store based on the OPSS_SECURITY move-plan group.
	   * The steps are: require the domain's jps-config.xml, read the source flags, pick the LDAP
	   * and DB child properties, and set the target flags via validOPSSConfig. It then dispatches
	   * by the source/target combination. Every early exit returns without throwing, logging
	   * either an info or a severe message.
	   */
	  public void reassociateSecurityStore(FMWT2PPasteBean fmwT2PBean) throws Exception
	  {
		    //Get Paste Details
		    String domainLocPaste = fmwT2PBean.getPasteArgumentBean().getTargetDomainLocation();
		    // If the domain has no jps-config.xml, the method returns with only a trace message
		    // and leaves restartAdminServer untouched.
		    File jpsFileTarget = new File(domainLocPaste +File.separator + "config"+ File.separator+ "fmwconfig" + File.separator +"jps-config.xml");
		    if(jpsFileTarget.exists()){
		    	//Reassociate with the specified store type
		    	CloneLogger.logInfo("CLONE-23286-INFO");
		    }else{
		    	CloneLogger.logTraceMessage("JRF not enabled in the domain. OPSS configuration not required.");
		    	return;
		    }
	        ConfigGroup sPolicyCfgGrp = T2PMovePlanUtil.getConfigGroup(fmwT2PBean, "OPSS_SECURITY");
	        
	        //Get Copy Details        
	        this.isSourceLDAP = Boolean.parseBoolean((String)fmwT2PBean.getComponentProperties().get("IS_SOURCE_LDAP"));
	        this.isSourceDB =   Boolean.parseBoolean((String)fmwT2PBean.getComponentProperties().get("IS_SOURCE_DB"));
	        
	        
	        CloneLogger.logTraceMessage("isSourceLDAP = " + this.isSourceLDAP);
	        CloneLogger.logTraceMessage("isSourceDB = " + this.isSourceDB);
	        
	        if (sPolicyCfgGrp != null)
	        {
	            List<ConfigProperty> ldap_db_prop = sPolicyCfgGrp.getConfigProperty();
	            ConfigProperty ldapConfigProperty = null ;
	            ConfigProperty dbConfigProperty = null ;
	            if (ldap_db_prop != null && ldap_db_prop.size() > 0)
	            {
	            	// Children are picked by id, case-insensitively. A later child with the same
	            	// id replaces an earlier one, and ids other than LDAP or DB are ignored.
	            	for (ConfigProperty ldap_db_ConfigPropertyNode : ldap_db_prop)
	            	{
	            		if(ldap_db_ConfigPropertyNode.getId().equalsIgnoreCase("LDAP"))
	            		{
	            			ldapConfigProperty = ldap_db_ConfigPropertyNode; 
	            		}
	            		else
	            		{
	            			if(ldap_db_ConfigPropertyNode.getId().equalsIgnoreCase("DB"))
		            		{
	            				dbConfigProperty = ldap_db_ConfigPropertyNode;
		            		}
	            		}
	            	}
	            	
	            	if(ldapConfigProperty == null && dbConfigProperty == null)
	            	{
	            		CloneLogger.logInfo("CLONE-23360-INFO");
	            		return;
	            	}
	            	
	            	// validOPSSConfig fills isTargetLDAP and isTargetDB and returns false for the
	            	// two mixed pairs, which end here.
	            	boolean validconfig = validOPSSConfig(ldapConfigProperty, dbConfigProperty);
	            	if(!validconfig)
	            	{
	            		return;
	            	}
	            	
	            	if(!this.isTargetDB && !this.isTargetLDAP)
	            	{
	            		CloneLogger.logSevereMessage("CLONE-20906-SVR");
	            		return;		// Do nothing
	            	}	            	
	            	
	            	// With a file-based source, both targets can be applied in one call. For
	            	// example, isTargetLDAP and isTargetDB both true run the LDAP path and then
	            	// the DB path.
	            	if(!this.isSourceDB && !this.isSourceLDAP)
	            	{
	            		/*
	            		 * OPSS is file based in src domain. No other operation is required in the subsequent blocks.
	            		 */	            	
	            		if(this.isTargetLDAP)
	            		{
	            			reassociateFromFileToLDAP(fmwT2PBean, ldapConfigProperty);
	            		}
	            		if(this.isTargetDB)
	            		{
	            			reassociateFromFileToDB(dbConfigProperty, fmwT2PBean);
	            		}
	            	}
	            	
	            	// An LDAP source with an LDAP target keeps the data in place and only updates
	            	// the target's bootstrap credentials and URL.
	            	if(this.isSourceLDAP && this.isTargetLDAP)
	            	{
	            		reassociateFromLDAPToLDAP(ldapConfigProperty, fmwT2PBean);
	            	}
	            	
	            	if(this.isSourceDB && this.isTargetDB)
	                {
	                }
	            }
	            else
	            {
	                //If OPSS configuration is empty, then no fresh Seeding & DIT creation happens
	            	CloneLogger.logInfo("CLONE-23297-INFO");
	                return;
	            }
	        }
	        else
	        {
	            //If OPSS configuration is empty, then no fresh Seeding & DIT creation happens
	    		CloneLogger.logInfo("CLONE-23297-INFO");
	        }
	  }
	  
	  /**
	   * Reads the LDAP connection values by display name, creates the JPS root container, and
	   * decides whether the domain joins an existing node. It then runs the generated
	   * reassociation script online against the target admin server. Names it does not know are
	   * ignored, and values that are missing stay empty strings.
	   */
	  private void reassociateFromFileToLDAP(FMWT2PPasteBean fmwT2PBean,ConfigProperty ldapConfigProperty) throws FMWT2PPasteConfigException
	  {
			    String LDAP_URL_AUTH_LDAP_PROPERTY_NAME = "LDAP Url";
			    String USER_NAME_USER_NAME_PROPERTY_NAME = "LDAP User";
			    String JPS_ROOT_NAME_PROPERTY_NAME = "Jps Root";
			    String PWD_FILE_PROPERTY_NAME = "Password File";
			    String DOMAIN_PROP_NAME = "Domain";
			    String ldapUser="";
			    String jpsRoot = "";
			    String password = "";
			    String ldapURL = "";
			    String serverType = "OID";
			    String farmName = "";
			    if(ldapConfigProperty!=null)
	    		{
		    		List<ConfigProperty> sPolicyCfgList = ldapConfigProperty.getConfigProperty();
		    		if (sPolicyCfgList != null && sPolicyCfgList.size() > 0)
		            {
		    			for (int i = 0; i < sPolicyCfgList.size(); i++)
		    			{
		    				ConfigProperty property = sPolicyCfgList.get(i);
		    				String name = property.getName();
		    				String value = property.getValue();

		    				if (name.equalsIgnoreCase(LDAP_URL_AUTH_LDAP_PROPERTY_NAME))
		    					ldapURL = value ;
		    				else if(name.equalsIgnoreCase(USER_NAME_USER_NAME_PROPERTY_NAME))
		    					ldapUser = value ;
		    				else if(name.equalsIgnoreCase(JPS_ROOT_NAME_PROPERTY_NAME))
		    					jpsRoot = value ;
		    				else if(name.equalsIgnoreCase(PWD_FILE_PROPERTY_NAME))
		    					password = value ;
		    				else if(name.equalsIgnoreCase(DOMAIN_PROP_NAME))
		    					farmName = value ;
		    			}
		            }
	    		}
			    CloneLogger.logTraceMessage("LDAP for OPSS " + ldapURL + " : " + ldapUser + " : " + jpsRoot + " : " + farmName);
			    
			    String join = "false";
			    String tmpPass = T2PValidationUtil.getPasswordFromFile(password, "OPSS_SECURITY");
			    
			    //Create the JPS root container in LDAP
			    try
			    {
			    	OPSSInfo opssInfo = new OPSSInfo();
			    	opssInfo.setUrl(ldapURL);
			    	opssInfo.setUser(ldapUser);
			    	opssInfo.setJpsRoot(jpsRoot);
			    	
			    	// An empty password stops the path before any LDAP connection. The exception
			    	// is wrapped with its message into FMWT2PPasteConfigException by the catch
			    	// below.
			    	if(StringUtil.isNotEmpty(tmpPass)) {
			    		opssInfo.setPassword(tmpPass.toCharArray());
			    	}
			    	else {
			    		throw new Exception("No opss security password provided");
			    	}
			    	
			    	addLdap(opssInfo);
			    }
			    catch(Exception e)
			    {
			    	e.printStackTrace();
			    	throw new FMWT2PPasteConfigException(e.getMessage());
			    }
			    
				// When the domain node already exists under jpsRoot for farmName, join becomes
				// "true" for the generated script. Otherwise it stays "false".
				boolean hasCreatedNode = CheckForOPSSNode.isDomainAssociatedWithLDAP(ldapURL, ldapUser, tmpPass, farmName, jpsRoot);
				if(hasCreatedNode)
					join = "true";
				
				// The script receives the password file path rather than tmpPass, and the server
				// type is always "OID".
				String script = DomainConfigScriptGenerator.getReassociateScript(ldapURL, ldapUser, password, jpsRoot, farmName, serverType, join);
				try
				{
					executeReassociateScript(script, fmwT2PBean);
				}
				catch (FMWT2PPasteConfigException e)
				{
					throw e;
				}
	  }
	  
	  /**
	   * Creates a data source on the running target domain from the DB property's values, then
	   * reassociates the store to it. The data source is created first because the reassociation
	   * script refers to it only by jndiName. Any failure or a false result from creation becomes
	   * CLONE-20621.
	   */
	  private void reassociateFromFileToDB(ConfigProperty dbConfigProperty, FMWT2PPasteBean pasteBean) throws FileNotFoundException, IOException, FMWT2PPasteConfigException
	  {
		    String datasourceName = "";
		    String jndiName = "";
		    String connectionURL= "";
		    String password_db = "";
		    String farmName_db = "";
		    String jpsRoot_db = "";
		    String schemaName = "";
		    String driverClass = "";

		    String DS_NAME_PROP_NAME = "DataSource Name";
		    String DS_JNDI_NAME_PROP_NAME = "DataSource Jndi Name";
		    String DS_URL_PROP_NAME = "Url";
		    String DS_USER_PROP_NAME = "User";
		    String DS_PWD_PROP_NAME = "Password File";        
		    String DOMAIN_PROP_NAME = "Domain";
		    String JPS_ROOT_DB_PROPERTY_NAME = "Jps Root";
		    String DRIVER_CLASS_PROPERTY_NAME = "Driver Class";
		    
		    if(dbConfigProperty!=null)
    		{
	    		List<ConfigProperty> sPolicyCfgList = dbConfigProperty.getConfigProperty();
	    		if (sPolicyCfgList != null && sPolicyCfgList.size() > 0)
	            {
	    			for (ConfigProperty property : sPolicyCfgList)
	    			{
	    				String name = property.getName();
	    				String value = property.getValue();

	    				if(name.equalsIgnoreCase(DS_NAME_PROP_NAME))
	    					datasourceName = value;
	    				else if(name.equalsIgnoreCase(DS_JNDI_NAME_PROP_NAME))
	    					jndiName = value;
	    				else if(name.equalsIgnoreCase(DS_URL_PROP_NAME))
	    					connectionURL = value;
	    				else if(name.equalsIgnoreCase(DS_USER_PROP_NAME))
	    					schemaName = value;
	    				else if(name.equalsIgnoreCase(DS_PWD_PROP_NAME))
	    					password_db = value;
	    				else if(name.equalsIgnoreCase(DOMAIN_PROP_NAME))
	    					farmName_db = value;
	    				else if(name.equalsIgnoreCase(JPS_ROOT_DB_PROPERTY_NAME))
	    					jpsRoot_db = value;
	    				else if(name.equalsIgnoreCase(DRIVER_CLASS_PROPERTY_NAME))
	    					driverClass = value;
	    			}
	            }
    		}
		    
		    CloneLogger.logTraceMessage("DB for OPSS " + datasourceName + " : " + jndiName + " : " +
		    		connectionURL + " : " + schemaName +" : " + farmName_db + " : " + jpsRoot_db + " : " + driverClass);
		    
		    //Create Data Source Dynamically on Target
		    CloneLogger.logInfo("CLONE-23361-INFO", new Object[]{datasourceName});
		    // The password file must validate before it is read. An invalid one is reported as
		    // CLONE-20327 with the group name and the file path.
		    boolean isPasswordFile = T2PValidationUtil.validatePasswordFile("OPSS_SECURITY", password_db);
		    
		    if(!isPasswordFile)
			{
				CloneLogger.logErrorCauseAction("CLONE-20327", null, new Object[]{"OPSS_SECURITY", password_db}, null);
				throw new FMWT2PPasteConfigException(ResourceUtil.getMessage("CLONE-20327-ERR"));		    				
			}
            // From here on, password_db holds the secret rather than the path.
            password_db = T2PValidationUtil.getPasswordFromFile(password_db, "OPSS_SECURITY");
		    DataSourceUtil dsUtil = new DataSourceUtil();
		    
		    try
			{
				// The move plan's "User" value is passed as the schema user, and the admin
				// credentials come from the paste arguments.
				boolean created = dsUtil.createDataSource(pasteBean.getPasteArgumentBean().getDomainHostname(), pasteBean.getPasteArgumentBean().getDomainPort(), pasteBean.getPasteArgumentBean().getDomainAdminUsername(), pasteBean.getPasteArgumentBean().getDomainPassword(), datasourceName, jndiName, connectionURL, password_db, driverClass, schemaName);
				if(!created)
				{
					CloneLogger.logErrorCauseAction("CLONE-20621");
					throw new Exception(ResourceUtil.getMessage("CLONE-20621-CAUSE"));
				}
			} 
		    catch (Throwable e)
			{
		    	e.printStackTrace();
				throw new FMWT2PPasteConfigException(ResourceUtil.getMessage("CLONE-20621-CAUSE"));
			}
		    
		    // The server type is fixed to "DB_ORACLE".
		    String script = DomainConfigScriptGenerator.getReassociateScriptForDB(farmName_db, "DB_ORACLE", jpsRoot_db, jndiName);
		    
			try
			{
				executeReassociateScript(script, pasteBean);
			}
			catch (FMWT2PPasteConfigException e)
			{
				e.printStackTrace();
				throw e;
			}
	  }
	  
	  /**
	   * Keeps an LDAP store in place when the source and target both use LDAP. Only the URL, user
	   * and password file come from the LDAP property. Farm and JPS root come from component
	   * properties. Unless opssDataExport is true, the domain's node must already exist in the
	   * LDAP. The method then rewrites the bootstrap credential offline through WLST and updates
	   * the LDAP URL.
	   */
	  private void reassociateFromLDAPToLDAP(ConfigProperty ldapConfigProperty,FMWT2PPasteBean fmwT2PBean) throws IOException, Exception
	  {
			    String LDAP_URL_AUTH_LDAP_PROPERTY_NAME = "LDAP Url";
			    String USER_NAME_USER_NAME_PROPERTY_NAME = "LDAP User";
			    String PWD_FILE_PROPERTY_NAME = "Password File";
			    String ldapUser="";
			    String jpsRoot = "";
			    String password = "";
			    String ldapURL = "";
			    String farmName = "";
			    if(ldapConfigProperty!=null)
	    		{
		    		List<ConfigProperty> sPolicyCfgList = ldapConfigProperty.getConfigProperty();
		    		if (sPolicyCfgList != null && sPolicyCfgList.size() > 0)
		            {
		    			for (int i = 0; i < sPolicyCfgList.size(); i++)
		    			{
		    				ConfigProperty property = sPolicyCfgList.get(i);
		    				String name = property.getName();
		    				String value = property.getValue();

		    				if (name.equalsIgnoreCase(LDAP_URL_AUTH_LDAP_PROPERTY_NAME))
		    					ldapURL = value;
		    				else if(name.equalsIgnoreCase(USER_NAME_USER_NAME_PROPERTY_NAME))
		    					ldapUser = value;
		    				else if(name.equalsIgnoreCase(PWD_FILE_PROPERTY_NAME))
		    					password = value;
		    			}
		            }
	    		}
			    farmName = (String) fmwT2PBean.getComponentProperties().get("Domain");
				jpsRoot = (String) fmwT2PBean.getComponentProperties().get("Jps Root");
				String tmpPass = T2PValidationUtil.getPasswordFromFile(password, "OPSS_SECURITY");
				// A missing flag and any value other than "true" (case-insensitive) both lead to
				// false.
				String LDAP_MIGRATE = (String) fmwT2PBean.getComponentProperties().get("opssDataExport");
				boolean ldap_migrate_flag = false;
				if(LDAP_MIGRATE == null){
					ldap_migrate_flag = false;
				}
				else{
					ldap_migrate_flag = Boolean.parseBoolean(LDAP_MIGRATE);
				}
				// Without data export, the target depends on data already present in the LDAP, so
				// a missing domain node stops the path with CLONE-20622.
				if(!ldap_migrate_flag){
					boolean hasCreatedNode = CheckForOPSSNode.isDomainAssociatedWithLDAP(ldapURL, ldapUser, tmpPass, farmName, jpsRoot);
					if(!hasCreatedNode)
					{
						CloneLogger.logErrorCauseAction("CLONE-20622");
						throw new FMWT2PPasteConfigException(ResourceUtil.getMessage("CLONE-20622-CAUSE"));
					}
				}
				// overwrite bootstrap credentials in jps-config.xml

				CloneLogger.logTraceMessage("Modifying LDAP bootstrap credentials...");
				
				String jpsConfigFile = fmwT2PBean.getPasteArgumentBean().getTargetDomainLocation() + File.separator + "config" + File.separator + "fmwconfig" + File.separator + "jps-config.xml";
				jpsConfigFile = T2PUtil.convertToWindowsStyle(jpsConfigFile);
				
				StringBuffer pyScript = new StringBuffer();
				pyScript.append(DomainConfigScriptGenerator.generateScriptImports());
				pyScript.append("\n");
				
				String oraclecommonOH = fmwT2PBean.getPasteArgumentBean().getTargetMiddlewareHome() + File.separator + "oracle_common";
				oraclecommonOH = J2EEUtil.convertToWindowsPathForWLSTCommand(oraclecommonOH);
				pyScript.append(DomainConfigScriptGenerator.getPasswordUtil(oraclecommonOH));
				
				// password still holds the file path here. The generated script reads the secret
				// itself through extractPasswordFromFile, so the secret is not written into the
				// script.
				password = J2EEUtil.convertToWindowsPathForWLSTCommand(password);
				pyScript.append("\n");
				pyScript.append("passtxt = extractPasswordFromFile('" + password + "', 'LDAP Password')");
				pyScript.append("\n");
				pyScript.append("print 'Modifying OPSS store bootstrap credentials.'");
				pyScript.append("\n");
				// The resulting line looks like
				// modifyBootStrapCredential('<domain>/config/fmwconfig/jps-config.xml',username='<user>',password=passtxt.strip()).
				// strip drops the whitespace and newline around the file content.
				pyScript.append("modifyBootStrapCredential('" + jpsConfigFile + "',username='" + ldapUser + "',password=passtxt.strip())");
				pyScript.append("\n");
				File scriptFile = DomainConfigScriptGenerator.createPyScript(pyScript);

				WLSTCommandUtil wlstUtil = new WLSTCommandUtil();
				// This script has no online connection block, unlike executeReassociateScript, so
				// it edits the file without an admin server session. A nonzero exit becomes
				// CLONE-20623.
				int returnValue = wlstUtil.executePyScript(oraclecommonOH, scriptFile);
				if (returnValue != 0){
					CloneLogger.logErrorCauseAction("CLONE-20623");
					throw new FMWT2PPasteConfigException(ResourceUtil.getMessage("CLONE-20623-CAUSE"));
				}
				
				//Updating LDAP URL in jps-config.xml
				CloneLogger.logTraceMessage("Updating LDAP Url...");
				JPSJAXBParser jpsParser =  new JPSJAXBParser(fmwT2PBean);
				jpsParser.updateLDAPUrl(ldapURL);
	  }
	  
	  private void reassociateFromDBToDB()
	  {
		  
	  }
	  
	  /**
	   * Validate the config property on the basis of existing informtion. 
	   * @param ldapConfigProperty
	   * @param dbConfigProperty
	   * @return
	   */
	  private boolean validOPSSConfig(ConfigProperty ldapConfigProperty, ConfigProperty dbConfigProperty)
	  {
		  if(ldapConfigProperty!=null)
		  {
			  List<ConfigProperty> sPolicyCfgList = ldapConfigProperty.getConfigProperty();
		  		if (sPolicyCfgList != null && sPolicyCfgList.size() > 0)
		          {
		  			for (int i = 0; i < sPolicyCfgList.size(); i++)
		  			{
		  				ConfigProperty property = sPolicyCfgList.get(i);
		  				String value = property.getValue();
		  				if(StringUtil.isEmpty(value)){
		  					this.isTargetLDAP = false;
		  					break;
		  				}
		  				else{
		  					this.isTargetLDAP = true;
		  				}
		  			}
		          }
		  }
		  if(dbConfigProperty!=null)
		  {
			  List<ConfigProperty> sPolicyCfgList = dbConfigProperty.getConfigProperty();
		  		if (sPolicyCfgList != null && sPolicyCfgList.size() > 0)
		          {
		  			for (ConfigProperty property : sPolicyCfgList)
		  			{
		  				String value = property.getValue();
		  				if(StringUtil.isEmpty(value)){
		  					this.isTargetDB = false;
		  					break;
		  				}
		  				else{
		  					this.isTargetDB = true;
		  				}
			  		}
		          }
		  		else
		  		{
		  			// A DB property that exists but has no children still counts as a DB target.
		  			this.isTargetDB = true;
		  		}
		  }
		  CloneLogger.logTraceMessage("isTargetDB = "+this.isTargetDB); 
		  CloneLogger.logTraceMessage("isTargetLDAP = "+this.isTargetLDAP);
		  if(this.isSourceLDAP && this.isTargetDB) 
		  {
			  CloneLogger.logSevereMessage("CLONE-20905-SVR",new Object[]{"LDAP","DB","DB"});
			  return false;
		  }
		  if(this.isSourceDB && this.isTargetLDAP)
		  {
			  CloneLogger.logSevereMessage("CLONE-20905-SVR",new Object[]{"DB","LDAP","LDAP"});
			  return false;
		  }
		  return true;
	  }
	  
	  private void executeReassociateScript(String script, FMWT2PPasteBean fmwT2PBean) throws FMWT2PPasteConfigException
	  {
			//Modify the respective script files and invoke Execute Python Script
			CloneLogger.logInfo("CLONE-23530-INFO");
		    PasteArgumentBean pasteBean = fmwT2PBean.getPasteArgumentBean();
			try
			{
				StringBuffer pyScript = new StringBuffer();
				pyScript.append(DomainConfigScriptGenerator.generateScriptImports());
				pyScript.append("\n");
				String oraclecommonOH = pasteBean.getTargetMiddlewareHome() + File.separator + "oracle_common";
				oraclecommonOH = J2EEUtil.convertToWindowsPathForWLSTCommand(oraclecommonOH);	// escape certain character for wlst execution.
				pyScript.append(DomainConfigScriptGenerator.getPasswordUtil(oraclecommonOH));
				pyScript.append("\n");
				pyScript.append(DomainConfigScriptGenerator.getMainFlowOnline_PasswordFile(pasteBean.getDomainAdminUsername(), pasteBean.getDomainPasswordFile(), J2EEUtil.getProtocol() + "://" + pasteBean.getDomainHostname() + ":" + pasteBean.getDomainPort()));
				pyScript.append("\n");
				pyScript.append(script);

				File scriptFile = DomainConfigScriptGenerator.createPyScript(pyScript);

				WLSTCommandUtil wlstUtil = new WLSTCommandUtil();
				int returnValue = wlstUtil.executePyScript(oraclecommonOH, scriptFile);
				if (returnValue != 0){
					CloneLogger.logErrorCauseAction("CLONE-20619");
					throw new Exception(ResourceUtil.getMessage("CLONE-20619-CAUSE"));
				}
			}
			catch(Exception e)
			{
				CloneLogger.logErrorCauseAction("CLONE-20619");
				CloneLogger.logTraceMessage(e.getMessage());
				// When the system property ignoreErrors equals "true" (case-insensitive), the
				// failure is only traced, and the method still marks the admin server for restart.
				if (System.getProperty("ignoreErrors") != null && System.getProperty("ignoreErrors").equalsIgnoreCase("true")){
					CloneLogger.logTraceMessage("DEBUG : System Flag 'ignoreErrors' was set to 'true'. Continuing ....");
				} else {
					throw new FMWT2PPasteConfigException(ResourceUtil.getMessage("CLONE-20619-CAUSE") + ":" + e.getMessage());
				}
			}
			this.restartAdminServer = true ;
	  }
	  
	  /**
	   * Collects data source connection details for the DB migration. On copy they are read from
	   * the running source domain over JMX. On paste they are read from the move plan through
	   * getOPSSInfo. Only the data source name, password, URL, driver and user are filled in. The
	   * copy path sets no JPS root, farm or server type.
	   */
	  private OPSSInfo getOPSSDbDetails(FMWT2PBean fmwT2PBean, boolean isCopyConfig) throws Exception
		{
			OPSSInfo opssInfo = new OPSSInfo() ;
			
			String dsName = (String) fmwT2PBean.getComponentProperties().get("DataSource Name") ;
			opssInfo.setDataSourceName(dsName);
			// copy
				if (isCopyConfig){
					MBeanServerConnection connection = null ;
					CopyArgumentBean copyBean = ((FMWT2PCopyBean)fmwT2PBean).getCopyArgumentBean() ;
					connection = WLSUtil.getEditSessionConnection(copyBean.getDomainHostname(), copyBean.getDomainPort(), copyBean.getDomainAdminUsername(), copyBean.getDomainPassword());
					ObjectName domainConfigRoot = null ;
					ObjectName service = new ObjectName("com.bea:Name=EditService,Type=weblogic.management.mbeanservers.edit.EditServiceMBean");
					ObjectName cfgMgr = (ObjectName) connection.getAttribute(service, "ConfigurationManager") ;
					// startEdit takes the values 60000 and 120000. A null result means another
					// session holds the edit lock, and the method stops before changing anything.
					domainConfigRoot = (ObjectName) connection.invoke(cfgMgr, "startEdit", new Object[] {new Integer(60000), new Integer(120000)}, new String[]{"java.lang.Integer", "java.lang.Integer"});
					if (domainConfigRoot == null)
						throw new Exception("Somebody else is editing domain configuration already");
					ObjectName dmnCfg = (ObjectName) connection.getAttribute(service, "DomainConfiguration") ;
					ObjectName securityCfg = (ObjectName) connection.getAttribute(dmnCfg, "SecurityConfiguration") ;
					// temporarily allow clear text credential access to read the data source password
					Attribute attr = new Attribute("ClearTextCredentialAccessEnabled", new Boolean("true"));
					// The change must be saved and activated before the data source password can
					// be read as clear text.
					connection.setAttribute(securityCfg, attr) ;
					connection.invoke(cfgMgr, "save", null, null);
					ObjectName task = (ObjectName) connection.invoke(cfgMgr, "activate", new Object[] { new Long(120000) }, new String[]{"java.lang.Long"}) ;
					try {
					// Every data source is scanned with no break, so if several share dsName the
					// last one wins. The name must match exactly, case included.
					ObjectName[] jdbcSystemSources = (ObjectName[]) connection.getAttribute(dmnCfg, "JDBCSystemResources") ;
					int dataSourceCnt = jdbcSystemSources.length ;
					for(int i=0; i<dataSourceCnt; i++){
						ObjectName jdbcResources = (ObjectName) connection.getAttribute(jdbcSystemSources[i], "JDBCResource") ;
						String dataSourceName = (String) connection.getAttribute(jdbcResources, "Name") ;
						if(dataSourceName.equals(dsName)) {
							ObjectName jdbcAttributes = (ObjectName) connection.getAttribute(jdbcResources, "JDBCDriverParams") ;
							String pass = (String) connection.getAttribute(jdbcAttributes, "Password") ;
							if(StringUtil.isNotEmpty(pass)) {
								opssInfo.setPassword(pass.toCharArray()); 
							}
							String url = (String) connection.getAttribute(jdbcAttributes, "Url") ;
							opssInfo.setUrl(url);
							String driverName = (String) connection.getAttribute(jdbcAttributes, "DriverName") ;
							opssInfo.setJdbcDriverClass(driverName);
							ObjectName connProperties = (ObjectName) connection.getAttribute(jdbcAttributes, "Properties") ;
							ObjectName[] schemaProp = (ObjectName[]) connection.getAttribute(connProperties, "Properties") ;
							// schemaName starts as the first property's value, but only a property
							// named "user" (case-insensitive) reaches setUser. Without one, the
							// user stays unset.
							String schemaName = schemaProp.length > 0 ? (String) connection.getAttribute(schemaProp[0], "Value") : null ;
							for (ObjectName schemaProps : schemaProp) {
								String propName = (String) connection.getAttribute(schemaProps, "Name");
								if (propName.equalsIgnoreCase("user")) {
									schemaName = (String) connection.getAttribute(schemaProps, "Value");
									opssInfo.setUser(schemaName);
								}
							}
						}
					}
					} finally {
					// The flag is turned back off in a new edit session even when the read above
					// throws. If reverting fails, the edit is cancelled and that exception
					// replaces any exception from the read.
					domainConfigRoot = (ObjectName) connection.invoke(cfgMgr, "startEdit", new Object[] {new Integer(60000), new Integer(120000)}, new String[]{"java.lang.Integer", "java.lang.Integer"});
					if (domainConfigRoot == null)
						throw new Exception("Somebody else is editing domain configuration already");
					try {
						attr = new Attribute("ClearTextCredentialAccessEnabled", new Boolean("false"));
						connection.setAttribute(securityCfg, attr) ;
						connection.invoke(cfgMgr, "save", null, null);
						task = (ObjectName) connection.invoke(cfgMgr, "activate", new Object[] { new Long(120000) }, new String[]{"java.lang.Long"}) ;
					} catch (Exception e) {
						connection.invoke(cfgMgr, "cancelEdit", null, null);
						throw e;
					}
					}
				}
				// paste
				else{
					opssInfo = getOPSSInfo( (FMWT2PPasteBean) fmwT2PBean, true);
				}
				return opssInfo ;
		}
	  
	  /**
	   * Reads the OPSS store details (DB or LDAP) from the moveplan.
	   * @param fmwT2PBean
	   * @param isDbType 
	   * @return
	   * @throws Exception 
	   */
	  private OPSSInfo getOPSSInfo( FMWT2PPasteBean fmwT2PBean, boolean isDbType ) throws Exception
	  {
		  // Builds connection details from the move plan: JPS root and farm from component
		  // properties, and the rest from either the DATASOURCE group or the OPSS_SECURITY group.
		  // Passwords are read from the referenced password files and set only when they are
		  // non-empty. A missing data source is the only case that throws here.
		  OPSSInfo opssInfo = new OPSSInfo() ;
		  opssInfo.setJpsRoot( (String) fmwT2PBean.getComponentProperties().get("Jps Root") );
		  opssInfo.setFarmName( (String) fmwT2PBean.getComponentProperties().get("Domain") );
		  
		  if (isDbType){
			  opssInfo.setServerType("DB_ORACLE");
			  ConfigGroup dsCfgGrp = T2PMovePlanUtil.getConfigGroup(fmwT2PBean, "DATASOURCE");
			  List<ConfigProperty> dsList = dsCfgGrp.getConfigProperty();
			  ConfigProperty requiredDs = null ;
			  
			  String dataSource = (String)fmwT2PBean.getComponentProperties().get("DataSource Name") ;
			  for (ConfigProperty ds : dsList){
				  	List<ConfigProperty> configuredDs = ds.getConfigProperty() ;
				  	for (ConfigProperty property : configuredDs){
					  	String name = property.getName() ;
				  		String value = property.getValue() ;
				  		// The data source is chosen by comparing its "DataSource Name" value with
				  		// the component property. Both the key and the value comparisons are
				  		// case-sensitive, unlike the other name checks in this class.
				  		if ("DataSource Name".equals( name ) && value.equals( dataSource )){
				  			requiredDs = ds ;
				  			break ;
				  		}
				  }
				  // The search stops at the first matching data source.
				  if(requiredDs != null)
					  break ;
			  }
			  
			  if(requiredDs != null){
				  List<ConfigProperty> opssList = requiredDs.getConfigProperty() ;
				  for (ConfigProperty property : opssList){
					  String name = property.getName() ;
					  String value = property.getValue() ;
					  if (name.equalsIgnoreCase("Url")){
						  opssInfo.setUrl(value);
					  } else if (name.equalsIgnoreCase("User")){
						  opssInfo.setUser(value);
					  } else if (name.equalsIgnoreCase("Driver Class")){ 
						  opssInfo.setJdbcDriverClass(value);
					  } else if (name.equalsIgnoreCase("Password File")){
						  String password = PasswordUtil.extractPasswordFromFile(value, "OPSS Database migration");
						  if(StringUtil.isNotEmpty(password)) {
							  opssInfo.setPassword(password.toCharArray());
						  }
					  }
				  }
			  }else{
				  CloneLogger.logTraceMessage("ERROR : Could not find the Data Source -" + dataSource) ;
				  throw new FMWT2PPasteConfigException("Could not find the required Data Source configiration in the moveplan - " + dataSource );
			  }
			  
		  } else {
			  opssInfo.setServerType("OID");
			  ConfigGroup sPolicyCfgGrp = T2PMovePlanUtil.getConfigGroup(fmwT2PBean, "OPSS_SECURITY");
			  if(sPolicyCfgGrp != null)
			  {
				  List<ConfigProperty> sPolicyPrp = sPolicyCfgGrp.getConfigProperty();
				  // Only the first child of OPSS_SECURITY is read, whatever its id.
				  // reassociateSecurityStore, by contrast, selects children by the id LDAP.
				  if(sPolicyPrp.size() > 0)
				  {
					  ConfigProperty ldapConfigProperty = sPolicyPrp.get(0);
					  List<ConfigProperty> ldapConfigPrpList = ldapConfigProperty.getConfigProperty();
					  for (ConfigProperty property : ldapConfigPrpList) {
					  	String name = property.getName();
					  	String value = property.getValue();
					  	if (name.equalsIgnoreCase("LDAP Url")){
					  		opssInfo.setUrl(value);
					  	} else	if (name.equalsIgnoreCase("LDAP User")){
						  	opssInfo.setUser(value);
					  	} else if (name.equalsIgnoreCase("Password File")){
							String password = PasswordUtil.extractPasswordFromFile(value, "OPSS LDAP migration");
							if(StringUtil.isNotEmpty(password)) {
							  opssInfo.setPassword(password.toCharArray()); 
							}
					  	}
					  }
				   }
			  }
		  }	
		  return opssInfo ;
	  }
	  
	  
	  /**
	   * Creates the JPS root container in LDAP if it does not exist yet.
	   * @param opssInfo
	   * @throws Exception
	   */
	  private void addLdap( OPSSInfo opssInfo ) throws Exception 
	  {
			// Connects to the LDAP with a simple principal and credential. A lookup on the JPS
			// root decides whether to create it. Any NamingException from the lookup, not only
			// "not found", leads to a createSubcontext attempt with object classes top and
			// orclContainer. An existing node is only traced and counts as success.
			Properties env = new Properties();
	        env.put(Context.INITIAL_CONTEXT_FACTORY,"com.sun.jndi.ldap.LdapCtxFactory");
	        env.put(Context.PROVIDER_URL,opssInfo.getUrl());
	        env.put(Context.SECURITY_PRINCIPAL,opssInfo.getUser());
	        // The password must be set on opssInfo; a null char array makes new String throw
	        // NullPointerException before any connection attempt.
	        env.put(Context.SECURITY_CREDENTIALS,new String(opssInfo.getPassword()));
	        
	        try{
	        	DirContext ctx = new InitialDirContext(env);

				// Create the container attribute set
				Attributes container = new BasicAttributes();
				javax.naming.directory.Attribute objClasses = new BasicAttribute("objectClass");
				objClasses.add("top");
				objClasses.add("orclContainer");
				container.put(objClasses);
				
				try
				{
				Object obj = ctx.lookup(opssInfo.getJpsRoot());
				if(obj!=null)
					CloneLogger.logTraceMessage("WARNING : Value has already been bound. Name already exists so continue with migrate - "+opssInfo.getJpsRoot());
				}
				catch (NamingException ne)
				{
					CloneLogger.logTraceMessage("Node name do not exists. Creating ...");
					ctx.createSubcontext(opssInfo.getJpsRoot(), container);
				}
				
				ctx.close();
	        }
	        catch(Exception e)
	        {
	        	CloneLogger.logTraceMessage("Error adding LDAP container");
	        	throw e;
	        }
	  }
	  
	  
	  /**
	   * @return the restartAdminServer
	   */
	  public boolean isRestartAdminServer()
	  {
	    return this.restartAdminServer;
	  }
	  
	  /**
	   * Routes JPS logging to the cloning plugin logger once per process. The CloneLogger flag
	   * makes later calls do nothing.
	   */
	  public static void setJPSLogger()
	  {
		  if(!CloneLogger.isJpsLoggerSet())	  
		  {
			  JpsLogger.setProductLogger(CloneLogger.getClonePluginLogger());
			  CloneLogger.setJpsLoggerSet(true);
		  }
	  }
}
