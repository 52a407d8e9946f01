/*
 * Immutable holder that keeps the FeatureFlags passed to its constructor in a public field.
 */
package app.secrets;

import com.facebook.FacebookSdk;

import featureflags.FeatureFlags;

public final class SdkConfigHolder {

    public final FeatureFlags config;

    public SdkConfigHolder(FacebookSdk facebookSdk, FeatureFlags featureFlags) {
        config = featureFlags;
    }
}
