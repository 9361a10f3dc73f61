/*
 * Reads String flags from JVM system properties, with one lookup per call and nothing cached.
 */
package unnamed;

final class Flags {
    /** URL (file: or http:) of the script that the service's engines run; empty: no engine. */
    static final Flag<String> serviceEngineSetting = new Flag<>("unnamed.serviceEngineSetting", "");
    /** URL (file: or http:) of the script that the client's engines run; empty: no engine. */
    static final Flag<String> clientEngineSetting = new Flag<>("unnamed.clientEngineSetting", "");

    /**
     * getProperty falls back to the flag's default only when no property has the key.
     */
    String get(Flag<String> flag) {
        return System.getProperty(flag.key, flag.defaultValue);
    }
}
