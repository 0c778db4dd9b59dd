/*
 * Reads the installer's central inventory to list Oracle homes. getInventoryDir finds the
 * inventory directory: a Program Files based path on Windows, otherwise the inventory_loc entry of
 * a pointer file. The parser reads the HOME elements of ContentsXML/inventory.xml into four
 * fields: path-to-name map, path-to-IDX map, name list and path list. The getters return these
 * fields directly, so they are null until a parse succeeds and hold the last successful parse
 * afterwards. Each successful parse replaces all four with new collections.
 */
package oracle.as.t2p.framework.cloner.binary.query;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import oracle.as.t2p.framework.client.CommandLineParam;
import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.framework.util.XMLUtil;
import oracle.as.t2p.sdk.util.FileUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class InventoryReader {
  private static String fs=File.separator;
  /**
   * Keyed by normalised home path. If two HOME entries share a path, the later name wins here,
   * while both still appear in the lists.
   */
  private Map<String,String> allOH_Path_Name=null;
  /**
   * Holds only homes that carry an IDX attribute, so it can have fewer entries than
   * allOH_Path_Name.
   */
  private Map<String,String> allOH_Path_idx=null;
  private List<String> allOHNames=null, allOHPath=null;


  /**
   * Return all the oracle homes path found from inventory.
   * @param invPtrLoc
   * @return
   * @throws FileNotFoundException
   * @throws IOException
   * @throws ParserConfigurationException
   * @throws SAXException
   */
  public List<String>  getOracleHomesPathFromInventoryLoc(String invPtrLoc)
    throws FileNotFoundException, IOException, ParserConfigurationException, SAXException  {
    // Only a null or empty directory string returns null here. A missing directory or
    // inventory.xml only logs a warning, and the path list returned is then whatever an earlier
    // parse left, or null.
    String inventoryDirPath = getInventoryDir(invPtrLoc);
    if (StringUtil.isEmpty(inventoryDirPath)){
      return null;
    }
    setOracleHomesNameAndPathMapFromInventory(inventoryDirPath);
    return allOHPath;
  }
  /**
   * Gets all the oracle home path and home name from inventory as a map.
   * @param invPtrLoc
   * @return
   * @throws FileNotFoundException
   * @throws IOException
   * @throws ParserConfigurationException
   * @throws SAXException
   */
  public Map<String,String> getOracleHomesPathAndNameFromInventory(String invPtrLoc)
    throws FileNotFoundException, IOException, ParserConfigurationException, SAXException  {
    String inventoryDirPath = getInventoryDir(invPtrLoc);
    // Unlike getOracleHomesPathFromInventoryLoc, this checks the directory and inventory.xml
    // first, so a bad inventory returns null instead of earlier results.
    if (FileUtil.isDirEmpty(inventoryDirPath, true)) {
      return null;
    }
    String inventory_xml_path = inventoryDirPath +fs+ "ContentsXML" +fs+ "inventory.xml";
    if(!FileUtil.isAFileAndNonZeroSize(inventory_xml_path)){
      return null;
    }
    setOracleHomesNameAndPathMapFromInventory(inventoryDirPath);
    return allOH_Path_Name;
  }

  /**
   * Sets the oracle homes path and name map.
    * @param inventoryDirPath
   * @throws IOException
   * @throws ParserConfigurationException
   * @throws SAXException
   */
  private void setOracleHomesNameAndPathMapFromInventory(String inventoryDirPath)
    throws IOException, ParserConfigurationException, SAXException  {
    if (FileUtil.isDirEmpty(inventoryDirPath, true)) {
      CloneLogger.logErrorCauseActionAsWarning("CLONE-20263", null, new Object[] { inventoryDirPath }, null);
      return;
    }
    String inventory_xml_path = inventoryDirPath +fs+ "ContentsXML" +fs+ "inventory.xml";
    if (FileUtil.isAFileAndNonZeroSize(inventory_xml_path)) {
      setOracleHomesIndexAndNameAndPathMapFromInventoryXMLFile(inventory_xml_path);
      // Stores the inventory.xml path through a static setter on CommandLineParam, so code
      // elsewhere can read the location found here.
      CommandLineParam.setInventoryXmlFileLoc(inventory_xml_path);
    } else {
      CloneLogger.logErrorCauseActionAsWarning("CLONE-20263", null, new Object[] { inventoryDirPath }, null);
    }
  }

  /**
   * Sets the map containing oracle homes path as key and IDX as a value.
   *
   *
   * @param inventory_xml_path
   * @throws IOException
   * @throws ParserConfigurationException
   * @throws SAXException
   */
  private void setOracleHomesIndexAndNameAndPathMapFromInventoryXMLFile(String inventory_xml_path)
    throws IOException, ParserConfigurationException, SAXException{
    // A missing or zero-size file leaves all four collections unchanged.
    if(FileUtil.isAFileAndNonZeroSize(inventory_xml_path)){
      allOH_Path_Name=new HashMap<String,String>();
      allOH_Path_idx=new HashMap<String,String>();
      allOHNames=new ArrayList<String>();
      allOHPath=new ArrayList<String>();
      Document document = XMLUtil.getDocumentFromXmlFile(inventory_xml_path);
      NodeList nList = document.getElementsByTagName("HOME");
      int compLen = nList.getLength();
      for (int i = 0; i < compLen; i++) {
        Node compNode = nList.item(i);
        String nodeName = compNode.getNodeName();
        if (!nodeName.startsWith("#")) {
          //Get HOME NAME
          Node node_namedItem_NAME = compNode.getAttributes().getNamedItem("NAME");
          // Quote characters are removed from the name before any check.
          String oh_name = node_namedItem_NAME.getNodeValue().replace("\"", "");
          // Homes whose name starts with this prefix, such as "OUIPlaceHolderDummyHome1", are not
          // added to any collection.
          if(oh_name.startsWith("OUIPlaceHolderDummyHome")){
            //OUIPlaceHolderDummyHome1 is not a real oracle home.
            continue;
          }else{
            //Get HOME Location
            //Skip the oracle homes which are marked as removed
            Node node_namedItem_Removed = compNode.getAttributes().getNamedItem("REMOVED");
              // Only a REMOVED value of exactly "T" after quote removal skips the home. A missing
              // attribute or any other value keeps it.
              if (node_namedItem_Removed != null) {
              String removed_value = node_namedItem_Removed.getNodeValue();
              if (removed_value != null) {
                removed_value = removed_value.replace("\"", "");
                if (removed_value.equals("T")) {
                  continue;
                }
              }
            }
            Node node_namedItem_LOC = compNode.getAttributes().getNamedItem("LOC");
            // The location is unquoted, trimmed and rebuilt with java.io.File, which tidies
            // separators. On Unix, " /u01/oh1/ " becomes "/u01/oh1".
            String oh_path = node_namedItem_LOC.getNodeValue().replace("\"", "");
            oh_path = oh_path.trim();
            oh_path = new File(oh_path).getPath();
            allOH_Path_Name.put(oh_path,oh_name);
            allOHNames.add(oh_name);
            allOHPath.add(oh_path);
            Node node_namedItem_IDX = compNode.getAttributes().getNamedItem("IDX");
            // A home without IDX is still listed, but it gets no entry in the index map.
            if (node_namedItem_IDX != null) {
                String oh_idx = node_namedItem_IDX.getNodeValue().replace("\"", "");
                allOH_Path_idx.put(oh_path,oh_idx);
            }
          }
        }
      }
    }
  }
  /**
   * On Windows, invPtrLoc is ignored. With ProgramFiles set to "C:\Program Files", the result is
   * "C:\Program Files\Oracle\Inventory". Elsewhere, the result can be null when the pointer file
   * is unusable.
   */
  public String getInventoryDir(String invPtrLoc)throws IOException{
     String inventoryDirPath=null;
    if(CloningConstants.isWindows){
      inventoryDirPath=getWindowInventory()+fs+"Inventory";
    }else{
      inventoryDirPath=getUnixInventoryFromInvPtrLoc(invPtrLoc);
    }
    return inventoryDirPath;
  }
  /**
   * Tries to get the windows inventory folder on the machine
   * If it can not find, returns C:\\Program Files\\Oracle
   * @return String 
   */
  private String getWindowInventory(){
    // Returns null when not on Windows. On Windows it uses ProgramFiles first, then SYSTEMDRIVE
    // with "Program Files", then a fixed C: drive path.
    String inventory=null;
    if(CloningConstants.isWindows)
    {
        String programFiles =  System.getenv("ProgramFiles");
        if(programFiles!=null){
          inventory=programFiles+fs+"Oracle";
        }else {
          String systemDrive = System.getenv("SYSTEMDRIVE");
          if(systemDrive!=null){
            inventory=systemDrive+ fs +"Program Files"+fs+"Oracle";
          }else{
            inventory="C:\\Program Files\\Oracle";
          }
        }
    }
    return inventory;
  }

  public String getUnixInventoryFromInvPtrLoc(String invPtrLoc)
    throws IOException{
    // A missing or zero-size pointer file is traced and gives null, not an exception.
    if(!FileUtil.isAFileAndNonZeroSize(invPtrLoc)){
      CloneLogger.logTraceMessage("File "+invPtrLoc+" is invalid.");
      return null;
    }
      String line = null;
      String oraInventory=null;
      BufferedReader br = null;
      try {
          br = new BufferedReader(new FileReader(invPtrLoc));
          while ((line = br.readLine()) != null) {
              line = line.trim();
              // The key must start the trimmed line. Only the first line that starts with it is
              // examined, because both branches below stop reading.
              if (line.indexOf("inventory_loc")==0) {
                  // "inventory_loc=/u01/oraInventory" splits into two parts and gives
                  // "/u01/oraInventory". "inventory_loc=" splits into one part, and a value
                  // containing another "=" into three. Both are traced and give null.
                  String[] arr = line.split("=");
                  if (arr.length == 2) {
                    if(StringUtil.isNotEmpty(arr[1]))
                      oraInventory=arr[1].trim();
                    break;
                  }else{
                    CloneLogger.logTrace("CLONE-22183-TRC", new Object[] { line });
                    break;
                  }
              }
          }
      }
      catch (Exception e) {
          e.printStackTrace();
          return null;
      }
      finally {
          if (br != null) {
              br.close();
          }
      } 
      return oraInventory;
  }

  public Map<String, String> getAllOH_Path_Name() {
    return allOH_Path_Name;
  }

  public Map<String, String> getAllOH_Path_idx() {
    return allOH_Path_idx;
  }

  public List<String> getAllOHNames() {
    return allOHNames;
  }

  public List<String> getAllOHPath() {
    return allOHPath;
  }
  
  /**
   * Returns oracle homes path vs index map. 
   * @param inventory_xml_path
   * @return
   * @throws FileNotFoundException
   * @throws IOException
   * @throws ParserConfigurationException
   * @throws SAXException
   */
  public Map<String, String> getOracleHomesPathVsIndexFromInventoryXmlFile(String inventory_xml_path)
        throws FileNotFoundException, IOException, ParserConfigurationException, SAXException {
      // A non-empty path is parsed directly. If the file is invalid, the map from an earlier
      // parse, or null, is returned.
      if(StringUtil.isEmpty(inventory_xml_path)){
        return null;
      }
      setOracleHomesIndexAndNameAndPathMapFromInventoryXMLFile(inventory_xml_path);
      return allOH_Path_idx;
    }
}
