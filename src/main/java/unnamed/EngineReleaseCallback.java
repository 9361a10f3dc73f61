package unnamed;

/**
 * Releases the session's parent when the engine cannot be obtained.
 */
final class EngineReleaseCallback implements FailureCallback {
    private final EngineSession session;

    EngineReleaseCallback(EngineSession engine) {
        this.session = engine;
    }

    @Override
    public final void onFailure() {
        this.session.parent.release();
    }
}
