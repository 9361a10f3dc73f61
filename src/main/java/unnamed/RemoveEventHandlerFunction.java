/*
 * Removes one event handler from an engine as a synchronous transform step and returns the same
 * engine, so later steps keep using it.
 */
package unnamed;

final class RemoveEventHandlerFunction implements Transform<JsEventEngine, JsEventEngine> {
    private final String event;
    private final MessageHandler handler;

    RemoveEventHandlerFunction(String event, MessageHandler handler) {
        this.event = event;
        this.handler = handler;
    }

    @Override
    public final JsEventEngine apply(JsEventEngine engine) {
        engine.removeEventHandler(this.event, this.handler);
        return engine;
    }
}
