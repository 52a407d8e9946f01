/*
 * Builds the single shared profile store when the class loads, rendering its state once before
 * publishing it.
 */
package app.raldalix;

public final class ProfileFeature {
    public static final ProfileFactory feature;

    static {
        ProfileFactory profileFactory = new ProfileFactory();
        profileFactory.renderCurrentState();
        feature = profileFactory;
    }
}
