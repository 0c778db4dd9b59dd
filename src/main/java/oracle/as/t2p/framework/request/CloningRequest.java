package oracle.as.t2p.framework.request;

import java.util.List;
import java.util.jar.JarOutputStream;

import oracle.as.t2p.framework.cloner.Cloner;

/**
 * Cloning Request is a generic interface for both create and apply clone 
 * requests which will extend from this class.
 * <p>
 *
 *
 */
public abstract class CloningRequest {
        /**
         * Constants for create and apply clone request types.
         */
        public static final int CREATE_CLONE = 2;
        /**
         * CloningExecutionProcess handles all four types the same way, by calling _clone.
         */
        public static final int APPLY_CLONE = 3;
        public static final int CREATE_CLONE_GENERIC = 4;
        public static final int APPLY_CLONE_GENERIC = 5;

        /**
         * Interface to identify the Create Clone request type or 
         * Apply Request type.
         */
        protected int requestType;
        /**
         * Cloner object list that will contain clones details and conditions.
         */
        protected List<Cloner> cloners;

        /**
         * Leaves requestType 0, which matches none of the constants, and cloners null.
         */
        public CloningRequest() {
        }
        /*
         * Argument file location that is used while creating generic Binary
         * Archive.
         */

        protected String argumentFileLoc = null;

        protected CloningRequest(int requestType, List<Cloner> clonerList) {
                this.requestType = requestType;
                cloners = clonerList;
        }

        /**
         * Leaves cloners null, and both _clone implementations treat null as nothing to do and
         * return false.
         */
        protected CloningRequest(int requestType, String argumentFileLoc) {
                this.requestType = requestType;
                this.argumentFileLoc = argumentFileLoc;
        }

        public int getRequestType() {
                return this.requestType;
        }

        public List<Cloner> getCloners() {
                return this.cloners;
        }

        public String getArgumentFileLoc() {
                return argumentFileLoc;
        }



        /**
         * Returns true on success. The stream may be null, since CloningExecutionProcess always
         * passes null.
         */
        public abstract boolean _clone(JarOutputStream jarOutputStream)
                        throws Exception;
}
