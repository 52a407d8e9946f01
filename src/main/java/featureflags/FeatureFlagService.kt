package featureflags

/** The feature flags as the chat session reads them. */
typealias FeatureFlagService = features.IFeatureFlags
