/*
 * Runs a script once per call on a session taken from the engine pool. callAsync acquires a
 * session, and when it resolves, invokeJavascript registers a reply handler under a new request id
 * and sends the encoded input to the script path. The session is released in one of three places:
 * by the reply handler, by the error path here if sending fails, or by the unavailable callback if
 * no session is obtained.
 */
package unnamed;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import org.json.JSONObject;

@ParametersAreNonnullByDefault
@SdkInternal
public final class JsFunctionCall<I, O> implements JsCallable<I, O> {
    private final JsonEncoder<I> argCodec;
    private final EnginePool enginePool;
    final JsonParser<O> resultParser;
    private final String scriptPath;

    JsFunctionCall(EnginePool enginePool, String scriptPath, JsonEncoder<I> argCodec, JsonParser<O> resultParser) {
        this.enginePool = enginePool;
        this.scriptPath = scriptPath;
        this.argCodec = argCodec;
        this.resultParser = resultParser;
    }

    @Override
    public final AsyncResult<O> callAsync(I input) {
        SettableResult<O> resultFuture = new SettableResult<>();
        EngineSession handle = this.enginePool.acquire(null);
        // The success callback sends the request. The failure callback fails resultFuture and
        // releases the handle, so the caller is never left waiting on a dead session.
        handle.addCallbacks(new InvokeOnEngineConsumer(this, handle, input, resultFuture), new EngineUnavailableCallback(this, resultFuture, handle));
        return resultFuture;
    }

    final void invokeJavascript(EngineSession engineHandle, JsEventEngine javascriptEngine, I input, SettableResult<O> resultFuture) {
        // on success the engine is released by the response handler
        try {
            String requestId = AdServices.util().newRequestId();
            GmsgHandlers.resultHandler.addCallback(requestId, new InvokeResponseHandler(this, engineHandle, resultFuture));
            JSONObject requestObj = new JSONObject();
            requestObj.put("id", requestId);
            requestObj.put("args", this.argCodec.toJsonObject(input));
            javascriptEngine.dispatchJsonMessage(this.scriptPath, requestObj);
        } catch (Exception e) {
            try {
                // Any failure while encoding, registering or sending fails the result and releases
                // the session here, because the reply handler that would otherwise release it may
                // never be called.
                resultFuture.setException(e);
                AdLog.error("Unable to invokeJavascript", e);
            } finally {
                engineHandle.release();
            }
        }
    }

    @Override
    public final AsyncResult<O> apply(@Nullable I input) throws Exception {
        // Lets this call serve as a transform step by delegating to callAsync.
        return callAsync(input);
    }
}
