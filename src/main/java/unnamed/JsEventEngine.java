/*
 * Engine that evaluates scripts, receives messages, and lets handlers be added or removed by event
 * name.
 */
package unnamed;

public interface JsEventEngine extends JsEvaluator, JsMessageTarget {
    void addEventHandler(String event, MessageHandler<? super JsEventEngine> handler);

    void removeEventHandler(String event, MessageHandler<? super JsEventEngine> handler);
}
