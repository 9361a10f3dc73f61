/*
 * One hook type, used by EnginePool both as the initializer and as the cleanup.
 */
package unnamed;

/**
 * Prepares an engine before the pool hands it out, or clears it after.
 */
interface EngineConfigurator<T> {
    void configure(T engine);
}
