package unnamed;

/**
 * Notifies the factory's listener with the loaded engine, then releases it.
 */
final class EngineLoadTask implements Runnable {
    private final EngineReadyConsumer owner;
    private final JsEngine session;

    @Override
    public final void run() {
        EngineReadyConsumer engineReadyConsumer = this.owner;
        JsEngine jsEngine = this.session;
        engineReadyConsumer.owner.engineListener.onEngineLoaded(jsEngine);
        // Released only after the listener returns, so the engine stays held for the whole
        // callback.
        jsEngine.release();
    }

    EngineLoadTask(EngineReadyConsumer engineReadyConsumer, JsEngine javascriptEngine) {
        this.owner = engineReadyConsumer;
        this.session = javascriptEngine;
    }
}
