/*
 * Passes JSON through unchanged in both directions. Encoding casts its input, so any value that is
 * not a JSONObject throws ClassCastException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

final class IdentityJsonCodec implements JsonParser, JsonEncoder {
    @Override
    public final JSONObject toJsonObject(Object value) throws JSONException {
        return (JSONObject) value;
    }

    @Override
    public final Object parse(JSONObject json) throws JSONException {
        return json;
    }
}
