/*
 * Applies a list of cloners on the target in three phases. First each cloner runs its pre-final
 * step: cloners whose source id starts with "oraclehome" have their results combined into one
 * prerequisite status, while any other cloner that fails stops the request at once. After an
 * optional confirmation, each cloner runs its final clone in list order, stopping at the first
 * failure. Only if all succeed do two rounds of post operations run, each round stopping at its
 * first failing cloner.
 */
package oracle.as.t2p.framework.request;

import java.io.IOException;
import java.util.List;
import java.util.jar.JarOutputStream;

import oracle.as.t2p.framework.client.CommandLineParam;
import oracle.as.t2p.framework.cloner.ApplyClonerInfo;
import oracle.as.t2p.framework.cloner.Cloner;
import oracle.as.t2p.framework.cloner.binary.OracleHomeApplyClonerInfo;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.CommonUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.sdk.util.DateUtil;

/**
 * Apply Clone Request will apply the necessary archives on the target node and
 * will execute the same.
 * <p>
 *
 *
 */
public class ApplyCloneRequest extends CloningRequest {
        /**
         * Fixed to the APPLY_CLONE type, which the execution process sends to _clone.
         */
        public ApplyCloneRequest(List<Cloner> cloners) {

                super(APPLY_CLONE, cloners);
        }

        /**
         * This method will override the _clone method from CloningRequest class.
         * It will check the cloner object size and will call the applyArchive
         * method for the final cloning on the target.
         *
         * @param jarOutputStream
         * @return
         * @throws IOException
         * @throws Exception
         */
        @Override
        public boolean _clone(JarOutputStream jarOutputStream)
                        throws IOException, Exception {

                // The JarOutputStream argument is not used; a null or empty cloner list returns
                // false without applying anything.
                boolean retVal = false;
                if (cloners != null && cloners.size() != 0)
                        retVal = applyArchive();

                return retVal;
        }
        
        /**
         * This method will execute and set the final cloning status if it is
         * successful.
         *
         * @return
         * @throws IOException
         * @throws Exception
         */

        private boolean applyArchive()
                        throws IOException, Exception {

                // Stays true unless a final clone or a post operation fails, and decides the value
                // returned.
                boolean final_status = true;
                // Start time for the total duration logged at the end.
                long time_init = System.currentTimeMillis();

                // Combined prerequisite result of the "oraclehome" cloners: 0 when all passed, 1
                // when at least one warned, -1 when at least one failed.
                int prereq_status_all_oh = 0;
                for (Cloner cloner: cloners) {

                        if (cloner == null) {

                                continue;
                        }

                        String uv_src_id =
                                ((ApplyClonerInfo)cloner.getClonerInfo()).getSourceIdUV();

                        // A cloner with a null source id skips the pre-final step entirely but
                        // still runs its final clone in the second loop.
                        if (uv_src_id != null) {
                                // For an Oracle home, collect the prerequisite status so that
                                // the user can be asked whether to continue or not.
                                if (uv_src_id.startsWith("oraclehome")) {
                                        int preFinal_status_each_cloner =
                                                cloner.executePreFinalClone();
                                        // A failure wins over everything: for results 1, -1, 0 the
                                        // combined status goes 1, -1 and stays -1, because 0
                                        // leaves it unchanged.
                                        if (preFinal_status_each_cloner == -1){
                                                prereq_status_all_oh =-1;
                                          continue;
                                        }
                                        // The check for -1 keeps a later warning from overriding
                                        // an earlier failure.
                                        if (preFinal_status_each_cloner == 1 && prereq_status_all_oh!=-1){
                                                prereq_status_all_oh =1;
                                          continue;
                                        }

                                } else {
                                        // Outside the "oraclehome" group any non-zero result ends
                                        // the whole request at once, so later cloners never run
                                        // their pre-final step.
                                        int preFinal_status_each_cloner =
                                                cloner.executePreFinalClone();

                                        if (preFinal_status_each_cloner != 0) {
                                                CloneLogger.logTraceMessage("PreFinalClone operation failed for " +
                                                                          ((ApplyClonerInfo)cloner.getClonerInfo()). 
                                                                          getSourceIdUV());

                                                return false;
                                        }
                                }

                        }


                }

                // A prerequisite failure in any "oraclehome" cloner stops the request before any
                // final clone runs.
                if (prereq_status_all_oh == -1){
                  CloneLogger.logErrorCauseAction("CLONE-20251");
                  return false;
                }


                // Warnings prompt for confirmation with "yes" passed as the answer to accept; in
                // silent mode they are accepted without asking.
                if ((prereq_status_all_oh == 1) && ! CommandLineParam.isSilentMode()) {
                       boolean doYouWantToProceed = CommonUtil.getConformationForMsgID
                                 ("CLONE-21106-INFO","yes");
                  if (doYouWantToProceed == false) {
                          return false;
                 }
                }
                // Final clones run in list order; every pre-final step has passed or been accepted
                // by this point.
                for (Cloner cloner: cloners) {

                        if (cloner == null) {
                                continue;
                        }
                        String uv_src_id =
                                ((ApplyClonerInfo)cloner.getClonerInfo()).getSourceIdUV();


                        long l1 = System.currentTimeMillis();
                        CloneLogger.logTrace("CLONE-22263-TRC", new Object[] {uv_src_id,DateUtil.getCurrentTimeStamp("yyyy-MM-dd_HH-mm-ss")});
                        // Each final clone is timed, and its start time and duration in
                        // milliseconds are written to the trace log.
                        int status = cloner.doFinalClone();
                        long l2 = System.currentTimeMillis();
                        long time1 = l2 - l1;

                        CloneLogger.logTrace("CLONE-22264-TRC", new Object[] {uv_src_id,time1});

                        // Only cloners whose info is OracleHomeApplyClonerInfo have a target
                        // location; for others it stays null and the shorter success message is
                        // logged.
                        String targetOracleHomeLoc = null;
                        if(cloner.getClonerInfo() instanceof OracleHomeApplyClonerInfo)
                          targetOracleHomeLoc = ((OracleHomeApplyClonerInfo)cloner.getClonerInfo()).getTargetOracleHomeLoc();


                        // The first non-zero status stops the loop, so later cloners are not
                        // finalized and neither post round runs.
                        if (status != 0) {
                                CloneLogger.logErrorCauseAction("CLONE-20237", new Object[] {uv_src_id}, null,null);

                                final_status = false;
                                CloneLogger.logTraceMessage("One cloner object was not executed properly, so rest were not executed.");
                                break;
                        } else
                        if (status == 0) {
                            if(StringUtil.isNotEmpty(targetOracleHomeLoc))
                              CloneLogger.logInfo("CLONE-21035-INFO", new Object[] {uv_src_id,targetOracleHomeLoc});
                            else
                              CloneLogger.logInfo("CLONE-21036-INFO", new Object[] {uv_src_id});
                        }

                }


                // The second post round runs only when the first one succeeds.
                if (final_status) {
                        CloneLogger.logInfo("CLONE-21216-INFO");
                        final_status = performFirstPostoperation();
                        if (final_status) {
                                final_status = performSecondPostoperation();
                        }
                }

                long time_final = System.currentTimeMillis();

                long time01 = time_final - time_init;
                // Logged in whole seconds by integer division, so a 2500 ms run reports 2; nothing
                // is logged when no milliseconds have passed.
                if (time01 > 0) {

                        CloneLogger.logInfo("CLONE-21037-INFO", new Object[] {time01 / 1000});
                }


                return final_status;
        }

        /**
         * This method will perform the first post operations of all cloners
         * and set the status.
         *
         * @return boolean
         * @throws Exception
         */
        private boolean performFirstPostoperation() throws Exception {
                // Starts true, so a list that holds only null entries counts as success.
                boolean status = true;

                for (Cloner cloner: cloners ) {


                        if (cloner == null) {
                                continue;
                        }
                        // Each cloner's result overwrites the status, so after the loop it holds
                        // the result of the last cloner that ran.
                        status = cloner.doPostApplyClone();
                        if (!status) {
                          CloneLogger.logTraceMessage("  Post operation has failed, so post operation for others was excluded. ");
                                break;
                        }


                }
                if(status)
                  CloneLogger.logInfo("CLONE-21217-INFO");
                else
                  CloneLogger.logInfo("CLONE-21218-INFO");

                return status;
        }

        /**
         * Same pattern as the first round but calls doPostApplyClone_2; only success is traced,
         * and a failure is reported just through the false return.
         */
        private boolean performSecondPostoperation() throws Exception {
                boolean status = true;
                CloneLogger.logTraceMessage("Performing second round post operation if any.");

                for (Cloner cloner: cloners ) {

                        if (cloner == null) {
                                continue;
                        }
                        status = cloner.doPostApplyClone_2();
                        if (!status) {
                          CloneLogger.logTraceMessage("  Second Post operation has failed, so second post operation for others was excluded. ");
                                break;
                        }
                }

                if (status)
                   CloneLogger.logTraceMessage("Performing second round post operation completed.");

                return status;
        }


}
