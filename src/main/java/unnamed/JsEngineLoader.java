/*
 * Loads one engine lazily on first use and keeps it as a chain of results. Each handler change
 * replaces engineFuture with a result that completes only after the change is applied. Functions
 * created after a change therefore wait for it, while functions created earlier keep the result
 * they captured.
 */
package unnamed;

@SdkInternal
public final class JsEngineLoader {
    private SettableResult<JsEventEngine> engineFuture;
    private EnginePool enginePool;

    JsEngineLoader(EnginePool enginePool) {
        this.enginePool = enginePool;
    }

    private void ensureEngineLoaded() {
        if (this.engineFuture == null) {
            this.engineFuture = new SettableResult<>();
            // The callbacks capture this local copy, so later reassignments of engineFuture do not
            // change which result the load completes.
            SettableResult<JsEventEngine> future = this.engineFuture;
            this.enginePool.acquire(null).addCallbacks(engine -> future.set(engine), new EngineLoadFailure(future));
        }
    }

    public final AsyncJsFunction createFunction(String scriptPath, JsonEncoder fromParamJson, JsonParser toReturnJson) {
        ensureEngineLoaded();
        return new AsyncJsFunction(this.engineFuture, scriptPath, fromParamJson, toReturnJson);
    }

    public final void addEventHandler(String event, MessageHandler<? super JsEventEngine> handler) {
        ensureEngineLoaded();
        // Chaining onto the previous result keeps handler changes applied in the order they were
        // requested.
        this.engineFuture = FutureUtils.transformAsync(this.engineFuture, new AddEventHandlerFunction(event, handler), TaskExecutors.callbackExecutor);
    }

    public final void removeEventHandler(String event, MessageHandler<? super JsEventEngine> handler) {
        this.engineFuture = FutureUtils.transform(this.engineFuture, new RemoveEventHandlerFunction(event, handler), TaskExecutors.callbackExecutor);
    }
}
