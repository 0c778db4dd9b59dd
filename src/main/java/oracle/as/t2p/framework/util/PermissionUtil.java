package oracle.as.t2p.framework.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Arrays;

import oracle.as.t2p.framework.cloner.binary.util.PermissionUtilForOracleHome;
import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.sdk.util.FileUtil;
import oracle.as.t2p.sdk.util.ProcessExecuteUtil;

/**
 *	Static utility class that holds functions for dealing with file permission through shell commands.
 *
 */

public class PermissionUtil
	{
				
		/**
		 * The trailing space matters because callers append the arguments directly after this
		 * prefix. The static block below replaces the value per os.name: Solaris and AIX get their
		 * own paths, and everything else gets /bin/chmod.
		 */
		protected static String CHMOD = "/bin/chmod ";
		static protected String osName = System.getProperty("os.name");
		static{
			//Below used paths are strictly UNIX specific and will not work under Windows.
			if(osName.toUpperCase().startsWith("SOLARIS")){
				CHMOD = "/usr/local/bin/chmod ";
			}else if(osName.toUpperCase().startsWith("AIX")){
				CHMOD = "/usr/bin/chmod ";
			}else{
				CHMOD = "/bin/chmod ";
			}
		}

		public static final String SINGLE_QUOTE = "'";
		public static final String SINGLE_SPACE = " ";
		public static final String SUID_SGID_IF_EXECUTABLE = "s";
		public static final String SUID_SGID_IF_NON_EXECUTABLE = "S";
		public static final String SUID_SGID_IF_NON_EXECUTABLE_l = "l";
		public static final String STICKY_IF_EXECUTABLE = "t";
		public static final String STICKY_IF_NON_EXECUTABLE = "T";
		public static final String LS_ld_CMD = "/bin/ls -ld ";
		public static final String BIN_SH = "#!/bin/sh\n";
				
		/**
		 * Converts a permission string in ls format (e.g. drwxr-xr-x) to its octal representation.
		 * @param file_ls_permission permission string as printed by ls
		 * @return octal permission string, or null if it cannot be converted
		 */
		protected static String getPermisson_fromFilePermission(String file_ls_permission){
			// Ten characters are needed: one type character followed by the nine permission
			// characters. Anything after index 9, such as an ACL marker, is ignored.
			if(file_ls_permission==null || file_ls_permission.length()<10){
				CloneLogger.logTraceMessage("Permission string "+file_ls_permission+" is invalid as either it is empty or length is less than "+10);
				return null;
			}
			//sample value of file_ls_permission is drwx--S---
			String file_permission = file_ls_permission;
			//file_permission will become rwx--S--- or rwx------
			file_permission=file_permission.substring(1,10);
			//3 chars for suid, sgid and sticky bit
			String suid_sgid_sticky_permission_string = "";
			//3 chars for user, group and other
			String file_permission_string = "";
			String suid_sgid_sticky="";
			try{				
				//check id permission string has suid, sgid and sticky bit set
				//s and S: owner SUID and group SIGID
				//t and T: Sticky bit
				//Each of s, S, t and T denotes bit 1. S, T denotes non executable. 
				if(file_permission.indexOf(SUID_SGID_IF_EXECUTABLE)>0 || file_permission.indexOf(SUID_SGID_IF_NON_EXECUTABLE)>0 || file_permission.indexOf(SUID_SGID_IF_NON_EXECUTABLE_l)>0|| file_permission.indexOf(STICKY_IF_EXECUTABLE) > 0 ||  file_permission.indexOf(STICKY_IF_NON_EXECUTABLE)>0){	
					//Find out the suid, sgid and sticky bit. 
					//file_permission=rwx--S---
					//3rd, 6th and 9th character hold suid, sgid and sticky bit. So create an array of 3 charaters
					suid_sgid_sticky=file_permission.charAt(2) + "" + file_permission.charAt(5) + "" + file_permission.charAt(8);
					// Worked example: rwxr-sr-x gives "xsx" from positions 2, 5 and 8. That
					// becomes "010", which is octal 2.
					suid_sgid_sticky=suid_sgid_sticky.replace(SUID_SGID_IF_EXECUTABLE,"1");
					suid_sgid_sticky=suid_sgid_sticky.replace(SUID_SGID_IF_NON_EXECUTABLE,"1");
					suid_sgid_sticky=suid_sgid_sticky.replace(SUID_SGID_IF_NON_EXECUTABLE_l,"1");
					suid_sgid_sticky=suid_sgid_sticky.replace(STICKY_IF_EXECUTABLE,"1");
					suid_sgid_sticky=suid_sgid_sticky.replace(STICKY_IF_NON_EXECUTABLE,"1");
					suid_sgid_sticky=suid_sgid_sticky.replace("x","0");
					suid_sgid_sticky=suid_sgid_sticky.replace("-","0");
					suid_sgid_sticky_permission_string = Integer.toOctalString(Integer.valueOf(suid_sgid_sticky,2));
					//All the characters for suid, sgid and sticky bit are replaced with x or - based on its bit value
					//x is used to combine the value considered for suid, sgid and sticky bit with the value computed for each of user, group and other
					file_permission=file_permission.replace(SUID_SGID_IF_EXECUTABLE,"x");
					file_permission=file_permission.replace(SUID_SGID_IF_NON_EXECUTABLE,"-");
					file_permission=file_permission.replace(SUID_SGID_IF_NON_EXECUTABLE_l,"-");
					file_permission=file_permission.replace(STICKY_IF_EXECUTABLE, "x");
					file_permission=file_permission.replace(STICKY_IF_NON_EXECUTABLE, "-");
				}
				file_permission=file_permission.replace("r", "1");
				file_permission=file_permission.replace("w", "1");
				//All x which are present as isuid, sgid and sticky bit are already replaced with x and for rest case it
				//is replaced with 1
				file_permission=file_permission.replace("x", "1");
				file_permission=file_permission.replace("-", "0");
				// Continuing the example, rwxr-xr-x becomes 111101101, which is 755, so drwxr-sr-x
				// yields "2755".
				file_permission_string = Integer.toOctalString(Integer.valueOf(file_permission,2));
				// toOctalString drops leading zeros, so when the owner has no bits the result is
				// short. For example, ---r--r-- gives 000100100, which is "44", and null is
				// returned.
				if(file_permission_string.length()!=3){
					CloneLogger.logTrace("CLONE-22071-TRC", new Object[]{file_permission ,file_permission_string});
					return null;
				}
			}catch(Exception e){
				CloneLogger.logTraceMessage("file_ls_permission "+file_ls_permission+" suid_sgid_sticky "+suid_sgid_sticky+" file_permission "+file_permission);
				CloneLogger.logTraceMessage("Unable to convert permission string "+file_ls_permission+" to its octal representation, and error message is "+e.getMessage());
				return null;
			} 
			// The result has three digits when no special bit is set, and four digits when one is
			// set.
			return suid_sgid_sticky_permission_string+file_permission_string;
		}	
		
		
		
		
		public static final String PERMISSION_750="750";
		private static final String PERMISSION_700="700";		
		/**
		 * Used to call shell command of chmod to change the permission. The permission could be 3 or 4 octal digit.
		 * @param file for which permission has to be changed
		 * @param permissionString creater permission to be used 
		 * @return
		 */
		public static boolean changeFilePermission(String permissionString,File file)throws IOException,Exception{
			// On Windows nothing is run and success is reported.
			if(CloningConstants.isWindows){
				return true;
			}
			// Directories are changed recursively with -R. A missing path returns false without
			// running chmod.
			if(file.exists()){
				if(file.isDirectory()){
					return changeFilePermissionHelper(CHMOD+" -R "+permissionString, file);
				}else{
					return changeFilePermissionHelper(CHMOD+" "+permissionString, file);
				}
			}else{
				return false;
			}
		}
		
		private static boolean changeFilePermissionHelper(String command,File file) throws IOException,Exception{
			String[] commandArray = ProcessExecuteUtil.getCommandArrayFromCommand(command);
			String[] commandArray_new=Arrays.copyOf(commandArray, commandArray.length+1);
			// The path is added as its own array element instead of being concatenated into the
			// command text.
			commandArray_new[commandArray.length]=file.getCanonicalPath();
			return ProcessExecuteUtil.executeCommandArray(commandArray_new);
		}
		
		private static boolean executeFileThroughProcess(String filePath) throws Exception{
			String[] commandArray = {filePath};
			return ProcessExecuteUtil.executeCommandArray(commandArray);
		}
		
		protected static boolean executeFileThroughProcess(String filePath, String logFilePath) throws Exception{
			String[] commandArray = {filePath};
			return ProcessExecuteUtil.executeCommandArray(commandArray,logFilePath);
		}
		
		protected static boolean executeFileThroughProcess(String filePath,String logFilePath,boolean printErrorMsgToConsole,boolean printOutMsgToConsole) throws Exception{
			String[] commandArray = {filePath};
			return ProcessExecuteUtil.executeCommandArray(commandArray,logFilePath,printErrorMsgToConsole,printOutMsgToConsole);
		}
		
				
			
		/**
		 * Used by getPermissionOfAPath
		 * @param ls_command
		 * @param pathWhosePermissionReq
		 * @param resultFile
		 * @return
		 * @throws Exception
		 */
		protected static boolean executeLSCommandOnAPath(String ls_command, String pathWhosePermissionReq, String resultFile) throws Exception {
			// A path that already contains \' anywhere is taken as already escaped and is left as
			// it is.
			if(pathWhosePermissionReq.contains("'") && !pathWhosePermissionReq.contains("\\'")){
				pathWhosePermissionReq=singlequoteEscape(pathWhosePermissionReq);
			}
			// ">>" appends, so the result file can hold earlier lines. The reader takes the first
			// line that converts.
			String command = ls_command + "'"+pathWhosePermissionReq+"'"+" >> "+"'"+resultFile+"'";
			boolean result = false;
			// Outside Unix nothing is executed and false is returned.
			if(CloningConstants.isUnix){
				CloneLogger.logTraceMessage("Executing following command through a file : "+command);
				result = executeCommandThroughFile(command,"ls");
			}
			return result;
		}
		
		/**
		 * Used by executeLSCommandOnAPath
		 * @param command
		 * @param command_type
		 * @return
		 * @throws Exception
		 */
		public static boolean executeCommandThroughFile(String command, String command_type) throws Exception {
			File temp_command_file = File.createTempFile(command_type+"_command", "", new File(CloningConstants.TEMP_LOCATION));
			CloneLogger.logTraceMessage("Writing command "+command+" to the temp file "+temp_command_file);
			PrintWriter printWriter = null;
			try{
				printWriter = new PrintWriter(new FileWriter(temp_command_file));
				// The shebang is required because the file is started directly as an executable,
				// not handed to a shell.
				printWriter.write(BIN_SH);
				printWriter.write(command+"\n");
			}finally{
				if(printWriter!=null){
					printWriter.close();
				}
			}
			CloneLogger.logTraceMessage("Setting execute permission on file "+temp_command_file);
			// The script needs execute permission to be started. 700 limits it to the owner.
			changeFilePermission(PERMISSION_700, temp_command_file);
			CloneLogger.logTraceMessage("Command that will be executed through file "+temp_command_file.getCanonicalPath()+" is "+"\n"+BIN_SH+command);
			boolean result = false;
			result = executeFileThroughProcess(temp_command_file.getCanonicalPath());
			//keep the command file if the execution failed
			if(result){
				FileUtil.deleteDir(temp_command_file);
			}
			return result;
		}
		
		/**
		 * @param path Path for which permission has to be fetched. Should be valid path otherwise exception can be thrown.
		 * @return octal permission string, or null if it could not be determined
		 * @throws Exception
		 */
		public String getPermissionOfAPath(String path) throws Exception{
			if(!FileUtil.isPathExist(path)){
				return null;
			}
			// The temp file is restricted to 600 before ls appends its output into it.
			File tempFile_ls_ld = File.createTempFile("filePermission", "_ls_ld_",new File(CloningConstants.TEMP_LOCATION));
			PermissionUtilForOracleHome.changeFilePermission("600", tempFile_ls_ld);
			boolean status = executeLSCommandOnAPath(LS_ld_CMD, path,tempFile_ls_ld.getCanonicalPath());
			if(!status){
				//This log message is required to trace why fatal error is reported.
				//the above method should have reported the error message
				CloneLogger.logTrace("CLONE-22212-TRC", new Object[]{tempFile_ls_ld.getCanonicalPath()});
				// On this path the temp file is not deleted.
				return null;
			}
			//permission and other detail are stored in tempFile_ls_ld now
			BufferedReader br = null;
			String str_line = null;
			String file_permission = null;
			try{				
				br = new BufferedReader(new InputStreamReader(new FileInputStream(tempFile_ls_ld)));
				// The first non-blank line whose mode field converts wins, and later lines are not
				// read.
				while((str_line = br.readLine()) !=null){
					str_line=str_line.trim();
					if(str_line.length()==0){
						continue;
					}
					//sample value of str_line: drwxr-xr-x
					file_permission=str_line.substring(0,str_line.indexOf(" "));
					file_permission = getPermisson_fromFilePermission(file_permission);
					if(file_permission!=null){
						break;
					}
				}
			}finally{
				if(br!=null){
					br.close();
				}
			}
			FileUtil.deleteDir(tempFile_ls_ld);
			return file_permission;
		}
		
		public static String getCHMOD(){
			return CHMOD;
		}
		/**
		 * Method assumes that after reading command from  a file
		 "everything inside single quote is taken literally.
		  In order for a single quote to appear inside a single quote string, you have
		to write it like this: 

		 input>echo 'abc'"'"'xyz'
		abc'xyz
			To enable single quote in command to shell, we can place the words inside single quotes and can place the single quote 
			means ' outside the single quote. See above representation.
		* 
		* @param input
		* @return
		*/
		public static String singlequoteEscape(String input){
			// Empty input, as StringUtil.isEmpty judges it, and input without a quote are both
			// returned unchanged.
			if(StringUtil.isEmpty(input)){
				return input;
			}
			if (input.indexOf(SINGLE_QUOTE) == -1){
				return input;
			}
			
			StringBuilder sb = new StringBuilder();
			//as per the spec we need to have \ before '. Since \ is being used in java \\ means single \
			for(int i = 0; i < input.length(); i ++){
				char c = input.charAt(i);
				// Each ' becomes '\'', which closes the quote, adds an escaped literal quote, and
				// reopens. So ab'c becomes ab'\''c, and when wrapped in quotes the shell reads
				// 'ab'\''c' as ab'c.
				if(c == '\''){
					sb.append(SINGLE_QUOTE);
					sb.append('\\');
					sb.append(SINGLE_QUOTE);
					sb.append(SINGLE_QUOTE);
				} else {
					sb.append(c);
				}
			}
			return sb.toString();
		}
	}
