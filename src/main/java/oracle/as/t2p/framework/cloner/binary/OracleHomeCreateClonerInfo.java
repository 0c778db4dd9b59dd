/*
 * Carries the create-side inputs for archiving an Oracle home. The archive location, session id
 * and source type go to the superclass. The source location, home size and a comma-separated
 * exclude pattern are kept here. Only the prerequisite-files flag can change after construction,
 * and it starts as true.
 */
package oracle.as.t2p.framework.cloner.binary;

import oracle.as.t2p.framework.cloner.CreateClonerInfo;

public class OracleHomeCreateClonerInfo extends CreateClonerInfo {
  public OracleHomeCreateClonerInfo(String archineLoc, String sessionID,
                                    String src_Type, String src_Location, long m_homeSize, String exclude_Pattern) {
    super(archineLoc, sessionID, src_Type);
    this.srcLocation = src_Location;
    this.homeSize=m_homeSize;
    this.excludePattern= exclude_Pattern;
  }
  private long homeSize=0;
  /**
   * Protected, unlike the other fields, so subclasses can read or replace the source location
   * directly.
   */
  protected String srcLocation=null;
  private String excludePattern=null;
  private boolean sysPrereqFilesPresent = true;

  public long getHomeSize() {
    return homeSize;
  }
 
  public String getSrcLocation() {
    return srcLocation;
  }

  public String getExcludePattern() {
    return excludePattern;
  }
  public void setSysPrereqFilesPresent(boolean sysPrereqFilesPresent) {
    this.sysPrereqFilesPresent = sysPrereqFilesPresent;
  }

  public boolean isSysPrereqFilesPresent() {
    return sysPrereqFilesPresent;
  }

}
