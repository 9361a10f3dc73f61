/*
 * When the engine session resolves, passes the stored handle, input and result to the owning
 * JsFunctionCall. That call sends the request and takes over releasing the handle.
 */
package unnamed;

final class InvokeOnEngineConsumer implements SuccessCallback<JsEventEngine> {
    private final JsFunctionCall owner;
    private final EngineSession handle;
    private final Object input;
    private final SettableResult future;

    InvokeOnEngineConsumer(JsFunctionCall function, EngineSession handle, Object input, SettableResult future) {
        this.owner = function;
        this.handle = handle;
        this.input = input;
        this.future = future;
    }

    @Override
    public final void onSuccess(JsEventEngine engine) {
        this.owner.invokeJavascript(this.handle, engine, this.input, this.future);
    }
}
