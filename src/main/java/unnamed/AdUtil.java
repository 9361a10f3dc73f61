/*
 * Makes request ids from random UUIDs, so two requests practically never share one.
 */
package unnamed;

import java.util.UUID;

final class AdUtil {
    /** A new id that matches a reply to its request. */
    String newRequestId() {
        return UUID.randomUUID().toString();
    }
}
