/*
 * Receives the value when AsyncResult.addCallbacks sees the work succeed.
 */
package unnamed;

public interface SuccessCallback<V> {
    void onSuccess(V value);
}
