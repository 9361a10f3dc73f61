package unnamed;

/**
 * Stand-in for the ad SDK's ad request: the plain stand-ins load nothing from it.
 */
public final class AdLoadRequest {
    private AdLoadRequest() {
    }

    public static final class Builder {
        public AdLoadRequest build() {
            return new AdLoadRequest();
        }
    }
}
