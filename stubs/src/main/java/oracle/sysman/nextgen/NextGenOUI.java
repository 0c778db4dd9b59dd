/* Stand-in for the installer's clone engine (oracle.sysman.nextgen, shipped in the Oracle home's oui/modules jars),
 * not the real library. doClone attaches an Oracle home whose files are already in place: it registers the home in
 * the central inventory (<inventory>/ContentsXML/inventory.xml), points the home's oraInst.loc at that inventory and
 * records the new location in the home's inventory/registry.xml. */
package oracle.sysman.nextgen;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFileAttributes;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oracle.sysman.nextgen.config.OUIConfig;

public class NextGenOUI {

    public boolean doClone(OUIConfig config) throws NextGenOUIException {
        String oracleHome = config.getOracleHome();
        String name = config.getOracleHomeName();
        String inventory = config.getCustomInventoryLocation();
        if (oracleHome == null || !new File(oracleHome).isDirectory()) {
            throw new NextGenOUIException("Oracle home " + oracleHome + " is not an existing directory.");
        }
        if (name == null || name.trim().isEmpty()) {
            throw new NextGenOUIException("Oracle home name is empty.");
        }
        if (inventory == null || !new File(inventory).isDirectory() || !new File(inventory).canWrite()) {
            throw new NextGenOUIException("Inventory location " + inventory + " is not a writable directory.");
        }
        System.out.println("Cloning Oracle home " + oracleHome + " as " + name + " into inventory " + inventory
                + (config.getOracleBase() != null ? " with Oracle base " + config.getOracleBase() : ""));
        try {
            registerHome(new File(inventory, "ContentsXML" + File.separator + "inventory.xml"), oracleHome, name);
            writeInventoryPointer(new File(oracleHome, "oraInst.loc"), inventory);
            File registry = new File(oracleHome, "inventory" + File.separator + "registry.xml");
            if (registry.isFile()) {
                Document doc = parse(registry);
                doc.getDocumentElement().setAttribute("home", oracleHome);
                write(doc, registry);
            }
        } catch (NextGenOUIException e) {
            throw e;
        } catch (Exception e) {
            throw new NextGenOUIException("Clone of Oracle home " + oracleHome + " failed: " + e.getMessage(), e);
        }
        System.out.println("Oracle home " + oracleHome + " registered as " + name + ".");
        return true;
    }

    /* Adds <HOME NAME LOC TYPE IDX> under HOME_LIST; refuses a name or location that is already registered. */
    private void registerHome(File inventoryXml, String oracleHome, String name) throws Exception {
        if (!inventoryXml.isFile() || inventoryXml.length() == 0) {
            inventoryXml.getParentFile().mkdirs();
            try (Writer w = new FileWriter(inventoryXml)) {
                w.write("<?xml version=\"1.0\" standalone=\"yes\" ?>\n<INVENTORY>\n<VERSION_INFO>\n   <SAVED_WITH>13.1.0.0.0</SAVED_WITH>\n"
                        + "   <MINIMUM_VER>2.1.0.6.0</MINIMUM_VER>\n</VERSION_INFO>\n<HOME_LIST>\n</HOME_LIST>\n</INVENTORY>\n");
            }
        }
        Document doc = parse(inventoryXml);
        NodeList homes = doc.getElementsByTagName("HOME");
        int maxIdx = 0;
        for (int i = 0; i < homes.getLength(); i++) {
            Element home = (Element) homes.item(i);
            if (home.getAttribute("IDX").matches("[0-9]+")) {
                maxIdx = Math.max(maxIdx, Integer.parseInt(home.getAttribute("IDX")));
            }
            if ("T".equals(home.getAttribute("REMOVED"))) {
                continue;
            }
            if (home.getAttribute("NAME").equalsIgnoreCase(name)) {
                throw new NextGenOUIException("Oracle home name " + name + " is already registered for " + home.getAttribute("LOC") + ".");
            }
            if (new File(home.getAttribute("LOC").trim()).equals(new File(oracleHome))) {
                throw new NextGenOUIException("Oracle home " + oracleHome + " is already registered as " + home.getAttribute("NAME") + ".");
            }
        }
        NodeList homeLists = doc.getElementsByTagName("HOME_LIST");
        Element homeList;
        if (homeLists.getLength() > 0) {
            homeList = (Element) homeLists.item(0);
        } else {
            homeList = doc.createElement("HOME_LIST");
            doc.getDocumentElement().appendChild(homeList);
        }
        Element home = doc.createElement("HOME");
        home.setAttribute("NAME", name);
        home.setAttribute("LOC", oracleHome);
        home.setAttribute("TYPE", "O");
        home.setAttribute("IDX", String.valueOf(maxIdx + 1));
        homeList.appendChild(home);
        homeList.appendChild(doc.createTextNode("\n"));
        write(doc, inventoryXml);
    }

    /* oraInst.loc of the home: inventory_loc and the group owning the inventory. */
    private void writeInventoryPointer(File pointer, String inventory) throws IOException {
        String group = Files.readAttributes(new File(inventory).toPath(), PosixFileAttributes.class).group().getName();
        try (Writer w = new FileWriter(pointer)) {
            w.write("inventory_loc=" + inventory + "\n");
            w.write("inst_group=" + group + "\n");
        }
    }

    private DocumentBuilder newBuilder() throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
        dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        dbf.setExpandEntityReferences(false);
        return dbf.newDocumentBuilder();
    }

    private Document parse(File file) throws Exception {
        return newBuilder().parse(file);
    }

    private void write(Document doc, File file) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        if (doc.getXmlStandalone()) {
            t.setOutputProperty(OutputKeys.STANDALONE, "yes");
        }
        t.transform(new DOMSource(doc), new StreamResult(file));
    }
}
