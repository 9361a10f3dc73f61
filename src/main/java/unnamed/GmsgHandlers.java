/*
 * Both handlers are static, so every engine that is given them reaches the same log and the same
 * callback map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The native handlers that every pooled engine gets: "/log" and "/result".
 */
final class GmsgHandlers {
    /** Writes the message's "string" param to the log. */
    static final MessageHandler<Object> logHandler = (engine, params) -> AdLog.debug(params.get("string"));
    static final ResultHandler resultHandler = new ResultHandler();

    private GmsgHandlers() {
    }

    /**
     * Gives each reply, params id and response (JSON text) or id and message, to the callback
     * added for its id, once.
     */
    static final class ResultHandler implements MessageHandler<Object> {
        /**
         * Pending callbacks keyed by request id, guarded by the handler's lock; an entry stays
         * until its reply arrives.
         */
        private final Map<String, ResultCallback> callbacks = new HashMap<>();

        /**
         * A second callback added under the same id replaces the first, which then never hears
         * back.
         */
        synchronized void addCallback(String id, ResultCallback callback) {
            callbacks.put(id, callback);
        }

        @Override
        public void onMessage(Object engine, Map<String, String> params) {
            ResultCallback callback;
            synchronized (this) {
                // Removing under the lock means two replies with one id reach the callback only
                // once; the callback itself runs outside the lock.
                callback = callbacks.remove(params.get("id"));
            }
            // A reply with an unknown or missing id is dropped.
            if (callback == null) {
                return;
            }
            String response = params.get("response");
            // A missing response param marks a failure: params id=7 and message=x give
            // onFailure(x), and with neither field set onFailure gets null.
            if (response == null) {
                callback.onFailure(params.get("message"));
                return;
            }
            try {
                callback.onSuccess(new JSONObject(response));
            } catch (JSONException e) {
                // Response text that does not parse as a JSON object is reported through onFailure
                // with the parser's message.
                callback.onFailure(e.getMessage());
            }
        }
    }
}
