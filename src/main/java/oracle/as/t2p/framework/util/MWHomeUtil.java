/*
 * Derives locations under an Oracle or middleware home and reads values from them. Java settings
 * come from the .product.properties file in the home's wlserver directory, which is found by
 * joining path strings without checking that the directory exists. Install directories come from
 * XPath lookups of attributes in the home's registry.xml, returning either the first match or all
 * matches. The getters return null for an empty home before touching any file.
 */
package oracle.as.t2p.framework.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import javax.xml.xpath.XPathExpressionException;

import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.sdk.util.FileUtil;

public class MWHomeUtil {
    
    private static String fs = File.separator;
    /**
     * Selects the host element; its home attribute is read as the middleware home install
     * directory.
     */
    public  static final String XPATH_MWHOME_LOC="/bea-product-information/host";
    public  static final String ATTRIBUTE_MWHOME_LOC="home";
    /**
     * Selects release components named 'WebLogic Server'; their InstallDir attribute gives the
     * WebLogic install directory.
     */
    public  static final String XPATH_WLS_LOC = "/bea-product-information/host/product/release/component[@name='WebLogic Server']";
    public  static final String ATTRIBUTE_WLS_LOC = "InstallDir";

    /**
     * Reads JAVA_HOME from wlserver/.product.properties and falls back to the JAVAHOME key when
     * that value is empty.
     */
    public String getJavaHomeFromProductProp(String mwHome) throws Exception {
        
        String wlServer = getWeblogicServerHome(mwHome);
        CloneLogger.logTraceMessage("For Oracle Home "+mwHome+", the WeblogicServer home is = "+wlServer);
        
        if (StringUtil.isEmpty(wlServer)) {
            return null;
        }

        // second get the property JAVA_HOME from file .product.properties
        String product_properties = wlServer +fs+".product.properties";
        String javaHome =
            new FileUtil().getValueFromPropertyFile(product_properties,
                                                    "JAVA_HOME");
        
        CloneLogger.logTraceMessage("From "+product_properties+", the value of JAVA_HOME property is = "+javaHome);
        
        // fall back to the property JAVAHOME
        if (StringUtil.isEmpty(javaHome)) {
             javaHome =
                new FileUtil().getValueFromPropertyFile(product_properties,
                                                        "JAVAHOME");
            CloneLogger.logTraceMessage("JAVA_HOME is from "+product_properties+" is empty. The value of JAVAHOME property is = "+javaHome);
        }
        
        return javaHome;
        
    }
    
    
    /**
     * 
     * Returns the wlserver directory under the given oracle home.
     */
    public String getWeblogicServerHome(String oracleHome) throws Exception {
        

        // Only a string join of home, separator and "wlserver"; the directory's existence is not
        // checked.
        if (StringUtil.isEmpty(oracleHome)) {
           return null;
        }
        
        return oracleHome + fs + "wlserver";
        
        
    }

    public String getProductPropertiesFilePath(String oracleHome) {
        
        if (StringUtil.isEmpty(oracleHome)) {
           return null;
        }
        
        // The relative part comes from CloningConstants and is appended after a platform
        // separator.
        return oracleHome + fs + CloningConstants.PRODUCT_PROPERTIES_REL_PATH;
    }
    
    /**
     * Reads the home attribute of the host element in middlewareHome/registry.xml.
     */
    public static String getMWHomeInstallDir(String middlewareHome) throws XPathExpressionException,
                                                                           FileNotFoundException {
        return getAttibuteFromMWHomeHomeRegistryFile(middlewareHome, XPATH_MWHOME_LOC,
                                                     ATTRIBUTE_MWHOME_LOC);
    }
    
    /**
     * Returns one value for the WebLogic Server component; getAllWLSInstallDir returns every match
     * when the registry lists several.
     */
    public static String getWLSInstallDir(String middlewareHome) throws XPathExpressionException,
                                                            FileNotFoundException {
        return getAttibuteFromMWHomeHomeRegistryFile(middlewareHome, XPATH_WLS_LOC,
                                                     ATTRIBUTE_WLS_LOC);
    }
    
    /**
     * registry.xml is expected directly under middlewareHome; parsing and XPath evaluation are
     * done by CloneXPathUtil, whose checked exceptions propagate.
     */
    private static String getAttibuteFromMWHomeHomeRegistryFile(String middlewareHome, String xPath, String valAttribute) throws XPathExpressionException, FileNotFoundException {
    
        String comps_xml_path = middlewareHome+ fs+ "registry.xml";
        return CloneXPathUtil.getAttributeFromXmlFile(comps_xml_path, xPath, valAttribute);
    }
    
    public static List<String> getAllWLSInstallDir(String middlewareHome) throws XPathExpressionException,
                                                            FileNotFoundException {
        return getAllValuesForAttributeFromMWHomeHomeRegistryFile(middlewareHome, XPATH_WLS_LOC,
                                                     ATTRIBUTE_WLS_LOC);
    }
    
    private static List<String> getAllValuesForAttributeFromMWHomeHomeRegistryFile(String middlewareHome, String xPath, String valAttribute) throws XPathExpressionException, FileNotFoundException {
    
        String comps_xml_path = middlewareHome+ fs+ "registry.xml";
        return CloneXPathUtil.getAllValuesForAttributeKeyFromXmlFile(comps_xml_path, xPath, valAttribute);
    }
    
    /**
     * Reads java.vm.vendor from the same file, with no fallback key, unlike the JAVA_HOME lookup.
     */
    public String getJavaVendorFromProductProp(String mwHome) throws Exception {
        
        String wlServer = getWeblogicServerHome(mwHome);
        CloneLogger.logTraceMessage("For Oracle Home "+mwHome+", the WeblogicServer home is = "+wlServer);
        
        if (StringUtil.isEmpty(wlServer)) {
            return null;
        }

        // second get the property java.vm.vendor from file .product.properties
        String product_properties = wlServer +fs+".product.properties";
        String javaVendor =
            new FileUtil().getValueFromPropertyFile(product_properties,
                                                    "java.vm.vendor");
        
        CloneLogger.logTraceMessage("From "+product_properties+", the value of "+"java.vm.vendor"+" property is = "+javaVendor);
        
        return javaVendor;
    }

    /**
     * Reads java.vm.version from the same file, again with no fallback key.
     */
    public String getJavaVersionFromProductProp(String mwHome) throws Exception {
        
        String wlServer = getWeblogicServerHome(mwHome);
        CloneLogger.logTraceMessage("For Oracle Home "+mwHome+", the WeblogicServer home is = "+wlServer);
        
        if (StringUtil.isEmpty(wlServer)) {
            return null;
        }

        // second get the property java.vm.version from file .product.properties
        String product_properties = wlServer +fs+".product.properties";
        String javaVersion =
            new FileUtil().getValueFromPropertyFile(product_properties,
                                                    "java.vm.version");
        
        CloneLogger.logTraceMessage("From "+product_properties+", the value of "+"java.vm.version"+" property is = "+javaVersion);
        
        return javaVersion;
    }


    /**
     * Only tests that .product.properties is present as a file; its contents are not read.
     */
    public boolean isWLSProductPropExists(String mwHome) throws Exception {

        String wlServer = getWeblogicServerHome(mwHome);

        String product_properties =
            wlServer + fs + ".product.properties";
        
        return FileUtil.isAFile(product_properties);
    }
    
    /**
     * Prints both registry lookups for a fixed sample directory.
     */
    public static void main(String[] args) throws XPathExpressionException, FileNotFoundException {
        
        System.out.println(getMWHomeInstallDir("C://temp"));
        System.out.println(getWLSInstallDir("C://temp"));
    }

}
