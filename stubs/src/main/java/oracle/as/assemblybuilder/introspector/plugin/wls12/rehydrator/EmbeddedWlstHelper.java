/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.introspector.plugin.wls12.rehydrator), not
   the real library: a WLST session on the domain. It does not talk to WebLogic: it records what it is asked
   (connect, startEdit, execfile, function calls, save). Like WLST, it refuses to call a function that no executed
   script defines. */
package oracle.as.assemblybuilder.introspector.plugin.wls12.rehydrator;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmbeddedWlstHelper {

    private static final Pattern DEF = Pattern.compile("(?m)^def\\s+(\\w+)\\s*\\(");

    private final String label;
    private final List<String> calls = new ArrayList<String>();
    private final Set<String> functions = new HashSet<String>();

    /**
     * @param label names the session in the record, e.g. appliance#index
     */
    public EmbeddedWlstHelper(String label) {
        this.label = label;
    }

    public void connect() {
        calls.add("connect");
    }

    public void startEdit() {
        calls.add("startEdit");
    }

    /**
     * Saves and activates the edit session.
     */
    public void save() {
        calls.add("save");
    }

    /**
     * Runs a Jython script in the session; the functions it defines become callable.
     */
    public void execFile(String path) {
        try {
            Matcher m = DEF.matcher(new String(Files.readAllBytes(Paths.get(path)), "UTF-8"));
            while (m.find()) {
                functions.add(m.group(1));
            }
        } catch (IOException e) {
            throw new UncheckedIOException("WLST cannot read " + path, e);
        }
        calls.add("execfile " + path);
    }

    public Object callFunction(String function, Object[] args) {
        if (!functions.contains(function)) {
            throw new IllegalStateException("WLST: name '" + function + "' is not defined");
        }
        calls.add(function + Arrays.deepToString(args));
        return null;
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
}
