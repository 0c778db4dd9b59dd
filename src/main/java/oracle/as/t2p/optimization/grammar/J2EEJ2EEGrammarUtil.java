/*
 * Runs a fixed sequence of optimization passes over two MAMovePlan objects, a derived plan and a
 * visible plan, using boolean switches to decide which optional passes run. Callers set the
 * switches through the setters first and then call optimizeJ2EEProperties. Every switch starts
 * false, so an unconfigured instance runs only the unconditional passes. Some passes receive only
 * the visible plan, while others also get the derived plan, the topology file or the source MWH
 * path. The run reads the switches but never changes them, so one configured instance gives the
 * same pass selection on each call.
 */
package oracle.as.t2p.optimization.grammar;

import java.io.File;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.optimization.grammar.j2ee.AdapterMaMplnHandler;
import oracle.as.t2p.optimization.grammar.j2ee.AdfConnectionsOptimization;
import oracle.as.t2p.optimization.grammar.j2ee.AppDeploymentMaMplnHandler;
import oracle.as.t2p.optimization.grammar.j2ee.AuthenticatorsOpssOptimizationUtil;
import oracle.as.t2p.optimization.grammar.j2ee.B2BOptimization;
import oracle.as.t2p.optimization.grammar.j2ee.BIOptimization;
import oracle.as.t2p.optimization.grammar.j2ee.ClusterOptimization;
import oracle.as.t2p.optimization.grammar.j2ee.CompositeMaMplnHandler;
import oracle.as.t2p.optimization.grammar.j2ee.DataSourceOptimization;
import oracle.as.t2p.optimization.grammar.j2ee.EcsfOptimization;
import oracle.as.t2p.optimization.grammar.j2ee.FusionAppsOptimization;
import oracle.as.t2p.optimization.grammar.j2ee.HostPortOptimizationUtil;
import oracle.as.t2p.optimization.grammar.j2ee.IPMOptimization;
import oracle.as.t2p.optimization.grammar.j2ee.MachineMAMovePlanHandler;
import oracle.as.t2p.optimization.grammar.j2ee.MdmUrlResolverOptimization;
import oracle.as.t2p.optimization.grammar.j2ee.ODIPluginOptimization;
import oracle.as.t2p.optimization.grammar.j2ee.PathOptimization;
import oracle.as.t2p.optimization.grammar.j2ee.RPDOptimization;
import oracle.as.t2p.optimization.grammar.j2ee.SearchOptimization;
import oracle.as.t2p.optimization.grammar.j2ee.ServerConfigOptimization;
import oracle.as.t2p.optimization.grammar.j2ee.TopologyManagerOptimization;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;

public class J2EEJ2EEGrammarUtil{

  /**
   * Each switch starts false and is written only by its setter. This one is read in two places: it
   * becomes the BI pass's same-port setting, and it also gates the last step, which removes
   * managed server listen ports.
   */
  private boolean sameManagedServerPortAsSource      = false;
  /**
   * Passed together with sameSchemaNameSinglePassword to the static DataSourceOptimization hint on
   * every run, whether true or false.
   */
  private boolean sameDBTopology                     = false;
  private boolean sameSchemaNameSinglePassword       = false;
  /**
   * Gates the RPD pass, and is also passed to that pass as its argument, so the pass always
   * receives true.
   */
  private boolean sameSchemaNameSinglePasswordForRpdConnection = false;
  /**
   * Forwarded unchanged to the ADF connections optimizer; it has no other use here.
   */
  private boolean  sameJndiSecurityPrincipal         = false;
  private boolean  sameTMProtocol                    = false;
  /**
   * This and the two switches around it are forwarded only to the TM optimizer, so they have no
   * effect unless optimizeTM is also true.
   */
  private boolean  removeEmptyValueCPInTM            = false;
  private boolean  sameAdminServerNameInTM           = false;
  /**
   * Gates the ADF block, which is the only place the per-connection switches below are read, so
   * those switches do nothing while this one is false.
   */
  private boolean optimizeAdfConnection              = false;
  private boolean optimizeTM                         = false;
  private boolean optimizeIPM                        = false;
  private boolean optimizeSearch                     = false;
  private boolean optimizeECSF                       = false;
  /**
   * Gates a path pass labelled "ESS-EXT"; there is no dedicated optimizer object for it.
   */
  private boolean optimizeESSEXT                     = false;
  private boolean optimizeFAHostPort                 = false;
  private boolean optimizeFAEnvProp                  =false;
  private boolean optimizePatchConfig                =false;
  private  boolean optimizeBI                        = false;
  /**
   * Read in two places: it is passed to the data source pass on every run, and it separately gates
   * the ODI plugin pass.
   */
  private boolean optimizeODI                        = false;
  private boolean optimizeB2B                        = false;
  private boolean optimizeADFBCConn                  = false;
  private boolean optimizeWebServiceConn             = false;
  private boolean optimizePortConn                   = false;
  private boolean optimizeURLConn                    = false;
  private boolean optimizeJCRConn                    = false;
  private boolean optimizeBISoapConn                 = false;
  /**
   * Besides being forwarded to the ADF optimizer, it triggers an extra "ADF Connections" path pass
   * after the ADF connections are optimized.
   */
  private boolean optimizeEssConn                    = false;
  private boolean optimizeEssBaseConn                = false;
  private boolean optimizeForumConn                  = false;
  private boolean optimizeOtherConn                  = false;
  private boolean optimizeRPDConfig                  = false;





  /**
   * Applies the passes in the order written, each with its own log line. Any exception thrown by a
   * pass propagates out, and the passes after it do not run. Only the visible plan goes to the
   * data source, listen address, IPM, FA and properties-file passes, while most other passes also
   * get the derived plan.
   */
  public void optimizeJ2EEProperties(MAMovePlan topologyPlan_derived, MAMovePlan topologyPlan_visible, File topologyFile,
                                      String sourceMWH) throws Exception
  {
    if(optimizeAdfConnection)
    {
      CloneLogger.logInfo("CLONE-21240-INFO", new Object[]{"ADF connections"});
      AdfConnectionsOptimization adfOptimization = new AdfConnectionsOptimization();
      
      // Every ADF sub-switch is copied onto the optimizer before optimizeADFConnections is called,
      // because the optimizer gets no other access to this object's state.
      adfOptimization.setSameJndiSecurityPrincipal(this.sameJndiSecurityPrincipal);
      adfOptimization.setOptimizeADFBCConn(optimizeADFBCConn);
      adfOptimization.setOptimizeBISoapConn(optimizeBISoapConn);
      adfOptimization.setOptimizeEssBaseConn(optimizeEssBaseConn);
      adfOptimization.setOptimizeEssConn(optimizeEssConn);
      adfOptimization.setOptimizeForumConn(optimizeForumConn);
      adfOptimization.setOptimizeJCRConn(optimizeJCRConn);
      adfOptimization.setOptimizeOtherConn(optimizeOtherConn);
      adfOptimization.setOptimizePortConn(optimizePortConn);
      adfOptimization.setOptimizeURLConn(optimizeURLConn);
      adfOptimization.setOptimizeWebServiceConn(optimizeWebServiceConn);
      adfOptimization.optimizeADFConnections(topologyPlan_derived, topologyPlan_visible);
      
      // The ADF path pass runs only after optimizeADFConnections has finished, and only when the
      // Ess connection switch is set.
      if(optimizeEssConn)
        new PathOptimization().optimizePath(topologyPlan_visible, topologyPlan_derived, "ADF Connections");
    }
    
    if(optimizeTM)
    {
      CloneLogger.logInfo("CLONE-21240-INFO", new Object[]{"Topology Manager"});
      TopologyManagerOptimization tmOptimization = new TopologyManagerOptimization();
      
      // The three TM settings must be applied before optimizeTopologyManager, which takes only the
      // two plans as arguments.
      tmOptimization.setSameProtocolInTM(this.sameTMProtocol);
      tmOptimization.setRemoveEmptyValueCPInTM(this.removeEmptyValueCPInTM);
      tmOptimization.setSameAdminServerNameInTM(this.sameAdminServerNameInTM);
      tmOptimization.optimizeTopologyManager(topologyPlan_derived, topologyPlan_visible);
    }
    
    
    // From here through the keystore pass, every step runs on each call: adapter, composites, MDM
    // URL resolver, app deployment, data sources, OPSS/authenticator, machine, cluster, listen
    // address and keystore.
    CloneLogger.logInfo("CLONE-21240-INFO", new Object[]{"Adapter"});
    AdapterMaMplnHandler.optimizeMAMovePlan(topologyPlan_visible,topologyPlan_derived);
    CloneLogger.logInfo("CLONE-21240-INFO", new Object[]{"Composites"});
    CompositeMaMplnHandler.optimizeMAMovePlan(topologyPlan_visible,topologyPlan_derived, topologyFile);
    CloneLogger.logInfo("CLONE-21240-INFO", new Object[]{"MDM URL Resolver"});
    MdmUrlResolverOptimization.optimizeMAMovePlan(topologyPlan_visible,topologyPlan_derived, topologyFile);
    CloneLogger.logInfo("CLONE-21240-INFO", new Object[]{"AppDeployment"});
    // App deployment is the only pass that receives sourceMWH.
    AppDeploymentMaMplnHandler.optimizeMAMovePlan(topologyPlan_visible,topologyPlan_derived,topologyFile,sourceMWH);
    CloneLogger.logInfo("CLONE-21241-INFO",new Object[]{sameSchemaNameSinglePassword,sameSchemaNameSinglePassword,sameDBTopology});
    // The hint is set through a static method, so it is stored on the class and not on the
    // instance created below. It is set before optimizeDataSourceConfigs on each call.
    DataSourceOptimization.setDataSourceOptHint(sameDBTopology, sameSchemaNameSinglePassword);
    DataSourceOptimization dataSourceOptimization= new DataSourceOptimization();
    dataSourceOptimization.setOptimizeODI(optimizeODI);
    dataSourceOptimization.optimizeDataSourceConfigs(topologyPlan_visible);
    
    CloneLogger.logInfo("CLONE-21240-INFO", new Object[]{"OPSS and Authenticator"});
    new AuthenticatorsOpssOptimizationUtil().optimizeOpssAndAuthenticator(topologyPlan_derived,topologyPlan_visible);
    
    CloneLogger.logInfo("CLONE-21240-INFO", new Object[]{"Machine"});
    MachineMAMovePlanHandler.optimizeMachineConfig(topologyPlan_derived,topologyPlan_visible);
 
    CloneLogger.logInfo("CLONE-21240-INFO", new Object[]{"Cluster"});
    new ClusterOptimization().clusterOptimization(topologyPlan_derived,topologyPlan_visible);
    
    CloneLogger.logInfo("CLONE-21240-INFO", new Object[]{"ALL LOCAL ADDRESS"});
    // Two separate ServerConfigOptimization instances are used. The listen-address pass gets only
    // the visible plan, and the keystore pass gets both plans.
    new ServerConfigOptimization().optimizeListenAddressInServerConfig(topologyPlan_visible);
    
    CloneLogger.logInfo("CLONE-21240-INFO", new Object[]{"Identity and Trust keystore"});
    new ServerConfigOptimization().optimizeKeyStorePerDomain(topologyPlan_derived, topologyPlan_visible);
    
    if(optimizeECSF)
    {
      CloneLogger.logInfo("CLONE-21240-INFO", new Object[]{"ECSF"});
      new EcsfOptimization().optimizeECSF(topologyPlan_derived, topologyPlan_visible);
    }
    
    if(optimizeESSEXT)
    {
      CloneLogger.logInfo("CLONE-21240-INFO", new Object[]{"ESS_EXT"});
      new PathOptimization().optimizePath(topologyPlan_visible, topologyPlan_derived, "ESS-EXT");
    }
    
    if(optimizeSearch)
    {
      CloneLogger.logInfo("CLONE-21240-INFO", new Object[]{"Search"});
      new SearchOptimization().optimizeSearch(topologyPlan_derived,topologyPlan_visible);
    }
    
    // The IPM block runs two steps in order: the IPM pass on the visible plan, then a path pass
    // labelled "IPM".
    if(optimizeIPM)
    {
      CloneLogger.logInfo("CLONE-21240-INFO", new Object[]{"IPM"});
      new IPMOptimization().optimizeIPM(topologyPlan_visible);
      new PathOptimization().optimizePath(topologyPlan_visible, topologyPlan_derived, "IPM");
    }
    
    if(optimizeFAHostPort)
    {
      CloneLogger.logInfo("CLONE-21240-INFO", new Object[]{"Fusion Apps host and port"});
      new FusionAppsOptimization().optimizeHostPortInFA(topologyPlan_visible);
    }
    
    // This is the first of two BI blocks. Inside it setOptimizeBi always receives true, and the
    // same-port setting comes from sameManagedServerPortAsSource. Two labelled path passes follow
    // the connection pass.
    if(optimizeBI)
    {
      CloneLogger.logInfo("CLONE-21240-INFO", new Object[]{"BIDomain"});
      BIOptimization biOptimization = new BIOptimization();
      
      biOptimization.setOptimizeBi(optimizeBI);
      biOptimization.setOptimizeSamePortNumber(sameManagedServerPortAsSource);
      biOptimization.optimizeBIConnection(topologyPlan_derived, topologyPlan_visible);
      CloneLogger.logInfo("CLONE-21240-INFO", new Object[]{"BIEE-DOMAIN-CONFIG"});
      new PathOptimization().optimizePath(topologyPlan_visible, topologyPlan_derived, "BIEE-DOMAIN-CONFIG");
      CloneLogger.logInfo("CLONE-21240-INFO", new Object[]{"BI-PUBLISHER-CONFIG"});
      new PathOptimization().optimizePath(topologyPlan_visible, topologyPlan_derived, "BI-PUBLISHER-CONFIG");
    }
    
    // Only the ODI plugin pass is gated here, because the data source pass above already received
    // the ODI switch.
    if(optimizeODI)
    {
      CloneLogger.logInfo("CLONE-21240-INFO", new Object[]{"ODIPlugin"});
      ODIPluginOptimization odiOptimization = new ODIPluginOptimization();
      
      odiOptimization.setOptimizeODI(optimizeODI);
      odiOptimization.optimizeODIPlugin(topologyPlan_derived, topologyPlan_visible);
    }
    // The B2B optimizer takes no settings, only the two plans.
    if(optimizeB2B)
    {
      CloneLogger.logInfo("CLONE-21240-INFO", new Object[]{"B2B"});
      B2BOptimization b2bOptimization = new B2BOptimization();
      
      b2bOptimization.optimizeB2B(topologyPlan_derived, topologyPlan_visible);
    }
    
    // The patch-config switch maps to a path pass labelled "LCM".
    if(optimizePatchConfig)
    {
      CloneLogger.logInfo("CLONE-21240-INFO",new Object[]{"LCM"});
      new PathOptimization().optimizePath(topologyPlan_visible, topologyPlan_derived, "LCM");
    }
    
    // These three properties-file passes always run, on the visible plan only. They come after
    // every product-specific pass and before the second BI block.
    CloneLogger.logInfo("CLONE-21240-INFO",new Object[]{"exact matching mentioned in properties file"});
    new PathOptimization().optimizeExactMatching(topologyPlan_visible);
    CloneLogger.logInfo("CLONE-21240-INFO",new Object[]{"path  mentioned in properties file"});
    new PathOptimization().optimizePathRelativeTo(topologyPlan_visible);
    CloneLogger.logInfo("CLONE-21240-INFO",new Object[]{"Host and port config property mentioned in properties file"});
    new HostPortOptimizationUtil().optimizeConfigPropertiesForHostPortFromPropFile(topologyPlan_visible);
    
    // The second BI block creates a fresh BIOptimization, so nothing set on the first instance
    // carries over. It runs removeEmptyCPFromBiDomain after the properties-file passes have run.
    if(optimizeBI)
    {
      CloneLogger.logInfo("CLONE-21240-INFO",new Object[]{"BIDomain"});
      BIOptimization biOptimization = new BIOptimization();
      
      biOptimization.setOptimizeBi(optimizeBI);
      biOptimization.removeEmptyCPFromBiDomain(topologyPlan_visible);
    }
    
    if(optimizeFAEnvProp)
    {
      CloneLogger.logInfo("CLONE-21240-INFO", new Object[]{"Fusion Apps Env props"});
      // The FA env pass gets its own FusionAppsOptimization instance, separate from the one used
      // by the host/port pass.
      FusionAppsOptimization faOptimization = new FusionAppsOptimization();
      
      faOptimization.setOptimizeFAEnvProp(optimizeFAEnvProp);
      faOptimization.optimizeFAEnvProps(topologyPlan_visible);
    }
    
    if(sameSchemaNameSinglePasswordForRpdConnection)
    {
      CloneLogger.logInfo("CLONE-21240-INFO", new Object[]{"RPD_CONFIG"});
      new RPDOptimization().optimizeRPD(topologyPlan_visible, sameSchemaNameSinglePasswordForRpdConnection);
    }
    
    // This is the final step, so listen ports are removed only after every other pass has run. It
    // is the only step besides composites, MDM and app deployment that receives topologyFile.
    if(sameManagedServerPortAsSource)
    {
      CloneLogger.logInfo("CLONE-21242-INFO", new Object[]{"samePortNumber"});
      SamePortMAMovePlanHandler.removeAllManagedServerListenPort(topologyPlan_derived, topologyPlan_visible, topologyFile);
    }
  }


  
  /**
   * Setting this true affects both the BI same-port setting and the final listen-port removal.
   */
  public void setSameManagedServerPortAsSource(boolean sameManagedServerPortAsSource)
  {
    this.sameManagedServerPortAsSource = sameManagedServerPortAsSource;
  }

  public void setSameDBTopology(boolean sameDBTopology)
  {
    this.sameDBTopology = sameDBTopology;
  }

  /**
   * Stores the value in sameSchemaNameSinglePassword, which is later passed to the data source
   * hint and written to the 21241 log line.
   */
  public void setSameSchemaNameSinglePassword(boolean sameSchemaNamePassword)
  {
    this.sameSchemaNameSinglePassword = sameSchemaNamePassword;
  }
  public void setSameJndiSecurityPrincipal(boolean sameJndiSecurityPrincipal)
  {
    this.sameJndiSecurityPrincipal = sameJndiSecurityPrincipal;
  }
  public void setSameTMProtocol(boolean sameTMProtocol)
  {
    this.sameTMProtocol = sameTMProtocol;
  }

  /**
   * Reports the stored switch without changing it.
   */
  public boolean isSameManagedServerPortAsSource()
  {
    return sameManagedServerPortAsSource;
  }

  public void setRemoveEmptyValueCPInTM(boolean removeEmptyValueCPInTM)
  {
    this.removeEmptyValueCPInTM = removeEmptyValueCPInTM;
  }

  public void setSameAdminServerNameInTM(boolean sameAdminServerNameInTM)
  {
    this.sameAdminServerNameInTM = sameAdminServerNameInTM;
  }

  /**
   * Must be true for any of the per-connection setters below to have an effect during the run.
   */
  public void setOptimizeAdfConnection(boolean optimizeAdfConnection)
  {
    this.optimizeAdfConnection = optimizeAdfConnection;
  }

  public void setOptimizeTM(boolean optimizeTM)
  {
    this.optimizeTM = optimizeTM;
  }

  public void setOptimizeIPM(boolean optimizeIPM)
  {
    this.optimizeIPM = optimizeIPM;
  }

  public void setOptimizeSearch(boolean optimizeSearch)
  {
    this.optimizeSearch = optimizeSearch;
  }

  public void setOptimizeECSF(boolean optimizeECSF)
  {
    this.optimizeECSF = optimizeECSF;
  }

  public void setOptimizeESSEXT(boolean optimizeESSEXT)
  {
    this.optimizeESSEXT = optimizeESSEXT;
  }

  public void setOptimizeFAHostPort(boolean optimizeFAHostPort)
  {
    this.optimizeFAHostPort = optimizeFAHostPort;
  }

  /**
   * Setting this true enables both BI blocks in the run.
   */
  public void setOptimizeBI(boolean optimizeBI)
  {
    this.optimizeBI = optimizeBI;
  }

  /**
   * Affects the data source pass on every run, and also enables the ODI plugin pass.
   */
  public void setOptimizeODI(boolean optimizeODI)
  {
    this.optimizeODI = optimizeODI;
  }

  public void setOptimizeADFBCConn(boolean optimizeADFBCConn)
  {
    this.optimizeADFBCConn = optimizeADFBCConn;
  }

  public void setOptimizeWebServiceConn(boolean optimizeWebServiceConn)
  {
    this.optimizeWebServiceConn = optimizeWebServiceConn;
  }

  public void setOptimizePortConn(boolean optimizePortConn)
  {
    this.optimizePortConn = optimizePortConn;
  }

  public void setOptimizeURLConn(boolean optimizeURLConn)
  {
    this.optimizeURLConn = optimizeURLConn;
  }

  public void setOptimizeJCRConn(boolean optimizeJCRConn)
  {
    this.optimizeJCRConn = optimizeJCRConn;
  }
  
  public void setOptimizeBISoapConn(boolean optimizeBISoapConn)
  {
    this.optimizeBISoapConn = optimizeBISoapConn;
  }

  /**
   * Enables both the Ess connection handling in the ADF optimizer and the extra ADF path pass, but
   * only while optimizeAdfConnection is true.
   */
  public void setOptimizeEssConn(boolean optimizeEssConn)
  {
    this.optimizeEssConn = optimizeEssConn;
  }

  public void setOptimizeEssBaseConn(boolean optimizeEssBaseConn)
  {
    this.optimizeEssBaseConn = optimizeEssBaseConn;
  }

  public void setOptimizeForumConn(boolean optimizeForumConn)
  {
    this.optimizeForumConn = optimizeForumConn;
  }

  public void setOptimizeOtherConn(boolean optimizeOtherConn)
  {
    this.optimizeOtherConn = optimizeOtherConn;
  }

  public void setOptimizeB2B(boolean optimizeB2B)
  {
    this.optimizeB2B = optimizeB2B;
  }
  
  /**
   * Enables the FA env-prop pass, which then receives this same value through its setter.
   */
  public void setOptimizeFAEnvProp(boolean optimizeFAEnvProp)
  {
    this.optimizeFAEnvProp = optimizeFAEnvProp;
  }
  
  /**
   * Enables the "LCM" path pass.
   */
  public void setOptimizePatchConfig(boolean optimizePatchConfig)
  {
    this.optimizePatchConfig = optimizePatchConfig;
  }
  
  public void setOptimizeRPDConfig(boolean optimizeRPDConfig)
  {
    this.optimizeRPDConfig = optimizeRPDConfig;
  }
  
  /**
   * Setting this true enables the RPD pass, and the value is also passed to that pass as its
   * argument.
   */
  public void setSameSchemaNameSinglePasswordForRpdConnection(boolean sameSchemaNameSinglePasswordForRpdConnection)
  {
    this.sameSchemaNameSinglePasswordForRpdConnection = sameSchemaNameSinglePasswordForRpdConnection;
  }
  
  /**
   * Reports the stored RPD switch without changing it.
   */
  public boolean isSameSchemaNameSinglePasswordForRpdConnection()
  {
    return sameSchemaNameSinglePasswordForRpdConnection;
  }
}
