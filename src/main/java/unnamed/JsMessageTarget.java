/*
 * JsonMessengers.dispatchJsonMessage shows one way to implement it over a JsEvaluator.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Sends a JSON message to the script's handler of a path.
 */
public interface JsMessageTarget {
    void dispatchJsonMessage(String path, JSONObject message);
}
