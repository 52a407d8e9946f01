/*
 * Handles the grace-period action on the today screen. It reads the billing availability channel
 * from the presenter's paywall model, logs a pipeline event, then branches on the channel. The
 * in-app channel with Google opens the store's payment-methods page through a launcher fetched
 * from Koin. The web, direct-web and none channels show the view's loading state. A null channel
 * is recorded as a non-fatal error, so the app does not crash.
 */
package app.dashboard.today

import androidx.fragment.app.FragmentActivity
import app.auth3.ActivityLauncher
import app.billing.resolution.AvailabilityChannel
import app.payment.PipelineTrack
import com.ecwid.android.ui.dashboard.today.TodayFragment
import org.koin.java.KoinJavaComponent

private const val PLAY_STORE_PAYMENT_METHODS_URL = "https://play.google.com/store/paymentmethods"

internal class GracePeriodHandler(private val fragment: TodayFragment) : () -> Unit {
    override fun invoke() {
        val d = fragment.presenter
        val activity = fragment.requireActivity()
        val where = d.paywallViewModel.getAvailability()
        // The event is logged before the branch, so it is sent for every channel, including null.
        PipelineTrack.track("update_payment_info", "Dashboard")
        when (where) {
            AvailabilityChannel.IN_APPS_WITH_GOOGLE -> openPaymentMethods(d, activity)
            AvailabilityChannel.IN_APPS_WITH_WEB -> d.view?.showLoading()
            AvailabilityChannel.DIRECTLY_WEB -> d.view?.showLoading()
            AvailabilityChannel.NONE -> d.view?.showLoading()
            null -> reportUnresolvedAvailability(d) // Developer error
            else -> Unit
        }
    }

    private fun openPaymentMethods(d: DashboardPresenter, activity: FragmentActivity) {
        // The launcher is resolved from Koin on each call, so Koin must hold an ActivityLauncher
        // definition or this lookup throws.
        val provider = KoinJavaComponent.get<ActivityLauncher>(ActivityLauncher::class.java)
        provider.openUrl(activity, PLAY_STORE_PAYMENT_METHODS_URL)
    }

    /**
     * Null availability means this ran before billing availability was resolved. The exception is
     * only recorded, never thrown.
     */
    private fun reportUnresolvedAvailability(d: DashboardPresenter) {
        val message = "Grace period management requested but billing availability is not resolved yet."
            .plus("Make sure billing availability is invalidated before this method is called.")
        val e = IllegalStateException(message)
        d.nonFatalExceptionsManager.recordNonFatal(e)
    }
}
