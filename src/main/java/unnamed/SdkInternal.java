package unnamed;

/**
 * Marks the engine layer's classes that are meant for the SDK's own use.
 */
@interface SdkInternal {
}
