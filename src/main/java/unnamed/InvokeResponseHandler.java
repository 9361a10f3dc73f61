/*
 * Completes a JsFunctionCall result from the script's reply and then releases the engine session,
 * so a request holds its session only until a reply arrives. Success is parsed with the call's
 * result parser. Failure becomes an EngineException carrying the reply text when present.
 */
package unnamed;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

final class InvokeResponseHandler implements ResultCallback {
    private final JsFunctionCall owner;
    private final EngineSession engineHandle;
    private final SettableResult resultFuture;

    public InvokeResponseHandler(JsFunctionCall function, EngineSession engineHandle, SettableResult future) {
        this.owner = function;
        this.engineHandle = engineHandle;
        this.resultFuture = future;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        try {
            // A parse error becomes the result's exception instead of leaving the caller waiting.
            this.resultFuture.set(this.owner.resultParser.parse(response));
        } catch (IllegalStateException e) {
        } catch (JSONException e) {
            this.resultFuture.setException(e);
        } finally {
            // Runs whether parsing succeeded or not, so each reply releases its session exactly
            // once here.
            this.engineHandle.release();
        }
    }

    @Override
    public final void onFailure(@Nullable String response) {
        try {
            if (response == null) {
                this.resultFuture.setException(new EngineException());
            } else {
                this.resultFuture.setException(new EngineException(response));
            }
        } catch (IllegalStateException e) {
        } finally {
            // The session is released on the failure path too, so a failed script call still frees
            // its engine.
            this.engineHandle.release();
        }
    }
}
