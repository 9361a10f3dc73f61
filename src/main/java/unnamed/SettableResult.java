/*
 * Maps the engine code's names onto complete and completeExceptionally; both return false when the
 * result was already complete.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * An AsyncResult completed by set or setException. Only the first completion counts.
 */
public class SettableResult<V> extends CompletableFuture<V> implements AsyncResult<V> {
    public boolean set(V value) {
        return complete(value);
    }

    public boolean setException(Throwable failure) {
        return completeExceptionally(failure);
    }
}
