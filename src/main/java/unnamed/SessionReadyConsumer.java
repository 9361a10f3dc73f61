package unnamed;

/**
 * Turns a loaded engine into a new session and resolves the waiting session handle with it.
 */
final class SessionReadyConsumer implements SuccessCallback {
    private final EngineSession session;

    SessionReadyConsumer(JsEngineFactory factory, EngineSession javascriptEngineSessionHandle) {
        this.session = javascriptEngineSessionHandle;
    }

    @Override
    public final void onSuccess(Object obj) {
        JsEngine jsEngine = (JsEngine) obj;
        AdLog.debug("Getting a new session for JS Engine.");
        this.session.resolve(jsEngine.newSession());
    }
}
