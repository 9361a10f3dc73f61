package unnamed;

/**
 * Removes the handler and passes the same engine on to the next step.
 */
final class RemoveEventHandlerFunction implements Transform {
    private final String event;
    private final MessageHandler handler;

    RemoveEventHandlerFunction(String event, MessageHandler handler) {
        this.event = event;
        this.handler = handler;
    }

    @Override
    public final Object apply(Object jsEngine) {
        String str = this.event;
        MessageHandler messageHandler = this.handler;
        JsEventEngine jsEventEngine = (JsEventEngine) jsEngine;
        jsEventEngine.removeEventHandler(str, messageHandler);
        return jsEventEngine;
    }
}
