/*
 * Names the Python scripts that ship as classpath resources and opens them. Callers build a path
 * with toScriptResource and pass it to getResourceAsStream.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb;

import java.io.FileNotFoundException;
import java.io.InputStream;

import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.util.FileHandler;
import oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.util.FileHandlerFactory;

public class CoherenceWebScripts {
    public final static String START_EDIT_PY = "startEdit.py";
    public final static String NODEMANAGER_PY = "nodemanager.py";
    public final static String NODEMANAGER_PROVIS_PY = "nodemanager_provisional.py";
    public final static String NM_OPS_PY = "nm_operations.py";
    public final static String MULTICAST_PY = "multicast.py";
    public final static String UNICAST_PY = "unicast.py";
    public final static String WELLKNOWNADDRESS_PY = "wellknownaddress.py";
    public final static String EMBEDDED_START_PY = "embeddedstartargs.py";
    
    /**
     * The prefix ends in "/", so names are appended with no separator.
     */
    private static final String SCRIPT_RESOURCE_ROOT = "scripts/assemblybuilder/introspector/plugin/wls12/coherenceweb/";

    /**
     * For example, toScriptResource(UNICAST_PY) gives
     * "scripts/assemblybuilder/introspector/plugin/wls12/coherenceweb/unicast.py".
     */
    public static String toScriptResource(String scriptName) {
        return SCRIPT_RESOURCE_ROOT + scriptName;
    }
    
    /**
     * Expects the full path from toScriptResource, not a bare script name.
     */
    public static InputStream getResourceAsStream(String resourcePath)
            throws FileNotFoundException {
        // the resource is loaded through this class's class loader
        FileHandler fileHandler = FileHandlerFactory
                .getFileHandler(CoherenceWebScripts.class.getClassLoader());

        return fileHandler.getFile(resourcePath);
    }
}
