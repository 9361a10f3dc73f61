package unnamed;

/**
 * Hands the loaded engine to the worker executor, so the listener does not run on the thread that
 * delivered it.
 */
final class EngineReadyConsumer implements SuccessCallback {
    final JsEngineFactory owner;

    EngineReadyConsumer(JsEngineFactory factory) {
        this.owner = factory;
    }

    @Override
    public final void onSuccess(Object obj) {
        JsEngine jsEngine = (JsEngine) obj;
        TaskExecutors.workerExecutor.execute(new EngineLoadTask(this, jsEngine));
    }
}
