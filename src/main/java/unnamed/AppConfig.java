/*
 * Holds app-wide constants that screens read directly; it cannot be instantiated.
 */
package unnamed;

public final class AppConfig {
    /** The privacy page that ships in the app's assets. */
    public static final String privacyPolicyUrl = "file:///android_asset/privacy_policy.html";

    private AppConfig() {
    }
}
