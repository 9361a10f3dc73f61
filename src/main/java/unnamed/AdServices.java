/*
 * Hands out one AdUtil, made when the class loads and shared by all callers.
 */
package unnamed;

final class AdServices {
    private static final AdUtil util = new AdUtil();

    private AdServices() {
    }

    static AdUtil util() {
        return util;
    }
}
