/*
 * Turns a value into a JSON object; encoding may fail with JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonEncoder<T> {
    JSONObject toJsonObject(T value) throws JSONException;
}
