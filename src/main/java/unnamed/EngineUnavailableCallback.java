/*
 * When no engine session can be obtained, fails the caller's result with an EngineException and
 * then releases the session handle. The function argument is not stored.
 */
package unnamed;

final class EngineUnavailableCallback implements FailureCallback {
    private final SettableResult future;
    private final EngineSession handle;

    EngineUnavailableCallback(JsFunctionCall function, SettableResult future, EngineSession handle) {
        this.future = future;
        this.handle = handle;
    }

    @Override
    public final void onFailure() {
        this.future.setException(new EngineException("Unable to obtain a JavascriptEngine."));
        this.handle.release();
    }
}
