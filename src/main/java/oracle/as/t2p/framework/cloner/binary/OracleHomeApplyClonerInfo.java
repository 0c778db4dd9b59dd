/*
 * Holds the inputs for applying an Oracle home archive on a target: the target home location and
 * name, the inventory pointer location, whether system prerequisite checks should run, the home
 * size, the source home location and whether the home is already cloned. The archive location,
 * session id and both source ids go to the superclass together with the fixed string "applyClone".
 * Most values are set only through the constructor. The prerequisite-files flag, the source
 * location and the already-cloned flag also have setters, so later steps can change them.
 */
package oracle.as.t2p.framework.cloner.binary;

import oracle.as.t2p.framework.cloner.ApplyClonerInfo;

public class OracleHomeApplyClonerInfo extends ApplyClonerInfo {

  public OracleHomeApplyClonerInfo(String archiveLoc, String sessionID, 
                                   String targetOracleHomeLoc, 
                                   String targetOracleHomeName, 
                                   String sourceId_uv, 
                                   String srcId_Actual, String inv_PtrLoc,  boolean run_Prereq,
                                   long homeSize,String srcOracleHomeLoc,boolean OHAlreadyCloned) {
    super("applyClone", archiveLoc, sessionID, 
          sourceId_uv, srcId_Actual);
    this.targetOracleHomeLoc = targetOracleHomeLoc;
    this.targetOracleHomeName=targetOracleHomeName;
    this.homeSize = homeSize;
    this.invPtrLoc=inv_PtrLoc;
    this.executeSysPrereqs=run_Prereq;
    this.srcOracleHomeLocation = srcOracleHomeLoc;
    this.OHAlreadyCloned=OHAlreadyCloned; 
  }

  private String targetOracleHomeLoc = null;
  private String targetOracleHomeName = null;
  private long homeSize = 0;
  private String invPtrLoc=null;
  /**
   * Has no access modifier, so other classes in this package can read or write it directly as well
   * as through isExecuteSysPrereqs.
   */
  boolean executeSysPrereqs=false;
  /**
   * Starts as true and is not set by the constructor, so it stays true unless
   * setSysPrereqFilesPresent is called.
   */
  private boolean sysPrereqFilesPresent = true;
  private String srcOracleHomeLocation=null;
  private boolean OHAlreadyCloned=false;   
  public long getHomeSize() {
    return homeSize;
  }

  public void setSysPrereqFilesPresent(boolean sysPrereqFilesPresent) {
    this.sysPrereqFilesPresent = sysPrereqFilesPresent;
  }

  public boolean isSysPrereqFilesPresent() {
    return sysPrereqFilesPresent;
  }

 
  public String getInvPtrLoc() {
    return invPtrLoc;
  }
  
  public boolean isExecuteSysPrereqs() {
    return executeSysPrereqs;
  }

  public String getSrcOracleHomeLocation() {
    return srcOracleHomeLocation;
  }

  public void setSrcOracleHomeLocation(String srcOracleHomeLocation) {
    this.srcOracleHomeLocation = srcOracleHomeLocation;
  }
  public String getTargetOracleHomeLoc() {
    return targetOracleHomeLoc;
  }
  
  public String getTargetOracleHomeName() {
    return targetOracleHomeName;
  }
  public void setOHAlreadyCloned(boolean OHAlreadyCloned) {
    this.OHAlreadyCloned = OHAlreadyCloned;
  }

  public boolean isOHAlreadyCloned() {
    return OHAlreadyCloned;
  }
  
}
