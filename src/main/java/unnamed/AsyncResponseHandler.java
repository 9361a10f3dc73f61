/*
 * Completes the result of one AsyncJsFunction call from the script's reply. A successful reply is
 * parsed with that function's result parser. A failure reply becomes an EngineException that
 * carries the reply text when there is any.
 */
package unnamed;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

final class AsyncResponseHandler implements ResultCallback {
    private final AsyncJsFunction function;
    private final SettableResult future;

    public AsyncResponseHandler(AsyncJsFunction function, SettableResult future) {
        this.function = function;
        this.future = future;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        try {
            // A JSON parse error fails the result rather than leaving it pending.
            this.future.set(this.function.resultParser.parse(response));
        } catch (IllegalStateException e) {
        } catch (JSONException e) {
            this.future.setException(e);
        }
    }

    @Override
    public final void onFailure(@Nullable String response) {
        try {
            if (response == null) {
                this.future.setException(new EngineException());
            } else {
                this.future.setException(new EngineException(response));
            }
        } catch (IllegalStateException e) {
        }
    }
}
