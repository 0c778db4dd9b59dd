/*
 * Loads T2P cloning plugins for one source type, J2EEDomain or CAM, and gives each plugin
 * implementation class its own URLClassLoader, with one instance cached per source type.
 * getInstanceForJ2EEOrCAM either returns the cached instance or builds a new one. Building records
 * the copy or paste operation, finds product directories under the Oracle home and keeps the
 * registration files whose componentType matches. For each kept file it collects the plugin jar,
 * its existing dependency jars and every jar reached through manifest Class-Path entries. The copy
 * or paste class named in the file becomes the key for its loader, product directory and version,
 * and a later file for the same class replaces them only with a strictly higher version.
 * Sub-component types go into static maps shared by every instance, while the instance maps are
 * read through the getters.
 */
package oracle.as.t2p.framework.classloader;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import oracle.as.t2p.framework.exception.FMWCloningException;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.CloneXPathUtil;
import oracle.as.t2p.framework.util.CommonUtil;
import oracle.as.t2p.framework.util.ComponentRegistrationPlanUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.framework.util.T2PRegistrationFileUtil;
import oracle.as.t2p.sdk.model.jaxb.componentplan.ComponentRegistrationPlan;
import oracle.as.t2p.sdk.model.jaxb.componentplan.MovableComponentRegistration;
import oracle.as.t2p.sdk.model.jaxb.componentplan.MoveFiles;
import oracle.as.t2p.sdk.model.jaxb.componentplan.MoveOperators;

import org.w3c.dom.Element;

public class CloningFrameworkClassLoader {

    /**
     * Maps each plugin implementation class name to the loader built from its jars; it holds only
     * the accepted version of each class.
     */
    private Map<String, URLClassLoader> pluginImplClassVsURLClassLoader;

    /**
     * Holds the move-file lists from each accepted registration, keyed by that file's copy class
     * whatever the operation type.
     */
    private Map<String, MoveFiles> moveFilesOfAllPlugins;

    private MoveFiles moveFiles;

    /**
     * Holds the product directory each accepted implementation class was registered from, under
     * the same key as the loader map.
     */
    private Map<String, File> pluginImplClassVsProdDir;

    /**
     * Holds the registered version string per implementation class, used to decide whether a later
     * registration for the same class may replace it.
     */
    private Map<String, String> implClassNameVsVersion;

    static final String ROOT_ELEMENT_NAME_REGISTRATION_FILE = "OracleClonableComponent";

    static final String T2P_COMP_TYPE_ELEMENT_NAME_REGISTRATION_FILE =
        "componentRegistrationPlan/movableComponentRegistration/componentType";    
    
    /**
     * Leaves every map and the operation type null, so getters on an instance made this way return
     * null; the factory uses the private constructor instead.
     */
    public CloningFrameworkClassLoader() {
        super();
    }

    /**
     * Caches one instance per source type string exactly as passed in; since validation ignores
     * case, "CAM" and "cam" are cached as two separate instances.
     */
    private static Map<String, CloningFrameworkClassLoader> COMPONENT_CLASS_LOADERS =
        new HashMap<String, CloningFrameworkClassLoader>();

    /**
     * Static and shared by all instances: maps a source type to the distinct sub-component types
     * seen in its registration files, in discovery order.
     */
    private static Map<String, Vector<String>> compTypeVsSubComponentTypes = new HashMap<String, Vector<String>>();
        /**
         * Maps an implementation class to its sub-component type and is also static, so a later
         * registration naming the same class overwrites the entry. The instance field after it
         * holds the copy or paste operation chosen at construction.
         */
        private static Map<String, String> pluginImplClassVsSubComponentType = new HashMap<String, String>();;    private String t2pOperationType;      

    public static CloningFrameworkClassLoader getInstanceForJ2EEOrCAM(String oracleHome,
                                                                      String srcType,
                                                                      ClassLoader parentClassLoader,
                                                                      String t2pOperationType) throws FMWCloningException {

        // The check is case-insensitive, so any capitalisation of either accepted type passes.
        if (!srcType.equalsIgnoreCase("J2EEDomain") &&
            !srcType.equalsIgnoreCase("CAM")) {
            throw new FMWCloningException("Invalid source type. It need to be either J2EEDomain or CAM");
        }

        CloningFrameworkClassLoader cloningFrameworkClassLoader = COMPONENT_CLASS_LOADERS.get(srcType);

        // A cached instance is returned as is, so oracleHome, parentClassLoader and
        // t2pOperationType on later calls for the same type have no effect.
        if (cloningFrameworkClassLoader != null) {
            return cloningFrameworkClassLoader;
        }


        try {
            cloningFrameworkClassLoader =
                    new CloningFrameworkClassLoader(oracleHome, srcType, parentClassLoader, t2pOperationType);
        } catch (Exception e) {
            // Any construction failure is printed and wrapped; nothing is cached, so the next call
            // for this type builds again.
            e.printStackTrace();
            throw new FMWCloningException(e);
        }

        COMPONENT_CLASS_LOADERS.put(srcType, cloningFrameworkClassLoader);

        return cloningFrameworkClassLoader;
    }

    private CloningFrameworkClassLoader(String oracleHome, String srcType, ClassLoader parentClassLoader, String t2pOperationType) throws Exception {
        // Must be set before initialization, which reads it for each matching registration file to
        // pick the copy or paste class; a null value fails there once such a file is found.
        this.t2pOperationType = t2pOperationType;
        initializeClassLoaderForJ2EEOrCAM(oracleHome, srcType, parentClassLoader);


    }

    private void initializeClassLoaderForJ2EEOrCAM(String oracleHome, String srcType,
                                                   ClassLoader parentClassLoader) throws MalformedURLException,
                                                                                         FMWCloningException,
                                                                                         IOException {

        // All three arguments are required; oracleHome may be an empty string but not null.
        if (!(oracleHome != null && !StringUtil.isEmpty(srcType) && parentClassLoader != null)) {
            throw new FMWCloningException("Either oracleHome or componentType or parentClassLoader is empty.");
        }

        // Finds the product directories under the Oracle home that hold T2P registrations, as
        // reported by T2PRegistrationFileUtil.
        List<File> prodDirList = T2PRegistrationFileUtil.getProdDirsHavingT2P(new File(oracleHome));

        // With no product directories the maps are never created, so the getters of this instance
        // return null rather than empty maps.
        if (prodDirList == null || prodDirList.size() < 1) {
            return;
        }
        
        // The maps are created once, before the scan, so that every product directory adds into
        // the same maps.
        intializeAllMaps();
        
        // Order matters: when two product homes register the same class with equal versions, the
        // one visited first is kept.
        for (File prodHome : prodDirList) {            
            initializeClassLoaderForJ2EEOrCAMPerProdHome(prodHome, srcType, parentClassLoader);
        }
    }

    private void initializeClassLoaderForJ2EEOrCAMPerProdHome(File prodHome, String srcType,
                                                              ClassLoader parentClassLoader) throws MalformedURLException,
                                                                                                    FMWCloningException,
                                                                                                    IOException {

        if (prodHome == null) {
            throw new FMWCloningException("Either oracleHome or srcType or parentClassLoader is empty.");
        }

        List<File> registrationFiles =
            T2PRegistrationFileUtil.getT2PRegistrationFilesFromProdHome(prodHome);


        if (registrationFiles == null || registrationFiles.size() < 0) {
            CloneLogger.logTraceMessage("There is no T2P plugin registration file in the product home " + prodHome);
            return;
        }
        
        CloneLogger.logTraceMessage("T2P plugin registration files from product home " + prodHome + " are: " +
                                    registrationFiles);

        // Only files whose componentType matches srcType exactly go on; an empty result just means
        // the loop below does nothing.
        List<File> registrationFiles_srcType = filterRegistrationFilesBasedOnType(registrationFiles, srcType);

        CloneLogger.logTraceMessage("T2P plugin registration files having component type " + srcType +
                                    " from product home " + prodHome + " are =" + registrationFiles_srcType);
 
        for (File registrationFile : registrationFiles_srcType) {
            initializeClassLoaderForJ2EEOrCAMPerRegistrationFile(prodHome, registrationFile, srcType,
                                                                 parentClassLoader);

        }

    }
    
    /**
     * Each map is created only when still null, so a repeated call keeps what is already
     * registered.
     */
    private void intializeAllMaps()
    {
        if (this.moveFilesOfAllPlugins == null) {
            this.moveFilesOfAllPlugins = new HashMap<String,  MoveFiles>();
        }

        if (this.pluginImplClassVsURLClassLoader == null) {
            this.pluginImplClassVsURLClassLoader = new HashMap<String, URLClassLoader>();
        }

        if (this.pluginImplClassVsProdDir == null) {
            this.pluginImplClassVsProdDir = new HashMap<String, File>();
        }

        if (this.implClassNameVsVersion == null) {
            this.implClassNameVsVersion = new HashMap<String, String>();
        }        
    }

    private void initializeClassLoaderForJ2EEOrCAMPerRegistrationFile(File prodHome, File registrationFile,
                                                                      String srcType,
                                                                      ClassLoader parentClassLoader) throws MalformedURLException,
                                                                                                            FMWCloningException,
                                                                                                            IOException {

        // Unlike the outer methods, bad arguments here are only logged and the file is skipped
        // rather than thrown on.
        if (!(prodHome != null && registrationFile != null && !StringUtil.isEmpty(srcType) &&
              parentClassLoader != null)) {
            CloneLogger.logTraceMessage("Either productHome or registration file or componentType or parentClassLoader is empty.");
            return;
        }

        CloneLogger.logTraceMessage("Intializing class loader for registration file =" + registrationFile +
                                    " with ProductHome=" + prodHome);

        MovableComponentRegistration doc = null;

        // Parses the registration file into the JAXB plan through ComponentRegistrationPlanUtil.
        doc = getComponentRegistration(registrationFile.getPath()).getMovableComponentRegistration();

        if (doc == null) {
            throw new FMWCloningException("Unable to parse the t2p specific registration file " + registrationFile);
        }

        // This second check of the parsed type is case-insensitive, while the earlier filter
        // compared the element text case-sensitively.
        if (!doc.getComponentType().equalsIgnoreCase(srcType)) {
            CloneLogger.logTraceMessage("The component type from the registration file =" +
                                        registrationFile + " is =" + doc.getComponentType() + " different than " +
                                        srcType + " . So no intialization of class loader for this registration file will happen now.");
            return;
        }
        
                // The sub-component type is recorded before the version check, so it is kept even
                // when this file's plugin later loses to a higher version. The Vector contains
                // test keeps each type once per source type.
                if (StringUtil.isNotEmpty(doc.getSubComponentType())) {
            if (CloningFrameworkClassLoader.compTypeVsSubComponentTypes.containsKey(srcType)) {
                if (!(CloningFrameworkClassLoader.compTypeVsSubComponentTypes.get(srcType)).contains(doc.getSubComponentType())) {
                    (CloningFrameworkClassLoader.compTypeVsSubComponentTypes.get(srcType)).add(doc.getSubComponentType());
                }
            } else {
                Vector<String> subCompsType = new Vector<String>();
                subCompsType.add(doc.getSubComponentType());
                CloningFrameworkClassLoader.compTypeVsSubComponentTypes.put(srcType, subCompsType);
            }
        }
        

        Collection<URL> urls = new ArrayList<URL>();

        MoveOperators mOps = doc.getMoveOperators();

        String jarLocation = mOps.getJarLocation();
        // Jar locations are relative to the product home. The main jar is added without an
        // existence check; if it is missing, the manifest read below fails quietly and only its
        // URL is added.
        File jarFile = new File(prodHome, jarLocation);
        URL jarURL = jarFile.toURI().toURL();
        urls.add(jarURL);
        // The raw cast works because urls is an ArrayList. Manifest Class-Path jars are appended
        // right after the main jar and before any dependency jar, which fixes the lookup order
        // inside the loader.
        getMainfestClassPathAndAdd(jarURL, (List) urls);
        CloneLogger.logTraceMessage("Adding jar file  " + jarURL + " to the url class loader.");

        List depJars = mOps.getJarDependency();

        for (int i = 0; i < depJars.size(); i++) {
            String jarDependency = (String) depJars.get(i);
            File jarDependencyFile = new File(prodHome, jarDependency);

            // A listed dependency that does not exist is skipped with a trace message instead of
            // failing the registration.
            if (!jarDependencyFile.exists()) {
                CloneLogger.logTraceMessage("Dependent jar file " + jarDependencyFile +
                                            " mentioned in the registration file " + registrationFile +
                                            " does not exist.");
                continue;
            }

            URL jarDependencyURL = jarDependencyFile.toURI().toURL();
            urls.add(jarDependencyURL);
            // The recursion shares the same list, so a jar already reached through an earlier
            // manifest is not added twice.
            getMainfestClassPathAndAdd(jarDependencyURL, (List) urls);
            CloneLogger.logTraceMessage("Adding dependent jar file  " + jarDependencyURL +
                                        " to the class loader .");
        }
        
        String impl_class_name = "";        
        
        // Operation names match case-insensitively; for any other value impl_class_name stays the
        // empty string and the loader is stored under that key.
        if (t2pOperationType.equalsIgnoreCase("copyConfig")){
               impl_class_name = mOps.getCopyClass();
            }else if(t2pOperationType.equalsIgnoreCase("pasteConfig")){
               impl_class_name = mOps.getPasteClass();
            }
        
                if (StringUtil.isNotEmpty(doc.getSubComponentType())) {
            // This mapping is also written before the version decision, so it holds even for a
            // rejected registration.
            CloningFrameworkClassLoader.pluginImplClassVsSubComponentType.put(impl_class_name, doc.getSubComponentType());
        }
        

        CloneLogger.logTraceMessage("Version of the registration file =" + registrationFile + " is :" +
                                    doc.getVersion());

        // The new loader has parentClassLoader as its parent and, as URLClassLoader does by
        // default, asks that parent first, so a class present there is taken from the parent
        // rather than from the plugin jars.
        boolean status =
            putInJ2eeClassLoader(registrationFile, impl_class_name, doc.getVersion(),
                                 new URLClassLoader(urls.toArray(new URL[0]), parentClassLoader), prodHome);

        if (status) {
            CloneLogger.logTraceMessage("Intialization of class loader for registration file =" + registrationFile +
                                        " with ProductHome=" + prodHome + " completed.");
            // Move files are stored only for accepted registrations and are keyed by the copy
            // class.
            moveFilesOfAllPlugins.put(mOps.getCopyClass(),doc.getMoveFiles());
        } else {
            CloneLogger.logTraceMessage("Intialization of class loader for registration file =" + registrationFile +
                                        " with ProductHome=" + prodHome + " did not happen.");

        }
    }

    /**
     * Appends to result every jar reachable through the Class-Path manifest attribute of
     * baseJarURL, depth first. Each space-separated entry is resolved against the base URL, so for
     * file:/oh/lib/a.jar an entry ../c.jar gives file:/oh/c.jar. An unreadable jar or a malformed
     * entry adds nothing and raises no error.
     */
    public static void getMainfestClassPathAndAdd(URL baseJarURL, List<URL> result) {
        JarFile jarfile = null;

        try {
            // Wraps the URL as jar:<url>!/ so that a JarURLConnection can open the archive itself.
            URL baseURL = new URL(baseJarURL, "jar:" + baseJarURL.toExternalForm() + "!/");
            jarfile = ((JarURLConnection) baseURL.openConnection()).getJarFile();

            Manifest manifest;
            Attributes attributes;

            // Jars with no manifest or no main attributes contribute nothing.
            if ((manifest = jarfile.getManifest()) != null && (attributes = manifest.getMainAttributes()) != null) {
                String classPathString = attributes.getValue(Attributes.Name.CLASS_PATH);

                if (classPathString != null) {
                    StringTokenizer st = new StringTokenizer(classPathString, " ");

                    while (st.hasMoreElements()) {
                        String e = st.nextToken();

                        try {
                            URL url = new URL(baseJarURL, e);

                            // The check comes before recursing: without it, two jars naming each
                            // other in their manifests would recurse without end.
                            if (!checkIfClassPathContains(result, url)) {
                                result.add(url);
                                getMainfestClassPathAndAdd(url, result);
                            }

                        } catch (MalformedURLException xx) {
                        }
                    }
                }
            }
        } catch (IOException ioe) {
            // Ignore
        }
    }

    /**
     * Compares by external form, so two URLs count as equal only when spelled identically; a null
     * list or null URL counts as not contained. Each call scans the whole list.
     */
    private static boolean checkIfClassPathContains(List<URL> classPath, URL url) {
        if (classPath == null || url == null) {
            return false;
        }

        Iterator<URL> iterator = classPath.iterator();
        while (iterator.hasNext()) {
            URL tempURL = iterator.next();
            if (tempURL.toExternalForm().equals(url.toExternalForm())) {
                return true;
            }
        }
        return false;
    }





    /**
     * Adds the jar and its manifest Class-Path jars to the system class loader. The invoke
     * succeeds only when the system class loader is a URLClassLoader; otherwise, as with any
     * failure here, the exception is printed and the loop stops at the first failing URL.
     */
    public static void addJarToSystemClassLoader(String jarFile) {

        try {
            URL jarUrl = new File(jarFile).toURI().toURL();

            List<URL> jarList = new ArrayList<URL>();
            jarList.add(jarUrl);
            getMainfestClassPathAndAdd(jarUrl, jarList);
            // URLClassLoader.addURL is protected, so it is invoked reflectively on the system class loader
            Method method = URLClassLoader.class.getDeclaredMethod("addURL", URL.class);
            method.setAccessible(true);

            for (URL url : jarList) {
                method.invoke(ClassLoader.getSystemClassLoader(), url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private ComponentRegistrationPlan getComponentRegistration(String filelistXMLLoc) {
        return new ComponentRegistrationPlanUtil().getComponentRegistrationPlan(filelistXMLLoc);
    }

    /**
     * Returns the internal map itself, not a copy; it is null when no product directory was found.
     */
    public Map<String, MoveFiles> getMoveFilesOfAllPlugins() {
        return moveFilesOfAllPlugins;
    }

    public MoveFiles getMoveFiles() {
        return moveFiles;
    }

    /**
     * Returns the internal map itself; it is null when no product directory was found.
     */
    public Map<String, URLClassLoader> getPluginImplClassVsURLClassLoader() {
        return pluginImplClassVsURLClassLoader;
    }

    public Map<String, File> getPluginImplClassVsProdDir() {
        return pluginImplClassVsProdDir;
    }

    /**
     * Stores the loader, version and product home under implClassName and returns true when the
     * class is new or the new version beats the stored one; otherwise it leaves the maps untouched
     * and returns false. With "2" stored, a new "3" replaces it, while a new "2" or "1" is
     * ignored.
     */
    private boolean putInJ2eeClassLoader(File registrationFile, String implClassName, String version,
                                         URLClassLoader urlClassLoader, File prodHome) {
        boolean isThisHigherOne = true;
        if (implClassNameVsVersion.containsKey(implClassName)) {
            isThisHigherOne = false;
            CloneLogger.logTraceMessage("This T2P plugin with implementation class " + implClassName +
                                        " is already registered with a version " +
                                        implClassNameVsVersion.get(implClassName) + " " +
                                        " but found another version :" + version +
                                        " . Comparing both version.");
            if (isNewVersionHigher(implClassNameVsVersion.get(implClassName), version)) {
                isThisHigherOne = true;
                CloneLogger.logTraceMessage("Overriding T2P plugin implementation class " + implClassName +
                                            " with the higher version from registration file " +
                                            registrationFile + " and the higher version is " + version);
            } else {
                CloneLogger.logTraceMessage("The new version of T2P plugin from registration file " +
                                            registrationFile +
                                            " is either not a positive integer or lower than the registered one. Ignoring this new plugin.");
            }
        }

        if (isThisHigherOne) {
            implClassNameVsVersion.put(implClassName, version);
            pluginImplClassVsURLClassLoader.put(implClassName, urlClassLoader);
            pluginImplClassVsProdDir.put(implClassName, prodHome);
            return true;
        }

        return false;
    }

    /**
     * This method compares the old and new version of the same T2P plugin.
     * If the new version is not a positive integer or is not higher than the old one it returns false.
     * Otherwise (including when the old version is not an integer) it returns true.
     */
    private boolean isNewVersionHigher(String oldVersion, String newVersion) {

        try {
            // The new version is checked first, so a new "x" loses even when the old one is not an
            // integer either.
            if (!CommonUtil.isValidIntVal(newVersion)) {
                CloneLogger.logTraceMessage("The new version of T2P plugin implementation class " + newVersion +
                                            " is not a positive integer.");
                return false;
            }

            // An old version such as "abc" gives way to any new version that passes the check
            // above, for example "1".
            if (!CommonUtil.isValidIntVal(oldVersion)) {
                CloneLogger.logTraceMessage("The new version of T2P plugin implementation class " + newVersion +
                                            " is higher than the old version " + oldVersion +
                                            " as old version is not an integer.");
                return true;
            }

            // The comparison is strictly greater, so equal versions keep the registration already
            // stored.
            if (Integer.parseInt(oldVersion) < Integer.parseInt(newVersion)) {
                CloneLogger.logTraceMessage("The new version of T2P plugin implementation class " + newVersion +
                                            " is higher than the old version " + oldVersion);
                return true;
            }
        } catch (Exception e) {
            // Any exception while comparing, such as a parse failure, falls through to the false
            // result below.
            CloneLogger.logTraceMessage("Registration file has invalid version.");
        }

        CloneLogger.logTraceMessage("The new version of T2P plugin implementation class " + newVersion +
                                    " is not higher than the old version " + oldVersion);
        return false;
    }

    public static void main(String[] args) throws FMWCloningException {

        // Only turns on debug logging; no class loader is built.
        CloneLogger.setDebugMode(true);
    }

    /**
     * Returns the files that have at least one componentType element whose text equals srcType
     * exactly, case included. An exception on any file stops the scan, and the files accepted
     * before it are still returned.
     */
    private List<File> filterRegistrationFilesBasedOnType(List<File> registrationFiles, String srcType) {
        List<File> registrationFiles_final = new ArrayList<File>();

		final String XPATH_COMPONENT_TYPE =
			"/componentRegistrationPlan/movableComponentRegistration/componentType";

		try {
			for (File file : registrationFiles) {
				// A new CloneXPathUtil parses each file separately.
				List<Element> allElementFromXmlFile =
					new CloneXPathUtil().getAllElementFromXmlFile(file.getPath(), XPATH_COMPONENT_TYPE);

				if (allElementFromXmlFile != null && allElementFromXmlFile.size() > 0) {
					for (Element el : allElementFromXmlFile) {
						if (el.getTextContent().equals(srcType)) {
							registrationFiles_final.add(file);
							break;
						}
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        return registrationFiles_final;
    }
    
            /**
             * Returns the live static map, so callers see additions from every instance and can
             * change it.
             */
            public static Map<String, Vector<String>> getCompTypeVsSubComponentTypes(){
        return CloningFrameworkClassLoader.compTypeVsSubComponentTypes;
    }
    
    /**
     * Returns the static implementation-class map directly, shared across all instances in the
     * same way.
     */
    public static Map<String,String> getPluginImplClassVsSubComponentType(){
    return pluginImplClassVsSubComponentType;
}
    
}
