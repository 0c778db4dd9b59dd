/* Stand-in for the application server's domain template tools (pack.sh / unpack.sh of <MW>/oracle_common/common/bin)
   and for the template handling of WLST's readTemplate / writeTemplate, not the real tools: run by the stand-in
   pack.sh and unpack.sh (stubs/pack) with the options the cloning code passes (J2EEComponentCreateCloner.packDomain,
   CAMStandAloneCreateCloner.packDomain, J2EEComponentApplyCloner.unpackDomain, J2EECAMT2PHelper.unpackDomain), and
   called by the stand-in WLST (stubs/wlst/wlstshim.py) to open and write template jars.
   A template is a jar of the domain directory (without server logs, tmp and cache folders) in which every text file has
   the domain's absolute path replaced by @DOMAIN_HOME and the middleware home's by @MW_HOME, plus an entry
   template-info.xml naming the template; unpack writes the files into the new domain with those tokens replaced by the
   new domain's path and the target middleware home, names the domain (and its security configuration) after its
   directory and sets the start mode in config/config.xml, lays down the node manager the options name and adds the
   new domain to <MW>/domain-registry.xml. */
package weblogic.cie;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DomainTemplateTool {

    /** Token standing for the domain's absolute path inside a template. */
    public static final String DOMAIN_TOKEN = "@DOMAIN_HOME";
    /** Token standing for the middleware home's absolute path inside a template. */
    public static final String MW_TOKEN = "@MW_HOME";
    /** Entry naming the template (not written into an unpacked domain). */
    public static final String TEMPLATE_INFO = "template-info.xml";

    private static final String REGISTRY_NS = "http://xmlns.oracle.com/weblogic/domain-registry";
    private static final List<String> PACK_OPTIONS = Arrays.asList("domain", "template", "template_name");
    private static final List<String> UNPACK_OPTIONS =
        Arrays.asList("domain", "template", "server_start_mode", "app_dir", "nodemanager_type", "nodemanager_home");
    private static final List<String> NM_TYPES =
        Arrays.asList("PerDomainNodeManager", "CustomLocationNodeManager", "ManualNodeManagerSetup");

    /**
     * pack|unpack -option=value ... ; the middleware home of the tool is the system property mw.home.
     * Exit code 0 on success, 1 with a message on standard error otherwise.
     */
    public static void main(String[] args) {
        try {
            if (args.length == 0 || !("pack".equals(args[0]) || "unpack".equals(args[0]))) {
                throw new IllegalArgumentException("usage: DomainTemplateTool pack|unpack -option=value ...");
            }
            boolean pack = "pack".equals(args[0]);
            Map<String, String> options =
                parseOptions(Arrays.copyOfRange(args, 1, args.length), pack ? PACK_OPTIONS : UNPACK_OPTIONS);
            String mwHome = System.getProperty("mw.home");
            if (pack) {
                pack(options, mwHome);
            } else {
                unpack(options, mwHome);
            }
            System.out.println((pack ? "pack" : "unpack") + " succeeded");
            System.exit(0);
        } catch (Exception e) {
            System.err.println("ERROR: " + e.getMessage());
            System.exit(1);
        }
    }

    static Map<String, String> parseOptions(String[] args, List<String> known) {
        Map<String, String> options = new LinkedHashMap<String, String>();
        for (String arg : args) {
            int eq = arg.indexOf('=');
            if (!arg.startsWith("-") || eq < 2) {
                throw new IllegalArgumentException("argument not of the form -option=value: " + arg);
            }
            String key = arg.substring(1, eq);
            if (!known.contains(key)) {
                throw new IllegalArgumentException("unknown option -" + key + " (known: " + known + ")");
            }
            options.put(key, arg.substring(eq + 1));
        }
        return options;
    }

    private static String required(Map<String, String> options, String key) {
        String value = options.get(key);
        if (value == null || value.trim().length() == 0) {
            throw new IllegalArgumentException("-" + key + " is required");
        }
        return value;
    }

    /** Packs -domain into the jar -template named -template_name. */
    static void pack(Map<String, String> options, String mwHome) throws Exception {
        File domain = new File(required(options, "domain")).getAbsoluteFile();
        File template = new File(required(options, "template")).getAbsoluteFile();
        String name = required(options, "template_name");
        if (!new File(domain, "config" + File.separator + "config.xml").isFile()) {
            throw new IOException(domain + " is not a domain: config/config.xml is missing");
        }
        Map<String, String> tokens = new LinkedHashMap<String, String>();
        tokens.put(domain.getPath(), DOMAIN_TOKEN);
        if (mwHome != null && mwHome.length() > 0) {
            tokens.put(new File(mwHome).getAbsolutePath(), MW_TOKEN);
        }
        String info = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<template-info name=\"" + name + "\" domain-name=\"" +
            domain.getName() + "\"/>\n";
        writeJar(domain, template, tokens, info);
    }

    /** Unpacks the jar -template into the new domain -domain. */
    static void unpack(Map<String, String> options, String mwHome) throws Exception {
        File domain = new File(required(options, "domain")).getAbsoluteFile();
        File template = new File(required(options, "template"));
        if (!template.isFile()) {
            throw new IOException("template " + template + " does not exist");
        }
        String[] children = domain.list();
        if (domain.exists() && (children == null || children.length > 0)) {
            throw new IOException("domain directory " + domain + " exists and is not empty");
        }
        String mode = options.get("server_start_mode");
        if (mode != null && !mode.equals("prod") && !mode.equals("dev")) {
            throw new IllegalArgumentException("-server_start_mode must be prod or dev: " + mode);
        }
        String nmType = options.get("nodemanager_type");
        if (nmType == null) {
            nmType = "PerDomainNodeManager";
        }
        if (!NM_TYPES.contains(nmType)) {
            throw new IllegalArgumentException("-nodemanager_type must be one of " + NM_TYPES + ": " + nmType);
        }
        String nmHome = options.get("nodemanager_home");
        if ("CustomLocationNodeManager".equals(nmType) && (nmHome == null || nmHome.length() == 0)) {
            throw new IllegalArgumentException("-nodemanager_home is required for CustomLocationNodeManager");
        }
        if ("PerDomainNodeManager".equals(nmType)) {
            nmHome = new File(domain, "nodemanager").getPath();
        }

        Map<String, String> tokens = new LinkedHashMap<String, String>();
        tokens.put(DOMAIN_TOKEN, domain.getPath());
        if (mwHome != null && mwHome.length() > 0) {
            tokens.put(MW_TOKEN, new File(mwHome).getAbsolutePath());
        }
        extractJar(template, domain, tokens, true);

        File configXml = new File(domain, "config" + File.separator + "config.xml");
        if (!configXml.isFile()) {
            throw new IOException("template " + template + " holds no config/config.xml");
        }
        // the domain is named after its directory, like its security configuration
        Document config = readXml(configXml);
        Element root = config.getDocumentElement();
        Element name = firstChild(root, "name");
        String oldName = name == null ? null : name.getTextContent().trim();
        if (name != null) {
            name.setTextContent(domain.getName());
        }
        Element security = firstChild(root, "security-configuration");
        Element securityName = security == null ? null : firstChild(security, "name");
        if (securityName != null && securityName.getTextContent().trim().equals(oldName)) {
            securityName.setTextContent(domain.getName());
        }
        if (mode != null) {
            Element prod = firstChild(root, "production-mode-enabled");
            if (prod == null) {
                prod = config.createElementNS(root.getNamespaceURI(), "production-mode-enabled");
                root.appendChild(prod);
            }
            prod.setTextContent(mode.equals("prod") ? "true" : "false");
        }
        writeXml(config, configXml);
        if (options.get("app_dir") != null) {
            File appDir = new File(options.get("app_dir"));
            if (!appDir.isDirectory() && !appDir.mkdirs()) {
                throw new IOException("cannot create application directory " + appDir);
            }
        }
        writeNodeManager(domain, nmType, nmHome);
        if (mwHome != null && mwHome.length() > 0) {
            registerDomain(new File(mwHome, "domain-registry.xml"), domain);
        }
    }

    /** Adds the domain to the middleware home's domain registry, unless it is listed there already. */
    private static void registerDomain(File registry, File domain) throws Exception {
        Document doc;
        if (registry.isFile()) {
            doc = readXml(registry);
        } else {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            doc = factory.newDocumentBuilder().newDocument();
            doc.appendChild(doc.createElementNS(REGISTRY_NS, "domain-registry"));
        }
        Element root = doc.getDocumentElement();
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && new File(((Element) n).getAttribute("location")).equals(domain)) {
                return;
            }
        }
        Element entry = doc.createElementNS(root.getNamespaceURI(), "domain");
        entry.setAttribute("location", domain.getPath());
        root.appendChild(entry);
        writeXml(doc, registry);
    }

    /** Records the node manager of the domain in init-info and lays down its home (not for a manual setup). */
    private static void writeNodeManager(File domain, String nmType, String nmHome) throws IOException {
        File initInfo = new File(domain, "init-info");
        initInfo.mkdirs();
        StringBuilder xml = new StringBuilder();
        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        xml.append("<nod:nodemanager-info xmlns:nod=\"http://xmlns.oracle.com/cie/nodemanager\">\n");
        xml.append("  <nod:nodemanager-type>").append(nmType).append("</nod:nodemanager-type>\n");
        if (nmHome != null && nmHome.length() > 0) {
            xml.append("  <nod:nodemanager-home>").append(escape(nmHome)).append("</nod:nodemanager-home>\n");
        }
        xml.append("</nod:nodemanager-info>\n");
        Files.write(new File(initInfo, "config-nodemanager.xml").toPath(), xml.toString().getBytes(StandardCharsets.UTF_8));
        if ("ManualNodeManagerSetup".equals(nmType)) {
            return;
        }
        File home = new File(nmHome);
        home.mkdirs();
        File domainsFile = new File(home, "nodemanager.domains");
        File propsFile = new File(home, "nodemanager.properties");
        if (!propsFile.exists()) {
            String props = "DomainsFile=" + domainsFile.getPath() + "\n" +
                "LogFile=" + new File(home, "nodemanager.log").getPath() + "\n" +
                "NodeManagerHome=" + home.getPath() + "\n" +
                "ListenAddress=localhost\n" +
                "ListenPort=5556\n" +
                "SecureListener=false\n";
            Files.write(propsFile.toPath(), props.getBytes(StandardCharsets.UTF_8));
        }
        List<String> lines = new ArrayList<String>();
        if (domainsFile.exists()) {
            for (String line : Files.readAllLines(domainsFile.toPath(), StandardCharsets.UTF_8)) {
                if (!line.startsWith(domain.getName() + "=") && !line.endsWith("=" + domain.getPath())) {
                    lines.add(line);
                }
            }
        }
        lines.add(domain.getName() + "=" + domain.getPath());
        Files.write(domainsFile.toPath(), lines, StandardCharsets.UTF_8);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- jar helpers (also used by the stand-in WLST's readTemplate / writeTemplate) ----

    /**
     * Writes the files under dir into jar; in text files each key of tokens is replaced by its value.
     *
     * @param info content of the template-info.xml entry, or null to take that file from dir like any other
     */
    public static void writeJar(File dir, File jar, Map<String, String> tokens, String info) throws IOException {
        File parent = jar.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        File tmp = new File(jar.getPath() + ".part");
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(tmp))) {
            if (info != null) {
                out.putNextEntry(new JarEntry(TEMPLATE_INFO));
                out.write(info.getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
            addFiles(out, dir, "", tokens, info != null);
        }
        Files.move(tmp.toPath(), jar.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    private static void addFiles(JarOutputStream out, File dir, String prefix, Map<String, String> tokens,
                                 boolean skipTransient) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File f : files) {
            String name = prefix + f.getName();
            if (skipTransient && isTransient(name)) {
                continue;
            }
            if (f.isDirectory()) {
                out.putNextEntry(new JarEntry(name + "/"));
                out.closeEntry();
                addFiles(out, f, name + "/", tokens, skipTransient);
            } else if (!(skipTransient && name.equals(TEMPLATE_INFO))) {
                out.putNextEntry(new JarEntry(name));
                out.write(replaceTokens(Files.readAllBytes(f.toPath()), tokens));
                out.closeEntry();
            }
        }
    }

    /** Server logs, caches and temporary folders and the tmp folder of the domain are not packed. */
    private static boolean isTransient(String name) {
        if (name.equals("tmp") || name.startsWith("tmp/")) {
            return true;
        }
        String[] parts = name.split("/");
        return parts.length >= 3 && parts[0].equals("servers") &&
            (parts[2].equals("logs") || parts[2].equals("tmp") || parts[2].equals("cache"));
    }

    /**
     * Writes the entries of jar under dir; in text files each key of tokens is replaced by its value. Scripts
     * (*.sh) are made executable.
     *
     * @param skipInfo whether the template-info.xml entry is left out
     */
    public static void extractJar(File jar, File dir, Map<String, String> tokens, boolean skipInfo) throws IOException {
        dir.mkdirs();
        String base = dir.getCanonicalPath() + File.separator;
        try (JarInputStream in = new JarInputStream(new FileInputStream(jar))) {
            JarEntry entry;
            while ((entry = in.getNextJarEntry()) != null) {
                if (skipInfo && entry.getName().equals(TEMPLATE_INFO)) {
                    continue;
                }
                File target = new File(dir, entry.getName());
                if (!target.getCanonicalPath().startsWith(base)) {
                    throw new IOException("entry outside the target directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    out.write(replaceTokens(readAll(in), tokens));
                }
                if (target.getName().endsWith(".sh")) {
                    target.setExecutable(true, false);
                }
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    /** Bytes holding UTF-8 text without NUL characters have the tokens replaced; other bytes are returned as they are. */
    static byte[] replaceTokens(byte[] content, Map<String, String> tokens) {
        if (tokens == null || tokens.isEmpty()) {
            return content;
        }
        for (byte b : content) {
            if (b == 0) {
                return content;
            }
        }
        String text;
        try {
            text = StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(content)).toString();
        } catch (CharacterCodingException e) {
            return content;
        }
        String replaced = text;
        for (Map.Entry<String, String> token : tokens.entrySet()) {
            replaced = replaced.replace(token.getKey(), token.getValue());
        }
        return replaced.equals(text) ? content : replaced.getBytes(StandardCharsets.UTF_8);
    }

    // ---- XML helpers ----

    static Document readXml(File file) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(file);
    }

    static void writeXml(Document doc, File file) throws Exception {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        try (OutputStream out = new FileOutputStream(file)) {
            transformer.transform(new DOMSource(doc), new StreamResult(out));
        }
    }

    private static Element firstChild(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                String name = n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
                if (name.equals(localName)) {
                    return (Element) n;
                }
            }
        }
        return null;
    }
}
