package todo

import androidx.annotation.StringRes
import app.api.AnalyticsTracker
import app.profile3.AccountSettingsManager
import com.ecwid.android.EcwidApplication
import com.ecwid.android.settings.welcome.WelcomeFragment

/**
 * The welcome screen's presenter: its to-do items open the store's first set-up steps, each reported as a card tap.
 */
class WelcomePresenter(val fragment: WelcomeFragment) {

    val analytics = CardAnalytics()

    val interactor = SettingsInteractor()

    fun onEditSiteClick() = EditStarterSiteAction(fragment).invoke()

    fun onAddProductClick() = AddProductAction(this).invoke()

    fun onSetShippingClick() = SetShippingAction(this).invoke()

    fun onSetPaymentClick() = SetPaymentAction(this).invoke()

    fun onPlaceTestOrderClick() = PlaceOrderAction(this).invoke()

    /** Taps on the welcome screen's cards, reported by the card's title resource. */
    class CardAnalytics {
        fun trackCardClick(@StringRes titleRes: Int) = AnalyticsTracker.trackEvent(
            "welcome_card_click",
            "card" to EcwidApplication.instance.resources.getResourceEntryName(titleRes),
        )
    }

    /** Loads the account's settings, which decide the items that the screen shows. */
    class SettingsInteractor {
        fun load() = AccountSettingsManager.requestSettings()
    }
}
