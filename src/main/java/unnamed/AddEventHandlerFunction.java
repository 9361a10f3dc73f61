/*
 * Registers one event handler on a JavaScript event engine as an asynchronous step, then passes
 * the same engine on as an already completed result for the next step.
 */
package unnamed;

final class AddEventHandlerFunction implements AsyncTransform<JsEventEngine, JsEventEngine> {
    private final String event;
    private final MessageHandler handler;

    AddEventHandlerFunction(String event, MessageHandler handler) {
        this.event = event;
        this.handler = handler;
    }

    @Override
    public final AsyncResult<JsEventEngine> apply(JsEventEngine engine) {
        engine.addEventHandler(this.event, this.handler);
        return FutureUtils.immediate(engine);
    }
}
