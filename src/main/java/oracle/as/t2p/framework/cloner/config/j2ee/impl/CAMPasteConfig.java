/*
 * Loads the pasteConfig plug-ins for the target Middleware home and runs each one in turn, with
 * the plug-in's class loader as the thread context class loader for the duration of its calls. The
 * original loader is restored afterwards.
 */
package oracle.as.t2p.framework.cloner.config.j2ee.impl;

import java.io.File;
import java.net.URLClassLoader;
import java.util.Map;

import oracle.as.t2p.framework.classloader.CloningFrameworkClassLoader;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.sdk.model.bean.FMWT2PPasteBean;
import oracle.as.t2p.sdk.model.interfaces.FMWT2PPasteConfig;

/**
 * Runs the pasteConfig plug-ins of the system components (CAM) on the target domain.
 */
public class CAMPasteConfig {

	public void applyAllCAMPluginImpl(FMWT2PPasteBean fmwT2pBean, String sourceIdActual) throws Exception {
		CloneLogger.logInfo("CLONE-23190-INFO");
		CloningFrameworkClassLoader cfClassLoader = CloningFrameworkClassLoader.getInstanceForJ2EEOrCAM(
				fmwT2pBean.getPasteArgumentBean().getTargetMiddlewareHome(), CAMCopyConfig.CAM_SOURCE_TYPE,
				Thread.currentThread().getContextClassLoader(), "pasteConfig");
		Map<String, URLClassLoader> plugins = cfClassLoader.getPluginImplClassVsURLClassLoader();
		// Unlike the copy side, there is no filtering by the domain's component types: every
		// plug-in found is run.
		if (plugins == null || plugins.isEmpty()) {
			CloneLogger.logInfo("CLONE-23174-INFO");
			return;
		}
		ClassLoader prevCl = Thread.currentThread().getContextClassLoader();
		for (String className : plugins.keySet()) {
			// A plug-in with no product directory leaves the previous plug-in's value on the bean.
			File prodDir = cfClassLoader.getPluginImplClassVsProdDir().get(className);
			if (prodDir != null) {
				fmwT2pBean.setProductDirectory(prodDir.getPath());
			}
			try {
				Thread.currentThread().setContextClassLoader(plugins.get(className));
				FMWT2PPasteConfig pasteConfigImpl = (FMWT2PPasteConfig) plugins.get(className).loadClass(className).newInstance();
				pasteConfigImpl.setActualSrcId(sourceIdActual);
				CloneLogger.logTraceMessage("invoking doPasteConfigValidation, doPrePasteConfig, doPasteConfig and doPostPasteConfig of " + className);
				// A throw in any step skips the remaining steps for this plug-in.
				pasteConfigImpl.doPasteConfigValidation(fmwT2pBean);
				pasteConfigImpl.doPrePasteConfig(fmwT2pBean);
				pasteConfigImpl.doPasteConfig(fmwT2pBean);
				pasteConfigImpl.doPostPasteConfig(fmwT2pBean);
			} catch (Exception e) {
				// A failure is rethrown, stopping all later plug-ins, unless the ignoreErrors
				// system property is "true".
				if (!"true".equalsIgnoreCase(System.getProperty("ignoreErrors"))) {
					throw e;
				}
				CloneLogger.logTraceMessage("DEBUG : System Flag 'ignoreErrors' is set to 'true'. Ignoring Plugin Failure.(" + className + ")");
			} finally {
				Thread.currentThread().setContextClassLoader(prevCl);
			}
		}
	}
}
