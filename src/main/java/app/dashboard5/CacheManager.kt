package app.dashboard5

import androidx.fragment.app.FragmentActivity
import app.api.AnalyticsTracker
import app.auth3.Analytics
import app.billing.resolution.BillingAvailabilityManager
import app.config.ConfigProvider
import app.di10.FeatureFlags
import app.orders.OrdersStorage
import app.products.query.ProductStorage
import app.sections.ActiveSectionStore
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import java.lang.ref.WeakReference

/**
 * Runs the dashboard's actions: opens screens on the main navigator, and hands an action that needs the activity
 * to the current one, or keeps it in [pendingActions] until CacheViewModel sets an activity.
 */
class CacheManager internal constructor(
    private val sectionStore: ActiveSectionStore,
    private val tracker: AnalyticsTracker,
    private val flags: FeatureFlags,
    private val syncController: ConfigProvider,
    private val orderStorage: OrdersStorage,
    private val productStorage: ProductStorage,
    private val authViewModel: AuthViewModel,
    private val availabilityManager: BillingAvailabilityManager,
    private val settings: Analytics,
) {
    /** Gives a WeakReference to the current FragmentActivity; set by CacheViewModel. */
    @JvmField
    var activityProvider: Function0<*>? = null

    /** Actions waiting for an activity, run in order once CacheViewModel sets one. */
    @JvmField
    val pendingActions = ArrayList<Function1<FragmentActivity, Unit>>()

    val featureFlags: FeatureFlags
        get() = flags

    fun navigator(): AnalyticsTracker.DialogTracker = tracker.navigator()

    fun showFilter(action: (FragmentActivity) -> Unit) {
        val activity = (activityProvider?.invoke() as? WeakReference<*>)?.get() as? FragmentActivity
        if (activity != null) action(activity) else pendingActions.add(action)
    }
}

/** Opens the screens one above the other, the last on top. */
fun Router.navigateToChain(vararg screens: Screen) = newChain(*screens)
