package unnamed;

/**
 * Registers the paths engines use to log and to return results. "/result" routes each reply to the
 * callback added for its request id.
 */
final class HandlerRegistrarInitializer implements EngineConfigurator {
    @Override
    public final void configure(Object obj) {
        JsEngine jsEngine = (JsEngine) obj;
        jsEngine.addHandler("/log", GmsgHandlers.logHandler);
        jsEngine.addHandler("/result", GmsgHandlers.resultHandler);
    }
}
