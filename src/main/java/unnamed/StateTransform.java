/*
 * A single-method hook for one step over a state.
 */
package unnamed;

/**
 * Rewrites a state in place; the arrays are the step's inputs and outputs.
 */
interface StateTransform {
    void permute(byte[] inputs, byte[] outputs);
}
