package unnamed;

final class EngineUnavailableCallback implements FailureCallback {
    private final SettableResult future;
    private final EngineSession engine;

    EngineUnavailableCallback(JsFunctionCall function, SettableResult future, EngineSession engine) {
        this.future = future;
        this.engine = engine;
    }

    @Override
    public final void onFailure() {
        // The future fails first, then the handle is released so an unusable acquire is not kept.
        this.future.setException(new EngineException("Unable to obtain a JavascriptEngine."));
        this.engine.release();
    }
}
