/*
 * ResultHandler calls at most one of the two methods for each request id.
 */
package unnamed;

import javax.annotation.Nullable;

import org.json.JSONObject;

/**
 * The reply to one request: the script's response, or its failure message (null when it gave none).
 */
interface ResultCallback {
    void onSuccess(JSONObject response);

    void onFailure(@Nullable String message);
}
