/*
 * Joins Future's blocking access and CompletionStage's chaining in one result type, with a
 * callback pair on top.
 */
package unnamed;

import java.util.concurrent.CompletionStage;
import java.util.concurrent.Future;

/**
 * The result of work that completes later. SettableResult is the one that can be set.
 */
public interface AsyncResult<V> extends Future<V>, CompletionStage<V> {
    /**
     * Calls onSuccess with the value, or onFailure when the work failed, on the completing thread
     * (at once when already complete).
     */
    default void addCallbacks(SuccessCallback<? super V> onSuccess, FailureCallback onFailure) {
        // An exception thrown by either callback is caught into the stage that whenComplete
        // returns; that stage is dropped here, so the exception never reaches the caller.
        whenComplete((value, failure) -> {
            if (failure == null) {
                onSuccess.onSuccess(value);
            } else {
                onFailure.onFailure();
            }
        });
    }
}
