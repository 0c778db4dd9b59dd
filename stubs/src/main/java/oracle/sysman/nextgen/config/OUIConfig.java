/* Stand-in for the installer's clone engine (oracle.sysman.nextgen), not the real library:
 * the settings of one clone (attach-home) run, as the cloning client fills them. */
package oracle.sysman.nextgen.config;

public class OUIConfig {

    private String oracleHome;
    private String oracleHomeName;
    private String customInventoryLocation;
    private String scratchPath;
    private String oracleBase;

    public String getOracleHome() {
        return oracleHome;
    }

    public void setOracleHome(String oracleHome) {
        this.oracleHome = oracleHome;
    }

    public String getOracleHomeName() {
        return oracleHomeName;
    }

    public void setOracleHomeName(String oracleHomeName) {
        this.oracleHomeName = oracleHomeName;
    }

    /** The central inventory directory (not the pointer file). */
    public String getCustomInventoryLocation() {
        return customInventoryLocation;
    }

    public void setCustomInventoryLocation(String customInventoryLocation) {
        this.customInventoryLocation = customInventoryLocation;
    }

    public String getScratchPath() {
        return scratchPath;
    }

    public void setScratchPath(String scratchPath) {
        this.scratchPath = scratchPath;
    }

    public String getOracleBase() {
        return oracleBase;
    }

    public void setOracleBase(String oracleBase) {
        this.oracleBase = oracleBase;
    }
}
