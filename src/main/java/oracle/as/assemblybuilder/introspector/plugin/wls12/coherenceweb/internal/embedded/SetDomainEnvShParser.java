/*
 * Reads the domain's setDomainEnv.sh line by line and collects any Coherence cluster, local
 * host/port and WKA property settings it finds into a map. Each non-comment line is passed through
 * every parser in the shared EmbeddedCoherenceParsingUtils. The resulting map serves as the
 * domain-wide base that per-server start arguments are later merged over.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.embedded;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;

import oracle.as.assemblybuilder.introspector.plugin.wls12.WlsConfig;

/**
 * Parser for extracting information out of the WLS domain setDomainEnv.sh
 * script.
 *
 */
public class SetDomainEnvShParser {

    private EmbeddedCoherenceParsingUtils utils;

    public SetDomainEnvShParser(EmbeddedCoherenceParsingUtils utils) {
        this.utils = utils;
    }

    /**
     * This path is resolved against the domain root in processConfig.
     */
    private static final String SCRIPT_PATH =
        "bin" + File.separator + "setDomainEnv.sh";

    /**
     * A missing script surfaces as the FileNotFoundException from FileReader, and no empty map is
     * returned in that case.
     */
    public Map<String, String> processConfig(WlsConfig wlsConfig) throws Exception {

        EmbeddedCoherenceConfig embeddedConfig =
            new EmbeddedCoherenceConfig();

        String scriptPath =
            wlsConfig.getDomainRoot() + File.separator + SCRIPT_PATH;
        FileReader reader = null;
        BufferedReader buffReader = null;
        try {
            // Get a buffered reader so that we can read line by line.
            reader = new FileReader(scriptPath);
            buffReader = new BufferedReader(reader);
            Map<String, String> domainEnvProperties =
                new HashMap<String, String>();
            String line = buffReader.readLine();

            while (line != null) {
                // Skip over comments first to make processing easier.
                if (line.startsWith("#")) {
                    line = buffReader.readLine();
                    continue;
                }
    
                // Every parser runs on every line and writes into one map, so when a property is
                // set on several lines, the value from the last such line is kept.
                utils.parseClusterAddress(line, domainEnvProperties);
                utils.parseClusterPort(line, domainEnvProperties);
                utils.parseLocalHost(line, domainEnvProperties);
                utils.parseLocalPort(line, domainEnvProperties);
                utils.parseWkaHosts(line, domainEnvProperties);
                utils.parseWkaPorts(line, domainEnvProperties);
    
                line = buffReader.readLine();
            }
            return domainEnvProperties;
        } finally {
            if (buffReader != null) {
                buffReader.close();
            }
            if (reader != null) {
                reader.close();
            }
        }
    }
}
