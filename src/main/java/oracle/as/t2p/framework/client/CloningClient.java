/*
 * Runs a cloning command from the command line and turns its outcome into a process exit code: 0
 * for success, -1 for failure, and -2 when usage help was printed because no arguments were given.
 * main calls executeT2PCommand, which parses the arguments first, then initializes the logger,
 * then either lists archives, extracts plans, builds a multi-archive move plan, or hands off to
 * CloningExecutionProcess. The parse must come before logger setup, because
 * parseCommandLineArgument fills the static fields s_logDirLoc, cloneType, ui_argList and
 * argList_for_command_parser. These fields are also read later by main's cleanup.
 */
package oracle.as.t2p.framework.client;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.process.CloningExecutionProcess;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.CommonUtil;
import oracle.as.t2p.framework.util.ConfigPlansUtil;
import oracle.as.t2p.framework.util.ResourceUtil;
import oracle.as.t2p.framework.util.SourceidUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.framework.validation.CloningSupportedCharValidation;
import oracle.as.t2p.optimization.generator.MaMovePlanGenerator;
import oracle.as.t2p.sdk.util.DateUtil;
import oracle.as.t2p.sdk.util.FileUtil;

public class CloningClient{
	
	/**
	 * Stays null until executeT2PCommand builds it; getProcessID returns whatever is stored at
	 * that moment.
	 */
	private static String processID = null;
	private static String logTimeStamp = null;
	private static String s_logDirLoc = null;
	/**
	 * Receives every argument with real values, including passwords, and is what CommandLineParser
	 * sees; ui_argList is the copy written to the trace log, with password values masked.
	 */
	private static ArrayList<String> argList_for_command_parser = new ArrayList<String>();
	private static ArrayList<String> ui_argList = new ArrayList<String>();
	/**
	 * Only ever set to "createClone", when createClone or cc appears among the arguments;
	 * archiveLocation is filled just before execution, and main uses both to decide on deleting a
	 * failed archive.
	 */
	private static String cloneType = null;
	private static String archiveLocation = null;
	
	/**
	 * Any status other than -1 schedules temp cleanup. A failed createClone also deletes its
	 * archive, but only if archiveLocation was recorded and exists. Log handlers are closed last
	 * so the cleanup messages are still written.
	 */
	public static void main(String[] args){
		int returnStatus=executeT2PCommand(args);
		if (returnStatus != -1){
			cleanUpTempLoc();
		}
		if (returnStatus == -1  && cloneType != null && cloneType.equals("createClone") && FileUtil.isPathExist(archiveLocation, false)){
			//some error happened during create clone, deleting archive.
			deleteArchiveIfCCFailed();
		}
		CloneLogger.closeLogHandlers();
		System.exit(returnStatus);
	}

	private static int executeT2PCommand(String[] args){
		try{

			// The process ID uses a compact timestamp with milliseconds, while the log timestamp
			// is a readable form used to name log output.
			processID = "CLONE" + DateUtil.getCurrentTimeStamp("yyyyMMddHHmmssS");
			logTimeStamp = "CLONE" + DateUtil.getCurrentTimeStamp("yyyy-MM-dd_HH-mm-ss");
			/************* --- Process User Input and Execute Engine--- ************/
			if(args != null && args.length != 0){
				//Search log dir location and register to logger before anything else.
				for (int i = 0; i< args.length; i++){
					if("-logDirLoc".equalsIgnoreCase(args[i]) || "-ldl".equalsIgnoreCase(args[i])){
						if (args.length > (i+1)) {
							s_logDirLoc = args[i+1];
						}
						break;
					}
				}
				// -2 means help, label or version was printed, which counts as success (exit 0).
				int returnStatus = parseCommandLineArgument(args);
				if(returnStatus == -2){
					return 0;
				}else if(returnStatus == -1){
					return -1;
				}

				//initalise Log directories 
				returnStatus= initializeCloneLogger();
				if(returnStatus == -1){
					return -1;
				}
				
				// Check that the system temp location is writable
				if (!CommonUtil.isSystemTempLocWritable()){
					return -1;
				}

				// Uses the masked list, so password values appear as **passwordProtected** in the
				// trace.
				String all_args = CommonUtil.getAllElementFromList(ui_argList,"\n");
				CloneLogger.logTrace("CLONE-22195-TRC", new Object[] {all_args});
				
				String version_cloningclient =  new CommonUtil().getCloningClientVersion();
				CloneLogger.logTraceMessage("Cloningclient version is :"+version_cloningclient);			
				CommonUtil  commonUtil  = new CommonUtil();
				if (!commonUtil.validateVersion(version_cloningclient)){
					CloneLogger.logErrorCauseAction("CLONE-20227");
					return -1;
				}
				
				//removing invloc only for copybinary clone type
				if(argList_for_command_parser.contains("copyBinary")){
					String[] argsFortoBeRemoved = new String[] {"-invPtrLoc","-ipl","-invloc"};
					removeArgs(argList_for_command_parser,argsFortoBeRemoved);
				}
							
				//parse command line arguments
				CommandLineParser commandLineParser = new CommandLineParser();
				CommandLineParam commandLineParam = commandLineParser.parse(argList_for_command_parser, processID);
				
				if(commandLineParam == null || commandLineParam.getArgumentParseStatus()==-1){
					return -1;
				}
				// Listing source IDs is a standalone action, so nothing is executed afterwards.
				if(commandLineParam.isListCloneArchive()){
					SourceidUtil sourceidUtil = new SourceidUtil();
					sourceidUtil.listSourceIds(CommandLineParam.getArchiveLocation());
					return 0;
				}
				
				// Plan extraction applies only to a single-archive applyClone with a non-empty
				// plan directory. The directory must be absolute or the command fails before
				// anything is extracted.
				if(commandLineParam.getCloneType().equalsIgnoreCase("applyClone")
						&& (commandLineParam.isExtractPlans() 
								&& !commandLineParam.isMultiArchiveMovePlan() 
								&& commandLineParam.getPlanDirLocation()!=null && !"".equalsIgnoreCase(commandLineParam.getPlanDirLocation()))){
					if(!FileUtil.isPathAbsolute(commandLineParam.getPlanDirLocation())){
						CloneLogger.logErrorCauseAction("CLONE-20383", null, new Object[] { commandLineParam.getPlanDirLocation() }, null);
						return -1;
					}
					if (!new ConfigPlansUtil().extractPlans(CommandLineParam.getArchiveLocation(), commandLineParam.getPlanDirLocation())) return -1;
					return 0;
				}
				
				// In multi-archive mode a missing plan directory and a relative one get different
				// errors. The archive location is split on commas, so "/a.jar,/b.jar" feeds two
				// archives into one moveplan.xml written under the plan directory.
				if(commandLineParam.getCloneType().equalsIgnoreCase("applyClone") && commandLineParam.getScriptName()!=null 
						&& commandLineParam.getScriptName().equalsIgnoreCase("extractMovePlan") && commandLineParam.isMultiArchiveMovePlan()){
					if(!FileUtil.isPathAbsolute(commandLineParam.getPlanDirLocation())){
						if(commandLineParam.getPlanDirLocation() == null){
							CloneLogger.logErrorCauseAction("CLONE-20407", null, null, null);
							return -1;
						}else{
							CloneLogger.logErrorCauseAction("CLONE-20406", null, new Object[] { commandLineParam.getPlanDirLocation() }, null);
							return -1;	
						}
					}
					CloneLogger.logInfo("CLONE-21226-INFO");
					MaMovePlanGenerator generator = new MaMovePlanGenerator();
					boolean status = generator.createTopologyPlanFromArchive(new File(commandLineParam.getPlanDirLocation(), "moveplan.xml"), commandLineParam.getOptimizationHints(), CommandLineParam.getArchiveLocation().split(","));
					if (status) return 0;
					return -1;
				}
				
				// Recorded only for createClone, so main deletes an archive only when failure
				// happened after this point.
				if(cloneType!= null && cloneType.equals("createClone")){
					archiveLocation = CommandLineParam.getArchiveLocation();
				}
				long time0 = System.currentTimeMillis();
				CloningExecutionProcess cloningExecutionProcess = new CloningExecutionProcess(processID);
				int final_status = cloningExecutionProcess.execute(commandLineParam);
				long time2 = System.currentTimeMillis();
				//divide by factor of 1000 to get the time in seconds
				CloneLogger.logInfo("CLONE-21006-INFO", new Object[] { (time2 - time0) / 1000L});
				StringBuilder sb_error = null;
				StringBuilder sb_warning = null;
				sb_error = T2PSummary.getAllErrorMessages();
				sb_warning = T2PSummary.getAllWarningMessages();
				// The summary is printed when either errors or warnings exist; a missing side is
				// shown as an empty string.
				if(sb_error != null || sb_warning!=null){
					CloneLogger.logInfo("CLONE-21207-INFO", new Object[] { "---------------------------------------------------", "---------------------------------------------------",( (sb_error == null)? "":sb_error), ((sb_warning==null)?"":sb_warning),"---------------------------------------------------", "---------------------------------------------------"});
				}
				// Success with warnings logs a different completion message. Any status other than
				// 0 or -1 is reported as an unknown failure and returns -1.
				if(final_status == 0){
					if(sb_warning!=null){
						CloneLogger.logInfo("CLONE-21008-INFO");
						return 0;
					}
					CloneLogger.logInfo("CLONE-21007-INFO");
					return 0;
				}else if(final_status == -1){
					CloneLogger.logErrorCauseAction("CLONE-20218");
					return -1;
				}
				//Unexpected status; reported as unknown failure
				CloneLogger.logInfo("CLONE-21094-INFO");
				return -1;
			}else{
				CommonUtil.usage_clone();
				return -2;
			}
		}catch(Throwable e){
			CloneLogger.logErrorCauseAction("CLONE-20218");
			CloneLogger.printStackTraceAndLocalMsg(e);
			return -1;
		}
	}

	/**
	 * Returns 0 when parsing passes, -1 on an invalid argument, and -2 after printing help, label
	 * or version. Also builds both argument lists as a side effect.
	 */
	private static int parseCommandLineArgument(String[] args) throws IOException {
		
		if(args.length == 0){
			CommonUtil.usage_clone();
			return -2;
		}
		ui_argList =  new ArrayList<String>(Arrays.asList(args));	
		
		String content;
		
		boolean isNextFieldPassword = false;
		
		// Matches "-debug" case-sensitively; a missing value is ignored and leaves debug mode off.
		if (ui_argList.contains("-debug")){
			try{
				String debugMode = ui_argList.get( ui_argList.indexOf("-debug") + 1 );
				if (debugMode.equalsIgnoreCase("true")) CloneLogger.setDebugMode(true);
			}catch(IndexOutOfBoundsException ex){}
		}
		
		for(int i= 0; i< ui_argList.size(); i++){
			content=ui_argList.get(i);
			
			// An empty argument anywhere fails the whole command.
			if (StringUtil.isEmpty(content)){
				CloneLogger.logErrorCauseAction("CLONE-20265");
				return -1;
			}
			// Help for -script's value takes priority when that value exists. Otherwise the
			// argument right after -help is used as the topic; an empty one prints nothing, and
			// -help as the last argument prints general usage. Every path returns -2.
			if (content.equalsIgnoreCase("-help")) {
				if(ui_argList.contains("-script")){
					try{
						String scriptName=ui_argList.get(ui_argList.indexOf("-script")+1);
						CommonUtil.usage_clone(scriptName);
						return -2;
					}catch(IndexOutOfBoundsException ex){}

				}
				
				if (ui_argList.size() > i + 1){
					if(StringUtil.isNotEmpty(ui_argList.get(i+1))){
						CommonUtil.usage_clone(ui_argList.get(i + 1));
					}
				}else {
					CommonUtil.usage_clone();
				}
				return -2;
			}
			if (content.equalsIgnoreCase("-label")) {
				String label = new CommonUtil().getCloningClientLabel();
				//done deliberately on STDOUT.
				System.out.println(ResourceUtil.getMessage("CLONE-21141-INFO", new Object[]{label}));
				return -2;
			}
			if (content.equalsIgnoreCase("-version")) {
				String version = new CommonUtil().getCloningClientVersion();
				//done deliberately on STDOUT.
				System.out.println(ResourceUtil.getMessage("CLONE-21142-INFO", new Object[]{version}));
				return -2;
			}
			
			// i++ consumes the value so it is not scanned as an option. Both option and value
			// still go to the parser list.
			if(content.equalsIgnoreCase("-logDirLoc") || content.equalsIgnoreCase("-ldl")){
				i++;
				if (ui_argList.size() > i) {
					s_logDirLoc=ui_argList.get(i);
					argList_for_command_parser.add(content);
					argList_for_command_parser.add(s_logDirLoc);
				}else{
					CloneLogger.logErrorCauseAction("CLONE-20201",null, new Object[] {content}, null);
					return -1;
				}
			}else{
				argList_for_command_parser.add(content);
				
				if (content.equalsIgnoreCase("createClone") || content.equalsIgnoreCase("cc")){
					cloneType= "createClone";
				}
				
				//we collect the field next to password cmd option and put a dummy marker to protect the field value from sensitive logging 
				if (isNextFieldPassword){
					ui_argList.set(i, "**passwordProtected**");
					//reset now as the current was a password value 
					isNextFieldPassword = false;
				}else if (content.startsWith( "-" ) ){
					//detect wether the next is password field from the list of fields
					isNextFieldPassword = isNextEntryPassword(content);
				}
			}
			
		}

		// The log directory must be absolute, contain only supported characters, and be writable
		// or creatable.
		if (StringUtil.isNotEmpty(s_logDirLoc)){
			if (!FileUtil.isPathAbsolute( s_logDirLoc)){
				CloneLogger.logErrorCauseAction("CLONE-20432", null, new Object[] {"-logDirLoc",s_logDirLoc}, null);
				return -1;
			}
			if(!CloningSupportedCharValidation.isPathHasValidChar(s_logDirLoc)){
				return -1;
			}
			if(!isDirAbsoluteAndWritable(s_logDirLoc)){
				CloneLogger.logErrorCauseAction("CLONE-20432", null, new Object[] {"-logDirLoc",s_logDirLoc}, null);
				return -1;
			}
		}
		return 0;
	}

	/**
	 * Timestamp and directory must be set before initializeLogger; s_logDirLoc may be null when no
	 * log option was given.
	 */
	private static int initializeCloneLogger() throws IOException {
		CloneLogger.setTimeStamp(logTimeStamp);
		CloneLogger.setLogDir(s_logDirLoc);
		boolean loggerIntializedStatus = CloneLogger.initializeLogger();
		if(!loggerIntializedStatus){
			return -1;
		}
		return 0;
	}

	/**
	 * Compares case-insensitively against every entry of CloningConstants.PASSWORD_ARGUMENTS.
	 */
	private static boolean isNextEntryPassword(String content){
		if (StringUtil.isEmpty(content)) return false;
		for (String passwordKey : CloningConstants.PASSWORD_ARGUMENTS ){
			if (passwordKey.equalsIgnoreCase(content)) return true;
		}
		return false;
	}
	
	/**
	 * In debug mode the temp location is kept on disk. Otherwise its deletion is requested for JVM
	 * exit, and a trace is logged only if the logger was initialized.
	 */
	private static void cleanUpTempLoc() {
	    if (!CloneLogger.isDebugMode()) {
	        if(CloneLogger.isIsLoggerInitalized()){
	       	 CloneLogger.logTraceMessage("Deleting "+CloningConstants.TEMP_LOCATION+" on exit.");
	        }
	          FileUtil.deleteDirOnExit(new File(CloningConstants.TEMP_LOCATION));
	    }
	}
	
	/**
	 * Repeats main's checks and is skipped in debug mode; passes true to FileUtil.deleteFile as
	 * its second argument.
	 */
	private static void deleteArchiveIfCCFailed(){
		if (!CloneLogger.isDebugMode() && (cloneType != null && cloneType.equals("createClone")) && FileUtil.isPathExist(archiveLocation)){
			CloneLogger.logInfo("CLONE-21223-INFO");
			boolean ifDeleteFailedThenDeleteOnExist = true;
			FileUtil.deleteFile(new File(archiveLocation), ifDeleteFailedThenDeleteOnExist);
		}
	}
	
	public static String getProcessID() {
		return processID;
	}
	
	/**
	 * A path that does not exist yet is judged by its nearest existing ancestor. For example,
	 * /u01/logs/new with only /u01 present checks whether /u01 is writable. An existing path must
	 * be a directory.
	 */
	private static boolean isDirAbsoluteAndWritable(String dirPath){
		
		if (StringUtil.isEmpty(dirPath)){
			CloneLogger.logTraceMessage("Path was empty.");
			return false;
		}
		
		File dir = new File(dirPath);
		
		if(dir == null) {
			return false;
		}
		if(!dir.isAbsolute()){
			CloneLogger.logTraceMessage("Path was not absolute.");
			return false;
		}
		if(!dir.exists()){
			// walk up to the nearest existing ancestor
			dir = new File(dirPath);
			while(dir != null && !dir.exists()){
				dir =  dir.getParentFile();
			}
			if (dir == null){
				CloneLogger.logTraceMessage( "Directory " + dirPath + " does not exist. Unable to determine its root directory which exists." );
				return false;
			}
			
			boolean status = FileUtil.isFileWritable(dir);
			if(!status){
				CloneLogger.logTraceMessage( "No write permission as unable to create temporary file under " + dir );
			}
			return status;
		}
		if(!dir.isDirectory()){
			CloneLogger.logTraceMessage("Path "+dir+" exists but it is not representing a directory.");
			return false;
		}
		boolean status = FileUtil.isFileWritable(dir);
		if(!status){
			CloneLogger.logTraceMessage( "No write permission as unable to create temporary file under " + dir );
		}
		return status;
	}
	/**
	 * Matching is exact and case-sensitive. Each match removes the option and then the element
	 * that moved into its index, and logs the removed option name.
	 */
	private static void removeArgs(List<String> orgArgs,String[] argsToBeRemoved){
		if (null != orgArgs && orgArgs.size() > 0 && null != argsToBeRemoved && argsToBeRemoved.length > 0) {
			for(String argToBeRemoved:argsToBeRemoved){
				for (int i = 0; i < orgArgs.size(); i++) {
					if(argToBeRemoved.equals(orgArgs.get(i))) {
						// remove the option together with its value
						orgArgs.remove(i);
						orgArgs.remove(i++);
						CloneLogger.logInfo("CLONE-21281-INFO", new String[]{argToBeRemoved});
					}
				}	
			}
		}
	}

}
