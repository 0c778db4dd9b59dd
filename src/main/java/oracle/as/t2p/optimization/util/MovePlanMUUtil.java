package oracle.as.t2p.optimization.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.JAXBContextUtil;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan;

/**
 * Load and store of a single move plan (root movePlan).
 * The multi-archive twin working on MAMovePlan is MaMovePlanMUUtil.
 */
public class MovePlanMUUtil {

  /**
   * @param movePlanFile
   * @return MovePlan object, or null if the file could not be read
   */
  public MovePlan getMovePlan(File movePlanFile) {
    MovePlan movePlan = null;
    try {
      movePlan = getMovePlanFromFile(movePlanFile);
    } catch (Exception e) {
      CloneLogger.logTraceMessage("Moveplan xml file " + movePlanFile +
                                  " is invalid and error message is : " +
                                  e.getMessage());
      return null;
    }
    return movePlan;
  }

  /**
   * @param movePlanLocation path of the move plan file
   * @return MovePlan object
   * @throws Exception if the file can not be read or is not a move plan
   */
  public MovePlan getMovePlan(String movePlanLocation) throws Exception {
    return getMovePlanFromFile(new File(movePlanLocation));
  }

  public MovePlan getMovePlanFromFile(File movePlanFile) throws Exception {
    if (movePlanFile == null || !movePlanFile.canRead()) {
      throw new FileNotFoundException("Moveplan file is either empty or not exist or not readable.");
    }
    JAXBContext jContext = JAXBContextUtil.getJaxbContextForMovePlan();
    Unmarshaller unmarshaller = jContext.createUnmarshaller();
    // Parse without DTDs or external entities
    XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
    xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
    xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
    InputStream in = new FileInputStream(movePlanFile);
    try {
      Object plan = unmarshaller.unmarshal(xmlInputFactory.createXMLStreamReader(in));
      if (!(plan instanceof MovePlan)) {
        throw new Exception("File " + movePlanFile + " is not a moveplan.");
      }
      return (MovePlan)plan;
    } finally {
      in.close();
    }
  }

  /**
   * Persists move plan object to a file (UTF-8, formatted), creating the parent directories.
   *
   * @param movePlan
   * @param movePlanFileName
   * @throws Exception
   */
  public void persistMovePlan(MovePlan movePlan, String movePlanFileName) throws Exception {

    if (movePlan == null) {
      throw new Exception(" MovePlan is empty.");
    }

    CloneLogger.logTraceMessage("Persisting moveplan in the file " + movePlanFileName);

    try {
      persistMovePlanObjectToFile(movePlan, new File(movePlanFileName));
    } catch (Exception ex) {
      CloneLogger.logErrorCauseAction("CLONE-20337", new Object[] { ex.getMessage() },
                                      new Object[] { ex.getMessage() },
                                      new Object[] { ex.getMessage() });
      throw ex;
    }

    CloneLogger.logTraceMessage("Persisting T2P moveplan to the file completed.");
  }

  private void persistMovePlanObjectToFile(MovePlan movePlan, File movePlanFile) throws Exception {
    Marshaller marshaller = JAXBContextUtil.getJaxbContextForMovePlan().createMarshaller();
    marshaller.setProperty("jaxb.formatted.output", true);
    Writer writer = null;
    try {
      File parentDir = movePlanFile.getParentFile();
      if (parentDir != null && !parentDir.exists()) {
        parentDir.mkdirs();
      }
      writer = new OutputStreamWriter(new FileOutputStream(movePlanFile), Charset.forName("UTF-8"));
      marshaller.marshal(movePlan, writer);
    } finally {
      if (writer != null) {
        writer.flush();
        writer.close();
      }
    }
  }

  /**
   * @return the formatted XML of the move plan; its root element is written as the literal
   *         &lt;movePlan&gt; (no namespace), which callers rename to &lt;MAMovePlan&gt;.
   */
  public String getMovePlanAsString(MovePlan movePlan) throws Exception {
    if (movePlan == null) {
      throw new Exception(" MovePlan is empty.");
    }

    StringWriter myWriter = new StringWriter();
    Marshaller m = JAXBContextUtil.getJaxbContextForMovePlan().createMarshaller();
    m.setProperty("jaxb.formatted.output", true);
    m.marshal(movePlan, myWriter);
    return myWriter.getBuffer().toString();
  }

}
