/*
 * Fails a pending engine result with an EngineException when the JavaScript engine cannot be
 * loaded.
 */
package unnamed;

final class EngineLoadFailure implements FailureCallback {
    private final SettableResult future;

    EngineLoadFailure(SettableResult future) {
        this.future = future;
    }

    @Override
    public final void onFailure() {
        this.future.setException(new EngineException("Cannot get Javascript Engine"));
    }
}
