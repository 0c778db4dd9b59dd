package oracle.as.t2p.framework.util;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.as.t2p.framework.constants.JarConstants;
import oracle.as.t2p.sdk.util.FileUtil;

/**
 * Adds engine and OUI jars of an Oracle Home to the System ClassLoader and
 * checks whether the classes needed for configuration or for reading
 * Oracle Home details can be loaded from it.
 */
public class CloningSystemClassLoader extends URLClassLoader {

    public CloningSystemClassLoader(URL[] urls) {
        super(urls);
    }

    /**
     * Used by the JVM when this class is the system class loader (-Djava.system.class.loader).
     * It loads the class path itself, in place of the JVM's application class loader, so that
     * the classes of the client see the jars added later by addURL.
     */
    public CloningSystemClassLoader(ClassLoader parent) throws IOException {
        // The parent passed in is the loader that would normally own the class path. Delegating to
        // its parent instead means the class path entries are defined by this loader, so later
        // addURL calls extend the same loader that the client classes come from.
        super(new URL[0], parent.getParent());
        // Entries are added in class path order, so lookup order matches the usual class path.
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            addURL(new File(entry).toURI().toURL());
        }
    }

    //oui jars from oui/modules
    private static final String[] allouiJarsFromOuiJlib =
    {"ORACLE_HOME/oui/modules/"};

    //engine jars
    //And any jars from inventory/Scripts/ext/jlib/
    private static final String[] engineJarsOnly =
    {"ORACLE_HOME/" + JarConstants.ENGINE_JAR_REL_PATH,
     "ORACLE_HOME/" + JarConstants.OJDL_JAR_REL_PATH,
     "ORACLE_HOME/" + JarConstants.DMS_JAR_REL_PATH,
     "ORACLE_HOME/inventory/Scripts/ext/jlib/"};

    // oui jars from oui/modules needed to know the oracle home type
    private static final String[] ouiJarsToKnowOHType = {"ORACLE_HOME/oui/modules/OraInstaller.jar","ORACLE_HOME/oui/modules/xmlparserv2.jar","ORACLE_HOME/oui/modules/share.jar"};

    //The classes to be checked if these classes has been loaded and loadable in classpath

    //classes that require for loading configuration part
    private static List<String> engineClassesReqForConfig = new ArrayList<String>();
    static {
        // These lists are probe sets. A group of jars counts as present only when every name in
        // its list loads.
        engineClassesReqForConfig.add("oracle.core.ojdl.logging.ODLLevel");
        engineClassesReqForConfig.add("oracle.dms.context.ExecutionContext");
    }
    private static List<String> ouiClassesReqForConfig = new ArrayList<String>();
    static {
        ouiClassesReqForConfig.add("oracle.sysman.oii.oiix.OiixJarResourceIF");
        ouiClassesReqForConfig.add("oracle.ops.mgmt.cluster.InvalidNodeListException");
        ouiClassesReqForConfig.add("oracle.sysman.emCfg.common.CfwException");
    }


    //classes that require for loading OH details
    private static List<String> ouiClassesReqForOHDetail = new ArrayList<String>();
    static {
        ouiClassesReqForOHDetail.add("oracle.sysman.oii.oiic.OiicStandardInventorySession");
        ouiClassesReqForOHDetail.add("oracle.sysman.oii.oiii.OiiiInstallAreaControl");
        ouiClassesReqForOHDetail.add("oracle.sysman.oii.oiii.OiiiInstallInventory");
        ouiClassesReqForOHDetail.add("oracle.sysman.oii.oiii.OiiiOracleHomeInfo");

        ouiClassesReqForOHDetail.add("oracle.sysman.oii.oiip.oiipg.OiipgOracleHomes");
        ouiClassesReqForOHDetail.add("oracle.xml.parser.v2.XMLElement");
        ouiClassesReqForOHDetail.add("oracle.bali.share.sort.Comparator");

    }

    /**
     * This method checks if the classes needed for perform configuration has been loaded in the System Class Loader.
     */
    public static boolean isClassesAvailableForConfiguration(){
       // Both checks run before the results are combined, so each missing group gets its own trace
       // message.
       boolean status_engine = isClassAvailabeInSystemClassLoader(engineClassesReqForConfig);
       boolean status_oui = isClassAvailabeInSystemClassLoader(ouiClassesReqForConfig);
       if(status_engine == false)
        CloneLogger.logTraceMessage("Engine classes are not available in class path for configuration.");
       if(status_oui == false)
        CloneLogger.logTraceMessage("Oui classes are not available in class path for configuration.");

       return status_engine & status_oui;

    }


    /**
     * This method checks if the classes needed for getting Oracle Home information has been loaded in the System Class Loader.
     * @return boolean
     */
    public static boolean isClassesAvailableToGetOHInfo(){
       boolean status_oui = isClassAvailabeInSystemClassLoader(ouiClassesReqForOHDetail);
       if(status_oui == false)
        CloneLogger.logTraceMessage("Oui classes are not available in class path to get Oracle home information");

       return status_oui;

    }

    /**
     * This method adds a jars to System classloader
     * @param jarListToBeAddedToSCL jarList to be added to System Class Loader
     * @return boolean true if all jars were added.
     */
    private static boolean addJarListToSystemClassLoader(List<String> jarListToBeAddedToSCL) {
      boolean status = true;
      // A null or empty list is reported as failure, not as nothing to do.
      if(jarListToBeAddedToSCL == null || jarListToBeAddedToSCL.isEmpty()){
            CloneLogger.logTrace("CLONE-22158-TRC");
          return !status;
      }

      String allJars = getAllElementFromList(jarListToBeAddedToSCL);

      CloneLogger.logTrace("CLONE-22161-TRC",new Object[]{allJars});

      try {
          // addURL is protected, so it is invoked through reflection
          Method method = URLClassLoader.class.getDeclaredMethod("addURL", new Class[] {URL.class});
          method.setAccessible(true);

          for (String jarPath : jarListToBeAddedToSCL) {
              // A missing or zero-size file does not stop the loop. The remaining jars are still
              // added, but the overall result becomes false.
              if(FileUtil.isAFileAndNonZeroSize(jarPath)){
                  URL url = new File(jarPath).toURI().toURL();
                  // This only works while the system class loader is a URLClassLoader, for example
                  // when this class is installed as the system loader. Otherwise invoke throws
                  // IllegalArgumentException, which the last catch turns into false.
                  method.invoke(ClassLoader.getSystemClassLoader(), new Object[] {url});
              }else{
                  status = false;
                  CloneLogger.logTrace("CLONE-22040-TRC",new Object[]{jarPath});
              }
          }
      } catch (IOException ex) {
          ex.printStackTrace();
          status = false;
      }catch (NoSuchMethodException mex) {
          mex.printStackTrace();
          status = false;
      }catch (IllegalAccessException ile) {
          ile.printStackTrace();
          status = false;
      }catch (InvocationTargetException ie) {
          ie.printStackTrace();
          status = false;
      }catch (Exception e) {
          e.printStackTrace();
          status = false;
      }

      if(status)
      CloneLogger.logTrace("CLONE-22162-TRC");
      else
      CloneLogger.logTrace("CLONE-22163-TRC");

  return status;

  }


    /**
     * This method adds a jars from oui to System classloader to know the oracle home type
     * @param ohLocFromWhereOUIJarWillBeLoaded oracle home from where oui jars will be loaded
     * @return boolean true if class loaded.
     * @exception Exception
     */
    public static boolean addOUIJarsToSystemClassLoaderForOHType(String ohLocFromWhereOUIJarWillBeLoaded) throws Exception{

        CloneLogger.logTrace("CLONE-22167-TRC",new Object[]{ohLocFromWhereOUIJarWillBeLoaded});

        List<String> oui_jarListToBeAddedToSCL =getJarList(ouiJarsToKnowOHType,
                                     "ORACLE_HOME",
                                     ohLocFromWhereOUIJarWillBeLoaded);
        // With true, the call returns at once when the OH detail classes already load, whatever
        // home they came from.
        boolean ifAlreadyLoadedReturn = true;
        // The result is the probe of the OH detail classes after adding the three OUI jars. A home
        // that is not a directory gives false unless the classes already load.
        boolean status = checkClassAndAddJarsToSystemClassLoader(oui_jarListToBeAddedToSCL,
                                                      ouiClassesReqForOHDetail,
                                                      ifAlreadyLoadedReturn);

        CloneLogger.logTrace("CLONE-22168-TRC",new Object[]{ohLocFromWhereOUIJarWillBeLoaded,status});

        return status;
    }


    /**
     * This method adds a jars to System classloader
     * @param ohLocFromWhereEngineJarWillBeLoaded oracle home from where engine jars will be loaded
     * @param ohLocFromWhereOUIJarWillBeLoaded oracle home from where oui jars will be loaded
     * @return boolean true if class loading successfull
     * @exception Exception
     */
    public static boolean addEngineAndOUIJarsToSystemClassLoader(String ohLocFromWhereEngineJarWillBeLoaded,
                                                                 String ohLocFromWhereOUIJarWillBeLoaded,
                                                                 boolean ifAlreadyLoadedReturn) throws Exception{

        // Engine jars go first and OUI jars are tried only if that succeeds, so a false result
        // does not say which stage failed.
        CloneLogger.logTrace("CLONE-22169-TRC");

        //First adding engine jars
        boolean status = addOnlyEngineJarsToSystemClassLoader(ohLocFromWhereEngineJarWillBeLoaded,ifAlreadyLoadedReturn);

        //Second add oui jar only if engine jar adding was successful
        if(status)
            status = addOnlyOUIJarsToSystemClassLoader(ohLocFromWhereOUIJarWillBeLoaded,ifAlreadyLoadedReturn);

        CloneLogger.logTrace("CLONE-22170-TRC",new Object[]{status});

        return status;
    }

    /**
     * This method adds only engine jars to System classloader
     * @param ohLocFromWhereEngineJarWillBeLoaded oracle home from where engine jars will be loaded
     * @return boolean true if class loaded.
     * @exception Exception
     */
    public static boolean addOnlyEngineJarsToSystemClassLoader(String ohLocFromWhereEngineJarWillBeLoaded,
                                                               boolean ifAlreadyLoadedReturn) throws Exception{

        CloneLogger.logTrace("CLONE-22165-TRC",new Object[]{ohLocFromWhereEngineJarWillBeLoaded});

        //adding only engine jar files after replacing place holder 'ORACLE_HOME' with the given oracle home

        if(ifAlreadyLoadedReturn){
           // The probe runs before the home is resolved, so an invalid engine home still gives
           // true when the classes already load.
           boolean isJarAlreadyLoaded = isClassAvailabeInSystemClassLoader(engineClassesReqForConfig);
           if(isJarAlreadyLoaded)
               return isJarAlreadyLoaded;
        }


        // A home that is not a directory gives null here, which the add step treats like an empty
        // list and answers with false.
        List<String> engine_jarListToBeAddedToSCL =getJarList(engineJarsOnly,
                                         "ORACLE_HOME",
                                         ohLocFromWhereEngineJarWillBeLoaded);


        // The result is the class probe after adding, not whether each jar was found.
        boolean status = addJarsToSystemClassLoader(engine_jarListToBeAddedToSCL,
                                                    engineClassesReqForConfig,
                                                    ifAlreadyLoadedReturn);


        CloneLogger.logTrace("CLONE-22166-TRC",new Object[]{ohLocFromWhereEngineJarWillBeLoaded,status});

        return status;
    }

    /**
     * This method adds only oui jars to System classloader
     * @param ohLocFromWhereOUIJarWillBeLoaded oracle home from where oui jars will be loaded
     * @return boolean true if class loading successfull
     * @exception Exception
     */
    public static boolean addOnlyOUIJarsToSystemClassLoader(String ohLocFromWhereOUIJarWillBeLoaded, boolean ifAlreadyLoadedReturn) throws Exception{

        CloneLogger.logTrace("CLONE-22167-TRC",new Object[]{ohLocFromWhereOUIJarWillBeLoaded});

        //adding only oui jar files after replacing place holder 'ORACLE_HOME' with the given oracle home

        if(ifAlreadyLoadedReturn){
           boolean isJarAlreadyLoaded = isClassAvailabeInSystemClassLoader(ouiClassesReqForConfig);
           if(isJarAlreadyLoaded)
               return isJarAlreadyLoaded;
        }

        // Every jar directly inside oui/modules is taken; subfolders are not searched.
        List<String> oui_jarListToBeAddedToSCL =getJarList(allouiJarsFromOuiJlib,
                                     "ORACLE_HOME",
                                     ohLocFromWhereOUIJarWillBeLoaded);

        boolean status = addJarsToSystemClassLoader(oui_jarListToBeAddedToSCL,
                                                  ouiClassesReqForConfig,
                                                  ifAlreadyLoadedReturn);

        CloneLogger.logTrace("CLONE-22168-TRC",new Object[]{ohLocFromWhereOUIJarWillBeLoaded,status});

        return status;
    }

    /**
     * This method adds a jars to System classloader
     * @param jarListToBeAddedToSCL jarList to be added to System Class Loader
     * @return boolean true if class loading successfull
     */
    public static boolean addJarsToSystemClassLoader(List<String> jarListToBeAddedToSCL) {

        // There is no class probe: true only if every listed file existed and was added.
        return addJarListToSystemClassLoader(jarListToBeAddedToSCL);
    }

    /**
     * This method adds a jars to System classloader
     * @param jarListToBeAddedToSCL jarList to be added to System Class Loader
     * @param javaClassesToBeChecked class that needs to be checked for existence in class path.
     * @return boolean true if class loading successfull
     * @exception Exception
     */
    public static boolean addJarsToSystemClassLoader(List<String> jarListToBeAddedToSCL, List<String> javaClassesToBeChecked) throws Exception{

        boolean ifAlreadyLoadedReturn = false;
        return addJarsToSystemClassLoader(jarListToBeAddedToSCL,javaClassesToBeChecked,ifAlreadyLoadedReturn);
    }

    /**
     * This method adds a jars to System classloader
     * @param jarListToBeAddedToSCL jarList to be added to System Class Loader
     * @param javaClassesToBeChecked class that needs to be checked for existence in class path.
     * @param ifAlreadyLoadedReturn boolean value to determine if the jars returns true if the class is loaded.
     * @return boolean true if class loading successfull
     * @exception Exception
     */
    public static boolean addJarsToSystemClassLoader(List<String> jarListToBeAddedToSCL,
                                                     List<String> javaClassesToBeChecked,
                                                     boolean ifAlreadyLoadedReturn) throws Exception{

        boolean status = checkClassAndAddJarsToSystemClassLoader(jarListToBeAddedToSCL,
                                                                 javaClassesToBeChecked,
                                                                 ifAlreadyLoadedReturn);

        return status;
    }


    // This method performs two operations
      // First it adds jar files packed in directory to class path
      // Second, it validates the jar by checking them through java class
      private static boolean checkClassAndAddJarsToSystemClassLoader(List<String> jarListToBeAddedToSCL,
                                                                        List<String> javaClassesToBeChecked,
                                                                        boolean ifAlreadyLoadedReturn)throws Exception{

          // Early success needs a non-empty class list that already loads. An empty list never
          // short-circuits.
          boolean isJarAlreadyLoaded = false;

          if(ifAlreadyLoadedReturn){
              if(javaClassesToBeChecked!= null && !javaClassesToBeChecked.isEmpty()){
                 isJarAlreadyLoaded = isClassAvailabeInSystemClassLoader(javaClassesToBeChecked);
                  if(isJarAlreadyLoaded)
                      return isJarAlreadyLoaded;
              }
          }

          // This also covers the null that getJarList returns for a home that is not a directory.
          if(jarListToBeAddedToSCL ==null || jarListToBeAddedToSCL.isEmpty()){
              CloneLogger.logTrace("CLONE-22158-TRC");
              return false;
          }

          //Add jars to class path
          boolean status = addJarListToSystemClassLoader(jarListToBeAddedToSCL);

          //Do not check for the validity of class if class list not given
          if(javaClassesToBeChecked== null || javaClassesToBeChecked.isEmpty()){
              // With no classes to probe, the result is the add status, so a single missing jar
              // makes it false.
              return status;
          }

          String allJavaClassesToBeChecked = getAllElementFromList(javaClassesToBeChecked);

          //Log the classes that will be checked
          CloneLogger.logTrace("CLONE-22164-TRC",new Object[]{allJavaClassesToBeChecked});

          //This will check whether the given java class is available in class path
          boolean checkSecondTime = isClassAvailabeInSystemClassLoader(javaClassesToBeChecked);

          // The add status is replaced by the probe. If every class loads, a missing jar still
          // gives true, and added jars still give false when a class fails.
          status = checkSecondTime;

          return status;
      }

    //This will print list of elements into a string delimited by new line
    private static String getAllElementFromList(List<String> arrayList) {
        return CommonUtil.getAllElementFromList(arrayList, "\n");

    }

    // This method checks if the given class has been loaded in the System ClassLoader.
    public static boolean isClassAvailabeInSystemClassLoader(List<String> javaClassesToBeChecked){

        CloneLogger.logTrace("CLONE-22159-TRC",new Object[]{javaClassesToBeChecked});

        //This will return the system classloader.
        ClassLoader systemClassLoader = ClassLoader.getSystemClassLoader();

        ClassLoader classLoader = systemClassLoader;



        boolean isClassAvailabeInClassLoader = isClassAvailabeInClassLoader(classLoader, javaClassesToBeChecked);

        CloneLogger.logTrace("CLONE-22160-TRC",new Object[]{isClassAvailabeInClassLoader});

        return isClassAvailabeInClassLoader;
    }


    public static  boolean isClassAvailabeInClassLoader(ClassLoader classLoader, List<String> javaClassesToBeChecked){

        // Null or empty input counts as not available, so a call never succeeds on an empty probe
        // list.
        if(classLoader == null || javaClassesToBeChecked == null || javaClassesToBeChecked.isEmpty())
            return false;
        // This starts true, so a list that holds only empty names reports true.
        boolean isJarAlreadyLoaded = true;
        for (String javaClassToBeChecked: javaClassesToBeChecked){
            if(StringUtil.isNotEmpty(javaClassToBeChecked)){
                try {
                     // A class found whose dependencies cannot be resolved surfaces as a
                     // LinkageError such as NoClassDefFoundError. The loop goes on after a
                     // failure, so every name is tried.
                     classLoader.loadClass(javaClassToBeChecked);
                } catch (ClassNotFoundException cnfe) {
                    // The class was not found.
                    isJarAlreadyLoaded = false;
                } catch (LinkageError le) {
                    // The class was found but could not be linked.
                    isJarAlreadyLoaded = false;
                }
            }
        }
        //return the return value
        return isJarAlreadyLoaded;
    }

    /**
     * This method will return the valid list of jar file after replacing the place holders
     * For ex: if jar[] = {"ORACLE_HOME/oui/modules/","ORACLE_HOME/oui/modules/share.jar"}
     *            and searchString = "ORACLE_HOME" and oracleHomeLoc = /scratch/oracle/11
     * then it will return the jars in /scratch/oracle/11/oui/modules/ and /scratch/oracle/11/oui/modules/share.jar
     * Returns null if oracleHomeLoc is not a directory.
     */
    private static List<String> getJarList(String jars[],
                                           String searchString,
                                           String oracleHomeLoc)throws Exception{

        List<String> jarList = new ArrayList<String>();

       // An empty placeholder gives an empty list, which the add step reports as failure.
       if(StringUtil.isEmpty(searchString)){
           return jarList;
       }

        if(StringUtil.isEmpty(oracleHomeLoc)|| !(new File(oracleHomeLoc)).isDirectory()){
            String msg = ResourceUtil.getMessage("CLONE-22041-TRC");
            CloneLogger.logTraceMessage(msg);
            return null;
        }

        if(jars == null || jars.length <1){
            return jarList;
        }

        for(int i = 0; i <jars.length;i++){
            //Replace ORACLE_HOME place holder with the given oracle home
            //Include the jars directly inside a folder input
            String jarPath = jars[i];
            // String.replace swaps every occurrence. For example,
            // "ORACLE_HOME/oui/modules/share.jar" with home "/u01/oh" becomes
            // "/u01/oh/oui/modules/share.jar".
            jarPath = jarPath.replace(searchString,oracleHomeLoc);
            File f = new File(jarPath);
            // Paths that do not exist are dropped without a message, so the result can be shorter
            // than jars.
            if(f.exists()){
                if(f.isDirectory()){
                    // Only the folder's direct files are taken. Their order follows listFiles,
                    // which is not specified.
                    File[] fArr = f.listFiles();
                    for(File f2 : fArr){
                        if(f2.isFile()){
                            if(f2.getName().endsWith("jar"))
                                jarList.add(f2.getCanonicalPath());
                        }
                    }
                }else{
                    // Single files are kept as substituted, not canonicalized like directory
                    // entries.
                    jarList.add(jarPath);
                }
            }
        }
        return jarList;
    }

    /**
     * This method will return the valid list of jar and zip files after replacing the place holders
     * For ex: if jar[] = {"ORACLE_HOME/oui/modules/","ORACLE_HOME/oui/modules/share.jar"}
     *            and placeHolderName = "ORACLE_HOME" and placeHolderValue = /scratch/oracle/11
     * then it will return the jars in /scratch/oracle/11/oui/modules/ and /scratch/oracle/11/oui/modules/share.jar
     *
     */
    public static List<String> getJarListByReplacingPlaceHolder(String jars[],
                                                                String placeHolderName,
                                                                String placeHolderValue)throws Exception{

        List<String> jarList = new ArrayList<String>();


        // Unlike the private getJarList, missing input gives null here and a bad home throws
        // instead of returning null.
        if(jars == null || jars.length <1){
            return null;
        }
        if(StringUtil.isEmpty(placeHolderName)){
            // Arrays.asList gives a fixed-size view of the caller's array: add and remove throw,
            // and element writes show through in jars.
            return Arrays.asList(jars);
        }

        if(StringUtil.isEmpty(placeHolderValue)||  !(new File(placeHolderValue)).isDirectory()){
            String msg = ResourceUtil.getMessage("CLONE-22041-TRC");
            throw(new Exception(msg));
        }

        for(int i = 0; i <jars.length;i++){
            //Replace the place holder with its value
            //Include the jars directly inside a folder input
            String jarPath = jars[i];
            // For example, "ORACLE_HOME/oui/modules/" with value "/u01/oh" lists the .jar and .zip
            // files directly inside "/u01/oh/oui/modules/".
            jarPath = jarPath.replace(placeHolderName,placeHolderValue);
            File f = new File(jarPath);
            if(f.exists()){
                if(f.isDirectory()){
                    File[] fArr = f.listFiles();
                    for(File f2 : fArr){
                        if(f2.isFile()){
                            if(f2.getName().endsWith(".jar") || f2.getName().endsWith(".zip"))
                                jarList.add(f2.getCanonicalPath());
                        }
                    }
                }else{
                    // Single files are canonicalized too, so "." and ".." segments are resolved in
                    // the returned path.
                    jarList.add((new File(jarPath)).getCanonicalPath());
                }
            }
        }
        return jarList;
    }

     /**
       * This method will return the list of jar and zip files in the given folder.
       * If recursivlyAdd is false, only direct files are added to jarlist.
       * Returns null if folderLoc is not a directory.
       */
      public static List<String> getJarList(String folderLoc, boolean recursivlyAdd)throws Exception{

          List<String> jarList = new ArrayList<String>();

          // A non-directory gives null. Recursive calls only pass directories, so addAll never
          // receives null from them.
          if(StringUtil.isEmpty(folderLoc)|| !(new File(folderLoc)).isDirectory()){
              String msg = ResourceUtil.getMessage("CLONE-22041-TRC");
              CloneLogger.logTraceMessage(msg);
              return null;
          }

          File f = new File(folderLoc);
          File[] fArr = f.listFiles();
          for(File f2 : fArr){
              if(f2.isFile()){
                  if(f2.getName().endsWith(".jar") || f2.getName().endsWith(".zip"))
                      jarList.add(f2.getCanonicalPath());
              }
              if(recursivlyAdd && f2.isDirectory()){
                  jarList.addAll(getJarList(f2.getCanonicalPath(), recursivlyAdd));
              }
          }
          return jarList;
      }


      public static boolean addWlfullclientToSystemClassLoader(String oracleHome) {
        //vde.jar is added before wlfullclient.jar
        addVdeToSystemClassLoaderBeforeWLS(oracleHome);

        List<String> jarListToBeAddedToSCL = new ArrayList<String>();
        String path = oracleHome + "/opmn/lib/wlfullclient.jar";
        File file = new File(path);
        if ( file != null && file.exists() ) {
            jarListToBeAddedToSCL.add(path);
            return addJarListToSystemClassLoader(jarListToBeAddedToSCL);
        }
        // False when wlfullclient.jar is missing, even if vde.jar was added.
        return false;
    }


    public static boolean addVdeToSystemClassLoaderBeforeWLS(String oracleHome) {

        List<String> jarListToBeAddedToSCL = new ArrayList<String>();
        String path = oracleHome + "/ovd/jlib/vde.jar";
        File file = new File(path);
        if ( file != null && file.exists() ) {
            jarListToBeAddedToSCL.add(path);
            return addJarListToSystemClassLoader(jarListToBeAddedToSCL);
        }
        // False when vde.jar is missing.
        return false;
    }


    /**
     * This returns the live static list. Changes a caller makes alter every later probe that uses
     * it.
     */
    public static List<String> getEngineClassesReqForConfig() {
        return engineClassesReqForConfig;
    }

    public static List<String> getOuiClassesReqForConfig() {
        return ouiClassesReqForConfig;
    }

    public static List<String> getOuiClassesReqForOHDetail() {
        return ouiClassesReqForOHDetail;
    }

    public static boolean isOUIAndEngineClassesReqForConfigAvailableInSysClassPath() {
        // Same check as isClassesAvailableForConfiguration, without the trace messages.
        boolean status_engine = isClassAvailabeInSystemClassLoader(engineClassesReqForConfig);
        boolean status_oui = isClassAvailabeInSystemClassLoader(ouiClassesReqForConfig);
        if(status_engine == true && status_oui == true)
         return true;
        else
         return false;
    }
}
