/*
 * Runs one clone operation from parsed command line parameters and turns the outcome into an exit
 * code. The clone type picks a builder, the builder turns the parameters into cloners, and the
 * cloners are wrapped in a create or apply request. Unless silent mode is on, the user confirms
 * first; the request's _clone then does the work. Results are 0 for success, 1 when the user
 * declines, and -1 for an invalid type, no cloners, or a failed clone.
 */
package oracle.as.t2p.framework.process;

import java.util.List;

import oracle.as.t2p.framework.client.CommandLineParam;
import oracle.as.t2p.framework.cloner.Cloner;
import oracle.as.t2p.framework.cloner.builder.ApplyClonerBuilder;
import oracle.as.t2p.framework.cloner.builder.ClonerBuilder;
import oracle.as.t2p.framework.cloner.builder.CreateClonerBuilder;
import oracle.as.t2p.framework.request.ApplyCloneRequest;
import oracle.as.t2p.framework.request.CloningRequest;
import oracle.as.t2p.framework.request.CreateCloneRequest;
import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.CommonUtil;
import oracle.as.t2p.framework.util.StringUtil;

/**
 * Cloning execution process gets ClonerBuilder class based on the create or
 * apply clone request and sets the cloning request for the same.
 * <p>
 *
 *
 */
public class CloningExecutionProcess {

      /**
       * The session id is passed on to whichever builder execute creates.
       */
      public CloningExecutionProcess(String processID){
        m_sessionID=processID;
      }
      /**
       * Field initializers run before the constructor body, so this null does not overwrite the id
       * set above.
       */
      private String m_sessionID=null;
        /**
         * Main method of the CloningExecutionProcess.
         * @param commandLineParam
         * @return
         * @throws Exception
         */
        public int execute(CommandLineParam commandLineParam)
                        throws Exception {


          List<Cloner>
                        cloners = null;
                String cloneType = null;
                CloningRequest cloningRequest = null;
                ClonerBuilder clonerBuilder = null;
                // With no clone type in the parameters, cloneType stays null and goes to the
                // validity check below.
                if(commandLineParam.getCloneType()!=null)
                cloneType=commandLineParam.getCloneType();
                // If cloneType is null, empty or unknown, then log that a valid CloneType is necessary
                if (StringUtil.isEmpty(cloneType) || 
                              !(cloneType.equalsIgnoreCase("createClone") || cloneType
                                          .equalsIgnoreCase("applyClone"))) {

                        CloneLogger.logErrorCauseAction("CLONE-20219", null, null, 
                                  new Object[] {
                                                "createClone", "applyClone" });

                        return -1;
                }

                // The check above accepts only createClone or applyClone, ignoring case, so one of
                // these two branches always sets clonerBuilder before it is used.
                if (cloneType.equalsIgnoreCase("createClone")) {
                  clonerBuilder = new CreateClonerBuilder(m_sessionID);
                }
                if (cloneType.equalsIgnoreCase("applyClone")) {
                  clonerBuilder =  new ApplyClonerBuilder(m_sessionID);
                }

                // A null or empty list means the builder could not produce cloners, and the method
                // returns -1 without asking for confirmation.
                cloners =   clonerBuilder.getClonerObjects(commandLineParam);

                // If some of were not successfully built, then
                // making clones is not possible!
                if (cloners == null || cloners.size() == 0) {

                        CloneLogger.logTrace("CLONE-22017-TRC");
                        return -1;
                }

                if (cloneType.equalsIgnoreCase("createClone")) {

                        cloningRequest = new CreateCloneRequest(cloners);

                } 
               else
               if (cloneType.equalsIgnoreCase("applyClone")) {
                cloningRequest = new ApplyCloneRequest(cloners);

          }

                // Get Conformation value before executing clone operation
                boolean doYouWantToProceed = true ;
                // Silent mode skips the prompt and proceeds as if the user had agreed.
                if (! CommandLineParam.isSilentMode()) {
                  doYouWantToProceed = CommonUtil.
                            getConformation();

                }
                boolean status = false;
                // Starts at -1 so a failed clone reports failure; it becomes 0 only on success, or
                // 1 when the user declines.
                int return_val = -1 ;

                if (doYouWantToProceed) {

                        status = execute(cloningRequest);
                        if (status) return_val = 0 ;
                } else {
                        return_val = 1 ;
                }
                return return_val;
        }

        /**
         * Passes a null JarOutputStream: the apply request ignores the argument, and the create
         * request hands it on to its archive builder.
         */
        private boolean execute(CloningRequest cloningRequest)
                        throws Exception {
                boolean retVal = false;
                // All four request types take the same path; any other type value skips the switch
                // and returns false.
                switch (cloningRequest.getRequestType()) {

                case CloningRequest.CREATE_CLONE:
                case CloningRequest.APPLY_CLONE:
                case CloningRequest.CREATE_CLONE_GENERIC:
                case CloningRequest.APPLY_CLONE_GENERIC:
                        retVal = cloningRequest._clone(null);

                        return retVal;


                }

                return retVal;

        }
}
