package app.onboarding2

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsProperty
import analytics.EventTracker
import androidx.core.content.edit
import app.onboarding.OnboardingChoice.*
import com.ecwid.android.utils.NonFatalExceptionsManager
import common.ComponentHolder
import app.di10.OnboardingState as OnboardingAnalyticsLogger
import app.account.AccountStore as AccountRegistration
import app.account.FetchAccountCallable
import app.di10.OnboardingFeature
import mvi.ErrorContext
import onboarding.OnboardingAction2
import onboarding.OnboardingEvent
import onboarding.OnboardingState
import onboarding.ScreenEffect
import app.core2.PreferencesDateUtils
import app.profile3.AccountSettings
import resources.StringResources
import app.di17.ScreenLaunchEvent
import tracking.Analytics

/**
 * Runs the last step of onboarding as a no-argument function. It reads the sign-in data, sends the
 * collected setup answers to the profile API, and on success finishes registration and closes the
 * screen. If data is missing or the update fails, it opens the terms screen instead.
 */
class OnboardingCompletion(
    val actions: ErrorContext<OnboardingEvent, ScreenEffect>,
    val state: OnboardingState,
    val dependencies: OnboardingFlowEffects,
) : () -> Unit {

    override fun invoke() {
        // Marks the launch as in progress. Each early return below sets this back to false before
        // emitting OpenTerms, so any new exit path must do the same.
        actions.onAction(OnboardingAction2.SetStoreBeingLaunched(true))

        // The sign-in data takes priority over saved preferences. If neither holds an id, 0L is
        // used and the flow continues with it.
        val storeId: Long =
            state.signInData.storeId ?: dependencies.paywallStore.value.preferences.getLong(
                "store_id",
                0L
            )
        val storeCreationDate =
            PreferencesDateUtils.getDate(dependencies.paywallStore.value.preferences, "store_creation_date")

        // The token is resolved the same way as the store id. Unlike the id it has no default, so
        // a null token stops the flow below.
        val token: String? =
            state.signInData.token
                ?: dependencies.paywallStore.value.preferences.getString("token", null)

        //1. disable setup finished flag
        dependencies.paywallStore.value.preferences.edit { putBoolean("is_setup_finished", false) }
        // Both flags are cleared before the checks below, so they stay false even when the method
        // returns early to the terms screen.
        dependencies.paywallStore.value.preferences.edit { putBoolean("is_paywall_shown", false) }

        // Returns before any network call when either the saved creation date or the token is
        // missing.
        if (storeCreationDate == null || token == null) {
            actions.onAction(OnboardingAction2.SetStoreBeingLaunched(false))
            actions.emit(ScreenEffect.OpenTerms)
            return
        }

        // Splits the setup data into the user's answers and the regional settings used for country
        // and currency.
        val (choices, regional) = state.setupData

        // Values not listed, such as HAVE_A_LOOK, CHANGE_PLATFORM or no answer, give a null
        // industry.
        val industry: String? = when (choices.salesExperience) {
            SELL_ONLINE, SHOP_FOR_SOMEONE -> "online_different"
            SELL_OFFLINE -> "offline_only"
            STARTING -> "getting_started"
            else -> null
        }

        // Only SHOP_FOR_SOMEONE counts as moving online, and an unanswered question stays null
        // rather than false. For example, SELL_ONLINE gives false and no answer gives null.
        val moveToOnline: Boolean? = when (choices.salesExperience) {
            SHOP_FOR_SOMEONE -> true
            null -> null
            else -> false
        }

        // These are the server-side tags. ELECTRONICS is sent as "hardware" and D_GOODS as
        // "electronics".
        val businessArea: String? = when (choices.businessArea) {
            ACCESSORIES -> "apparel"
            FOOD -> "food_ecommerce"
            ELECTRONICS -> "hardware"
            HEALTH -> "health"
            SERVICES -> "services"
            SPORTS -> "sports"
            D_GOODS -> "electronics"
            TOYS -> "toys"
            OTHER -> "other"
            else -> null
        }

        val hasWebsite: Boolean? = when (choices.website) {
            YES -> true
            NO -> false
            else -> null
        }

        // UNKNOWN maps to the non-null "unknown", so it counts as a named platform in the check
        // further down.
        val platform = when (choices.platform) {
            WORDPRESS -> "wordpress"
            WIX -> "wix"
            SQUARESPACE -> "squarespace"
            JOOMLA -> "joomla"
            WEEBLY -> "weebly"
            UNKNOWN -> "unknown"
            else -> null
        }

        val identifyingAttributes =
            listOf(industry, moveToOnline, businessArea, hasWebsite, platform)
        // When every answer maps to null, for example when the user skipped all questions,
        // industry is sent as "looking_around" and the other fields as null.
        val allAnswersAreNull = identifyingAttributes.all { it == null }

        val country = regional.country
        val currency = regional.currency

        // Store platform and URL are sent only when the user does not report an existing site on a
        // platform. With hasWebsite true and platform "wix", both are null. With hasWebsite false,
        // the INSTANTSITE network name and the account's store URL are sent.
        val storePlatform =
            if (hasWebsite == true && platform != null) null else AccountSettings.StorePlatform.INSTANTSITE.networkName
        val websiteUrl =
            if (hasWebsite == true && platform != null) null else dependencies.navigator.getAccountSettings().storeUrl

        //updating profile
        val result = try {
            dependencies.accountApi.profileApi.updateProfile(
                storeId,
                token,
                industry = if (allAnswersAreNull) "looking_around" else industry,
                moveToOnline = moveToOnline,
                businessArea = businessArea,
                hasWebsite = hasWebsite,
                websitePlatform = platform,
                countryCode = country?.code,
                currencyCode = currency?.currencyCode,
                currencyPrefix = currency?.prefix,
                currencySuffix = currency?.suffix,
                storePlatform = storePlatform,
                websiteUrl = websiteUrl,
            )
        } catch (e: Exception) {
            // Any exception is recorded and turned into a null result, which takes the failure
            // branch below.
            NonFatalExceptionsManager.recordNonFatal(e)
            null
        }

        // && binds tighter than ||, so the check fails only on a null result or on success ==
        // false together with zero updates. A response with success false but updateCount 1 still
        // proceeds.
        if (result == null || result.success == false && result.updateCount == 0L) {
            actions.onAction(OnboardingAction2.SetStoreBeingLaunched(false))
            actions.emit(ScreenEffect.OpenTerms)
            return
        }

        val screen = ScreenLaunchEvent.ScreenLaunchEventNone
        dependencies.session.launcher.launch(screen)

        ComponentHolder.component.checkInitialized()
        OnboardingFeature.clearData(storeId)
        // The premium-plan flag is set only when the saved paywall choice equals PREMIUM.
        dependencies.settingsLazy.value.needToShowPremiumPlan =
            dependencies.paywallStore.value.paywall.load() == PREMIUM

        dependencies.settingsLazy.value.needToShowPaywall = false

        // Flushes pending analytics before the account is registered and switched.
        Analytics.AnalyticsTracker.flush()

        AccountRegistration.signUp(storeId, token)
        // The data clear above emptied the store state: the new store's saved account becomes the current one.
        FetchAccountCallable(storeId).invoke()

        // Clears every preference in this store. The store id, token and creation date were
        // already copied into locals, so the rest of the method is not affected.
        dependencies.paywallStore.value.preferences.edit { clear() }

        val onboardingAnalyticsLogger = dependencies.analyticsLogger
        // Each answered question is logged only if toScreenModel returns a model for its title
        // resource. Values not matched here pass 0 as the resource.
        choices.salesExperience?.let { story ->
            val titleRes = when (story) {
                STARTING -> StringResources.OnboardingV2_BusinessStory_Option1
                SELL_OFFLINE -> StringResources.OnboardingV2_BusinessStory_Option2
                SELL_ONLINE -> StringResources.OnboardingV2_BusinessStory_Option3
                SHOP_FOR_SOMEONE -> StringResources.OnboardingV2_BusinessStory_Option4
                HAVE_A_LOOK -> StringResources.OnboardingV2_BusinessStory_Option5
                CHANGE_PLATFORM -> StringResources.OnboardingV2_BusinessStory_Option6
                else -> 0
            }
            OnboardingAnalyticsLogger.toScreenModel(titleRes)?.let { contentName ->
                onboardingAnalyticsLogger.onboardingState.track(
                    AnalyticsEvent.ONBOARDING_SALES_EXPERIENCE_SELECTED,
                    AnalyticsProperty.CONTENT_NAME to contentName
                )
            }
        }
        // Unlike the sales-experience event, this one goes straight through EventTracker with a
        // null first argument.
        choices.businessArea?.let { area ->
            val titleRes = when (area) {
                ACCESSORIES -> StringResources.OnboardingV2_BusinessArea_Option1
                ELECTRONICS -> StringResources.OnboardingV2_BusinessArea_Option2
                HEALTH -> StringResources.OnboardingV2_BusinessArea_Option3
                FOOD -> StringResources.OnboardingV2_BusinessArea_Option4
                SPORTS -> StringResources.OnboardingV2_BusinessArea_Option5
                SERVICES -> StringResources.OnboardingV2_BusinessArea_Option6
                D_GOODS -> StringResources.OnboardingV2_BusinessArea_Option7
                TOYS -> StringResources.OnboardingV2_BusinessArea_Option8
                OTHER -> StringResources.OnboardingV2_BusinessArea_Option9
                else -> 0
            }
            OnboardingAnalyticsLogger.toScreenModel(titleRes)?.let { contentName ->
                EventTracker.logEvent(
                    null,
                    AnalyticsEvent.ONBOARDING_BUSINESS_AREA_SELECTED,
                    AnalyticsProperty.CONTENT_NAME to contentName
                )
            }
        }
        // The website choice is logged as a raw event string carrying the model's valueName.
        choices.website?.let { website ->
            val titleRes = when (website) {
                NO -> StringResources.OnboardingV2_OwnWebsite_No_Button
                YES -> StringResources.OnboardingV2_OwnWebsite_Yes_Button
                else -> 0
            }
            OnboardingAnalyticsLogger.toScreenModel(titleRes)?.let { contentName ->
                onboardingAnalyticsLogger.analytics.log("website_option_select; content_name=${contentName.valueName}", null)
            }
        }

        // Shipping is needed unless the area is SERVICES or D_GOODS. For example, SERVICES gives
        // false, FOOD gives true, and no answer defaults to true.
        dependencies.stateStore.updateShippingNeeded(
            choices.businessArea?.let { areaChoice -> areaChoice !in setOf(SERVICES, D_GOODS) } ?: true
        )

        dependencies.navigator.onRegistrationCompleted()

        dependencies.registering = true

        // The screen is closed only after registration is completed and the registering flag is
        // set.
        actions.emit(ScreenEffect.CloseScreen)
    }
}
