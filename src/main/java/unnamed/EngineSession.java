/*
 * Tracks the life of one handle: the factory resolves or rejects it, and release gives its count
 * back to the pool at most once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A handle from the pool: resolved with a session view of the engine, or rejected when the engine
 * cannot be loaded.
 */
final class EngineSession extends SettableResult<ManagedJsEngine> {
    final EnginePool parent;
    /**
     * compareAndSet lets only one of several racing release calls through.
     */
    private final AtomicBoolean released = new AtomicBoolean();

    EngineSession(EnginePool parent) {
        this.parent = parent;
    }

    void resolve(ManagedJsEngine session) {
        set(session);
    }

    void reject() {
        setException(new EngineException("The engine could not be loaded."));
    }

    /**
     * Gives a resolved handle back, once: its session's handlers go and the pool drops its hold;
     * a second release does nothing. A rejected handle was given back already, by
     * EngineReleaseCallback.
     */
    void release() {
        // A handle that is not yet done is skipped too, so a release made before the engine
        // arrives does nothing and the pool's count stays up.
        if (isDone() && !isCompletedExceptionally() && released.compareAndSet(false, true)) {
            join().removeAllEventHandlers();
            parent.release();
        }
    }
}
