package core

/** The app's feature flags, read as toggles by the product screens and the web view. */
typealias FeatureToggles = featureflags.FeatureFlags
