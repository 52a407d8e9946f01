/*
 * Turns the ScreenEvent values dispatched by StorefrontPresenter into navigation and Android
 * actions. Singleton events map to router calls, modal or back navigation, or a DispatchCallback.
 * Events that carry data build a share chooser, open the admin URL through PaymentStatusUpdater,
 * or open a link through urlHandler. Each action that needs an Activity reads activityProvider
 * when the event is handled and does nothing when it returns null. The router and urlHandler are
 * fetched once from the default NavigationProvider when the handler is constructed.
 */
package app.navigation2

import android.app.Activity
import android.content.Intent
import app.di4.NameAndAddressScreen
import app.modal2.NavigatorType
import navigation.ActivityProvider
import navigation.Navigator
import app.orders.actions.DispatchCallback
import app.orders.actions.PaymentStatusUpdater
import mvi.ActionSinkHandler
import navigation.NavigationProvider

class StorefrontEffectHandler(
    private val activityProvider: ActivityProvider
) : ActionSinkHandler<ScreenEvent>(ScreenEvent::class.java) {

    private val router = NavigationProvider.RouterHolder.DEFAULT_PROVIDER.getReportsConfig()
    internal val urlHandler = NavigationProvider.RouterHolder.DEFAULT_PROVIDER.getActivityRouter()

    override fun handle(screenEvent: ScreenEvent) {
        when(screenEvent) {
            ScreenEvent.CancelEvent.INSTANCE -> router.openStoreEditor()
            ScreenEvent.CloseEvent.INSTANCE -> close()
            ScreenEvent.ConfirmEvent.INSTANCE -> router.openStoreLanguage()
            ScreenEvent.DismissEvent.INSTANCE -> Navigator.back()
            ScreenEvent.RetryEvent.INSTANCE -> retry()
            is ScreenEvent.ShowDialogEvent -> {
                // Shares the store URL as plain text with the store name as its title, as the
                // presenter sends for PrintEvent. A null chooser title leaves the system's
                // default.
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_TEXT, screenEvent.body)
                intent.putExtra(Intent.EXTRA_TITLE, screenEvent.title)
                intent.type = "text/plain"
                activityProvider()?.startActivity(Intent.createChooser(intent, null))
            }
            is ScreenEvent.ShowErrorEvent -> openLink(screenEvent.error)
            is ScreenEvent.ShowTextEvent -> activityProvider()?.let {
                urlHandler.openScreen(it, screenEvent.text)
            }
            else -> {}
        }
    }

    private fun close() {
        // Handles the presenter's RefreshEvent by opening NameAndAddressScreen(false) through the
        // modal navigator.
        val closeScreen = NameAndAddressScreen(false)
        Navigator.forType(NavigatorType.MODAL).open(closeScreen)
    }

    private fun retry() {
        val action = DispatchCallback(this, 1)
        activityProvider()?.let {
            action.invoke(it)
        }
    }

    /**
     * Receives the storefront admin URL that the presenter sends for SaveEvent and OpenEvent.
     * PaymentStatusUpdater is typed as (Activity) -> Unit and runs only if an Activity is present.
     */
    private fun openLink(url: String) {
        val action : (Activity) -> Unit = PaymentStatusUpdater(1, this, url)
        activityProvider()?.let(action)
    }
}
