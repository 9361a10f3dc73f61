/*
 * FutureUtils.transform wraps it into an AsyncTransform through immediate.
 */
package unnamed;

/**
 * Turns a value into another, for FutureUtils.transform.
 */
public interface Transform<I, O> {
    O apply(I input);
}
