/*
 * Builds a serializable list of directory and file move entries from a MoveFiles plan and resolves
 * %...% placeholders in their paths. The copy-side constructor fills in the component type and the
 * canonical source home, then rewrites each source path. The paste-side constructor fills in the
 * target home and the temp location instead. setTargetFMWFilelistBeanAttributes later rewrites
 * destinations in place using whatever values the instance holds. Instances are saved with
 * writeFMWFilelistBeanToFile and restored with readFMWFilelistBeanFromFile, whose stream rejects
 * any class other than the bean's own, ArrayList, String and the componentplan JAXB package.
 */
package oracle.as.t2p.framework.cloner.bean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.sdk.model.bean.CopyArgumentBean;
import oracle.as.t2p.sdk.model.bean.FMWT2PCopyBean;
import oracle.as.t2p.sdk.model.bean.FMWT2PPasteBean;
import oracle.as.t2p.sdk.model.bean.PasteArgumentBean;
import oracle.as.t2p.sdk.model.jaxb.componentplan.MoveDirectory;
import oracle.as.t2p.sdk.model.jaxb.componentplan.MoveFiles;
import oracle.as.t2p.sdk.model.jaxb.componentplan.MoveLocation;

public class FMWFilelistBean implements Serializable{
    private static final long serialVersionUID = 97654321123456789L;
    /**
     * Filled in plan order from moveFiles; the getters hand out these same lists, so callers see
     * later destination rewrites.
     */
    private List<DIRECTORY> directories;
    private List<FILE> files;
    /**
     * Placeholder values; whichever ones the chosen constructor path does not set stay null, and
     * their placeholders are then left unreplaced.
     */
    private String componentType;
    private String srcOracleHome;
    private String targetOracleHome;
    /**
     * Starts as CloningConstants.TEMP_LOCATION and is replaced only on the paste path.
     */
    private String tempLocation;
    private static String CTXPATH = "oracle.as.t2p.framework.schema.filelist";
    
    /**
     * The placeholder values must be set before the entries are built, because sources are
     * rewritten as each entry is created.
     */
    public FMWFilelistBean(MoveFiles moveFiles, FMWT2PCopyBean fmwClonerBean) {

        directories = new ArrayList<FMWFilelistBean.DIRECTORY>();
        files = new ArrayList<FMWFilelistBean.FILE>();
        tempLocation = CloningConstants.TEMP_LOCATION;
        // Any exception during population is swallowed into a false return and surfaces here as
        // IllegalStateException.
        if (!populateFMWFilelistBeanForCopy(moveFiles,fmwClonerBean)) {
            throw new IllegalStateException("Unable to populate filelist bean object during copy config");
        }
    }

    /**
     * On this path componentType and srcOracleHome stay null, so source rewriting replaces only
     * %TEMP_LOCATION%, using the pasted temp location.
     */
    public FMWFilelistBean(MoveFiles moveFiles, FMWT2PPasteBean fmwClonerBean) {

        directories = new ArrayList<FMWFilelistBean.DIRECTORY>();
        files = new ArrayList<FMWFilelistBean.FILE>();
        tempLocation = CloningConstants.TEMP_LOCATION;
        if (!populateFMWFilelistBeanForPaste(moveFiles,fmwClonerBean)) {
            throw new IllegalStateException("Unable to populate filelist bean object during paste config");
        }
    }

    private boolean populateFMWFilelistBeanForCopy(MoveFiles moveFiles, FMWT2PCopyBean fmwClonerBean) {

        try {
            setPlaceHolderValuesFromFMWClonerBeanForCopy(fmwClonerBean);
            setSourceFMWFilelistBeanAttributes(moveFiles);
            CloneLogger.logTraceMessage("Populated filelist bean object during copy config");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private boolean populateFMWFilelistBeanForPaste(MoveFiles moveFiles, FMWT2PPasteBean fmwClonerBean) {

        try {
            setPlaceHolderValuesFromFMWClonerBeanForPaste(fmwClonerBean);
            setSourceFMWFilelistBeanAttributes(moveFiles);
            CloneLogger.logTraceMessage("Populated filelist bean object during paste config");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
    
    /**
     * This changes the caller's MoveLocation objects in place by writing the resolved source back
     * before it is copied into each entry. For example, with srcOracleHome "/u01/home",
     * "%SRC_ORACLE_HOME%/config" becomes "/u01/home/config".
     */
    private void setSourceFMWFilelistBeanAttributes(MoveFiles moveFiles)
    {
        List dirs = moveFiles.getDirectory();
        for (Iterator iterator = dirs.iterator(); iterator.hasNext();) {
            MoveDirectory dir = (MoveDirectory) iterator.next();
            MoveLocation mLocation = dir.getMoveLocation();
            mLocation.setSource(replaceSourcePlaceHolders(mLocation.getSource()));
            directories.add(new DIRECTORY(mLocation.getSource(), 
                                          mLocation.getDestination(), dir.getIncludePattern(),
                                          dir.getExcludePattern()));
        }
        List fls = moveFiles.getFile();
        for (Iterator iterator = fls.iterator(); iterator.hasNext();) {
            MoveLocation file = (MoveLocation) iterator.next();
            file.setSource(replaceSourcePlaceHolders(file.getSource()));
            this.files.add(new FILE(file.getSource(), file.getDestination()));
        }
    }
    
    /**
     * Call this after the target values are in place. On a copy-constructed instance
     * targetOracleHome is null, so only %COMPONENT_TYPE% and %TEMP_LOCATION% are resolved.
     */
    public void setTargetFMWFilelistBeanAttributes()
    {
        for (Iterator iterator = directories.iterator(); iterator.hasNext();) {
            DIRECTORY dir = (DIRECTORY) iterator.next();
            dir.setDestination(replaceTargetPlaceHolders(dir.getDestination()));
        }
        for (Iterator iterator = files.iterator(); iterator.hasNext();) {
            FILE file = (FILE) iterator.next();
            file.setDestination(replaceTargetPlaceHolders(file.getDestination()));
        }
    }
    /**
     * Each placeholder is replaced at every occurrence; a null value skips its placeholder, and
     * the text is left as is.
     */
    private String replaceSourcePlaceHolders(String loc) {

        if (componentType != null) {
            loc = loc.replace("%COMPONENT_TYPE%", componentType);
        }
        if (srcOracleHome != null) {
            loc = loc.replace("%SRC_ORACLE_HOME%", srcOracleHome);
        }
        // tempLocation is not null-checked, and String.replace throws NullPointerException on a
        // null replacement. During construction that becomes a false return.
        loc = loc.replace("%TEMP_LOCATION%", tempLocation);
        return loc;
    }

    private String replaceTargetPlaceHolders(String loc) {

        if (targetOracleHome != null) {
            loc = loc.replace("%TARGET_ORACLE_HOME%", targetOracleHome);
        }
        if (componentType != null) {
            loc = loc.replace("%COMPONENT_TYPE%", componentType);
        }
        loc = loc.replace("%TEMP_LOCATION%", tempLocation);
        return loc;
    }

    /**
     * The canonical form resolves "." and ".." segments and symbolic links, so "/u01/./home/"
     * becomes "/u01/home". That can throw IOException, which the populate step turns into failure.
     */
    public void setPlaceHolderValuesFromFMWClonerBeanForCopy(FMWT2PCopyBean fmwClonerBean) throws IOException {

        CopyArgumentBean copyArgs = fmwClonerBean.getCopyArgumentBean();
        componentType  =  fmwClonerBean.getComponentType();

        srcOracleHome = copyArgs.getSourceOracleHome();
        if (srcOracleHome != null) {
            srcOracleHome = new File(srcOracleHome).getCanonicalPath();
        }
    }
    
    /**
     * This overwrites the default temp location with the value carried by the paste bean, even if
     * that value is null.
     */
    public void setPlaceHolderValuesFromFMWClonerBeanForPaste(FMWT2PPasteBean fmwClonerBean) throws IOException {

        PasteArgumentBean pasteArgs = fmwClonerBean.getPasteArgumentBean();

        targetOracleHome = pasteArgs.getTargetOracleHome();

        tempLocation = fmwClonerBean.getTempLocation();
    }
    
    /**
     * Writes this bean and its nested entries. The stream is not closed here, so the caller still
     * owns fos.
     */
    public void writeFMWFilelistBeanToFile(FileOutputStream fos) {
        // serialize the FMWFilelistBean  and write to file
        try {
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(this);
        } catch (IOException e) {
            System.out.println("Exception occured while trying to write FMWFilelistBean to File");
            e.printStackTrace();
        }
    }

    /**
     * Returns null when reading, class filtering or the cast fails. Closing ois also closes fis.
     */
    public static FMWFilelistBean readFMWFilelistBeanFromFile(FileInputStream fis) {
        FMWFilelistBean bean = null;  
        try {
            ObjectInputStream ois = new ObjectInputStream(fis) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    // Each class descriptor in the stream passes through this check before
                    // loading, so an unlisted type aborts the whole read with
                    // InvalidClassException.
                    if (!isFilelistClass(desc.getName())) {
                        throw new InvalidClassException(desc.getName(), "Unexpected class in filelist data");
                    }
                    return super.resolveClass(desc);
                }
            };
            bean = (FMWFilelistBean)ois.readObject();
            ois.close();
        } catch (Exception e) {
            System.out.println("Exception occured while deserializing FMWFilelistBean from File");
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * jaxbPackage keeps its trailing dot, for example
     * "oracle.as.t2p.sdk.model.jaxb.componentplan.", so classes in that package and its
     * subpackages pass. ArrayList is matched by exact name, so other List implementations are
     * rejected.
     */
    private static boolean isFilelistClass(String name) {
        String jaxbClass = MoveDirectory.class.getName();
        String jaxbPackage = jaxbClass.substring(0, jaxbClass.lastIndexOf('.') + 1);
        return name.equals(FMWFilelistBean.class.getName())
            || name.equals(DIRECTORY.class.getName())
            || name.equals(FILE.class.getName())
            || name.equals(ArrayList.class.getName())
            || name.equals(String.class.getName())
            || name.startsWith(jaxbPackage);
    }

    public  List<DIRECTORY> getDirectories() {
        return directories;
    }

    public  List<FILE> getFiles() {
        return files;
    }
    
    /**
     * This is a non-static inner class, so each instance carries and serializes a reference to its
     * enclosing bean. The pattern lists are the plan's own list objects, not copies.
     */
    public class DIRECTORY implements Serializable {
        
        private String source;
        private String destination;
        private List includePattern;
        private List excludePattern;

        public DIRECTORY(String source, String destination, List includePattern, List excludePattern) {

            this.source = source;
            this.destination = destination;
            this.includePattern = includePattern;
            this.excludePattern = excludePattern;
        }

        public String getSource() {

            return source;
        }

        public String getDestination() {

            return destination;
        }

        public List getIncludePattern() {

            return includePattern;
        }

        public List getExcludePattern() {

            return excludePattern;
        }
        
        public void setDestination(String destination)
        {
            this.destination = destination;
        }
    }

    /**
     * This is also non-static and is serialized together with its enclosing bean.
     */
    public  class FILE implements Serializable {
        private String source;
        private String destination;

        public FILE(String source, String destination) {

            this.source = source;
            this.destination = destination;
        }

        public String getSource() {

            return source;
        }

        public String getDestination() {

            return destination;
        }
        
        /**
         * Although private, it stays reachable from setTargetFMWFilelistBeanAttributes because
         * nested-class members are visible to the enclosing class.
         */
        private void setDestination(String destination)
        {
            this.destination = destination;
        }
    }

}
