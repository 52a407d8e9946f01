/*
 * Wires the survey banner dependencies: BannerCache reads its own preferences file, BannerFetcher
 * combines BannerRepository2 with that cache, and BannerRepository, built from the fetcher and the
 * Analytics-backed ServiceHolder, is what callers receive as CustomSurveyBannerApi.
 */
package survey.banner

import android.app.Activity
import app.account.PreferencesProvider
import app.analytics.Analytics
import app.auth3.ActivityLauncher
import app.auth3.SyncController
import app.di.ModuleBuilder
import com.ecwid.android.utils.NonFatalExceptionsManager

val CustomSurveyBannerModule = ModuleBuilder.createModule {
    single<app.banners.BannerCache> { _ ->
        app.banners.BannerCache(
            PreferencesProvider.getPreferences(PreferencesProvider.PreferenceFile.CUSTOM_SURVEY_BANNER),
            get<SyncController>()
        )
    }
    single<app.banners.BannerRepository2> { _ ->
        app.banners.BannerRepository2(get<SyncController>())
    }
    single<app.banners.ServiceHolder> { _ ->
        app.banners.ServiceHolder(get<Analytics>())
    }
    single<app.banners.BannerFetcher> { _ ->
        app.banners.BannerFetcher(get<app.banners.BannerRepository2>(), get<app.banners.BannerCache>())
    }
    single<CustomSurveyBannerApi> { _ ->
        app.banners.BannerRepository(get<app.banners.BannerFetcher>(), get<app.banners.ServiceHolder>())
    }
    // Declared with factory, not single, because each request passes the Activity as a parameter.
    factory<survey.CustomSurveyLinkOpener> { (activity: Activity) ->
        survey.CustomSurveyLinkOpener(activity, get<ActivityLauncher>(), NonFatalExceptionsManager)
    }
}
