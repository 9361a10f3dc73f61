/*
 * When obtaining the engine fails, logs this and rejects the session handle; the factory argument
 * is not kept.
 */
package unnamed;

final class EngineRejectCallback implements FailureCallback {
    private final EngineSession handle;

    EngineRejectCallback(JsEngineFactory factory, EngineSession handle) {
        this.handle = handle;
    }

    @Override
    public final void onFailure() {
        AdLog.debug("Rejecting reference for JS Engine.");
        this.handle.reject();
    }
}
