package app.api

import app.analytics.AnalyticsManager
import app.analytics.Screen2
import app.modal2.NavigatorType
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen

/**
 * The app's navigation hub: one Cicerone router per navigator name (NavigatorType.getName(name)), the MODAL one
 * being the main one. Activities and fragments hand their navigators in by name (setNavigator/removeNavigator,
 * ScreenState); screens reach the routers from here. Calls that name no navigator go to the MODAL router: a screen
 * handed to open/navigate/track/send/... is opened on it, and the argument-less calls made when a screen is done or
 * back is pressed close the top screen. Other values handed to track/send are analytics events and go to
 * AnalyticsManager.
 */
object AnalyticsTracker {

    private val cicerones = HashMap<String, Cicerone<DialogTracker>>()

    @JvmField
    val instance: AnalyticsTracker = this

    /** Set while the sections screen is shown: gives the name of the selected section. */
    @JvmStatic
    var selectedSection: (() -> String?)? = null

    private fun cicerone(name: String): Cicerone<DialogTracker> = synchronized(cicerones) {
        cicerones.getOrPut(name) { Cicerone.create(DialogTracker(name)) }
    }

    /** Where the navigator of that name is set while its screen is resumed. */
    @JvmStatic
    fun holder(name: String): NavigatorHolder = cicerone(name).getNavigatorHolder()

    @JvmStatic
    fun setNavigator(name: String, navigator: Navigator) = holder(name).setNavigator(navigator)

    @JvmStatic
    fun removeNavigator(name: String) = holder(name).removeNavigator()

    /** The router whose commands reach the navigator set under [name]. */
    @JvmStatic
    fun routerOf(name: String): DialogTracker = cicerone(name).router

    // The routers.

    @JvmStatic
    @JvmOverloads
    fun navigator(type: NavigatorType = NavigatorType.MODAL, name: String? = null): DialogTracker =
        cicerone(type.getName(name)).router

    @JvmStatic
    fun navigatorFor(type: NavigatorType): DialogTracker = navigator(type)

    @JvmStatic
    fun forNavigator(type: NavigatorType): DialogTracker = navigator(type)

    @JvmStatic
    fun getNavigator(type: NavigatorType): DialogTracker = navigator(type)

    @JvmStatic
    fun forType(type: NavigatorType): DialogTracker = navigator(type)

    @JvmStatic
    fun get(type: NavigatorType): DialogTracker = navigator(type)

    @JvmStatic
    fun b(type: NavigatorType): DialogTracker = navigator(type)

    @JvmStatic
    fun open(type: NavigatorType): DialogTracker = navigator(type)

    @JvmStatic
    fun openNavigator(type: NavigatorType): DialogTracker = navigator(type)

    @JvmStatic
    fun getNavigatorContainer(type: NavigatorType): DialogTracker = navigator(type)

    @JvmStatic
    fun trackNavigation(type: NavigatorType): DialogTracker = navigator(type)

    @JvmStatic
    @JvmOverloads
    fun router(type: NavigatorType = NavigatorType.MODAL): DialogTracker = navigator(type)

    @JvmStatic
    @JvmOverloads
    fun getRouter(type: NavigatorType = NavigatorType.MODAL): DialogTracker = navigator(type)

    @JvmStatic
    fun mainRouter(): DialogTracker = navigator()

    @JvmStatic
    fun mainNavigator(): DialogTracker = navigator()

    @JvmStatic
    fun rootNavigator(): DialogTracker = navigator()

    @JvmStatic
    fun defaultNavigator(): DialogTracker = navigator()

    @JvmStatic
    fun getDefaultNavigator(): DialogTracker = navigator()

    @JvmStatic
    fun defaultRouter(): DialogTracker = navigator()

    @JvmStatic
    fun getDefault(): DialogTracker = navigator()

    @JvmStatic
    fun tracker(): DialogTracker = navigator()

    @JvmStatic
    val tracker: DialogTracker
        get() = navigator()

    @JvmStatic
    fun getInstance(): AnalyticsTracker = this

    // A screen (or an analytics event) for the main router.

    @JvmStatic
    fun open(screen: Any) = navigator().open(screen)

    @JvmStatic
    fun navigate(screen: Any) = navigator().open(screen)

    @JvmStatic
    fun show(screen: Any) = navigator().open(screen)

    @JvmStatic
    fun showScreen(screen: Any) = navigator().open(screen)

    @JvmStatic
    fun trackScreen(screen: Any) = navigator().open(screen)

    @JvmStatic
    fun track(screen: Any) = navigator().open(screen)

    @JvmStatic
    fun send(screen: Any) = navigator().open(screen)

    @JvmStatic
    fun post(screen: Any) = navigator().open(screen)

    // Analytics events.

    @JvmStatic
    fun trackEvent(eventName: String, vararg properties: Pair<String, Any?>) {
        AnalyticsManager.trackGlobalEvent(
            eventName,
            *properties.map { (key, value) -> key to value.toString() }.toTypedArray(),
        )
    }

    @JvmStatic
    fun trackGlobalEvent(eventName: String, vararg properties: Pair<String, Any?>) = trackEvent(eventName, *properties)

    @JvmStatic
    fun trackDone() = Unit

    /** Analytics starts with the app; the main router is made here. */
    @JvmStatic
    fun start() {
        navigator()
    }

    /** Back on a root screen: leaves the chain, and with it the activity. */
    @JvmStatic
    fun initialize() = navigator().finishChain()

    // The screen is done, or back was pressed: the main router closes the top screen.

    @JvmStatic fun exit() = navigator().exit()
    @JvmStatic fun back() = exit()
    @JvmStatic fun goBack() = exit()
    @JvmStatic fun navigateBack() = exit()
    @JvmStatic fun close() = exit()
    @JvmStatic fun closeModal() = exit()
    @JvmStatic fun dismiss() = exit()
    @JvmStatic fun clear() = exit()
    @JvmStatic fun reset() = exit()
    @JvmStatic fun flush() = exit()
    @JvmStatic fun report() = exit()
    @JvmStatic fun track() = exit()
    @JvmStatic fun trackEvent() = exit()
    @JvmStatic fun trackScreen() = exit()
    @JvmStatic fun trackScreenView() = exit()
    @JvmStatic fun trackScreenOpened() = exit()
    @JvmStatic fun reportScreenShown() = exit()
    @JvmStatic fun logScreenView() = exit()
    @JvmStatic fun onScreenOpened() = exit()
    @JvmStatic fun onScreenReleased() = exit()
    @JvmStatic fun onEditorClosed() = exit()
    @JvmStatic fun onCustomerSelected() = exit()
    @JvmStatic fun trackClose() = exit()
    @JvmStatic fun trackDismiss() = exit()
    @JvmStatic fun trackBackPressed() = exit()
    @JvmStatic fun trackAction() = exit()
    @JvmStatic fun trackFallback() = exit()
    @JvmStatic fun trackEmptyLayout() = exit()
    @JvmStatic fun trackEmptyOptions() = exit()
    @JvmStatic fun trackInvalidResponse() = exit()
    @JvmStatic fun trackCouponFilterReset() = exit()
    @JvmStatic fun trackDeletingCategory() = exit()
    @JvmStatic fun trackOrderTrackingAdd() = exit()
    @JvmStatic fun trackRegionalSettingsViewedEvent() = exit()
    @JvmStatic fun logCustomerNotFound() = exit()
    @JvmStatic fun logError() = exit()
    @JvmStatic fun showSearchScreen() = exit()

    /**
     * The router of one navigator. Screens are opened on it under the names the callers use; other values handed
     * to it are analytics events.
     */
    class DialogTracker(val name: String) : Router() {

        fun open(screen: Any) {
            if (screen is Screen) navigateTo(screen) else trackEvent(screen.javaClass.simpleName, "value" to screen)
        }

        fun navigate(screen: Any) = open(screen)

        fun openScreen(screen: Any) = open(screen)

        fun show(screen: Any) = open(screen)

        fun forward(screen: Any) = open(screen)

        fun push(screen: Any) = open(screen)

        fun send(screen: Any) = open(screen)

        fun post(screen: Any) = open(screen)

        fun track(screen: Any) = open(screen)

        fun c(screen: Any) = open(screen)

        fun replace(screen: Screen) = replaceScreen(screen)

        fun newRoot(screen: Screen) = newRootScreen(screen)

        fun replaceRoot(screen: Screen) = newRootScreen(screen)

        /** Back to the list screen below, or opens it where it is not in the chain. */
        fun navigateToList(screen: Screen) = backTo(screen)

        fun execute(vararg commands: Command) = executeCommands(*commands)

        fun close() = exit()

        fun onClosed() = exit()

        /** Closes the top screen, handing the result to whoever listens under its class name. */
        fun dismiss(result: Any?) {
            if (result != null) sendResult(result.javaClass.name, result)
            exit()
        }
    }

    /** Analytics calls bound to one screen. */
    class ScreenTracker(@JvmField val screen: Screen2) {
        fun trackByName(eventName: String, vararg params: Pair<String, String>) =
            AnalyticsManager.trackScreenEvent(screen, eventName, *params)
    }

    /** The analytics state that all screens share. */
    object Shared {
        /** The plan or account changed: the selected section is read afresh from the sections screen. */
        @JvmStatic
        fun refresh() {
            selectedSection?.invoke()
        }
    }

    object Companion {
        @JvmStatic
        fun track() = AnalyticsTracker.track()
    }
}
