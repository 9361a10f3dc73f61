package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbaj;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.GuardedBy;

/**
 * Lazily creates one JsEngineClient for service use and one for client use, then reuses each.
 */
@ParametersAreNonnullByDefault
@SdkInternal
public final class EngineManagerProvider {
    @GuardedBy("lockClient")
    private JsEngineClient clientManager;
    /**
     * Each manager has its own lock, so creating one never blocks a caller of the other.
     */
    private final Object clientLock = new Object();
    @GuardedBy("lockService")
    private JsEngineClient serviceManager;
    private final Object serviceLock = new Object();

    public final JsEngineClient getServiceManager(Context context, zzbaj version) {
        synchronized (this.serviceLock) {
            // Built only on the first call. Later calls return the same instance and ignore the
            // context and version passed in.
            if (this.serviceManager == null) {
                Context resolved = resolveAppContext(context);
                Flag<String> flag = Flags.serviceEngineSetting;
                String setting = AdConfig.flags().get(flag);
                this.serviceManager = new JsEngineClient(resolved, version, setting);
            }
            JsEngineClient jsEngineManager = this.serviceManager;
            return jsEngineManager;
        }
    }

    public final JsEngineClient getClientManager(Context context, zzbaj version) {
        synchronized (this.clientLock) {
            if (this.clientManager == null) {
                Context resolved = resolveAppContext(context);
                Flag<String> flag = Flags.clientEngineSetting;
                String setting = AdConfig.flags().get(flag);
                this.clientManager = new JsEngineClient(resolved, version, setting);
            }
            JsEngineClient jsEngineManager = this.clientManager;
            return jsEngineManager;
        }
    }

    /**
     * Caches the application context rather than the caller's, so a cached manager does not keep
     * an activity alive. Falls back to the given context when none is available.
     */
    private static Context resolveAppContext(Context context) {
        Context resolved = context.getApplicationContext();
        return resolved == null ? context : resolved;
    }
}
