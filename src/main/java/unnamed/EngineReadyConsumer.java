/*
 * Once an engine loads, moves the listener call and the release onto the worker executor instead
 * of the calling thread.
 */
package unnamed;

final class EngineReadyConsumer implements SuccessCallback<JsEngine> {
    final JsEngineFactory owner;

    EngineReadyConsumer(JsEngineFactory factory) {
        this.owner = factory;
    }

    @Override
    public final void onSuccess(JsEngine engine) {
        TaskExecutors.workerExecutor.execute(new EngineLoadTask(this, engine));
    }
}
