/*
 * Turns a JSON reply into a typed value, throwing JSONException when the object does not fit.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser<T> {
    T parse(JSONObject json) throws JSONException;
}
