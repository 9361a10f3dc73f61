/*
 * When the engine loads, logs this and resolves the waiting session handle with a new session from
 * that engine; the factory is not kept.
 */
package unnamed;

final class SessionReadyConsumer implements SuccessCallback<JsEngine> {
    private final EngineSession handle;

    SessionReadyConsumer(JsEngineFactory factory, EngineSession handle) {
        this.handle = handle;
    }

    @Override
    public final void onSuccess(JsEngine engine) {
        AdLog.debug("Getting a new session for JS Engine.");
        this.handle.resolve(engine.newSession());
    }
}
