/*
 * Hands a newly loaded engine to the factory's engine listener and then releases it, in that
 * order.
 */
package unnamed;

final class EngineLoadTask implements Runnable {
    private final EngineReadyConsumer owner;
    private final JsEngine engine;

    @Override
    public final void run() {
        this.owner.owner.engineListener.onEngineLoaded(this.engine);
        this.engine.release();
    }

    EngineLoadTask(EngineReadyConsumer owner, JsEngine engine) {
        this.owner = owner;
        this.engine = engine;
    }
}
