/*
 * The asynchronous step that FutureUtils.transformAsync runs; a thrown exception fails its output.
 */
package unnamed;

/**
 * Turns a value into a result that completes later.
 */
public interface AsyncTransform<I, O> {
    AsyncResult<O> apply(I input) throws Exception;
}
