package oracle.as.t2p.optimization.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URL;
import java.nio.charset.Charset;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.bind.ValidationEventLocator;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.validation.SchemaFactory;

import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.JAXBContextUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.util.FileUtil;

import org.xml.sax.SAXException;

/**
 * Used for Move Plan related utility methods
 */
public class MaMovePlanMUUtil {

  /**
   * @param topologyPlanFile
   * @return MAMovePlan object, or null if the file could not be read
   */
  public MAMovePlan getTopologyPlan(File topologyPlanFile) {
    MAMovePlan regPlan = null;
    try {
      regPlan = getTopologyPlanFromFile(topologyPlanFile);
    } catch (Exception e) {
      e.printStackTrace();
      CloneLogger.logTraceMessage("MAMoveplan xml file " + topologyPlanFile +
                                  " is invalid and error message is : " +
                                  e.getMessage());
      return null;
    }
    return regPlan;
  }

  public MAMovePlan getTopologyPlanFromFile(File topologyPlanFile) throws JAXBException,
                                                          FileNotFoundException,
                                                          SAXException,
                                                          Exception {
    MAMovePlan regPlan = null;
    if (topologyPlanFile == null || !topologyPlanFile.canRead()) {
      throw new FileNotFoundException("MAMovePlan file is either empty or not exist or not readable.");
    }
    JAXBContext jContext =
      JAXBContextUtil.getJaxbContextForMAMovePlan();
    Unmarshaller unmarshaller = jContext.createUnmarshaller();
    // get URL representation of resource file
    URL url =
      getClass().getResource("/oracle/as/t2p/sdk/model/schema/mamoveplan/MAMovePlan.xsd");
    if (url == null) {
      throw new Exception("Unable to get URL representation of MAMovePlan xsd file.");
    }
    unmarshaller.setSchema(SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(url));
    unmarshaller.setEventHandler(new TopologyPlanValidationHandler());
    regPlan =
        (MAMovePlan)unmarshaller.unmarshal(new FileInputStream(topologyPlanFile));
    return regPlan;
  }

  class TopologyPlanValidationHandler implements ValidationEventHandler {
    @Override
    public boolean handleEvent(ValidationEvent ve) {
      if (ve.getSeverity() == ValidationEvent.FATAL_ERROR ||
          ve.getSeverity() == ValidationEvent.ERROR) {
        ValidationEventLocator locator = ve.getLocator();
        CloneLogger.logTraceMessage("Invalid arguments document: " +
                                    locator.getURL());
        CloneLogger.logTraceMessage("Error: " + ve.getMessage());
        CloneLogger.logTraceMessage("Error at column " +
                                    locator.getColumnNumber() + ", line " +
                                    locator.getLineNumber());
        return false;
      }
      return true;
    }
  }

  /**
   * Persists topology plan object to a file
   *
   * @param topologyPlan
   * @param topologyPlanFile
   * @throws Exception
   */
  public void persistTopologyPlan(MAMovePlan topologyPlan,
                                  File topologyPlanFile) throws Exception {

    if (topologyPlan == null) {
      throw new Exception(" MAMovePlan is empty.");
    }

    CloneLogger.logTraceMessage("Persisting MAMovePlan in the file " +
                                topologyPlanFile);

    try {
      persistMAMovePlanObjectToFile(topologyPlan, topologyPlanFile);
    } catch (Exception ex) {
      CloneLogger.logErrorCauseAction("CLONE-20337", new Object[] { ex.getMessage() },
                                      new Object[] { ex.getMessage() },
                                      new Object[] { ex.getMessage() });
      throw ex;
    }

    CloneLogger.logTraceMessage("Persisting T2P MAMovePlan to the file completed.");
  }

  /**
   * Persist MAMovePlan data to a file
   *
   * @param maMovePlan
   * @param maMovePlanFile
   * @throws Exception
   */
  private void persistMAMovePlanObjectToFile(MAMovePlan maMovePlan,
                                    File maMovePlanFile) throws Exception {
    Marshaller marshaller =
      JAXBContextUtil.getJaxbContextForMAMovePlan().createMarshaller();
    marshaller.setProperty("jaxb.formatted.output", true);
    Writer writer = null;
    try {
      File parentDir = maMovePlanFile.getParentFile();
      if (parentDir != null && !parentDir.exists()) {
        parentDir.mkdirs();
      }
      writer =
          new OutputStreamWriter(new FileOutputStream(maMovePlanFile), Charset.forName("UTF-8"));
      marshaller.marshal(maMovePlan, writer);
    } finally {
      if (writer != null) {
        writer.flush();
        writer.close();
      }
    }
  }
  public String getTopologyPlanAsString(MAMovePlan topologyPlan) throws Exception {
    if (topologyPlan == null) {
      throw new Exception(" MAMovePlan is empty.");
    }

    StringWriter myWriter = new StringWriter();
    JAXBContext context = JAXBContextUtil.getJaxbContextForMAMovePlan();
    Marshaller m = context.createMarshaller();
    m.setProperty("jaxb.formatted.output", true);
    m.marshal(topologyPlan, myWriter);
    String alteredScript = myWriter.getBuffer().toString();
    return alteredScript;
  }

  public final void addCommentHeaderToTopologyPlan(String topologyPlanLoc)
      throws ParserConfigurationException, SAXException, IOException,
             TransformerConfigurationException, TransformerException,
             Exception {
    String comment =
        "<!--\n" + "   Use this move plan to change the endpoint configuration for the\n" +
        "   production environment.\n\n" + "   Move Plan Modification TIPS:\n" +
        "   1> DO NOT MAKE AN ADDITION TO THE MOVE PLAN. ONLY EDIT IT.\n" +
        "   2> Every \"configProperty\" has an \"itemMetadata\" associated with it.\n" +
        "   3> Element \"itemMetadata\" defines the type of value of the \"configProperty\".\n" +
        "   4> Do not Edit \"configProperty\" of the type \"" +
        "READ_ONLY" + "\". This may lead to\n      an error during the T2P tool execution.\n" +
        "   5> The value of the configProperty of the \"ItemMetadata\" type \"password\" must be\n" +
        "      the absolute location of a file containing the password\n" +
        "      for the property.\n" +
        "      It is recommended to restrict access to this file"+ " using OS permissions,\n" +
        "      ensuring that the user running the T2P process has read permission on it.\n" +
        "-->\n";
    CommonUtilities.addCommentHeaderToXMLFile(new File(topologyPlanLoc),
                                              comment);
  }

  public MAMovePlan getMAMovePlanPlanFromMAMovePlanString(String maMovePlanRepresentationAsAString) throws JAXBException,
                                                                                                     FileNotFoundException,
                                                                                                     SAXException,
                                                                                                     Exception {

    if (StringUtil.isEmpty(maMovePlanRepresentationAsAString)) {
      throw new Exception("MovePlan representation of the String is empty.");
    }

    File tempFile =
      File.createTempFile("MAMovePlan_", "_.xml", new File(CloningConstants.TEMP_LOCATION));

    CloneLogger.logTraceMessage("Temporary MaMovePlan from MAMovePlan string  =" +
                                tempFile);
    new FileUtil().writeStringToAFile(maMovePlanRepresentationAsAString,
                                      tempFile, "UTF-8");
    MAMovePlan maMovePlan =
      new MaMovePlanMUUtil().getTopologyPlanFromFile(tempFile);

    return maMovePlan;
  }

}
