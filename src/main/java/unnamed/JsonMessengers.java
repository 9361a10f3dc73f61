/*
 * Formats script calls as text; every event form ends up in the String variant.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

/**
 * Builds the call of the script's entry function for each kind of dispatch: receiveMessage(path,
 * message) for messages and receiveEvent(event, data) for events.
 */
final class JsonMessengers {
    private JsonMessengers() {
    }

    static void dispatchEvent(JsEvaluator target, String event, String jsonString) {
        // The event name is quoted, but jsonString is pasted in as it stands, so it must already
        // be valid JSON: event load with {"a":1} gives receiveEvent("load", {"a":1});.
        target.evaluateJavascript("receiveEvent(" + JSONObject.quote(event) + ", " + jsonString + ");");
    }

    static void dispatchEvent(JsEvaluator target, String event, Map jsonMap) {
        dispatchEvent(target, event, new JSONObject(jsonMap).toString());
    }

    static void dispatchJsonEvent(JsEvaluator target, String event, JSONObject jsonObject) {
        dispatchEvent(target, event, jsonObject.toString());
    }

    static void dispatchJsonMessage(JsEvaluator target, String path, JSONObject message) {
        // The message is printed through JSONObject.toString, so it is always well-formed JSON.
        target.evaluateJavascript("receiveMessage(" + JSONObject.quote(path) + ", " + message + ");");
    }
}
