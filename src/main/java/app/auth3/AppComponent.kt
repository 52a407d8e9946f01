package app.auth3

import app.auth.AnalyticsSettings
import app.di10.UtilsFeature
import com.ecwid.android.intercommunication.AbstractApplication
import featureflags.FeatureFlags

/**
 * What the module tree ([AppModule.component], read as well through its feature modules) hands its users: the
 * application, the analytics settings and the feature flags.
 */
class AppComponent {

    fun application(): AbstractApplication = UtilsFeature.INSTANCE.getApplication()

    fun analyticsSettings(): AnalyticsSettings = AnalyticsSettings()

    fun features(): FeatureFlags = FeatureFlags
}
