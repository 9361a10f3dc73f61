/*
 * Owns one engine pool built with the shared setup and teardown configurators and offers two ways
 * to run scripts on it. A callable takes a fresh session for each call. A holder loads one engine
 * and reuses it for many functions and handlers.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbaj;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@SdkInternal
public final class JsEngineClient {
    private static final EngineConfigurator<JsEngine> cleanup = new HandlerUnregistrarCleanup();
    private static final EngineConfigurator<JsEngine> initializer = new HandlerRegistrarInitializer();
    private final EnginePool enginePool;

    public JsEngineClient(Context context, zzbaj version, String setting) {
        this.enginePool = new EnginePool(context, version, setting, initializer, cleanup);
    }

    public final <I, O> JsCallable<I, O> createCallable(String scriptPath, JsonEncoder<I> fromParameterJson, JsonParser<O> toReturnJson) {
        return new JsFunctionCall<>(this.enginePool, scriptPath, fromParameterJson, toReturnJson);
    }

    public final JsEngineLoader createEngineHolder() {
        return new JsEngineLoader(this.enginePool);
    }
}
