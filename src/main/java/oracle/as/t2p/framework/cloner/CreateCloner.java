package oracle.as.t2p.framework.cloner;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.jar.JarOutputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;

import oracle.as.t2p.framework.cloner.bean.FMWFilelistBean;
import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.CommonUtil;
import oracle.as.t2p.framework.util.FileListUtil;
import oracle.as.t2p.framework.util.JarUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.optimization.util.CommonUtilities;
import oracle.as.t2p.optimization.util.MovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MovePlanMUUtil;
import oracle.as.t2p.sdk.model.bean.CopyArgumentBean;
import oracle.as.t2p.sdk.model.bean.FMWT2PCopyBean;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.moveplan.DataScope;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan;
import oracle.as.t2p.sdk.util.FileUtil;

import org.xml.sax.SAXException;

/**
 * The parent class for all create cloner classes. It provides some common functions that other Create Cloners can use.
 * 
 * The subclass of {@link CreateCloner} will clone the source and provide a JAR file as the output.
 * 
 */
public abstract class CreateCloner extends Cloner {
    /**
     * variable that represents the JarOutputStream.
     */
    protected JarOutputStream jarOutputStream = null;
    
    private Object objectforClonePlan = null;
    
    /**
     * A constructor used to initialize the CreateCloner instance using information from the given CreateClonerInfo.
     * 
     * @param createClonerInfo
     *            The necessary information for creating a CreateCloner instance
     */
    public CreateCloner(CreateClonerInfo createClonerInfo) {
        super(createClonerInfo);
    }

    /**
     * A method to set the JarOutputStream for the CreateCloner.
     * 
     * @param joStream
     *            The JarOutputStream as the result of the cloning.
     */
    public void setJarOutputStream(JarOutputStream joStream) {
        this.jarOutputStream = joStream;
    }

    /**
     * This method validates the ClonerInfo object. It calls two methods for this purpose. The first method is
     * implemented in {@link Cloner} class and the other is implemented in {@link CreateCloner} class
     * 
     * @return A value of type boolean. The result value is true, if the ClonerInfo parameters are valid; false otherwise
     * 
     * @throws Exception
     *             In case of failure of the overriding methods.
     */
    @Override
    protected boolean validateClonerInfoParam() throws Exception {
        if (!super.validateClonerInfoParam()) {
            return false;
        }
        if (!validateCreateClonerInfoParam()) {
            return false;
        }
        return true;
    }

    /**
     * This method is used to validate the input parameters specific to the CreateCloner class. It checks if the srcType is clonable (i.e. it should be one of FMW
     * source or any supported source types) and also if the cloneType value is "createClone" or not. The cloneType in the ClonerInfo should be "createClone" only,
     * since this is the CreateCloner class.
     * 
     * @return A value of type boolean. The result value is true, if the Cloner parameters are valid; false otherwise
     */
    private boolean validateCreateClonerInfoParam() throws Exception {
        CreateClonerInfo ccif = null;

        if (getClonerInfo() instanceof CreateClonerInfo) {
            ccif = (CreateClonerInfo) getClonerInfo();
        }

        if (ccif == null) {
            CloneLogger.logTrace("CLONE-22001-TRC");

            return false;
        }

        String srcType = ccif.getSrcType();
        String cloneType = ccif.getCloneType();
        if (StringUtil.isEmpty(srcType) || (CommonUtil.isSourceTypeClonable(srcType) == false)) {
            CloneLogger.logTrace("CLONE-22002-TRC", new Object[] { srcType });

            return false;
        }
        if (!cloneType.equalsIgnoreCase("createClone")) {
            CloneLogger.logTrace("CLONE-22003-TRC", new Object[] { cloneType, "createClone" });

            return false;
        }

        return true;
    }

    /**
     * @param objectforClonePlan
     *            the objectforClonePlan to set
     */
    public void setObjectforClonePlan(Object objectforClonePlan) {
        this.objectforClonePlan = objectforClonePlan;
    }

    /**
     * @return the objectforClonePlan
     */
    public Object getObjectforClonePlan() {
        return objectforClonePlan;
    }

    /**
     * Adds a source location to the archive, honouring the given exclude and include patterns. The location can be a directory or a file.
     * 
     * @param srcLoc The source location to be added to the archive.
     * @throws Exception In case, the jar entries cannot be obtained.
     */
    protected final boolean addFilesWithFullPathToJarStream(String srcLoc,List<String> excludePattenStringList,List<String> includePatternStringList) throws Exception{
    	CloneLogger.logTraceMessage("Adding source location "+srcLoc+" with excludePatten = "+CommonUtil.getAllElementFromList(excludePattenStringList, ",")+"  and includePattern ="+ " "+CommonUtil.getAllElementFromList(includePatternStringList, ","));
    	FileListUtil flUtil = new FileListUtil();
    	List<String> listOfFilesTobeArchive = flUtil.getListOfFilesTobeArchive(srcLoc, excludePattenStringList, includePatternStringList);
    	if(listOfFilesTobeArchive == null || listOfFilesTobeArchive.isEmpty()){
    		CloneLogger.logTraceMessage("No file is there to add to the archive");
    		return true;
    	}
    	
        String archiveEntryPoint = ((CreateClonerInfo) (getClonerInfo())).getSourceIdActual();

        
        CloneLogger.logTraceMessage("Number of files added to the archive = " + listOfFilesTobeArchive.size() +"" + " and archiveEntryPoint = " + archiveEntryPoint);
        JarUtil jarUtil = new JarUtil();
        jarUtil.addListOfFilesAsFullPathToJar(jarOutputStream,listOfFilesTobeArchive,archiveEntryPoint);
        return true;
    }

    /**
     * Captures a move plan's location from the source and adds it to the resultant archive.
     * 
     * @param fileLoc The location to the source for the move plan.
     * @return The status of the operation.
     * @throws Exception In case, an operation on the file system fails.
     */
    protected final boolean addMovePlantoArchive(String fileLoc) throws Exception {
    	addCommentHeaderToMovePlan(fileLoc);
        CloneLogger.logTraceMessage("Adding T2P Moveplan to the jar file.");
        String actualSrcId = ((CreateClonerInfo) (getClonerInfo())).getSourceIdActual();
        String archiveEntryPoint = actualSrcId + fs + "REPOSITORY" + fs + "configplans" ;
        JarUtil jarUtil = new JarUtil();
        jarUtil.addFileToJar(jarOutputStream,fileLoc,archiveEntryPoint);
        CloneLogger.logTraceMessage("Adding T2P MovePlan to the jar file finished.");
        return true;
    }

    /**
     * Updates the comment header in the T2P move plan.
     * @param movePlanLoc The location of the move plan.
     * @throws ParserConfigurationException Thrown when the parser cannot be created properly.
     * @throws SAXException Thrown in case of SAX parsing error.
     * @throws IOException Thrown in case of IO error.
     * @throws TransformerConfigurationException Thrown in case the transformer cannot be created properly
     * @throws TransformerException Thrown in case of transformation error.
     */
    protected final void addCommentHeaderToMovePlan(String movePlanLoc) throws ParserConfigurationException, SAXException, IOException, TransformerConfigurationException, TransformerException {
    	CommonUtilities.addCommentHeaderToXMLFile(new File(movePlanLoc), "<!--\n   Use this move plan to change the endpoint configuration for the\n   production environment.\n\n   Move Plan Modification TIPS:\n   1> DO NOT MAKE AN ADDITION TO THE MOVE PLAN. ONLY EDIT IT.\n   2> Every \"configProperty\" has an \"itemMetadata\" associated with it.\n   3> Element \"itemMetadata\" defines the type of value of the \"configProperty\".\n   4> Do not Edit \"configProperty\" of the type \"READ_ONLY\". This may lead to\n      an error during the T2P tool execution.\n   5> The value of the configProperty of the \"ItemMetadata\" type \"password\" must be\n      the absolute location of a file containing the password\n      for the property.\n      It is recommended to restrict access to this file using OS permissions,\n      ensuring that the user running the T2P process has read permission on it.\n-->\n");
	}
    /**
	 * Sets the cloning client version and the session id on the movable component of the move plan.
	 * 
	 * @param moveplan : The moveplan involved in the current cloning session
	 */
	protected final void includeVersionandIdinMovePlan(MovePlan moveplan){
		
		String version;
		try {
			CommonUtil cu = new CommonUtil();
			version = cu.getCloningClientVersion();
			moveplan.getMovableComponent().setVersion(version);
            moveplan.getMovableComponent().setId(getClonerInfo().getSessionId());
		} catch (IOException e) {
			CloneLogger.logTraceMessage("Exception in adding version and id====================="+e.getMessage());
		}

	}
    protected final boolean addFMWClonerBeanToJar(String fileLoc) throws Exception {
        CloneLogger.logTraceMessage("Adding FMWClonerBean to the jar file.");
        String actualSrcId = ((CreateClonerInfo) (getClonerInfo())).getSourceIdActual();
        String archiveEntryPoint = actualSrcId + fs + "FMW_CLONER_BEAN" ;
        JarUtil jarUtil = new JarUtil();
        jarUtil.addFileToJar(jarOutputStream,fileLoc,archiveEntryPoint);
        CloneLogger.logTraceMessage("Adding FMWClonerBean to the jar file finished.");
        return true;
    }

    
    /**
     * Adds the CopyArgument Bean to the jar.
     * 
     * @param fileLoc The location for the source file 
     * @return The status of the add operation.
     * @throws Exception Thrown in case of file operation failures.
     */
    protected final boolean addCopyArgBeanToJar(String fileLoc) throws Exception {
        CloneLogger.logTraceMessage("Adding Copy Argument to the jar file.");
        String actualSrcId = ((CreateClonerInfo) (getClonerInfo())).getSourceIdActual();
        String archiveEntryPoint = actualSrcId + fs + "COPY_ARGUMENT_BEAN" ;
        JarUtil jarUtil = new JarUtil();
        jarUtil.addFileToJar(jarOutputStream,fileLoc,archiveEntryPoint);
        CloneLogger.logTraceMessage("Adding Copy Argument to the jar file finished.");
        return true;
    }


    /**
     * Adds the FMWFileListBean file to the jar.
     * 
     * @param fileLoc The location for the source file
     * @return The status of the add operation.
     * @throws Exception Thrown in case of file operation failures.
     */
    protected final boolean addFMWFileListBeanToJar(String fileLoc) throws Exception {
        CloneLogger.logTraceMessage("Adding FMWFileListBean to the jar file.");
        String actualSrcId = ((CreateClonerInfo) (getClonerInfo())).getSourceIdActual();
        String archiveEntryPoint = actualSrcId + fs + "FMW_FILELIST_BEAN" ;
        
        JarUtil jarUtil = new JarUtil();
        jarUtil.addFileToJar(jarOutputStream,fileLoc,archiveEntryPoint);
        
        CloneLogger.logTraceMessage("Adding FMWFileListBean to the jar file finished.");
        return true;
    }

    /**
     * Adding the file to the jarStream.
     * 
     * @param fileLoc : The file loc to be added
     * @return the boolean value indicates whether the addition is successful or not.
     * @throws Exception : In case, the file cannot be added to the archive.
     */
    protected final boolean addFileToRepository(String fileLoc) throws Exception {
        if (!FileUtil.isAFileAndNonZeroSize(fileLoc)) {
            System.out.println("File  " + fileLoc + " is invalid");

            return false;
        }
        String actualSrcId = ((CreateClonerInfo) (getClonerInfo())).getSourceIdActual();
        String archiveEntryPoint = actualSrcId + fs + "REPOSITORY" ;
        JarUtil jarUtil = new JarUtil();
        jarUtil.addFileToJar(jarOutputStream,fileLoc,archiveEntryPoint);
        return true;
    }

    /**
     * Explicitly sets the data scope to READ_WRITE on every config property whose item metadata has no scope, then persists the move plan.
     * 
     * @param movePlan The input move plan.
     * @param movePlanFileName The name of the move plan.
     * @throws Exception In case, the move plan cannot be persisted at the movePlanFileName.
     * 
     */

    protected void persistMovePlan(MovePlan movePlan,String  movePlanFileName) throws Exception{
    	fixItemMetadataScope(movePlan);
        new MovePlanMUUtil().persistMovePlan(movePlan, movePlanFileName);
    }
    
    private void fixItemMetadataScope(MovePlan movePlan) throws ParserConfigurationException, SAXException, IOException, TransformerConfigurationException, TransformerException {
    	List<ConfigProperty> cp_list = MovePlanGetterUtil.getAllConfigPropertiesByNameFromMovePlanBasedOnScope(movePlan, null, null);
        if(cp_list == null || cp_list.size() < 1){
        	return;
        }
    	for(ConfigProperty cp:cp_list){    
    		if(cp.getItemMetadata()!=null && cp.getItemMetadata().getScope() == null){
    			CloneLogger.logTraceMessage("Explicitly setting scope of config property having name "+cp.getName()+" to READ_WRITE");
    			cp.getItemMetadata().setScope(DataScope.READ_WRITE);
    		}
       }                
    }
    
    /**
     * Writes the input FMWClonerBean to the given FileOutputStream.
     * 
     * @param fos : The FileOutputStream
     * @param fmwClonerBean : The FMWClonerBean
     */
    protected void writeFMWClonerBeanToFile(FileOutputStream fos, FMWT2PCopyBean fmwClonerBean) {
        ObjectOutputStream oos = null;

        try {
            oos = new ObjectOutputStream(fos);
            oos.writeObject(fmwClonerBean);
        } catch (IOException ioe) {
            throw new RuntimeException(ioe);
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Writes the input CopyArgumentBean to the given FileOutputStream.
     * 
     * @param fos : The FileOutputStream
     * @param copyArgBean : The CopyArgumentBean
     */
    protected void writeCopyArgBeanToFile(FileOutputStream fos, CopyArgumentBean copyArgBean) {
        ObjectOutputStream oos = null;

        try {
            oos = new ObjectOutputStream(fos);
            oos.writeObject(copyArgBean);
        } catch (IOException ioe) {
            throw new RuntimeException(ioe);
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (Exception e) {
                }
            }
        }
    }

    
    /**
     * This method is used to include the (serialized) FMWClonerBean and FMWFilelistBean in the archive.
     * 
     * @param fmwClonerBean : The input FMWClonerBean.
     * @param fmwFilelistBean : The input FMWFilelistBean.
     * 
     * @throws FileNotFoundException
     * @throws Exception
     */
    protected final void includeT2PBeansInTheArchive(FMWT2PCopyBean fmwClonerBean, FMWFilelistBean fmwFilelistBean) throws FileNotFoundException, Exception {
        CloneLogger.logTraceMessage("Including FMWT2PCopyBean in the archive ... ");
        includeFMWT2PCopyBeanInTheArchive(fmwClonerBean);

        CloneLogger.logTraceMessage("Including FMWFileListBean in the archive ... ");
        includeFMWFilelistBeanInTheArchive(fmwFilelistBean);
    }

    /**
     * This method is used to include the (serialized) FMWClonerBean in the archive.
     * 
     * @param fmwClonerBean : The input FMWClonerBean.
     * 
     * @throws FileNotFoundException
     * @throws Exception
     */
    protected final void includeFMWT2PCopyBeanInTheArchive(FMWT2PCopyBean fmwClonerBean) throws FileNotFoundException, Exception {
        // clear the password settings and additional parameters before serializing
        fmwClonerBean.getCopyArgumentBean().setDomainPassword("");
        fmwClonerBean.getCopyArgumentBean().setDomainPasswordFile("");
        fmwClonerBean.getCopyArgumentBean().setAdditionalParameters("");

        CloneLogger.logTraceMessage("Serializing and writing FMWT2PCopyBean to a temp file; adding that temp file to the archive .");
        String fmwClonerBeanFile_TempPath = CloningConstants.TEMP_LOCATION + File.separator + "serializedFMWClonerBean.txt";

        writeFMWClonerBeanToFile(new FileOutputStream(fmwClonerBeanFile_TempPath), fmwClonerBean);
        addFMWClonerBeanToJar(fmwClonerBeanFile_TempPath);
        // delete temp file
        new File(fmwClonerBeanFile_TempPath).delete();

        CloneLogger.logTraceMessage("Serializing and writing CopyArgumentBean from FMWT2PCopyBean to a temp file; adding that temp file to the archive.");
        String copyArgBean_TempPath = CloningConstants.TEMP_LOCATION + File.separator + "serializedcopyArgBean.txt";
        writeCopyArgBeanToFile(new FileOutputStream(copyArgBean_TempPath), fmwClonerBean.getCopyArgumentBean());
        addCopyArgBeanToJar(copyArgBean_TempPath);
        // delete temp file
        new File(copyArgBean_TempPath).delete();
    }

    /**
     * This method is used to include the (serialized) FMWFileListBean in the archive.
     * 
     * @param fmwFilelistBean
     * 
     * @throws FileNotFoundException
     * @throws Exception
     */
    protected final void includeFMWFilelistBeanInTheArchive(FMWFilelistBean fmwFilelistBean) throws FileNotFoundException, Exception {
        if (fmwFilelistBean != null) {
            CloneLogger.logTraceMessage("Writing archive file list bean to a temp file ; adding that temp file to the archive ...");
            String fileListBean_TempPath = CloningConstants.TEMP_LOCATION + File.separator + "serializedFilelistBean.txt";
            fmwFilelistBean.writeFMWFilelistBeanToFile(new FileOutputStream(fileListBean_TempPath));
            addFMWFileListBeanToJar(fileListBean_TempPath);
            // Delete temp file
            new File(fileListBean_TempPath).delete();
        }
    }
    
    

    /**
     * Includes the directories and files to be considered against cloning.
     * It will consider the include and exclude patterns specified in the corresponding directory entry itself.
     * 
     * @param fmwFilelistBean : The bean to be considered for including the directory and files.
     * @throws Exception : In case, the files cannot be added to the archive.
     */
    protected final void includeMovableFilesInTheArchive(FMWFilelistBean fmwFilelistBean) throws Exception {
        CloneLogger.logTraceMessage("Adding directories specified in the filelist file , to jar.");
        Iterator dirIterator = fmwFilelistBean.getDirectories().iterator();
        while (dirIterator.hasNext()) {
        	FMWFilelistBean.DIRECTORY dir = (FMWFilelistBean.DIRECTORY) dirIterator.next();
        	FMWFilelistBean.DIRECTORY d = (FMWFilelistBean.DIRECTORY) dir;
        	addFilesWithFullPathToJarStream(d.getSource(), d.getExcludePattern(), d.getIncludePattern());
        }

        CloneLogger.logTraceMessage("Adding files specified in the filelist file , to jar.");
        Iterator fileIterator = fmwFilelistBean.getFiles().iterator();
        while (fileIterator.hasNext()) {
        	FMWFilelistBean.FILE file = (FMWFilelistBean.FILE) fileIterator.next();
        	FMWFilelistBean.FILE f = (FMWFilelistBean.FILE) file;
        	addFilesWithFullPathToJarStream(f.getSource(), null, null);
        }
    }
    

}
