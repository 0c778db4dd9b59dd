/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.introspector.plugin.util), not the real
   library: the command runner of rehydrate jobs. It records each command with its environment and reports
   success (0) without starting a process. */
package oracle.as.assemblybuilder.introspector.plugin.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RehydrateUtil {

    private final List<String> commands = new ArrayList<String>();

    /**
     * Records the command; background says the caller does not wait for it to end.
     *
     * @return the exit code, 0
     */
    public int runCommand(boolean background, Map<String, String> env, String command) {
        commands.add((background ? "[background] " : "") + new TreeMap<String, String>(env) + " " + command);
        return 0;
    }

    /**
     * The commands run so far, in order.
     */
    public List<String> getCommands() {
        return commands;
    }
}
