/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.introspector.plugin.wls12.rehydrator), not
   the real library: a WLST session on the domain being rehydrated. It hands on to the project's WLST stand-in: one
   Jython 2.7 session (org.python:jython-slim, through its javax.script engine "python") holding the commands of
   wlstshim.py, which it finds beside the assembly's wls-home as stubs/make-domain.sh lays it out
   (<wls-home>/../oracle_common/common/wlst/). The session is offline, on the domain at the assembly's domain-root:
   connect reads it (readDomain), save writes it back (updateDomain); execFile runs a script in the session,
   callFunction calls a function the scripts defined. Commands of other products are journaled in
   <wls-home>/../wlst-journal.log, as the stand-in wlst.sh does. It also records what it is asked, in order. */
package oracle.as.assemblybuilder.introspector.plugin.wls12.rehydrator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.script.Invocable;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

import oracle.as.assemblybuilder.introspector.metadata.TypedValue;
import oracle.as.assemblybuilder.introspector.plugin.rehydrate.RehydrateContext;

public class EmbeddedWlstHelper {

    private final String label;
    private final String domainRoot;
    private final File middlewareHome;
    private final List<String> calls = new ArrayList<String>();
    private ScriptEngine session;
    private boolean connected;

    /**
     * A session for the appliance instance of the context; named appliance#index in the record.
     */
    public EmbeddedWlstHelper(RehydrateContext context) {
        label = context.getTargetAppliance().getName() + "#" + context.getTargetApplianceIndex();
        Map<String, TypedValue> assembly = context.getTargetAppliance().getParent().getSystemProperties();
        domainRoot = assembly.get("domain-root").getValueAsString();
        middlewareHome = new File(assembly.get("wls-home").getValueAsString()).getAbsoluteFile().getParentFile();
    }

    /**
     * Opens the domain at the assembly's domain-root.
     */
    public void connect() {
        calls.add("connect");
        call("readDomain", domainRoot);
        connected = true;
    }

    public void startEdit() {
        calls.add("startEdit");
        if (!connected) {
            throw new IllegalStateException("WLST: startEdit needs connect() first");
        }
    }

    /**
     * Saves the edits: writes the changed files of the domain back.
     */
    public void save() {
        calls.add("save");
        call("updateDomain");
    }

    /**
     * Runs a Jython script in the session; the functions it defines become callable.
     */
    public void execFile(String path) {
        calls.add("execfile " + path);
        try {
            session().put("_script", path);
            session().eval("execfile(_script)");
        } catch (ScriptException e) {
            throw new IllegalStateException("WLST: " + e.getMessage(), e);
        }
    }

    /**
     * Calls a function of the executed scripts with the arguments (Java objects, as Jython sees them).
     *
     * @return what it returns, null for None
     */
    public Object callFunction(String function, Object[] args) {
        calls.add(function + Arrays.deepToString(args));
        return call(function, args);
    }

    public String getLabel() {
        return label;
    }

    /**
     * What the session was asked so far, in order.
     */
    public List<String> getCalls() {
        return calls;
    }

    private Object call(String function, Object... args) {
        try {
            return ((Invocable) session()).invokeFunction(function, args);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("WLST: name '" + function + "' is not defined", e);
        } catch (ScriptException e) {
            throw new IllegalStateException("WLST: " + e.getMessage(), e);
        }
    }

    private ScriptEngine session() throws ScriptException {
        if (session == null) {
            File shim = new File(middlewareHome, "oracle_common/common/wlst/wlstshim.py");
            if (!shim.isFile()) {
                throw new IllegalStateException("WLST stand-in not found: no " + shim);
            }
            System.setProperty("wlst.journal", new File(middlewareHome, "wlst-journal.log").getPath());
            session = new ScriptEngineManager().getEngineByName("python");
            if (session == null) {
                throw new IllegalStateException("WLST: no Jython on the class path");
            }
            session.put("_shim", shim.getPath());
            session.eval("import imp\nimp.load_source('wlstshim', _shim).install(globals())");
        }
        return session;
    }
}
