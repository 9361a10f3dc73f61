/*
 * Checked exception used to fail engine results, with or without a failure message.
 */
package unnamed;

@SdkInternal
public final class EngineException extends Exception {
    public EngineException(String message) {
        super(message);
    }

    public EngineException() {
    }
}
