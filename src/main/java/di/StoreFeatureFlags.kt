package di

// The store's feature flags under the name that the order list uses.
typealias StoreFeatureFlags = features.IFeatureFlags
