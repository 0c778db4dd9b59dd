package oracle.as.t2p.optimization.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;

import oracle.as.t2p.framework.util.CloneLogger;

import org.xml.sax.SAXException;

/**
 * File and property-file helpers used while writing and optimizing move plans.
 */
public class CommonUtilities {

  private static final Charset UTF_8 = Charset.forName("UTF-8");

  /**
   * Inserts the given comment text (already formatted as "&lt;!-- ... --&gt;\n") right after the
   * XML declaration of the file, or at its start when there is no declaration, and rewrites the file.
   *
   * @param xmlFile the XML file to update
   * @param comment the raw comment text
   */
  public static void addCommentHeaderToXMLFile(File xmlFile, String comment)
      throws ParserConfigurationException, SAXException, IOException,
             TransformerConfigurationException, TransformerException {
    String content = new String(Files.readAllBytes(xmlFile.toPath()), UTF_8);
    int idx = 0;
    if (content.startsWith("<?xml")) {
      idx = content.indexOf("?>") + 2;
      if (content.startsWith("\r\n", idx)) {
        idx += 2;
      } else if (content.startsWith("\n", idx)) {
        idx += 1;
      } else {
        comment = "\n" + comment;
      }
    }
    CloneLogger.logTraceMessage("Adding comment header to the file " + xmlFile);
    String updated = content.substring(0, idx) + comment + content.substring(idx);
    Files.write(xmlFile.toPath(), updated.getBytes(UTF_8));
  }

  /**
   * Loads a property file from the class path.
   *
   * @param resource absolute class path of the property file
   * @return the properties
   * @throws Exception if the resource is not found or can not be read
   */
  public Properties loadPropertyFileFromClassPath(String resource) throws Exception {
    InputStream in = getClass().getResourceAsStream(resource);
    if (in == null) {
      throw new FileNotFoundException("Unable to find " + resource + " in class path.");
    }
    Properties properties = new Properties();
    try {
      properties.load(in);
    } finally {
      in.close();
    }
    return properties;
  }

  /**
   * Writes the map to the file as a property file, creating the parent directory.
   */
  public static void persistMapInAFileAsProperty(Map<String, String> map, File file) throws IOException {
    Properties properties = new Properties();
    for (Map.Entry<String, String> entry : map.entrySet()) {
      if (entry.getKey() != null) {
        properties.setProperty(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
      }
    }
    File parentDir = file.getParentFile();
    if (parentDir != null && !parentDir.exists()) {
      parentDir.mkdirs();
    }
    OutputStream out = new FileOutputStream(file);
    try {
      properties.store(out, null);
    } finally {
      out.close();
    }
  }

  /**
   * Removes from the file every line whose trimmed text equals the trimmed given line.
   *
   * @param fileName the file to update
   * @param line the line to remove, e.g. "&lt;configProperty/&gt;"
   */
  public void removeLineFromFile(String fileName, String line) throws IOException {
    File file = new File(fileName);
    List<String> lines = Files.readAllLines(file.toPath(), UTF_8);
    List<String> kept = new ArrayList<String>();
    for (String current : lines) {
      if (!current.trim().equals(line.trim())) {
        kept.add(current);
      }
    }
    CloneLogger.logTraceMessage("Removed " + (lines.size() - kept.size()) + " lines " + line + " from the file " + fileName);
    Files.write(file.toPath(), kept, UTF_8);
  }

}
