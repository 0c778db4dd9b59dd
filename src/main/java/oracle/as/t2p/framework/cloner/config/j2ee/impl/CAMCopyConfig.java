/*
 * Groups the domain's system components by type and stores both groupings on the copy bean, then
 * loads the copyConfig plug-ins for the source Middleware home. Each plug-in whose component type
 * is present runs with its own class loader as the thread context class loader, and the movable
 * components it returns are appended to the move plan. Either grouping step or the plug-in loading
 * can end the run early with only an info message. A plug-in failure stops the loop unless the
 * ignoreErrors system property is "true".
 */
package oracle.as.t2p.framework.cloner.config.j2ee.impl;

import java.io.File;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.jar.JarOutputStream;

import oracle.as.t2p.framework.classloader.CloningFrameworkClassLoader;
import oracle.as.t2p.framework.cloner.config.helper.J2EECAMT2PHelper;
import oracle.as.t2p.framework.cloner.config.j2ee.bean.SystemComponentBean;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.sdk.model.bean.FMWT2PCopyBean;
import oracle.as.t2p.sdk.model.interfaces.FMWT2PCopyConfig;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovableComponent;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan;

/**
 * Runs the copyConfig plug-ins of the system components (CAM) configured in a domain and adds their movable components
 * to the move plan.
 */
public class CAMCopyConfig {

	/**
	 * Plug-in category shared with CAMPasteConfig, so the copy and paste sides load plug-ins of
	 * the same kind.
	 */
	static final String CAM_SOURCE_TYPE = "CAM";

	public void executeCAMPlugins(FMWT2PCopyBean fmwT2pBean, MovePlan movePlan, JarOutputStream jarOutputStream, String sourceIdActual)
			throws Exception {
		List<SystemComponentBean> components = new J2EECAMT2PHelper().getSysCompBeans(
				fmwT2pBean.getComponentProperties().get(J2EECAMT2PHelper.ALL_SYSTEM_COMPONENTS_MACHINE_MAP_FRAMEWORK));
		// With no components, nothing is set on the bean and no plug-in is loaded.
		if (components == null || components.isEmpty()) {
			CloneLogger.logInfo("CLONE-23172-INFO");
			return;
		}
		// Linked maps keep the types in order of first appearance. For example, (OHS, ohs1, m1),
		// (OHS, ohs2, m2) and (WebCache, wc1, m1) give {OHS=[ohs1, ohs2], WebCache=[wc1]} and
		// {OHS={ohs1=m1, ohs2=m2}, WebCache={wc1=m1}}. A name repeated within a type appears twice
		// in the Vector, but the inner HashMap keeps only its last machine.
		Map<String, Vector<String>> typesVsNames = new LinkedHashMap<String, Vector<String>>();
		Map<String, HashMap<String, String>> typesVsNameVsMachine = new LinkedHashMap<String, HashMap<String, String>>();
		for (SystemComponentBean component : components) {
			String type = component.getComponentType();
			if (!typesVsNames.containsKey(type)) {
				typesVsNames.put(type, new Vector<String>());
				typesVsNameVsMachine.put(type, new HashMap<String, String>());
			}
			typesVsNames.get(type).add(component.getComponentName());
			typesVsNameVsMachine.get(type).put(component.getComponentName(), component.getMachineName());
		}
		CloneLogger.logInfo("CLONE-23171-INFO", new Object[] { typesVsNames });
		CloneLogger.logInfo("CLONE-23176-INFO", new Object[] { typesVsNameVsMachine });
		// Both maps are stored before any plug-in runs, so the plug-ins can read them from the
		// bean.
		fmwT2pBean.setAllSysComponentTypesVsNames(typesVsNames);
		fmwT2pBean.setAllSysComponentTypesVsNameVsMachineName(typesVsNameVsMachine);

		CloningFrameworkClassLoader cfClassLoader = CloningFrameworkClassLoader.getInstanceForJ2EEOrCAM(
				fmwT2pBean.getCopyArgumentBean().getSourceMiddlewareHome(), CAM_SOURCE_TYPE,
				Thread.currentThread().getContextClassLoader(), "copyConfig");
		Map<String, URLClassLoader> plugins = cfClassLoader.getPluginImplClassVsURLClassLoader();
		List<String> supportedTypes = new ArrayList<String>();
		if (plugins != null) {
			for (String className : plugins.keySet()) {
				supportedTypes.add(CloningFrameworkClassLoader.getPluginImplClassVsSubComponentType().get(className));
			}
		}
		// This also covers a null plug-in map, which is why the later loop over plugins.keySet()
		// is reached only with a non-null map.
		if (supportedTypes.isEmpty()) {
			CloneLogger.logInfo("CLONE-23174-INFO");
			return;
		}
		CloneLogger.logInfo("CLONE-23173-INFO", new Object[] { supportedTypes });
		// The types configured in the domain minus the types plug-ins support. For example, {OHS,
		// WebCache} minus [OHS] leaves [WebCache]. These types are only logged, not treated as an
		// error.
		List<String> unsupportedTypes = new ArrayList<String>(typesVsNames.keySet());
		unsupportedTypes.removeAll(supportedTypes);
		if (!unsupportedTypes.isEmpty()) {
			CloneLogger.logInfo("CLONE-23175-INFO", new Object[] { typesVsNames.keySet(), unsupportedTypes });
		}

		ClassLoader prevCl = Thread.currentThread().getContextClassLoader();
		for (String className : plugins.keySet()) {
			// Skips plug-ins for component types that this domain does not have.
			if (!typesVsNames.containsKey(CloningFrameworkClassLoader.getPluginImplClassVsSubComponentType().get(className))) {
				continue;
			}
			// The shared bean keeps the previous plug-in's product directory when this one has
			// none.
			File prodDir = cfClassLoader.getPluginImplClassVsProdDir().get(className);
			if (prodDir != null) {
				fmwT2pBean.setProductDirectory(prodDir.getPath());
			}
			try {
				// The plug-in's own loader becomes the context class loader, so classes it
				// resolves through the context class loader come from its jars.
				Thread.currentThread().setContextClassLoader(plugins.get(className));
				// Needs a no-argument constructor; a class that is not an FMWT2PCopyConfig fails
				// the cast and ends up in the catch below.
				FMWT2PCopyConfig copyConfigImpl = (FMWT2PCopyConfig) plugins.get(className).loadClass(className).newInstance();
				copyConfigImpl.setActualSrcId(sourceIdActual);
				copyConfigImpl.setJarOutputStream(jarOutputStream);
				CloneLogger.logTraceMessage("invoking doCopyConfigValidation, doCopyConfig and doPostCopyConfig of " + className);
				// The steps run in this order: validation, copy, then post-copy. A throw in an
				// earlier step skips the later ones for this plug-in.
				copyConfigImpl.doCopyConfigValidation(fmwT2pBean);
				List<MovableComponent> movableComponents = copyConfigImpl.doCopyConfig(fmwT2pBean);
				if (movableComponents != null) {
					movePlan.getMovableComponent().getMovableComponent().addAll(movableComponents);
				}
				copyConfigImpl.doPostCopyConfig(fmwT2pBean);
			} catch (Exception e) {
				// Without the property set to "true" (in any case), the first failure is rethrown
				// and the remaining plug-ins do not run.
				if (!"true".equalsIgnoreCase(System.getProperty("ignoreErrors"))) {
					throw e;
				}
				CloneLogger.logTraceMessage("DEBUG : System Flag 'ignoreErrors' is set to 'true'. Ignoring Plugin Failure.(" + className + ")");
			} finally {
				// Restores the context class loader captured before the loop, whether the plug-in
				// succeeded or failed.
				Thread.currentThread().setContextClassLoader(prevCl);
			}
		}
	}
}
