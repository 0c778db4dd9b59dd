/*
 * Delegates finding the WebLogic server home for a product home to the framework MWHomeUtil.
 */
package oracle.as.t2p.sdk.util;

public class MWHomeUtil {

	/**
	 * @param productHome
	 * @return
	 * @throws Exception
	 */
	public String getWeblogicServerHome(String productHome) throws Exception
	{
		return new oracle.as.t2p.framework.util.MWHomeUtil().getWeblogicServerHome(productHome);
	}

}
