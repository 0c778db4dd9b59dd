/*
 * Reads an OPSS jps-config XML file to find which store the default context's policy store uses
 * (LDAP, database or file), and builds merged migration copies of such files. getJPSConfigDocument
 * parses a file. getOPSSStoreProperties walks the jpsContext named "default", follows its
 * service-instance refs to a provider of type POLICY_STORE, classifies that instance and collects
 * its settings. It keeps its findings in instance fields that later calls read, so one parser
 * object carries state from call to call. The two createMigration methods copy the default context
 * of a source file and of a destination file, rename both, and append them to the destination
 * document. They then write the result to a new file, the DB variant first rewriting the
 * datasource properties.
 */
package oracle.as.t2p.framework.cloner.config.j2ee.util;

import java.io.File;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.PermissionUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class gets the type of the OPSS store.
 * 1. LDAP (DIR)
 * 2. Data Base
 * 3. File
 */
public class JPSConfigParser
{
    /**
     * Element, attribute and type names matched in the XML; apart from the root-node name, every
     * comparison against them uses equalsIgnoreCase.
     */
    private static final String JPS_CONTEXT_NODE = "jpsContext";
    private static final String JPS_CONTEXTS_ROOT_NODE = "jpsContexts";
    private static final String DEFAULT_ATTR = "default";
    private static final String CREDENTIAL_STORE = "CREDENTIAL_STORE";
    private static final String POLICY_STORE = "POLICY_STORE";
    private static final String SERVICE_INSTANCE = "serviceInstance";
    private static final String SERVICE_PROVIDER = "serviceProvider";
    private static final String PROPERTY_SET_REF = "propertySetRef";
    private static final String PROPERTY_SET = "propertySet";

    /**
     * Set together the first time a referenced provider of type POLICY_STORE is found, and never
     * reset, so a later call on the same instance reuses the first document's service instance.
     */
    private Node defaultServiceInstance = null;
    /**
     * Filled only by isServiceInstanceDBType: the propertySet holding a datasource.jndi.name
     * property; stays null when no such set is found.
     */
    private Node dbPropertySetNode = null;
    private boolean foundCredStore = false;

    /**
     * Starts as FILE and is overwritten only when a policy-store instance is found, so it reads
     * FILE before any parse or when no instance matches.
     */
    private String opssStoreType = "FILE";
    private String dbJndiName = "";

    /** Keeps the store properties for LDAP and DB */
    HashMap<String, String> opssStoreproperties = new HashMap<String, String>();


    /**
     * This method returns the jps_config document.
     */
    public Document getJPSConfigDocument(String fileLoc) throws Exception
    {
        // Builds a new factory on each call, so the entity settings below apply only to this
        // parse.
        DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
        // Do not resolve external entities while parsing
        docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        // Along with the entity features above, XInclude processing is off and entity references
        // are kept as nodes rather than replaced by their text.
        docBuilderFactory.setXIncludeAware(false);
        docBuilderFactory.setExpandEntityReferences(false);
        DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
        // A missing file or malformed XML raises an exception that goes straight to the caller.
        Document doc = docBuilder.parse(new File(fileLoc));
        return doc;
    }

    /**
     * Determine whether the jps_config.xml is referring to DB or LDAP.
     * Get the all the details of the same from jps_config file.
     */
    public HashMap<String, String> getOPSSStoreProperties(Document doc)
    {
        boolean isLDAPType = false;
        if (doc != null)
        {
            // Each jpsContext must carry a name attribute, otherwise getNamedItem gives null and
            // the next line fails with a NullPointerException.
            NodeList nodeList = doc.getElementsByTagName(JPS_CONTEXT_NODE);
            if (nodeList != null && nodeList.getLength() > 0)
            {
                for (int i = 0; i < nodeList.getLength(); i++)
                {
                    Node node = nodeList.item(i);
                    NamedNodeMap map = node.getAttributes();
                    Node defaultNode = map.getNamedItem("name");
                    // Matches the literal name "default", case-insensitively; the jpsContexts
                    // default attribute that getDefaultJPSContextNode reads is not consulted here.
                    if (defaultNode.getNodeValue().equalsIgnoreCase("default"))
                    {
                        NodeList serviceInstRefs = node.getChildNodes();
                        for (int j = 0; j < serviceInstRefs.getLength(); j++)
                        {
                            if (node.getNodeType() == Node.TEXT_NODE)
                                continue;

                            if (! serviceInstRefs.item(j).hasAttributes())
                                continue;

                            if (serviceInstRefs.item(j).getAttributes().getNamedItem("ref") == null)
                                continue;

                            // isServiceProviderCredentialorPolicyStoreType returns true for every
                            // input, so the loop goes on past each ref until one of them sets
                            // foundCredStore. It then stops at the next child that has a ref. Net
                            // effect: the first ref whose provider type is POLICY_STORE is the
                            // instance kept.
                            if (! foundCredStore)
                            {
                                String serviceInstance = getAttributeValue(serviceInstRefs.item(j), "ref");
                                if (isServiceProviderCredentialorPolicyStoreType(doc, serviceInstance))
                                    continue;
                            }
                            break;
                        }

                        // The instance is classified in a fixed order, LDAP, then DB, then FILE.
                        // An instance that has both an ldap.url property and a DB property set is
                        // therefore reported as LDAP.
                        if (foundCredStore && defaultServiceInstance != null)
                        {
                            if (isServiceInstanceLDAPType())
                            {
                                //  Store the type of storage location.
                                opssStoreType = "LDAP";
                                isLDAPType = true;

                                //Put the LDAP specific properties
                                opssStoreproperties.putAll(getLDAPDetails(defaultServiceInstance));
                            }
                            else if (isServiceInstanceDBType(doc))
                            {
                                //  Store the type of storage location.
                                opssStoreType = "DB";

                                // Put the DB specific properties
                                opssStoreproperties.putAll(getDbDetails(dbPropertySetNode));
                            }
                            else
                            {
                                /** For File Based Store */
                                opssStoreType = "FILE";
                            }
                        }

                    }
                }
            }
        }
        // Returns the field itself, not a new map. It is empty when no policy store was found or
        // the store is file based.
        return opssStoreproperties;
    }


    /**
     * Determine whether the jps_config.xml is referring to LDAP.
     */
    private boolean isCredStoreLDAPType(Document doc)
    {
        // Walks the default context exactly as getOPSSStoreProperties does, but only logs a
        // message code and reports LDAP or not. It leaves the store type and the property map
        // untouched, though it sets the same shared fields.
        boolean isLDAPType = false;
        if (doc != null)
        {
            NodeList nodeList = doc.getElementsByTagName(JPS_CONTEXT_NODE);
            if (nodeList != null && nodeList.getLength() > 0)
            {
                for (int i = 0; i < nodeList.getLength(); i++)
                {
                    Node node = nodeList.item(i);
                    NamedNodeMap map = node.getAttributes();
                    Node defaultNode = map.getNamedItem("name");
                    if (defaultNode.getNodeValue().equalsIgnoreCase(DEFAULT_ATTR))
                    {
                        NodeList serviceInstRefs = node.getChildNodes();
                        for (int j = 0; j < serviceInstRefs.getLength(); j++)
                        {
                            if (node.getNodeType() == Node.TEXT_NODE)
                                continue;

                            if (! serviceInstRefs.item(j).hasAttributes())
                                continue;

                            if (serviceInstRefs.item(j).getAttributes().getNamedItem("ref") == null)
                                continue;


                            if (! foundCredStore)
                            {
                                String serviceInstance = getAttributeValue(serviceInstRefs.item(j), "ref");
                                if (isServiceProviderCredentialorPolicyStoreType(doc, serviceInstance))
                                    continue;
                            }
                            break;
                        }

                        if (foundCredStore && defaultServiceInstance != null)
                        {
                            if (isServiceInstanceLDAPType())
                            {
                                isLDAPType = true;
                                // One info code is logged for an LDAP instance, the other for any
                                // non-LDAP instance.
                                CloneLogger.logInfo("CLONE-23279-INFO");
                            }
                            else
                                CloneLogger.logInfo("CLONE-23280-INFO");
                        }
                    }
                }
            }
        }
        return isLDAPType;
    }


    /**
     * Return the serviceInstance for the reference
     */
    private Node getServiceInstance(Document doc, String name)
    {
        // Name match is case-insensitive. If no element matches, the loop leaves the last
        // serviceInstance in the variable and that node is returned; the result is null only when
        // the document has none.
        Node serviceInstance = null;
        if (doc != null)
        {
            NodeList nodeList = doc.getElementsByTagName(SERVICE_INSTANCE);
            if (nodeList != null && nodeList.getLength() > 0)
            {
                for (int i = 0; i < nodeList.getLength(); i++)
                {
                    serviceInstance = nodeList.item(i);
                    if (getAttributeValue(serviceInstance, "name").equalsIgnoreCase(name))
                        return serviceInstance;
                }
            }
        }
        return serviceInstance;
    }

    /**
     * Return the serviceProvider for the reference
     */
    private Node getServiceProvider(Document doc, String name)
    {
        // Same lookup as getServiceInstance but over serviceProvider elements: a case-insensitive
        // name match, else the last provider, else null.
        Node serviceProvider = null;
        if (doc != null)
        {
            NodeList nodeList = doc.getElementsByTagName(SERVICE_PROVIDER);
            if (nodeList != null && nodeList.getLength() > 0)
            {
                for (int i = 0; i < nodeList.getLength(); i++)
                {
                    serviceProvider = nodeList.item(i);
                    if (getAttributeValue(serviceProvider, "name").equalsIgnoreCase(name))
                        return serviceProvider;
                }
            }
        }
        return serviceProvider;
    }

    /**
     * Find out the policy store provider and remember its service instance.
     */
    private boolean isServiceProviderCredentialorPolicyStoreType(Document doc, String name)
    {
        // The instance must have a provider attribute and the provider a type attribute, because
        // getAttributeValue dereferences whatever getNamedItem returns.
        Node serviceInstance = getServiceInstance(doc, name);
        Node serviceProvider = getServiceProvider(doc, getAttributeValue(serviceInstance, "provider"));
        String policyType = getAttributeValue(serviceProvider, "type");
        // Only POLICY_STORE sets the shared fields, whatever the method name says. Any other type,
        // or a lookup that fell back to the last element, leaves them unchanged.
        if (policyType.equalsIgnoreCase(POLICY_STORE))
        {
            foundCredStore = true;
            defaultServiceInstance = serviceInstance;
        }
        return true;
    }

    /**
     * To get the Attribute Value.
     */
    private String getAttributeValue(Node node, String attr)
    {
       // The node must be an element that carries the attribute. getAttributes gives null for
       // non-element nodes and getNamedItem gives null for an absent attribute, and either one
       // ends in a NullPointerException.
       return  node.getAttributes().getNamedItem(attr).getNodeValue();
    }

    /**
     * Reports LDAP when any child of the recorded service instance has name="ldap.url",
     * case-insensitively. defaultServiceInstance must already be set.
     */
    private boolean isServiceInstanceLDAPType()
    {
        NodeList propertyNodes = defaultServiceInstance.getChildNodes();
        boolean isLDAP = false;
        for (int k = 0; k < propertyNodes.getLength(); k++)
        {
            Node childNode = propertyNodes.item(k);
            if (childNode.getNodeType() == Node.TEXT_NODE)
                continue;

            if (childNode.hasAttributes() &&
                childNode.getAttributes().getNamedItem("name") != null)
            {
                String value = childNode.getAttributes().getNamedItem("name").getNodeValue();
                if (value.equalsIgnoreCase("ldap.url"))
                {
                    isLDAP = true;
                }
            }
        }
        return isLDAP;
    }


    /**
     * For each propertySetRef child of the recorded instance, it finds the first propertySet whose
     * name equals the ref, case-insensitively. It reports DB if that set contains a property named
     * datasource.jndi.name, and records the set in dbPropertySetNode.
     */
    private boolean isServiceInstanceDBType(Document doc)
    {
        NodeList propertyNodes = defaultServiceInstance.getChildNodes();
        boolean isDB = false;
        for (int k = 0; k < propertyNodes.getLength(); k++)
        {
            Node childNode = propertyNodes.item(k);
            if (childNode.getNodeType() == Node.TEXT_NODE)
                continue;

            if (childNode.hasAttributes() && childNode.getNodeName().equalsIgnoreCase(PROPERTY_SET_REF))
            {
                if (childNode.getAttributes() != null && childNode.getAttributes().getNamedItem("ref") != null)
                {

                    String refNode = childNode.getAttributes().getNamedItem("ref").getNodeValue();
                    // Searches the whole document, so a propertySet anywhere in the file can
                    // satisfy the ref.
                    NodeList nodeList = doc.getElementsByTagName(PROPERTY_SET);
                    if (nodeList != null && nodeList.getLength() > 0)
                    {
                        for (int i = 0; i < nodeList.getLength(); i++)
                        {
                            Node propertySet = nodeList.item(i);
                            if (propertySet.hasAttributes() && propertySet.getAttributes().getNamedItem("name") != null)
                            {
                                String propertySetName = propertySet.getAttributes().getNamedItem("name").getNodeValue();
                                if (propertySetName.equalsIgnoreCase(refNode))
                                {

                                    NodeList dbNodes = propertySet.getChildNodes();

                                    for (int j = 0; j < dbNodes.getLength(); j++)
                                    {
                                        Node dbProprty = dbNodes.item(j);
                                        if (dbProprty.getNodeType() == Node.TEXT_NODE)
                                            continue;
                                        if (dbProprty.getAttributes() != null && dbProprty.getAttributes().getNamedItem("name") != null)
                                        {
                                            String dbPropertyName = dbProprty.getAttributes().getNamedItem("name").getNodeValue();
                                            if (dbPropertyName.equalsIgnoreCase("datasource.jndi.name"))
                                            {
                                                isDB = true;
                                                dbJndiName = dbPropertyName;
                                                dbPropertySetNode = propertySet;
                                                break;
                                            }
                                        }
                                    }
                                    // Stops at the first propertySet whose name matches, even when
                                    // it lacks the JNDI property. Later propertySetRef children
                                    // are still checked and may replace dbPropertySetNode.
                                    break;
                                }

                            }
                        }
                    }
                }
            }
        }
        return isDB;
    }


    private Node getDefaultServiceInstance()
    {
        return defaultServiceInstance;
    }

    /** Get all the details for the DB type */
    private HashMap<String, String> getDbDetails(Node propertySetNode)
    {
        // Output keys are display labels, not the XML property names. Each named child must also
        // carry a value attribute, since that attribute is read before the name is tested.
        NodeList dbNodes = propertySetNode.getChildNodes();
        HashMap<String, String>  dbDetails = new HashMap<String, String>();
        for (int j = 0; j < dbNodes.getLength(); j++)
        {
            Node dbProprty = dbNodes.item(j);
            if (dbProprty.getNodeType() == Node.TEXT_NODE)
                continue;
            if (dbProprty.getAttributes() != null && dbProprty.getAttributes().getNamedItem("name") != null)
            {
                String value = dbProprty.getAttributes().getNamedItem("name").getNodeValue();
                String valueOfAttr = getAttributeValue(dbProprty, "value");
                if (value.equalsIgnoreCase("datasource.jndi.name"))
                {
                    dbDetails.put("DataSource Jndi Name",valueOfAttr);
                }
                else if (value.equalsIgnoreCase("oracle.security.jps.ldap.root.name"))
                {
                    dbDetails.put("Jps Root", valueOfAttr);
                }
                else if (value.equalsIgnoreCase("oracle.security.jps.farm.name"))
                {
                    String farmname = valueOfAttr;
                    // Keeps only the text after the last '='. For example "cn=farmA" gives
                    // lastIndexOf 2 and substring from 3, so "farmA"; "a=b=c" gives "c". A value
                    // with no '=' is kept whole.
                    if (valueOfAttr.contains("="))
                    {
                        int index = valueOfAttr.lastIndexOf("=");
                        farmname = valueOfAttr.substring(index + 1, valueOfAttr.length());
                    }
                    dbDetails.put("Domain", farmname);
                }
            }
        }

        return dbDetails;

    }
    /** Get the details for LDAP.*/

    private HashMap<String, String> getLDAPDetails(Node defaultServiceInstance)
    {
        // The parameter shadows the field of the same name; the caller passes the field's value.
        NodeList propertyNodes = defaultServiceInstance.getChildNodes();
        HashMap<String, String>  ldapDetails = new HashMap<String,String>();
        for (int k = 0; k < propertyNodes.getLength(); k++)
        {
            Node childNode = propertyNodes.item(k);

            if (childNode.getNodeType() == Node.TEXT_NODE)
                continue;

            if (childNode.hasAttributes() &&
                childNode.getAttributes().getNamedItem("name") != null)
            {
                String value = childNode.getAttributes().getNamedItem("name").getNodeValue();
                String valueOfAttr = getAttributeValue(childNode,"value");
                // Inserts the LDAP User key as soon as a named child is seen, so the key exists
                // even when no security.principal property is present. A later security.principal
                // entry overwrites it.
                if (! ldapDetails.containsKey("LDAP User"))
                    ldapDetails.put("LDAP User","");
                if (value.equalsIgnoreCase("ldap.url"))
                {
                   ldapDetails.put("LDAP Url", valueOfAttr);
                }
                else if (value.equalsIgnoreCase("security.principal"))
                {
                   ldapDetails.put("LDAP User", valueOfAttr);
                }
                else if (value.equalsIgnoreCase("policystore.type"))
                {
                   ldapDetails.put("Server Type", valueOfAttr);
                }
                else if (value.equalsIgnoreCase("oracle.security.jps.ldap.root.name"))
                {
                   ldapDetails.put("Jps Root", valueOfAttr);
                }
                else if (value.equalsIgnoreCase("oracle.security.jps.farm.name"))
                {
                    String farmname = valueOfAttr;
                    if (valueOfAttr.contains("="))
                    {
                        int index = valueOfAttr.lastIndexOf("=");
                        farmname = valueOfAttr.substring(index + 1, valueOfAttr.length());
                    }
                    ldapDetails.put("Domain", farmname);
                }
                // Put once per named child, so any instance with at least one named property
                // yields this key.
                ldapDetails.put("Password File", "");
            }
        }
        return ldapDetails;
    }

    /**
     * Merges two configurations into migratedFile. It copies the source's default context renamed
     * to sourceContext, and the destination's own default context renamed to destContext, both
     * with idstore refs removed, into the destination document. The input files stay unchanged.
     * destJPSFile's original default context also stays in the output, beside the two appended
     * copies.
     */
    public void createMigrationJPSFile(String sourceJPSFile, String destJPSFile, String sourceContext,
                                       String destContext, String migratedFile) throws Exception
    {

        Document doc = getJPSConfigDocument(sourceJPSFile);
        Node defaultJPSNode = getDefaultJPSContextNode(doc);
        if (defaultJPSNode != null)
        {
            // The rename is made on the detached copy, before it is imported, so the new name goes
            // along into the destination document.
            defaultJPSNode.getAttributes().getNamedItem("name").setNodeValue(sourceContext);
        }

        doc = getJPSConfigDocument(destJPSFile);
        // Nodes from the source document cannot be appended to the destination document directly,
        // so a deep copy owned by the destination is made first.
        Node tempNode = doc.importNode(defaultJPSNode, true);
        tempNode = removedIdStoreRef(tempNode);
        // Appended under the first jpsContexts element only; any later jpsContexts elements
        // receive nothing.
        doc.getElementsByTagName(JPS_CONTEXTS_ROOT_NODE).item(0).appendChild(tempNode);

        // getDefaultJPSContextNode resolves the default from the destination's jpsContexts default
        // attribute, which the rename above does not touch, and returns a fresh copy.
        Node destJpsContextNode = getDefaultJPSContextNode(doc);
        destJpsContextNode.getAttributes().getNamedItem("name").setNodeValue(destContext);
        destJpsContextNode = removedIdStoreRef(destJpsContextNode);
        doc.getElementsByTagName(JPS_CONTEXTS_ROOT_NODE).item(0).appendChild(destJpsContextNode);

       // An existing output file is removed first, and the result of delete is ignored;
       // StreamResult then writes the file anew.
       File f = new File(migratedFile);
       if (f.exists())
           f.delete();
        
        Source source = new DOMSource(doc);
        Result result = new StreamResult(migratedFile);
        // A default Transformer performs an identity copy of the DOM with no stylesheet, so the
        // tree is written as it stands.
        Transformer xformer = TransformerFactory.newInstance().newTransformer();
        xformer.transform(source, result);
        
        //change the file permissions to 600
        try 
        {
            // A failure to set mode 600 is swallowed, so the file is still reported as created.
            PermissionUtil.changeFilePermission("600", new File(migratedFile));
        }
        catch (Exception e)
        {
            //suppress all exceptions, ok if permissions were not changed.
        }


    }

    /**
     * Removes each element child whose ref attribute contains the substring "idstore",
     * case-sensitively. For example ref="idstore.ldap" is removed but ref="IDSTORE" is kept. The
     * node is changed in place and returned.
     */
    private Node removedIdStoreRef(Node n)
    {

        NodeList list = n.getChildNodes();


        for (int i = 0; i < list.getLength(); i++)
        {

            // Text and comment children return null from getAttributes, so they are skipped before
            // the ref lookup.
            if (list.item(i).getNodeType() != Node.ELEMENT_NODE)
                continue;
            
            if (list.item(i).getAttributes().getNamedItem("ref") != null &&
                list.item(i).getAttributes().getNamedItem("ref").getNodeValue().contains("idstore"))
            {
                n.removeChild(list.item(i));
            }

        }

        return n;
    }
    
    
    /** 
     * Get the default jpsContext Node.
     */
    private Node getDefaultJPSContextNode(Document doc)
    {
        // Requires at least one jpsContexts element with a default attribute; otherwise item(0) or
        // getNamedItem yields null and the call fails.
        NodeList jpsContexts = doc.getElementsByTagName(JPS_CONTEXTS_ROOT_NODE);
        NamedNodeMap jpsContextsAttrs = jpsContexts.item(0).getAttributes();

        Node node = jpsContextsAttrs.getNamedItem("default");
        String defaultValue = node.getNodeValue();

        NodeList jpsContextNodes = doc.getElementsByTagName(JPS_CONTEXT_NODE);

        Node defaultJPSNode = null;
        for (int i = 0; i < jpsContextNodes.getLength(); i++)
        {
            Node d = jpsContextNodes.item(i);
            // Every jpsContext needs a name attribute. The first one whose name matches the
            // default value, case-insensitively, wins.
            if (d.getAttributes().getNamedItem("name").getNodeValue().equalsIgnoreCase(defaultValue))
            {
                // importNode into the same document makes a detached deep copy, so later edits to
                // it leave the element in the tree unchanged.
                defaultJPSNode = doc.importNode(d, true);
                break;
            }
        }
        return defaultJPSNode;
    }
    
    /**
     * Reflects only the latest getOPSSStoreProperties run on this instance.
     */
    public String getOpssStoreType()
    {
        return opssStoreType;
    }
    
    /** 
     * For the file based store move the file based information to DB store
     */
    public void createMigrationJPSFileForDBStore(String sourceJpsFile, String destJPSFile, 
                                                 String sourceContext,
                                                 String destContext, 
                                                 String migrationFile,
                                                 String connectionURL, 
                                                 String schemaName, 
                                                 String driverClass,
                                                 String password_db) throws Exception
    {
        
        
        // The trace lists every argument except password_db.
        CloneLogger.logTraceMessage("Create migration temp file" +sourceJpsFile+" : " + destJPSFile + ": " + 
                                     sourceContext+": " +destContext +" : " + connectionURL + ": "+schemaName + " : "+driverClass);
        
        // Builds the same merged document as createMigrationJPSFile, then rewrites the DB property
        // set before saving it.
        Document doc = getJPSConfigDocument(sourceJpsFile);
        Node defaultJPSNode = getDefaultJPSContextNode(doc);
        
        if (defaultJPSNode != null)
        {
            defaultJPSNode.getAttributes().getNamedItem("name").setNodeValue(sourceContext);
        }

        doc = getJPSConfigDocument(destJPSFile);
        Node tempNode = doc.importNode(defaultJPSNode, true);
        tempNode = removedIdStoreRef(tempNode);
        doc.getElementsByTagName(JPS_CONTEXTS_ROOT_NODE).item(0).appendChild(tempNode);

        Node destJpsContextNode = getDefaultJPSContextNode(doc);
        destJpsContextNode.getAttributes().getNamedItem("name").setNodeValue(destContext);
        destJpsContextNode = removedIdStoreRef(destJpsContextNode);
        doc.getElementsByTagName(JPS_CONTEXTS_ROOT_NODE).item(0).appendChild(destJpsContextNode);

        // Runs classification on the merged document to set defaultServiceInstance. It must come
        // before the propertySet edits below, which rely on the fields it fills.
        getOPSSStoreProperties(doc);
        // Called again so that dbPropertySetNode is set even when the instance was classified as
        // LDAP first. The policy-store instance must reference a propertySet with a
        // datasource.jndi.name property, or dbPropertySetNode stays null and the next line fails.
        isServiceInstanceDBType(doc);
      
        NodeList dbNodes = dbPropertySetNode.getChildNodes();

        for (int j = 0; j < dbNodes.getLength(); j++)
        {
            Node dbProprty = dbNodes.item(j);
            if (dbProprty.getNodeType() == Node.TEXT_NODE)
                continue;
            if (dbProprty.getAttributes() != null && dbProprty.getAttributes().getNamedItem("name") != null)
            {
                String value = dbProprty.getAttributes().getNamedItem("name").getNodeValue();
                getAttributeValue(dbProprty, "value");
                // Drops the datasource.jndi.name entry from the set, which the four JDBC
                // properties appended below take the place of.
                if (value.equalsIgnoreCase("datasource.jndi.name"))
                {
                    dbPropertySetNode.removeChild(dbProprty);
                }
            }
        }
        
        // The four new property elements receive the caller's URL, driver class, schema user and
        // password as plain attribute values, in this order, at the end of the property set.
        Element jdbcConnectionUrl = doc.createElementNS(null,"property");
        jdbcConnectionUrl.setAttribute("name", "jdbc.url");
        jdbcConnectionUrl.setAttribute("value",connectionURL);
        dbPropertySetNode.appendChild(jdbcConnectionUrl);
        
        Element driverNode =  doc.createElement("property");
        driverNode.setAttribute("name", "jdbc.driver");
        driverNode.setAttribute("value", driverClass);
        dbPropertySetNode.appendChild(driverNode);
        
        
        
        Element userNode = doc.createElement("property");
        userNode.setAttribute("name","security.principal");
        userNode.setAttribute("value",schemaName);
        dbPropertySetNode.appendChild(userNode);

        
        Element passwordNode = doc.createElement("property");
        passwordNode.setAttribute("name","security.credential");
        passwordNode.setAttribute("value",password_db);
        dbPropertySetNode.appendChild(passwordNode);
        
        
                
       // As in createMigrationJPSFile, any existing output is deleted, rewritten by an identity
       // transform, and then restricted to mode 600, with permission errors ignored.
       File f = new File(migrationFile);
       if (f.exists())
           f.delete();
        
        Source source = new DOMSource(doc);
        Result result = new StreamResult(migrationFile);
        Transformer xformer = TransformerFactory.newInstance().newTransformer();
        xformer.transform(source, result);

        //change the file permissions to 600
        try 
        {
            PermissionUtil.changeFilePermission("600", new File(migrationFile));
        }
        catch (Exception e)
        {
            //suppress all exceptions, ok if permissions were not changed.
        }


        
    }
    
    
}
