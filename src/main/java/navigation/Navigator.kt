package navigation

import app.api.AnalyticsTracker
import app.modal2.NavigatorType
import com.github.terrakok.cicerone.Screen as CiceroneScreen

/**
 * The screens' router facade: hands each call on to the app's Cicerone routers, kept by AnalyticsTracker one per
 * navigator type. Calls that name no navigator go to the MODAL (main) router; screen() is the PUSH stack.
 */
object Navigator {

    @JvmStatic
    fun of(type: NavigatorType): NavigationRouter = NavigationRouter(AnalyticsTracker.navigator(type))

    @JvmStatic
    fun get(type: NavigatorType): NavigationRouter = of(type)

    @JvmStatic
    fun forType(type: NavigatorType): NavigationRouter = of(type)

    @JvmStatic
    fun navigatorFor(type: NavigatorType): NavigationRouter = of(type)

    @JvmStatic
    fun navigator(type: NavigatorType): NavigationRouter = of(type)

    /** The main router. */
    @JvmStatic
    fun router(): NavigationRouter = of(NavigatorType.MODAL)

    @JvmStatic
    val router: NavigationRouter
        get() = router()

    @JvmStatic
    fun root(): NavigationRouter = router()

    /** The router of the screen shown: the main (MODAL) one, whose exit closes a screen opened here. */
    @JvmStatic
    fun screen(): NavigationRouter = router()

    @JvmStatic
    fun open(screen: Any) = router().open(screen)

    @JvmStatic
    fun navigate(screen: Any) = open(screen)

    @JvmStatic
    fun navigateTo(screen: Any) = open(screen)

    @JvmStatic
    fun show(screen: Any) = open(screen)

    /** Back to the first screen of the main router. */
    @JvmStatic
    fun popToRoot() = router().popToRoot()

    /** The screen is done, or back was pressed: the main router closes the top screen. */
    @JvmStatic
    fun exit() = router().exit()

    @JvmStatic
    fun back() = exit()

    @JvmStatic
    fun goBack() = exit()

    @JvmStatic
    fun close() = exit()
}

typealias Navigation = Navigator

typealias AppNavigator = Navigator

typealias Router = Navigator

/** One navigator's router under the names the screens use. */
class NavigationRouter(val router: AnalyticsTracker.DialogTracker) {

    fun open(screen: Any) = router.open(screen)

    fun navigate(screen: Any) = open(screen)

    fun navigateTo(screen: Any) = open(screen)

    fun push(screen: Any) = open(screen)

    fun show(screen: Any) = open(screen)

    /** Order details take the place of the screen that opens them (the order editor): their Back goes where its Back would. */
    fun pushDetails(screen: CiceroneScreen) = replaceWith(screen)

    /** Replaces the top screen. */
    fun replaceWith(screen: CiceroneScreen) = router.replaceScreen(screen)

    fun popToRoot() = router.backTo(null)

    /** Drops every screen of this navigator and leaves it: its host closes. */
    fun clear() = router.finishChain()

    fun exit() = router.exit()

    fun back() = exit()

    fun close() = exit()
}
