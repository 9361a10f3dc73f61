package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes a JSONObject through unchanged in both directions. toJsonObject throws ClassCastException
 * for any other input type.
 */
final class IdentityJsonCodec implements JsonParser, JsonEncoder {
    @Override
    public final JSONObject toJsonObject(Object obj) throws JSONException {
        return (JSONObject) obj;
    }

    @Override
    public final Object parse(JSONObject jSONObject) throws JSONException {
        return jSONObject;
    }
}
