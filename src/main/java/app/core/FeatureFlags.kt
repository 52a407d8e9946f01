package app.core

/** The feature flags under the name this package's callers use. */
typealias FeatureFlags = featureflags.FeatureFlags
