/*
 * An immutable pair of key and default; Flags.get resolves it against system properties.
 */
package unnamed;

/**
 * A setting: the system property of its key when set, else its default.
 */
final class Flag<T> {
    final String key;
    final T defaultValue;

    Flag(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
