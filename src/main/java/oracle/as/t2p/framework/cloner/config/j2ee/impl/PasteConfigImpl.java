/*
 * Abstract base for paste-side configuration steps: subclasses implement doPasteConfig and use the
 * protected helpers to pull entries out of the archive at the paste bean's archive location, or to
 * find a config group in the move plan. Archive lookups are rooted at srcId with a
 * "REPOSITORY/<dir>" search string, which mirrors the srcId/REPOSITORY/<dir> layout that
 * CopyConfigImpl writes.
 */
package oracle.as.t2p.framework.cloner.config.j2ee.impl;

import java.util.List;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.JarUtil;
import oracle.as.t2p.sdk.model.bean.FMWT2PPasteBean;
import oracle.as.t2p.sdk.model.exception.FMWT2PPasteConfigException;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovableComponent;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MoveDescriptor;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan;

public abstract class PasteConfigImpl {
	
	protected FMWT2PPasteBean t2pPasteBean;
	/**
	 * Fixed at construction and passed to JarUtil as the root by both extract helpers, so entries
	 * stored under a different source id are not found.
	 */
	private String srcId; //actual src id, used as the root of the archive entries
	
	/*@param String srcId : This is the actual src identifier under which the repository entries were written
	 */
	public PasteConfigImpl(FMWT2PPasteBean t2pPasteBean, String srcId){
		this.t2pPasteBean = t2pPasteBean;
		this.srcId = srcId;
	}
	
	public abstract void doPasteConfig() throws FMWT2PPasteConfigException;
	
	/**
	 * Returns whatever JarUtil.extractExactFileNameToTargetLoc returns for the exact fileName
	 * under srcId; for dir "certs" the search string is "REPOSITORY/certs".
	 */
	protected final String extractFileFromRepository(String dir, String fileName, String targetLoction) throws Exception {
		final String actualSrcId = srcId;
		String searchString = "REPOSITORY/" + dir; //searchString = REPOSITORY/certs
		String archiveLoc = t2pPasteBean.getPasteArgumentBean().getArchiveLocation();
		return new JarUtil().extractExactFileNameToTargetLoc(archiveLoc, actualSrcId, searchString, fileName, targetLoction);
	}
	
	/* This method shall extract all files under the supplied dirName within the repository into the targetLoction
	 */
	protected final boolean extractDirFromRepository(String dir, String targetLoction) throws Exception {
		final String actualSrcId = srcId;
		String searchString = "REPOSITORY/" + dir; //searchString = REPOSITORY/certs
		String archiveLoc = t2pPasteBean.getPasteArgumentBean().getArchiveLocation();
		// JarUtil's boolean result is passed up unchanged.
		return new JarUtil().extractJar_srcid_searchString(archiveLoc, actualSrcId, searchString, targetLoction);
	}
	
	/**
	 * Returns the first config group whose type equals type ignoring case, or null when the top
	 * movable component's type is not "J2EEDomain" (ignoring case) or no group matches; only the
	 * top-level component's move descriptor is searched.
	 */
	protected ConfigGroup getConfigGroup(String type) {
		
		MovePlan movePlan = this.t2pPasteBean.getMovePlan();
		
		if(movePlan == null){
			System.out.println("mpln null");
		}
		
		MovableComponent topMvCmp = movePlan.getMovableComponent();
		
		if(topMvCmp == null){
			CloneLogger.logTraceMessage("Make sure that the move plan file is proper.\n");
		}
		
		ConfigGroup cfgGrpofType = null;

		if(movePlan.getMovableComponent().getComponentType().equalsIgnoreCase("J2EEDomain")){
			MoveDescriptor moveDesc = topMvCmp.getMoveDescriptor();
			
			List<ConfigGroup> cfgGrp = moveDesc.getConfigGroup();
			
			// A null or empty group list leaves the result null.
			if(cfgGrp != null && cfgGrp.size() > 0){
				for (int i=0; i < cfgGrp.size(); i++){
					if(cfgGrp.get(i).getType().equalsIgnoreCase(type)){
						cfgGrpofType = cfgGrp.get(i);
						break;
					}
				}
				
			}
		}
		
		return cfgGrpofType;
	}
	

}
