package core

/** The app's feature flags under the name that this package's users import. */
typealias FeatureFlags = featureflags.FeatureFlags
