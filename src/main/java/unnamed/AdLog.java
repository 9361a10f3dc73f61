/*
 * Writes ad messages to the Android log under one tag, and errors with their stack trace.
 */
package unnamed;

import android.util.Log;

final class AdLog {
    private static final String TAG = "Ads";

    private AdLog() {
    }

    static void debug(String message) {
        Log.d(TAG, message);
    }

    static void error(String message, Throwable failure) {
        Log.e(TAG, message, failure);
    }
}
