/*
 * GmsgHandlers implements it for both its handlers, which ignore the engine argument.
 */
package unnamed;

import java.util.Map;

/**
 * Receives what the script sends on a path; params are the message's fields as text.
 */
public interface MessageHandler<T> {
    void onMessage(T engine, Map<String, String> params);
}
