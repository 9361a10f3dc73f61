package unnamed;

/**
 * Removes only "/result", so "/log" from the initializer stays registered.
 */
final class HandlerUnregistrarCleanup implements EngineConfigurator {
    @Override
    public final void configure(Object obj) {
        ((JsEngine) obj).removeHandler("/result", GmsgHandlers.resultHandler);
    }
}
