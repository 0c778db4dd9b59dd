/*
 * Rewrites the host and port entries of MDM Url Resolver property files named in a move plan, in
 * two passes that share the tpid-to-"host:port" map from HostPortOptimizationUtil.
 * optimizeMAMovePlan walks J2EEDomain, then SOA-INFRA, then MDM Url Resolver components. In each
 * referenced XML properties file it replaces every host/port pair found in the map with
 * "<tpid>_HostToken" and "<tpid>_PortToken" placeholders, then drops the component's move
 * descriptor. updateMdmResolverFile copies each referenced file into the domain's
 * workspace/composite_updated directory and points the config property at the copy. It then swaps
 * the placeholders for the target host and port mapped to that tpid, so it only changes values in
 * the form the first pass writes. Both passes rewrite the file in place and keep its original
 * comment through getPropertyFileComment.
 */
package oracle.as.t2p.optimization.grammar.j2ee;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.MapUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.framework.util.XMLUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan;
import oracle.as.t2p.sdk.util.FileUtil;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class MdmUrlResolverOptimization
{
    /**
     * Keys are matched by suffix: a key "orderProtocolToken" gives the common prefix "order",
     * whose host and port live under "orderHostToken" and "orderPortToken".
     */
    private static final String PROTOCOL_TOKEN = "ProtocolToken";
    private static final String HOST_TOKEN = "HostToken";
    private static final String PORT_TOKEN = "PortToken";
    private static final String COLON_SEP = ":";

    /**
     * Driver method for optimizing MDM Url Resolver files(s)
     * @param maPlan_visible
     * @param maPlan_id
     * @param topologyPlanFile
     * @throws Exception
     */
    public static void optimizeMAMovePlan(MAMovePlan maPlan_visible, MAMovePlan maPlan_id, File topologyPlanFile) throws Exception
    {
        // A null visible plan leaves everything untouched; maPlan_id is not read.
        if (maPlan_visible != null)
        {
            //Get unique host:port with tpid as key
            Map<String, String> tpidHostPortMap = HostPortOptimizationUtil.getUnique_HostColonPort_derivableIdVsValue();
            if (CloneLogger.isDebugMode())
                CloneLogger.logTraceMessage("Unique tpid,  host port map : " + tpidHostPortMap);

            String configPlanFilePath = null;
            String host = null;
            String port = null;
            String keyStr = null;
            String tokenName = null;
            Properties mdmUrlResolverProperties = null;
            // Stays true only while every parsed file had a tpid for every protocol token; it
            // decides whether the closing CLONE-21262 message is logged.
            boolean isAllHostPortOptimizedInAllConfFiles = true;
            String tpidValue = null;
            String hostPortValue = null;

            List<MovableComponent> mvCmps = maPlan_visible.getMovableComponent();
            for (MovableComponent mvCmp : mvCmps)
            {
                // Only the nesting J2EEDomain, then SOA-INFRA, then MDM Url Resolver is visited;
                // component types are compared case-insensitively.
                if ("J2EEDomain".equalsIgnoreCase(mvCmp.getComponentType()))
                {
                    String domainName = mvCmp.getComponentName();
                    List<MovableComponent> soaMvCmps = mvCmp.getMovableComponent();
                    for (MovableComponent soaMvCmp : soaMvCmps)
                    {
                        if ("SOA-INFRA".equalsIgnoreCase(soaMvCmp.getComponentType()))
                        {
                            List<MovableComponent> mdmUrlResolverMvCmps = soaMvCmp.getMovableComponent();                        
                            for (MovableComponent mdmUrlResolverMc : mdmUrlResolverMvCmps)
                            {
                                if ("MDM Url Resolver".equalsIgnoreCase(mdmUrlResolverMc.getComponentType()))
                                {
                                    CloneLogger.logTraceMessage("Looking for mdm-url-resolver.xml file of domain : " + domainName);
                                    // The MDM Url Resolver component must carry a move descriptor;
                                    // each config property value is a file path relative to the
                                    // topology plan's directory.
                                    List<ConfigProperty> cfgProperties = mdmUrlResolverMc.getMoveDescriptor().getConfigProperty();                    
                                    for (ConfigProperty cfgProperty : cfgProperties)
                                    {
                                        CloneLogger.logTraceMessage("Parsing " + cfgProperty.getValue() + " file for host, port tokens...");
                                        // For example, a topology plan at /plans/t.xml and a value
                                        // "dom/composites/mdm-url-resolver.xml" give
                                        // /plans/dom/composites/mdm-url-resolver.xml.
                                        configPlanFilePath = topologyPlanFile.getParentFile().getAbsolutePath() + File.separator + cfgProperty.getValue();
                                        // A missing or empty file is logged as an error and
                                        // skipped, but the descriptor is still removed after the
                                        // loop.
                                        if (FileUtil.isAFileAndNonZeroSize(configPlanFilePath))
                                        {
                                            FileInputStream fis = null;
                                            FileOutputStream fos = null;
                                            
                                            try
                                            {
                                                mdmUrlResolverProperties = new Properties();                            
                                                fis = new FileInputStream(configPlanFilePath);
                                                // The file must be in the java.util.Properties XML
                                                // format, otherwise loadFromXML throws and the catch
                                                // below reports CLONE-20617.
                                                mdmUrlResolverProperties.loadFromXML(fis);
                                                
                                                // Tracks whether this one file had a tpid for every
                                                // protocol token; it is folded into the all-files
                                                // flag after the write.
                                                boolean isAllHostPortOptimizedInSingleConfFile = true;                                                
                                                Enumeration<Object> enums = mdmUrlResolverProperties.keys();
                                                while (enums.hasMoreElements())
                                                {
                                                    keyStr = (String) enums.nextElement();
                                                    if (keyStr.endsWith(PROTOCOL_TOKEN))
                                                    {
                                                         // indexOf finds the first occurrence, so
                                                         // "orderProtocolToken" yields "order".
                                                         tokenName = keyStr.substring(0, keyStr.indexOf(PROTOCOL_TOKEN));
                                                         
                                                         host = mdmUrlResolverProperties.getProperty(tokenName + HOST_TOKEN);
                                                         port = mdmUrlResolverProperties.getProperty(tokenName + PORT_TOKEN);   
                                                         // If the host or port key is absent, getProperty
                                                         // returns null and the pair contains the text
                                                         // "null", which then has to match a map value to get
                                                         // a tpid.
                                                         hostPortValue = host + COLON_SEP + port;
                                                         // Reverse lookup: with the map {tp1 -> "h1:8001"}
                                                         // and host h1 with port 8001, the tpid is tp1.
                                                         tpidValue = MapUtil.getKeyForValue(tpidHostPortMap, hostPortValue);
                                                         
                                                         CloneLogger.logTraceMessage("Protocol token name : " + keyStr + " - Common token name : " + tokenName + " - Source Host : " + host + " - Source Port : " + port + " - Tpid : " + tpidValue);
                                                         
                                                         if (StringUtil.isNotEmpty(tpidValue))
                                                         {       
                                                             // With tpid tp1, the host becomes "tp1_HostToken"
                                                             // and the port becomes "tp1_PortToken"; the protocol
                                                             // value is left as it is.
                                                             mdmUrlResolverProperties.setProperty(tokenName + HOST_TOKEN, tpidValue + "_" + HOST_TOKEN);
                                                             mdmUrlResolverProperties.setProperty(tokenName + PORT_TOKEN, tpidValue + "_" + PORT_TOKEN);  
                                                         }    
                                                         else
                                                         {
                                                             // An unmatched pair keeps its literal host and port,
                                                             // and the file is reported through CLONE-21261 after
                                                             // it is written.
                                                             isAllHostPortOptimizedInSingleConfFile = false;
                                                             CloneLogger.logTraceMessage("No tpid found for the host port token : " + hostPortValue);
                                                         }
                                                    } //end if
                                                } //end while
                                                
                                                // The input is closed before the same path is opened
                                                // for writing.
                                                fis.close();                                                       
                                                // The comment must be read before the
                                                // FileOutputStream below truncates the file.
                                                String comment = getPropertyFileComment(configPlanFilePath);
                                                
                                                fos = new FileOutputStream(configPlanFilePath);
                                                // The whole property set is written back, both
                                                // changed and unchanged entries, with the original
                                                // comment.
                                                mdmUrlResolverProperties.storeToXML(fos, comment);
                                                
                                                if (!isAllHostPortOptimizedInSingleConfFile)
                                                {
                                                    isAllHostPortOptimizedInAllConfFiles = false;
                                                    CloneLogger.logInfo("CLONE-21261-INFO", new Object[] {configPlanFilePath});
                                                }
                                            } //end try
                                            catch (Exception e)
                                            {
                                                // A failure is logged as CLONE-20617 and the loop
                                                // moves on to the next file; the all-files flag
                                                // keeps its value.
                                                e.printStackTrace();
                                                CloneLogger.logErrorCauseAction("CLONE-20617", null, new Object [] {configPlanFilePath}, null);
                                            } //end catch
                                            finally
                                            {
                                                // Closes whichever streams were opened if an
                                                // exception left them open; closing the already
                                                // closed input again has no effect.
                                                if (fis != null)
                                                    fis.close();
                                                if (fos != null)
                                                    fos.close();
                                            } //end finally
                                        } //end if
                                        else
                                        {
                                          CloneLogger.logTraceMessage("MDM Url Resolver config file does not exist. " + configPlanFilePath);
                                          // The same CLONE-20617 error used for parse failures
                                          // also reports a missing file.
                                          CloneLogger.logErrorCauseAction("CLONE-20617", null, new Object [] {configPlanFilePath}, null);
                                        }                                            
                                    } //end for

                                    // Runs once per MDM Url Resolver component after all its files
                                    // are handled, whether or not they succeeded.
                                    CloneLogger.logTraceMessage("Removing MDM Url Resolver file section from " + domainName);                                    
                                    //remove MoveDescriptor section from the component
                                    mdmUrlResolverMc.setMoveDescriptor(null);
                                    //add description to inform user about the config file location
                                    mdmUrlResolverMc.setDescription("MDM Url Resolver configuration can be updated at the location " + domainName + "/composites/mdm-url-resolver.xml (Update required for those which does not have Topology Id).");
                                } //end if
                            } //end for
                        } //end if
                    } //end for
                } //end if
            } //end for
            
            // Logged only if no parsed file had an unmatched token.
            if (isAllHostPortOptimizedInAllConfFiles)
                CloneLogger.logInfo("CLONE-21262-INFO");
        } //end if
    } //end method optimizeMAMovePlan

    
    
    
    
    
    /**
     * Driver method for updating MDM Url Resolver files(s)
     * @param moveplan_id
     * @param topologyPlanFile
     * @throws Exception
     */
    public static void updateMdmResolverFile(MovePlan moveplan_id, File topologyPlanFile) throws Exception
    {
        // A null plan is a no-op; the plan holds a single root component, which must be a
        // J2EEDomain to be processed.
        if (moveplan_id != null)
        {
            oracle.as.t2p.sdk.model.jaxb.moveplan.MovableComponent mvCmp = moveplan_id.getMovableComponent();
            if (mvCmp.getComponentType().equalsIgnoreCase("J2EEDomain"))
            {
                String domainName = mvCmp.getComponentName();
                // Instance used for copyFile; isAFileAndNonZeroSize is called statically.
                FileUtil fUtil = new FileUtil();
                
                String configPlanFilePath = null;
                // For domain "soa_domain" this gives "soa_domain/workspace/composite_updated",
                // relative to the topology plan's directory.
                String configPlanUpdatedDirRelPath = domainName + File.separator + "workspace" + File.separator + "composite_updated";
                String confingPlanUpdatedFilePath = null;
                Properties mdmUrlResolverProperties = null;
                String targetHostPortValue = null;
                String keyStr = null;
                String tokenName = null;
                String tpidValue = null;
                //Get unique host:port with tpid as key
                Map<String, String> tpidHostPortMap = HostPortOptimizationUtil.getUnique_HostColonPort_derivableIdVsValue();
                if (CloneLogger.isDebugMode())
                    CloneLogger.logTraceMessage("Unique tpid,  host port map : " + tpidHostPortMap);
                
                List<oracle.as.t2p.sdk.model.jaxb.moveplan.MovableComponent> soaMvCmps = mvCmp.getMovableComponent();
                for (oracle.as.t2p.sdk.model.jaxb.moveplan.MovableComponent soaMvCmp : soaMvCmps)
                {
                    if ("SOA-INFRA".equalsIgnoreCase(soaMvCmp.getComponentType()))
                    {
                        List<oracle.as.t2p.sdk.model.jaxb.moveplan.MovableComponent> mdmUrlResolverMvCmps = soaMvCmp.getMovableComponent();                        
                        for (oracle.as.t2p.sdk.model.jaxb.moveplan.MovableComponent mdmUrlResolverMc : mdmUrlResolverMvCmps)
                        {
                            if ("MDM Url Resolver".equalsIgnoreCase(mdmUrlResolverMc.getComponentType()))
                            {
                                CloneLogger.logTraceMessage("Looking for mdm-url-resolver.xml file of domain : " + domainName);
                                // As in the optimize pass, each config property value names a
                                // resolver file relative to the topology plan's directory.
                                List<oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty> cfgProperties = mdmUrlResolverMc.getMoveDescriptor().getConfigProperty();                    
                                for (oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty cfgProperty : cfgProperties)
                                {
                                    CloneLogger.logTraceMessage("Updating " + cfgProperty.getValue() + " file with target host, port values...");
                                    configPlanFilePath = topologyPlanFile.getParentFile().getAbsolutePath() + File.separator + cfgProperty.getValue();
                                    if (FileUtil.isAFileAndNonZeroSize(configPlanFilePath))
                                    {
                                        FileInputStream fis = null;
                                        FileOutputStream fos = null;
                                        
                                        try
                                        {                                        
                                            //1. Create a copy of the mdm-url-resolver.xml
                                            String configPlanFileName = new File(configPlanFilePath).getName(); //i.e. mdm-url-resolver.xml
                                            // For example, /plans plus
                                            // soa_domain/workspace/composite_updated plus
                                            // mdm-url-resolver.xml; the source file keeps its name
                                            // in the new directory.
                                            confingPlanUpdatedFilePath = topologyPlanFile.getParentFile().getAbsolutePath() + File.separator + configPlanUpdatedDirRelPath + File.separator + configPlanFileName; 
                                            CloneLogger.logTraceMessage("configPlanFilePath : " + configPlanFilePath + " - confingPlanUpdatedFilePath : " + confingPlanUpdatedFilePath);
                                            // Creates the whole missing directory chain so the
                                            // copy below can be written.
                                            if (!(new File(confingPlanUpdatedFilePath).getParentFile().exists()))
                                                (new File(confingPlanUpdatedFilePath).getParentFile()).mkdirs();
                                            fUtil.copyFile(configPlanFilePath, confingPlanUpdatedFilePath, true, false);
                                            //Update config file details only after copying the file
                                            cfgProperty.setValue(configPlanUpdatedDirRelPath + File.separator + configPlanFileName);
                                            
                                            //2. Open the mdm-url-resolver.xml in new location
                                            mdmUrlResolverProperties = new Properties();                            
                                            // Reads the copy, so the file at the original path is
                                            // not changed by the steps below.
                                            fis = new FileInputStream(confingPlanUpdatedFilePath);
                                            mdmUrlResolverProperties.loadFromXML(fis);
                                            
                                            //3. Replace tpid tokens with target host, port values
                                            Enumeration<Object> enums = mdmUrlResolverProperties.keys();
                                            while (enums.hasMoreElements())
                                            {
                                                keyStr = (String) enums.nextElement();
                                                if (keyStr.endsWith(PROTOCOL_TOKEN))
                                                {
                                                     tokenName = keyStr.substring(0, keyStr.indexOf(PROTOCOL_TOKEN));
                                                     // After the optimize pass, the HostToken entry holds
                                                     // a placeholder such as "tp1_HostToken" rather than
                                                     // a host name.
                                                     tpidValue = mdmUrlResolverProperties.getProperty(tokenName + HOST_TOKEN);
                                                     
                                                     // Values without the "_HostToken" marker are taken
                                                     // to be literal hosts and are left alone, together
                                                     // with their port.
                                                     if (tpidValue.indexOf("_" + HOST_TOKEN) != -1)
                                                     {                                                  
                                                         // Strips the suffix: "tp1_HostToken" becomes "tp1".
                                                         tpidValue = tpidValue.substring(0, tpidValue.indexOf("_" + HOST_TOKEN));
                                                         targetHostPortValue = tpidHostPortMap.get(tpidValue);
                                                         CloneLogger.logTraceMessage("Protocol token name : " + keyStr + " - Common token name : " + tokenName + " - Tpid : " + tpidValue + " - Target host:port value : " + targetHostPortValue);                                                     
                                                         //update properties with the new host port values
                                                         String[] hostPort = targetHostPortValue.split(COLON_SEP);
                                                         
                                                         // Only a value with exactly two parts is applied; a
                                                         // value such as "a:b:c" leaves the placeholders in
                                                         // place.
                                                         if (hostPort != null && hostPort.length == 2)
                                                         {
                                                             CloneLogger.logTraceMessage("Target Host : " + hostPort[0] + " - Target Port : " + hostPort[1]);
                                                             
                                                             mdmUrlResolverProperties.setProperty(tokenName + HOST_TOKEN, hostPort[0]); 
                                                             // The port is written from the pair looked up by the
                                                             // HostToken's tpid; the existing PortToken value is
                                                             // not read.
                                                             mdmUrlResolverProperties.setProperty(tokenName + PORT_TOKEN, hostPort[1]); 
                                                         }                                                  
                                                     } //end if                                                  
                                                } //end if 
                                            } //end while
                                            // The input is closed before the copy is reopened for
                                            // writing.
                                            fis.close();
                                                                                    
                                            //get comments from existing file
                                            String comment = getPropertyFileComment(confingPlanUpdatedFilePath);                                            
                                            // Opening the stream truncates the copy, which is why
                                            // the comment was read on the line before.
                                            fos = new FileOutputStream(confingPlanUpdatedFilePath);
                                            mdmUrlResolverProperties.storeToXML(fos, comment);
                                        } //end try
                                        catch (Exception e)
                                        {
                                            e.printStackTrace();
                                            // A failure for one file is logged as CLONE-20618 and
                                            // processing continues with the next config property.
                                            CloneLogger.logErrorCauseAction("CLONE-20618", null, new Object [] {configPlanFilePath}, null);
                                        } //end catch
                                        finally
                                        {
                                            if (fis != null)
                                                fis.close();
                                            if (fos != null)
                                                fos.close();
                                        } //end finally
                                    } //end if
                                    else
                                    {
                                        CloneLogger.logTraceMessage("MDM Url Resolver config file does not exist. " + configPlanFilePath);
                                        CloneLogger.logErrorCauseAction("CLONE-20618", null, new Object [] {configPlanFilePath}, null);
                                    }                                            
                                } //end for
                                
                                // Logged for each MDM Url Resolver component, even if some of its
                                // files were skipped or failed.
                                CloneLogger.logTraceMessage("Updated composite config plan files.");                                
                            } //end if
                        } //end for
                    } //end if
                } //end for
            } //end if        
        } //end if
    } //end method updateMdmResolverFile
    
    
    
    /**
     * Retrieves comment from the  mdm-url-resolver.xml file
     * @param mdmUrlResolverFilePath
     * @return the comment text, null if there is none, or an empty string if the file cannot be read
     */
    private static String getPropertyFileComment(String mdmUrlResolverFilePath)
    {
        String comment = null;

        try
        {
            // Parses the file as a DOM document and takes the text of the first "comment" element;
            // a file without one leaves the result null.
            Document doc = XMLUtil.getDocumentFromXmlFile(mdmUrlResolverFilePath);
            NodeList commentNodeList = doc.getElementsByTagName("comment"); 
            if (commentNodeList.getLength() > 0)
            {
                comment = commentNodeList.item(0).getTextContent();
                CloneLogger.logTraceMessage("Retrieved comment from " + mdmUrlResolverFilePath + " : " + comment);
            }
            doc = null;
        }
        catch (Exception e)
        {
            CloneLogger.logTraceMessage("Unable to read " + mdmUrlResolverFilePath + " for getting file comment.");
            // A read failure returns an empty string instead of null, so storeToXML still writes a
            // comment element, just an empty one.
            comment = "";
        }
        
        return comment;
    } //end method getPropertyFileComment    
} //end class
