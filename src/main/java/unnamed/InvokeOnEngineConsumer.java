package unnamed;

/**
 * Called once the pool delivers an engine. It passes that engine, with the original handle, input
 * and future, to invokeJavascript.
 */
final class InvokeOnEngineConsumer implements SuccessCallback {
    private final JsFunctionCall owner;
    private final EngineSession engine;
    private final Object input;
    private final SettableResult future;

    InvokeOnEngineConsumer(JsFunctionCall function, EngineSession engine, Object input, SettableResult future) {
        this.owner = function;
        this.engine = engine;
        this.input = input;
        this.future = future;
    }

    @Override
    public final void onSuccess(Object obj) {
        JsEventEngine jsEngine = (JsEventEngine) obj;
        this.owner.invokeJavascript(this.engine, jsEngine, this.input, this.future);
    }
}
