/*
 * Asynchronous transform that can also be invoked directly through callAsync.
 */
package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@SdkInternal
public interface JsCallable<I, O> extends AsyncTransform<I, O> {
    AsyncResult<O> callAsync(I i);
}
