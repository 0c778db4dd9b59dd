package oracle.as.t2p.framework.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import javax.xml.xpath.XPathExpressionException;

import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.sdk.util.FileUtil;

import org.w3c.dom.Element;

/**
 * This class is having generic utilities method. 
 *
 */
public class DomainUtil {
	/**
	 * local-name() matches the element whatever namespace prefix the file uses, and "//" finds it
	 * at any depth.
	 */
	private final static String xpath_for_all_domain_tinfo ="//*[local-name()='domain-info']";	
	private final static String xpath_for_all_domain_template_ref ="//*[local-name()='domain-template-ref']";	
	public final static String ATTRIBUTE_MWHOME_LOC = "mwhome";
	public final static String ATTRIBUTE_VALUE_BASIC_WEBLOGIC_SERVER_DOMAIN = "Basic WebLogic Server Domain";
	/**
	 *  Get components home under domain home. 
	 *  
	 * @param domainHome
	 * @return
	 */	
	public static File getCAMComponentsHomeFromDomainConfig(File domainHome){
		// Resolves to domainHome/config/fmwconfig/components; whether that directory exists is not
		// checked.
		return FileUtil.concatNames(domainHome, "config", "fmwconfig", "components");		
	}
	
	/**
	 * This method will get all domain template references from domain home. 
	 * @param domainHome
	 * @return
	 * @throws XPathExpressionException
	 * @throws FileNotFoundException
	 */
	private static List<Element> getAllDomainTemplateRefFromDomainHome(String domainHome) 
			throws XPathExpressionException, FileNotFoundException{		
        // The domain info file sits at a fixed path relative to the domain home.
        String  domain_info_xml = domainHome + File.separator +  CloningConstants.DOMAIN_INFO_REL_PATH;        
        List<Element> domain_template_ref_List = new CloneXPathUtil().getAllElementFromXmlFile(domain_info_xml,xpath_for_all_domain_template_ref);
        return domain_template_ref_List;
	}
	
	/**
	 * This method will check if the given domain home is managed by weblogic or not. 
	 * @param domainHome
	 * @return
	 * @throws XPathExpressionException
	 * @throws FileNotFoundException
	 */
	public static boolean isWebLogicManagedDomain (String domainHome) 
			throws XPathExpressionException, FileNotFoundException{		

		List<Element> domain_template_ref_List = getAllDomainTemplateRefFromDomainHome(domainHome);
        // A null or empty result means "not WebLogic managed" rather than an error.
        if(domain_template_ref_List == null || domain_template_ref_List.size() < 1 ){
        	CloneLogger.logTraceMessage("Unable to find any domain template reference from domain home "+ domainHome);
        	return false;
        }
        
        for (Element el : domain_template_ref_List) {
        	// DOM getAttribute returns an empty string when "name" is absent, so such elements
        	// simply don't match. One matching reference is enough, and case is ignored.
        	if(el.getAttribute("name").equalsIgnoreCase(ATTRIBUTE_VALUE_BASIC_WEBLOGIC_SERVER_DOMAIN)){
        		CloneLogger.logTraceMessage("Domain home "+ domainHome + " is a WebLogic managed domain home.");
        		return true;
        	}
		}
        CloneLogger.logTraceMessage("Domain home "+ domainHome + " is not a WebLogic managed domain home.");
        return false;		
	}
	
	/**
	 * This methods will return the Oracle Home associated with given domain home. 
	 * @param domainHome
	 * @return
	 * @throws XPathExpressionException
	 * @throws FileNotFoundException
	 */
	public static String getOracleHomeFromDomainHome(String domainHome) 
			throws XPathExpressionException, FileNotFoundException{		
        String  domain_info_xml = domainHome + File.separator +  CloningConstants.DOMAIN_INFO_REL_PATH;        
		List<Element> domain_info_List = new CloneXPathUtil().getAllElementFromXmlFile(domain_info_xml,xpath_for_all_domain_tinfo);
		// No domain-info element yields null, so callers must check before using the Oracle home.
		if(domain_info_List == null || domain_info_List.size() < 1 ){
			CloneLogger.logTraceMessage("In xml file "+ domain_info_xml +" there is no information for domain-info . So Oracle Home information can not be fetched.");
			return null;
	    }
		// The first domain-info element carrying the mwhome attribute wins; elements without it
		// are skipped.
		for (Element el : domain_info_List) {
			if(el.hasAttribute(ATTRIBUTE_MWHOME_LOC)){
				CloneLogger.logTraceMessage("Oracle home associated with the domain home "+ domainHome + " is " + el.getAttribute(ATTRIBUTE_MWHOME_LOC) );
				return el.getAttribute(ATTRIBUTE_MWHOME_LOC);
			}
		}
		CloneLogger.logTraceMessage("In xml file "+ domain_info_xml +" , under root element called domain-info, " 
							+"there is no attribute having name " + ATTRIBUTE_MWHOME_LOC );	        
        return null;		
	}
	
	
}
