package unnamed;

/**
 * Stand-in for the ad SDK's ad listener: each callback does nothing unless overridden.
 */
public abstract class AdEventListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
