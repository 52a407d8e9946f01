package core

import java.util.function.Supplier
import org.koin.core.context.GlobalContext

/** App-wide components looked up on demand from the app's Koin container. */
object AppComponents {

    /** The feature flags, fetched from Koin each time. */
    val featureFlagsProvider: Supplier<FeatureFlags> = Supplier { GlobalContext.get().get<FeatureFlags>() }
}
