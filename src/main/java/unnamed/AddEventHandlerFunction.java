package unnamed;

/**
 * Adds the handler, then yields the same engine so the chain continues with it.
 */
final class AddEventHandlerFunction implements AsyncTransform {
    private final String event;
    private final MessageHandler handler;

    AddEventHandlerFunction(String event, MessageHandler handler) {
        this.event = event;
        this.handler = handler;
    }

    @Override
    public final AsyncResult apply(Object engine) {
        String str = this.event;
        MessageHandler messageHandler = this.handler;
        JsEventEngine jsEngine = (JsEventEngine) engine;
        jsEngine.addEventHandler(str, messageHandler);
        return FutureUtils.immediate(jsEngine);
    }
}
