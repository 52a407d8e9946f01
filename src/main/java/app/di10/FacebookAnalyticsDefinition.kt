package app.di10

import app.secrets.SdkConfigHolder
import com.facebook.FacebookSdk
import org.koin.core.definition.Definition

/**
 * Creates [SdkConfigHolder] from the Facebook SDK and the feature flags.
 */
internal val FacebookAnalyticsDefinition: Definition<SdkConfigHolder> = { paramsHolder ->
    SdkConfigHolder(
        FacebookSdk,
        get()
    )
}
