package oracle.as.t2p.framework.cloner.config.cam.standalone;

import java.io.File;
import java.io.FileInputStream;

import oracle.as.t2p.framework.cloner.ApplyCloner;
import oracle.as.t2p.framework.cloner.ApplyClonerInfo;
import oracle.as.t2p.framework.cloner.config.helper.J2EECAMT2PHelper;
import oracle.as.t2p.framework.cloner.config.j2ee.impl.CAMPasteConfig;
import oracle.as.t2p.framework.cloner.config.j2ee.impl.GenericPasteConfigSteps;
import oracle.as.t2p.framework.cloner.config.j2ee.impl.NodeManagerConfig;
import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.optimization.generator.MovePlanGenerator;
import oracle.as.t2p.sdk.model.bean.FMWT2PCopyBean;
import oracle.as.t2p.sdk.model.bean.FMWT2PPasteBean;
import oracle.as.t2p.sdk.model.exception.FMWT2PPasteConfigException;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan;

/**
 * Apply side of CAM stand alone cloning. It expects packed_domain.jar, moveplan.xml and the
 * serialized copy bean in the archive.
 */
public class CAMStandAloneApplyCloner extends ApplyCloner {

    public CAMStandAloneApplyCloner(CAMStandAloneApplyClonerInfo clonerInfo) {

        super(clonerInfo);
    }

  
    /**
     * Returns 0 on success and -1 on any exception. Exceptions are printed and not rethrown, so
     * callers see only the return code.
     */
    @Override
    protected int doClone() throws Exception {

        CloneLogger logger = new CloneLogger();

        CloneLogger.logTraceMessage("Populating CAM stand alone specific FMWBean");

        /**
         * 1. Fetches and extracts source moveplan xml and 
         * packed domain.jar from archive into shared area, which will be used through out later.
         * 
         * 2.Populates FMWT2PPasteBean object from source FMWT2PCopyBean and PasteArgumentBean.
         * 
         * 3.Unpacks the domain.
         * 
         * 4.Update node manager properties file. 
         * 
         * 5.Configures Node Manager.
         * 
         * 6.Apply configuration on the pasted domain 
         */

        ///Populate FMWT2PPasteBean object from source FMWT2PCopyBean and PasteArgumentBean.
        try {

            // Redirect System.out and System.err to the clone logger.
            logger.setSystemOutErrToCloneLogger();

            // populateBean must run first. It sets the source move plan location that is logged
            // and read below.
            FMWT2PPasteBean applyArgumentBean = ((ApplyClonerInfo)clonerInfo).getFMWClonerBean();

            //Populates FMWT2PPasteBean object from source FMWT2PCopyBean and PasteArgumentBean
            populateBean(applyArgumentBean);

            ///Unpacking the domain

            CloneLogger.logInfo("CLONE-23281-INFO");

            /// Extract the packed domain jar file from archive into CloningConstants.TEMP_LOCATION

            extractFileFromRepository("packed_domain.jar", CloningConstants.TEMP_LOCATION);
            CloneLogger.logTraceMessage("Packed domain jar file is extracted from archive at : " +
                                        CloningConstants.TEMP_LOCATION + File.separator + "packed_domain.jar");

            // This existence check stops the flow before unpacking when the jar could not be taken
            // from the archive.
            if (!(new File(CloningConstants.TEMP_LOCATION + File.separator + "packed_domain.jar").exists())) {
                throw new Exception("Unable to extract packed domain ajr file from archive.");
            }

            CloneLogger.logTraceMessage("Source moveplan file extracted from archive at : " +
                                        applyArgumentBean.getPasteArgumentBean().getSourceMovePlanLocation());

            /// Read source moveplan from archive and get MovePlan object

            MovePlan sourceMovePlan =
                getMovePlan(applyArgumentBean.getPasteArgumentBean().getSourceMovePlanLocation());

            CloneLogger.logInfo("CLONE-23120-INFO");
            // Built before the unpack, but its steps run only after the domain has been unpacked.
            GenericPasteConfigSteps genericSteps =
                new GenericPasteConfigSteps(applyArgumentBean, ((ApplyClonerInfo)getClonerInfo()).getSourceIdActual(),
                                            sourceMovePlan);

            ///Gather information for NM from paste argument bean

            CloneLogger.logInfo("CLONE-21269-INFO");
            // Node manager properties are read here because unpackDomain needs the node manager
            // home and type.
            NodeManagerConfig nmConfig = new NodeManagerConfig();
            nmConfig.initializeNMProperties(applyArgumentBean);

            /// Unpack the domain
            CloneLogger.logInfo("CLONE-23283-INFO");
            int result =
                new J2EECAMT2PHelper().unpackDomain(applyArgumentBean, nmConfig.getNmHome(), nmConfig.getNmType(),
                                                    CloningConstants.TEMP_LOCATION + File.separator +
                                                    "packed_domain.jar");
            // A result of 0 removes both jars from the temp location. Any other result aborts, and
            // the catch below turns that into -1. The return value of delete is ignored, so a
            // leftover file does not fail the apply.
            if (result == 0) {
                File file = new File(CloningConstants.TEMP_LOCATION + File.separator + "packed_domain.jar");
                file.delete();

                file = new File(CloningConstants.TEMP_LOCATION + File.separator + "packed_template.jar");
                file.delete();
            } else if (result != 0) {
                CloneLogger.logErrorCauseAction("CLONE-20366");
                throw new FMWT2PPasteConfigException("Failed to unpack the domain.");
            }

            // Execute generic paste config
            int returnVal = genericSteps.executeGenericPasteConfigForCAMStandAloneAfterUnpack(applyArgumentBean);
            if (returnVal != 0) {
                CloneLogger.logErrorCauseAction("CLONE-20365");
                throw new FMWT2PPasteConfigException("Paste config in offline mode failed.");
            }

            //Update node manager properties file.
            CloneLogger.logTraceMessage("Updating node manager properties file ...");
            // This update comes before configureNM, matching steps 4 and 5 of the list above.
            nmConfig.updateNodeManagerPropertiesFile(applyArgumentBean);

            //Configures Node Manager
            CloneLogger.logInfo("CLONE-21270-INFO");
            nmConfig.configureNM(applyArgumentBean, ((ApplyClonerInfo)getClonerInfo()).getSourceIdActual());

            // CAM plugins run last, after the domain is unpacked, pasted and node manager is
            // configured.
            applyAllCAMPluginImpl(applyArgumentBean);

            logger.unSetSystemOutErrToCloneLogger();
        } catch (Exception e) {
            e.printStackTrace();
            logger.unSetSystemOutErrToCloneLogger();
            return -1;
        } finally {
            // Restores System.out and System.err on every path, including the -1 return.
            logger.unSetSystemOutErrToCloneLogger();
        }

        return 0;
    }


    /**
     * Description -  This function is used to Populates FMWT2PPasteBean object from source FMWT2PCopyBean and PasteArgumentBean.
     * @param applyArgumentBean
     * @throws Exception
     */
    private void populateBean(FMWT2PPasteBean applyArgumentBean) throws Exception {

        // The copy bean serialized at create time supplies the source component properties.
        String createFMWT2PBeanLoc = extractFMWClonerBeanFromJar();

        //Reads from archive  
        FMWT2PCopyBean createArgumentBean =
            readFMWClonerBeanFromFile(new FileInputStream(createFMWT2PBeanLoc));

        CloneLogger.logTraceMessage(" Adding all source component properties of target component property map.");

        // On a key that exists in both, the source value replaces the target value.
        applyArgumentBean.getComponentProperties().putAll(createArgumentBean.getComponentProperties());

        // Fetch moveplan from archive and set into Apply Bean
        extractFileFromRepository("moveplan.xml", CloningConstants.TEMP_LOCATION);

        // doClone later reads the source move plan from this location.
        applyArgumentBean.getPasteArgumentBean()
                         .setSourceMovePlanLocation(CloningConstants.TEMP_LOCATION + File.separator + "moveplan.xml");


        // Without a topology plan, the move plan named on the paste command line is used as it is.
        // With one, a plan is generated from the topology plan and the archive.
        if (applyArgumentBean.getPasteArgumentBean().getTopologyPlanLocation() == null) {

            MovePlan mp =
                getMovePlan(applyArgumentBean.getPasteArgumentBean()
                                             .getMovePlanLocation()); //original moveplan name from paste commandline

            applyArgumentBean.setMovePlan(mp);
        } else {

            MovePlan movePlan =
                new MovePlanGenerator().getMovePlanUsingUpdatedTopologyPlan(new File(applyArgumentBean.getPasteArgumentBean()
                                                                                                      .getTopologyPlanLocation()),
                                                                            new File(applyArgumentBean.getPasteArgumentBean()
                                                                                                      .getArchiveLocation()),
                                                                            true,
                                                                            applyArgumentBean.getPasteArgumentBean()
                                                                                             .getTargetMiddlewareHome());

            //Populating domain specific moveplan using mamoveplan.
            if (movePlan != null) {

                applyArgumentBean.setMovePlan(movePlan);

            } else {
                // A null generated plan fails the whole apply, and doClone returns -1.
                throw new Exception("Unable to populate domain specific moveplan from mamoveplan.");
            }

        }

    }

  

    /**
     *  Description - To execute CAM plugin.
     * @param fmwT2pBean
     * @throws Exception
     */
    private void applyAllCAMPluginImpl(FMWT2PPasteBean fmwT2pBean) throws Exception {

        // Uses the same actual source id as the generic paste steps and configureNM.
        new CAMPasteConfig().applyAllCAMPluginImpl(fmwT2pBean,
                                                   ((ApplyClonerInfo)getClonerInfo()).getSourceIdActual());

    }

}
