/*
 * On failure, releases the parent of the session handle rather than the handle itself.
 */
package unnamed;

final class EngineReleaseCallback implements FailureCallback {
    private final EngineSession handle;

    EngineReleaseCallback(EngineSession handle) {
        this.handle = handle;
    }

    @Override
    public final void onFailure() {
        this.handle.parent.release();
    }
}
