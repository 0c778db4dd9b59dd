/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.introspector.plugin.util), not the real
   library: the command runner of rehydrate jobs. It runs a command (its words split at white space) with the
   environment it is given added to this process's, its output going to this process's, and records each command
   with that environment. */
package oracle.as.assemblybuilder.introspector.plugin.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RehydrateUtil {

    private final List<String> commands = new ArrayList<String>();

    /**
     * Runs the command; background says the caller does not wait for it to end.
     *
     * @return the exit code (0 once a background command is started), -1 if the command cannot be started
     */
    public int runCommand(boolean background, Map<String, String> env, String command) {
        commands.add((background ? "[background] " : "") + new TreeMap<String, String>(env) + " " + command);
        ProcessBuilder builder = new ProcessBuilder(command.trim().split("\\s+"))
                .redirectOutput(ProcessBuilder.Redirect.INHERIT).redirectError(ProcessBuilder.Redirect.INHERIT);
        builder.environment().putAll(env);
        try {
            Process process = builder.start();
            return background ? 0 : process.waitFor();
        } catch (IOException e) {
            return -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
    }

    /**
     * The commands run so far, in order.
     */
    public List<String> getCommands() {
        return commands;
    }
}
