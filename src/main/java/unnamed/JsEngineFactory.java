/*
 * load fetches and builds an engine on the single worker thread and reports it to the pool; attach
 * binds each handle to the shared load result.
 */
package unnamed;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Makes engines from the script that the engine setting names (a file: or http: URL). An empty
 * or unreadable setting, or a script that throws, is a failed load.
 */
final class JsEngineFactory {
    final EnginePool engineListener;
    private final String setting;

    JsEngineFactory(String setting, EnginePool engineListener) {
        this.setting = setting;
        this.engineListener = engineListener;
    }

    /** Loads on the worker; the listener hears of the engine, and ready fails if the load does. */
    void load(SettableResult<JsEngine> ready) {
        SettableResult<JsEngine> loaded = new SettableResult<>();
        // The private loaded result splits the outcome: success goes to EngineReadyConsumer, and
        // failure fails ready with the setting named in the message. On success, ready is
        // completed by the pool's onEngineLoaded, not here.
        loaded.addCallbacks(new EngineReadyConsumer(this), () -> ready.setException(new EngineException("Cannot load " + setting)));
        TaskExecutors.workerExecutor.execute(() -> {
            // new URL throws on an empty or malformed setting, so that case lands in the same
            // catch as an unreadable stream.
            try (InputStream script = new URL(setting).openStream()) {
                // The whole script is read as UTF-8 text before the engine is built.
                loaded.set(new JsEngine(new String(script.readAllBytes(), StandardCharsets.UTF_8)));
            } catch (Exception e) {
                AdLog.error("Unable to load the JavaScript engine.", e);
                loaded.setException(e);
            }
        });
    }

    /** Resolves the handle with a new session once the engine is ready, or rejects it. */
    void attach(AsyncResult<JsEngine> ready, EngineSession handle) {
        ready.addCallbacks(new SessionReadyConsumer(this, handle), new EngineRejectCallback(this, handle));
    }
}
