package oracle.as.t2p.framework.cloner.config.j2ee.impl;

import java.io.File;
import java.util.List;
import java.util.jar.JarOutputStream;

import oracle.as.t2p.sdk.model.bean.FMWT2PCopyBean;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigGroup;
import oracle.as.t2p.sdk.util.FileUtil;
import oracle.as.t2p.sdk.util.JarUtil;

/**
 * Base for copy-side handlers. Every subclass writes into the one archive stream it is given,
 * under "srcId/REPOSITORY/...". This class never closes the stream, so the caller keeps ownership
 * of it.
 */
public abstract class CopyConfigImpl {

	protected FMWT2PCopyBean t2pCopyBean;
	private JarOutputStream jarOutputStream;
	private String srcId; //actual src id, used as the root of the archive entries
	/*@param JarOutputStream jarOutputStream : This is JarOutputSteam meant for archive creation
	 *@param String srcId : This is the actual src identifier under which the repository entries are written
	 */
	public CopyConfigImpl(FMWT2PCopyBean t2pCopyBean, JarOutputStream jarOutputStream, String srcId){
		this.t2pCopyBean = t2pCopyBean;
		this.jarOutputStream = jarOutputStream;
		this.srcId = srcId;
	}

	public abstract List<ConfigGroup> doCopyConfig() throws Exception;
	/*
	 * dirLoc = Dir whose content to be added in to the repository (Eg: Dir which contains all certificates)
	 * dirNameInRepository = Name of the dir inside REPOSITORY
	 * Eg: addDirToRepository("keystore/location", "certs")
	 * will add the content of the keystore/location in to the repository in a dir called certs
	 */
	protected final boolean addDirToRepository(String dirLoc, String dirNameInRepository) throws Exception {
		// A missing directory returns false instead of throwing, and nothing is written. The
		// caller decides whether that is an error.
		if(!FileUtil.isDirExist(dirLoc)) {
			return false;
		}
		String sep = File.separator;
		// Example: srcId "s1" and "certs" on Unix give the entry root "s1/REPOSITORY/certs". The
		// platform separator is used.
		String archiveEntryPoint = srcId + sep + "REPOSITORY" + sep + dirNameInRepository;
		new JarUtil().addDirToJar(jarOutputStream, dirLoc, archiveEntryPoint);
		return true;
	}
	/*
	 * fileLoc = fully pathed file which has to be added into the repository
	 * dirName = Name of the dir inside REPOSITORY (Eg: certs)
	 */
	protected final boolean addFileToRepository(String fileLoc, String dirName) throws Exception {
		// A missing or zero-length file returns false, so empty files are never archived.
		if (!FileUtil.isAFileAndNonZeroSize(fileLoc)) {
			return false;
		}
		String sep = File.separator;
		String archiveEntryPoint = srcId + sep + "REPOSITORY" + sep + dirName;
		new JarUtil().addFileToJar(jarOutputStream, fileLoc, archiveEntryPoint);
		return true;
	}
}
