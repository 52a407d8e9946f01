package seldenix

import app.transition2.ResourceResolver
import featureflags.FeatureFlags

/** What the plans screen reads its plan's feature list with: the app's strings and its feature flags. */
class PlanFeatureProvider(
    val resourceResolver: ResourceResolver,
    val featureFlags: FeatureFlags,
)
