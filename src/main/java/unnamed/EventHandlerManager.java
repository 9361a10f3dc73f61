/*
 * Wraps an event engine, forwarding script evaluation and handler changes to it. It records each
 * event/handler pair added through it, so all of them can later be removed in one call. The
 * dispatch methods route through JsonMessengers with this wrapper as the messenger, not the inner
 * engine.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONObject;

@SdkInternal
public final class EventHandlerManager implements ManagedJsEngine, JsonMessenger {
    /**
     * SimpleEntry equality compares both key and value. Adding the same event and handler twice
     * therefore keeps one entry, and remove with a fresh entry finds the stored one.
     */
    private final HashSet<AbstractMap.SimpleEntry<String, MessageHandler<? super JsEventEngine>>> eventHandlers;
    private final JsEventEngine engine;

    public EventHandlerManager(JsEventEngine javascriptEventEngine) {
        this.engine = javascriptEventEngine;
        this.eventHandlers = new HashSet<>();
    }

    @Override
    public final void evaluateJavascript(String script) {
        this.engine.evaluateJavascript(script);
    }

    @Override
    public final void addEventHandler(String event, MessageHandler<? super JsEventEngine> handler) {
        this.engine.addEventHandler(event, handler);
        this.eventHandlers.add(new AbstractMap.SimpleEntry<>(event, handler));
    }

    @Override
    public final void removeEventHandler(String event, MessageHandler<? super JsEventEngine> handler) {
        this.engine.removeEventHandler(event, handler);
        this.eventHandlers.remove(new AbstractMap.SimpleEntry<>(event, handler));
    }

    @Override
    public final void removeAllEventHandlers() {
        // Each recorded pair is removed from the engine one by one, using the event name it was
        // added under.
        for (AbstractMap.SimpleEntry<String, MessageHandler<? super JsEventEngine>> entry : this.eventHandlers) {
            AdLog.debug("Unregistering eventhandler: " + entry.getValue().toString());
            this.engine.removeEventHandler(entry.getKey(), entry.getValue());
        }
        // The set is cleared after the loop because removing entries inside the for-each would
        // throw ConcurrentModificationException.
        this.eventHandlers.clear();
    }

    @Override
    public final void dispatchEvent(String event, String jsonString) {
        JsonMessengers.dispatchEvent(this, event, jsonString);
    }

    @Override
    public final void dispatchEvent(String event, Map jsonMap) {
        JsonMessengers.dispatchEvent(this, event, jsonMap);
    }

    @Override
    public final void dispatchJsonEvent(String event, JSONObject jsonObject) {
        JsonMessengers.dispatchJsonEvent(this, event, jsonObject);
    }

    @Override
    public final void dispatchJsonMessage(String event, JSONObject jsonObject) {
        JsonMessengers.dispatchJsonMessage(this, event, jsonObject);
    }
}
