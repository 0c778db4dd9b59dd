package oracle.as.t2p.sdk.util;

import java.io.FileNotFoundException;

import javax.xml.xpath.XPathExpressionException;

/**
 * Utility class to provide all the operations concerning oracle home.
 * 
 * 
 */
public class OracleHomeUtil {

	/**
	 * This method will indicate for given OracleHome, whether it is a valid OracleHome or not
	 * 
	 * @param ohLoc
	 * @return
	 */
	public static boolean isValidOH_byCheckingFiles(String ohLoc) throws Exception {

		// Static pass-through to the framework OracleHomeUtil. The result and any exception come
		// from there unchanged.
		return oracle.as.t2p.framework.util.OracleHomeUtil.isValidOH_byCheckingFiles(ohLoc);
	}

	/**
	 * Method to get version of the component from Oracle Home
	 * 
	 * @param oracleHomePath
	 * @param internalComponentName
	 * @return
	 * @throws XPathExpressionException
	 * @throws FileNotFoundException
	 */
	public static String getComponentVersionFromOracleHome(String oracleHomePath,
			String internalComponentName) throws XPathExpressionException, FileNotFoundException {

		return oracle.as.t2p.framework.util.OracleHomeUtil.getComponentVersionFromOracleHome(oracleHomePath, internalComponentName);

	}
}
