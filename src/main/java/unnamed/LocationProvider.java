/*
 * Supplies a location for the given application as an asynchronous result.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.location.Location;

public interface LocationProvider {
    AsyncResult<Location> fetchLocation(ApplicationInfo applicationInfo);
}
