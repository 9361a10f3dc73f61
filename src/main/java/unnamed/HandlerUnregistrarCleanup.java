/*
 * Tears an engine down by removing only the result handler; the log handler stays registered.
 */
package unnamed;

final class HandlerUnregistrarCleanup implements EngineConfigurator<JsEngine> {
    @Override
    public final void configure(JsEngine engine) {
        engine.removeHandler("/result", GmsgHandlers.resultHandler);
    }
}
