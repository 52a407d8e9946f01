package interactors

import app.auth3.FeatureFlags

/** What the customer creation form consults: the feature flags that choose the screen shown after creation. */
class CustomerCreationInteractor(val featureFlags: FeatureFlags)
