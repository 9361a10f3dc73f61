/*
 * Prepares each engine by registering the shared log and result message handlers under their
 * paths.
 */
package unnamed;

final class HandlerRegistrarInitializer implements EngineConfigurator<JsEngine> {
    @Override
    public final void configure(JsEngine engine) {
        engine.addHandler("/log", GmsgHandlers.logHandler);
        engine.addHandler("/result", GmsgHandlers.resultHandler);
    }
}
