package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's interstitial ad. No network call: loadAd makes the ad loaded at once;
 * show opens a loaded ad and closes it, after which it is no longer loaded. It logs each step
 * under the tag "Ads".
 */
public final class Interstitial {
    private AdEventListener listener = new AdEventListener() {
    };
    private boolean loaded;

    public Interstitial(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdLoadRequest request) {
        loaded = true;
        Log.d("Ads", "Interstitial loaded");
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.d("Ads", "Interstitial shown");
        listener.onAdOpened();
        // The stub closes the ad straight after opening it; the SDK's interstitial reports closing
        // only when the user dismisses it.
        listener.onAdClosed();
    }
}
