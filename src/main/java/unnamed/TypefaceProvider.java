/*
 * Gives every screen one shared typeface constant.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The typeface of the app's titles and labels: the system's bold one, since no font ships.
 */
public final class TypefaceProvider {
    private TypefaceProvider() {
    }

    /**
     * The context argument goes unused, so any context gives the same result.
     */
    public static Typeface getTypeface(Context context) {
        return Typeface.DEFAULT_BOLD;
    }
}
