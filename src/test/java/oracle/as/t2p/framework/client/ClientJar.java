package oracle.as.t2p.framework.client;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The cloning client packed as the build packs target/cloningclient.jar: the compiled classes in a jar whose manifest
 * holds the manifestEntries of pom.xml's maven-jar-plugin (CLONING_CLIENT_VERSION ...), which CommonUtil reads from the
 * jar of its class. The tests run before the package phase, so they pack it themselves.
 */
public final class ClientJar {

    private static File jar;

    private ClientJar() {
    }

    /** The jar, packed once a test run as target/test-client/cloningclient.jar. */
    public static synchronized File get() throws Exception {
        if (jar == null) {
            File classes = classes();
            File packed = new File(classes.getParentFile(), "test-client/cloningclient.jar");
            packed.getParentFile().mkdirs();
            try (JarOutputStream out = new JarOutputStream(new FileOutputStream(packed), manifestOfTheBuild())) {
                List<Path> files;
                try (Stream<Path> walk = Files.walk(classes.toPath())) {
                    files = walk.filter(Files::isRegularFile).collect(Collectors.toList());
                }
                for (Path file : files) {
                    out.putNextEntry(new JarEntry(classes.toPath().relativize(file).toString().replace(File.separatorChar, '/')));
                    Files.copy(file, out);
                    out.closeEntry();
                }
            }
            jar = packed;
        }
        return jar;
    }

    /** The class path of this JVM with the jar in place of the compiled classes. */
    public static String classPath() throws Exception {
        String classes = classes().getPath();
        List<String> entries = new ArrayList<String>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            entries.add(new File(entry).getAbsolutePath().equals(classes) ? get().getPath() : entry);
        }
        return String.join(File.pathSeparator, entries);
    }

    private static File classes() throws Exception {
        return new File(CloningClient.class.getProtectionDomain().getCodeSource().getLocation().toURI());
    }

    /* Manifest-Version and the manifestEntries of pom.xml, with ${project.version} and ${maven.build.timestamp} put in. */
    private static Manifest manifestOfTheBuild() throws Exception {
        Document pom = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new File(System.getProperty("user.dir"), "pom.xml"));
        XPath xpath = XPathFactory.newInstance().newXPath();
        SimpleDateFormat format = new SimpleDateFormat(xpath.evaluate("/project/properties/maven.build.timestamp.format", pom));
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String version = xpath.evaluate("/project/version", pom);
        String timestamp = format.format(new Date());
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        NodeList entries = (NodeList) xpath.evaluate("//plugin[artifactId='maven-jar-plugin']//manifestEntries/*", pom,
            XPathConstants.NODESET);
        for (int i = 0; i < entries.getLength(); i++) {
            Node entry = entries.item(i);
            manifest.getMainAttributes().putValue(entry.getNodeName(), entry.getTextContent().trim()
                .replace("${project.version}", version).replace("${maven.build.timestamp}", timestamp));
        }
        return manifest;
    }
}
