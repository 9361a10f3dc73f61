/*
 * Calls a script on an engine that may still be loading. Once the engine result completes on the
 * callback executor, it registers a response callback under a new request id. It then sends the id
 * and the encoded input to the script path and returns a result that the callback completes later.
 */
package unnamed;

import org.json.JSONObject;

@SdkInternal
public final class AsyncJsFunction<I, O> implements AsyncTransform<I, O> {
    private final AsyncResult<JsEventEngine> engineFuture;
    private final JsonEncoder<I> fromParamJson;
    final JsonParser<O> resultParser;
    private final String scriptPath;

    AsyncJsFunction(AsyncResult<JsEventEngine> engineFuture, String scriptPath, JsonEncoder<I> fromParamJson, JsonParser<O> toReturnJson) {
        this.engineFuture = engineFuture;
        this.scriptPath = scriptPath;
        this.fromParamJson = fromParamJson;
        this.resultParser = toReturnJson;
    }

    @Override
    public final AsyncResult<O> apply(I input) throws Exception {
        return FutureUtils.transformAsync(this.engineFuture, jsEngine -> {
            SettableResult<O> resultFuture = new SettableResult<>();
            String requestId = AdServices.util().newRequestId();
            // The callback is registered before the message is sent, so a reply keyed by this id
            // has a callback waiting for it.
            GmsgHandlers.resultHandler.addCallback(requestId, new AsyncResponseHandler(this, resultFuture));
            JSONObject requestObj = new JSONObject();
            requestObj.put("id", requestId);
            requestObj.put("args", this.fromParamJson.toJsonObject(input));
            jsEngine.dispatchJsonMessage(this.scriptPath, requestObj);
            return resultFuture;
        }, TaskExecutors.callbackExecutor);
    }
}
