/*
 * Lazily creates and caches two JsEngineClient instances, one built with the service engine flag
 * and one with the client engine flag. Each has its own lock, so creating one never waits on the
 * other. Once a client exists, the context and version passed on later calls are ignored and the
 * cached client is returned.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbaj;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.GuardedBy;

@ParametersAreNonnullByDefault
@SdkInternal
public final class EngineManagerProvider {
    @GuardedBy("clientLock")
    private JsEngineClient clientManager;
    private final Object clientLock = new Object();
    @GuardedBy("serviceLock")
    private JsEngineClient serviceManager;
    private final Object serviceLock = new Object();

    public final JsEngineClient getServiceManager(Context context, zzbaj version) {
        synchronized (this.serviceLock) {
            if (this.serviceManager == null) {
                this.serviceManager = new JsEngineClient(resolveAppContext(context), version, AdConfig.flags().get(Flags.serviceEngineSetting));
            }
            return this.serviceManager;
        }
    }

    public final JsEngineClient getClientManager(Context context, zzbaj version) {
        synchronized (this.clientLock) {
            if (this.clientManager == null) {
                this.clientManager = new JsEngineClient(resolveAppContext(context), version, AdConfig.flags().get(Flags.clientEngineSetting));
            }
            return this.clientManager;
        }
    }

    /**
     * Uses the application context when there is one, so the cached client holds that context
     * instead of the one passed in. It falls back to the given context when getApplicationContext
     * returns null.
     */
    private static Context resolveAppContext(Context context) {
        Context resolved = context.getApplicationContext();
        return resolved == null ? context : resolved;
    }
}
