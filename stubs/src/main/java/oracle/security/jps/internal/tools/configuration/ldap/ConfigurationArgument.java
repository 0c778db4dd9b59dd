/* Stand-in for the security library's security-store configuration arguments
   (oracle.security.jps.internal.tools.configuration.ldap.ConfigurationArgument), not the real library: the members
   OPSSConfig.configureSecurityServices calls, with the "-name value" arguments it passes. */
package oracle.security.jps.internal.tools.configuration.ldap;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The arguments of a setSecurityServices run: -servertype OID|DB_ORACLE, -admin, -password, -domain, -jpsroot,
 * -ldapurl (LDAP store) or -jdbcurl and -jdbcdriver (database store), -path (jps-config.xml), -command, -output,
 * -migration.
 */
public class ConfigurationArgument {

    private final Map<String, String> values = new LinkedHashMap<String, String>();

    private ConfigurationArgument() {
    }

    /**
     * Reads "-name value" pairs.
     *
     * @throws IllegalArgumentException when an argument does not start with '-' or has no value
     */
    public static ConfigurationArgument getInstance(String[] args) {
        ConfigurationArgument argument = new ConfigurationArgument();
        for (int i = 0; i < args.length; i += 2) {
            if (args[i] == null || !args[i].startsWith("-") || i + 1 >= args.length) {
                throw new IllegalArgumentException("Invalid argument: " + args[i]);
            }
            argument.values.put(args[i].substring(1), args[i + 1]);
        }
        return argument;
    }

    /**
     * Checks that every argument the command needs is given and that the configuration file exists.
     *
     * @throws IllegalArgumentException naming the first missing or wrong argument
     */
    public void validateArguments() {
        String[] required = { "servertype", "admin", "password", "domain", "jpsroot", "path", "command", "output" };
        for (String name : required) {
            require(name);
        }
        if (!"setSecurityServices".equals(get("command"))) {
            throw new IllegalArgumentException("Unsupported command: " + get("command"));
        }
        if (isDBStore()) {
            require("jdbcurl");
            require("jdbcdriver");
        } else if ("OID".equals(get("servertype"))) {
            require("ldapurl");
        } else {
            throw new IllegalArgumentException("Unsupported server type: " + get("servertype"));
        }
        if (!new File(get("path")).isFile()) {
            throw new IllegalArgumentException("Configuration file " + get("path") + " does not exist");
        }
    }

    private void require(String name) {
        String value = values.get(name);
        if (value == null || value.trim().length() == 0) {
            throw new IllegalArgumentException("Missing argument -" + name);
        }
    }

    /** @return the value given for -name, or null */
    String get(String name) {
        return values.get(name);
    }

    boolean isDBStore() {
        return "DB_ORACLE".equals(values.get("servertype"));
    }
}
