package oracle.as.t2p.framework.request;

import java.io.IOException;
import java.util.List;
import java.util.jar.JarOutputStream;

import oracle.as.t2p.framework.cloner.Cloner;
import oracle.as.t2p.framework.cloner.ClonerInfo;
import oracle.as.t2p.framework.cloner.CreateClonerInfo;

/**
 * Creates clone operation and creates the archive.
 * It can create a generic archive or an oracle home archive based on the
 * cloner objects present in the cloners list.
 * <p>
 *
 *
 */
public class CreateCloneRequest extends CloningRequest {
        /**
         * Request type is always CREATE_CLONE.
         */
        public CreateCloneRequest(List<Cloner> cloners) {

                super(CREATE_CLONE, cloners);
        }

        /**
         * Create clone operation and creation of the archive based on the
         * cloner info of the first cloner.
         *
         * @param jarOutputStream
         * @return boolean
         * @throws IOException
         * @throws Exception
         */

        @Override
        public boolean _clone(JarOutputStream jarOutputStream)
                        throws IOException, Exception {

                boolean retVal = false;
                if (cloners != null && cloners.size() != 0) {

                        // The first cloner alone decides the path for the whole list. Its info
                        // must be a CreateClonerInfo or the cast below fails.
                        ClonerInfo cinfo = (ClonerInfo)cloners.get(0).getClonerInfo();

                        // If this is true, then it will go to the generic flow.
                        if (((CreateClonerInfo)cinfo).getFMWClonerBean() != null) {
                                // The stream is passed on unchanged, which is null when called
                                // from CloningExecutionProcess.
                                retVal = new CreateGenericArchive().doGenericArchive(cloners,jarOutputStream);
                        } else {
                                retVal = new CreateHomeArchive().createHomeArchive(cloners);
                        }


                }

                return retVal;
        }


}
