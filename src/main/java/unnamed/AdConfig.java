/*
 * Gives the ad code one shared Flags instance to read settings through.
 */
package unnamed;

final class AdConfig {
    private static final Flags flags = new Flags();

    private AdConfig() {
    }

    static Flags flags() {
        return flags;
    }
}
