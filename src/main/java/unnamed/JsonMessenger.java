/*
 * Adds three event forms to message dispatch, taking text, a raw Map or a JSONObject; all three
 * end as the same script call.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

/**
 * Sends events and messages to the script, through JsonMessengers.
 */
public interface JsonMessenger extends JsMessageTarget {
    void dispatchEvent(String event, String jsonString);

    void dispatchEvent(String event, Map jsonMap);

    void dispatchJsonEvent(String event, JSONObject jsonObject);
}
