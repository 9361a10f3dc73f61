/*
 * transform wraps a plain function into transformAsync, which chains the function after its input
 * and copies the outcome into a new SettableResult.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Builds results from values and from other results. A failure passes through unchanged.
 */
public final class FutureUtils {
    private FutureUtils() {
    }

    public static <V> SettableResult<V> immediate(V value) {
        SettableResult<V> result = new SettableResult<>();
        result.set(value);
        return result;
    }

    /**
     * The function's value is wrapped by immediate, and a runtime exception thrown inside it is
     * caught by transformAsync like any other.
     */
    public static <I, O> SettableResult<O> transform(AsyncResult<I> input, Transform<? super I, ? extends O> function, Executor executor) {
        return transformAsync(input, value -> immediate(function.apply(value)), executor);
    }

    public static <I, O> SettableResult<O> transformAsync(AsyncResult<I> input, AsyncTransform<? super I, ? extends O> function, Executor executor) {
        SettableResult<O> output = new SettableResult<>();
        // A failed input fails the output at once on the completing thread, without using the
        // executor.
        input.whenComplete((value, failure) -> {
            if (failure != null) {
                output.setException(failure);
                return;
            }
            // Only the function runs on the executor; output is completed wherever the inner
            // result completes.
            executor.execute(() -> {
                try {
                    function.apply(value).whenComplete((result, error) -> {
                        if (error == null) {
                            output.set(result);
                        } else {
                            output.setException(error);
                        }
                    });
                } catch (Exception e) {
                    // An exception thrown before any result exists fails the output instead of
                    // escaping into the executor.
                    output.setException(e);
                }
            });
        });
        return output;
    }
}
