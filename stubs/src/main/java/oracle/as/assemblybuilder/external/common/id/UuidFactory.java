/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.external.common.id), not the real library:
   unique ids, handed on to java.util.UUID. */
package oracle.as.assemblybuilder.external.common.id;

import java.util.UUID;

public class UuidFactory {

    public static Uuid generateUuid() {
        return new Uuid(UUID.randomUUID());
    }

    /**
     * A generated unique id.
     */
    public static class Uuid {
        private final UUID uuid;

        Uuid(UUID uuid) {
            this.uuid = uuid;
        }

        public String asString() {
            return uuid.toString();
        }
    }
}
