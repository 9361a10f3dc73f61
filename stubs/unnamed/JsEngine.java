package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.LambdaFunction;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

/**
 * Stand-in for the device's JavaScript engine: the engine script runs in Rhino's interpreter.
 * The script sends to native handlers with sendMessage(path, params); params' fields reach each
 * handler of that path as text. Holds: the factory's at the start, one more per newSession; the
 * last release closes the engine.
 */
public final class JsEngine implements JsEventEngine {
    private final Map<String, List<MessageHandler<? super JsEngine>>> handlers = new ConcurrentHashMap<>();
    private ScriptableObject scope;
    private int holds = 1;

    JsEngine(String script) {
        try (Context context = enter()) {
            scope = context.initStandardObjects();
            ScriptableObject.putProperty(scope, "sendMessage", new LambdaFunction(scope, "sendMessage", 2,
                    (cx, callScope, thisObject, args) -> {
                        send(Context.toString(args[0]), (Scriptable) args[1]);
                        return Undefined.instance;
                    }));
            context.evaluateString(scope, script, "engine", 1, null);
        }
    }

    private static Context enter() {
        Context context = Context.enter();
        context.setOptimizationLevel(-1);
        return context;
    }

    private void send(String path, Scriptable message) {
        Map<String, String> params = new HashMap<>();
        for (Object id : message.getIds()) {
            params.put(id.toString(), Context.toString(ScriptableObject.getProperty(message, id.toString())));
        }
        for (MessageHandler<? super JsEngine> handler : handlersOf(path)) {
            handler.onMessage(this, params);
        }
    }

    private List<MessageHandler<? super JsEngine>> handlersOf(String path) {
        return handlers.computeIfAbsent(path, key -> new CopyOnWriteArrayList<>());
    }

    void addHandler(String path, MessageHandler<? super JsEngine> handler) {
        handlersOf(path).add(handler);
    }

    void removeHandler(String path, MessageHandler<? super JsEngine> handler) {
        handlersOf(path).remove(handler);
    }

    @Override
    public void addEventHandler(String event, MessageHandler<? super JsEventEngine> handler) {
        addHandler(event, handler);
    }

    @Override
    public void removeEventHandler(String event, MessageHandler<? super JsEventEngine> handler) {
        removeHandler(event, handler);
    }

    @Override
    public synchronized void evaluateJavascript(String script) {
        if (scope == null) {
            throw new IllegalStateException("The engine is closed.");
        }
        try (Context context = enter()) {
            context.evaluateString(scope, script, "call", 1, null);
        }
    }

    @Override
    public void dispatchJsonMessage(String path, JSONObject message) {
        JsonMessengers.dispatchJsonMessage(this, path, message);
    }

    /** Takes a hold and gives a session view whose handlers can be dropped at once. */
    synchronized EventHandlerManager newSession() {
        holds++;
        return new EventHandlerManager(this);
    }

    synchronized void release() {
        if (--holds == 0) {
            handlers.clear();
            scope = null;
        }
    }
}
