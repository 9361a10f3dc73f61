/*
 * Reference-counts handles to one shared script engine. acquire starts a load only when the pool
 * holds none, counts the handle and has the factory resolve it when the load finishes. The factory
 * reports the engine through onEngineLoaded, which completes the shared load. release lowers the
 * count and, at zero, forgets the load and tears the engine down. The load field and openHandles
 * change together under the pool's lock.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbaj;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * Shares one loaded engine among all open handles. The last handle given back clears the engine,
 * drops the pool's hold and forgets it, so the next acquire loads a new one. The context and
 * version are what a device's engine is made with; the script engine here needs neither.
 */
final class EnginePool {
    private final JsEngineFactory factory;
    private final EngineConfigurator<JsEngine> initializer;
    private final EngineConfigurator<JsEngine> cleanup;
    @GuardedBy("this")
    private SettableResult<JsEngine> load;
    @GuardedBy("this")
    private int openHandles;

    EnginePool(Context context, zzbaj version, String setting, EngineConfigurator<JsEngine> initializer, EngineConfigurator<JsEngine> cleanup) {
        this.factory = new JsEngineFactory(setting, this);
        this.initializer = initializer;
        this.cleanup = cleanup;
    }

    /**
     * The argument is ignored. Two acquires made before the engine is ready share one pending
     * load, so the script is fetched only once.
     */
    EngineSession acquire(@Nullable Object unused) {
        SettableResult<JsEngine> current;
        synchronized (this) {
            if (load == null) {
                load = new SettableResult<>();
                factory.load(load);
            }
            openHandles++;
            current = load;
        }
        EngineSession handle = new EngineSession(this);
        handle.addCallbacks(session -> { }, new EngineReleaseCallback(handle));
        factory.attach(current, handle);
        return handle;
    }

    /** The factory's listener: the engine gets its handlers, then the waiting handles get it. */
    void onEngineLoaded(JsEngine engine) {
        initializer.configure(engine);
        // The pool's own hold, kept while it keeps this load: a handle acquired now gets its
        // session later, and the engine must not close in between.
        engine.newSession();
        SettableResult<JsEngine> current;
        synchronized (this) {
            current = load;
        }
        current.set(engine);
    }

    void release() {
        SettableResult<JsEngine> released;
        boolean last;
        synchronized (this) {
            released = load;
            last = --openHandles == 0;
            if (last) {
                load = null;
            }
        }
        // A failed load made no engine, so there is no hold to drop; the count was still lowered
        // above.
        if (released.isCompletedExceptionally()) {
            return;
        }
        JsEngine engine = released.join();
        // The last release runs cleanup and then drops the pool's own hold from onEngineLoaded, so
        // the engine gets one release more than other handles give it.
        if (last) {
            cleanup.configure(engine);
            engine.release();
        }
        engine.release();
    }
}
