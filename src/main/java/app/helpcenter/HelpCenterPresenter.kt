package app.helpcenter

import app.analytics.Analytics2
import app.analytics.Screen2
import app.api.AnalyticsTracker
import app.di10.AppResources
import app.feedback.data.SatisfactionTracker
import app.modal2.NavigatorType
import app.navigation.CurrencyOrCsatScreen
import app.presenter.BasePresenter
import app.ui.window.NetworkUtils
import chat.support.SupportModel
import featureflags.FeatureFlags
import features.IFeatureFlags
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import satisfaction.SurveyPrefs
import support.HelpAnalyticsManager

/**
 * The help center's presenter. While its screen shows, it tells the screen whether the support chat can be used
 * ([refreshView]) and opens each section's help article in the owner's language ([showSection]); the visit and the
 * sections opened are reported through [helpAnalytics]. After a support chat has ended, the screen asks it to offer
 * the chat's satisfaction survey ([showModalOnAvailable]).
 */
class HelpCenterPresenter : BasePresenter<HelpCenterView>(), KoinComponent {

    /** The support chat: its state, and whether an agent is online. */
    val chatAvailability: SupportModel by inject()

    /** The satisfaction survey's preferences: their flag is set once a support chat has had a message. */
    val settings = SurveyPrefs()

    val repository: IFeatureFlags = FeatureFlags

    @JvmField
    val helpAnalytics = HelpAnalyticsManager

    /** Chat needs a plan with live chat; with one, it can be used now while an agent is online, else later. */
    suspend fun refreshView() {
        val status = when {
            !FeatureFlags.isLiveChatEnabled() -> AvailabilityStatus.REQUIRE_UPGRADE
            chatAvailability.isChatOnline() -> AvailabilityStatus.AVAILABLE
            else -> AvailabilityStatus.AVAILABLE_LATER
        }
        view?.showArticle(status)
    }

    /** The chat's satisfaction survey, where the owner may take it. */
    suspend fun showModalOnAvailable() {
        if (SatisfactionTracker.isEligible()) {
            AnalyticsTracker.navigator(NavigatorType.MODAL).navigate(CurrencyOrCsatScreen(1))
        }
    }

    suspend fun sendOpenedEvent(from: String) {
        Analytics2.trackScreenEvent(Screen2.HELP_CENTER, "help_center_opened", "from" to from)
    }

    /** Reports the section and opens its article: the Russian one in Russian, else the English one. */
    fun showSection(section: HelpCenterSection) {
        val view = view ?: return
        helpAnalytics.trackSection(section.titleRes)
        if (!NetworkUtils.isNetworkConnected(AppResources.context)) {
            view.showLoading()
            return
        }
        val russian = Locale.getDefault().language.equals("ru", true)
        view.showError(AppResources.getString(if (russian) section.linkRu else section.linkEn))
    }
}
