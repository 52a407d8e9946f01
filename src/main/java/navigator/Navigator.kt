package navigator

import app.modal2.NavigatorType
import navigation.NavigationRouter

/** The screens' router facade under another name: hands each call on to [navigation.Navigator]. */
object Navigator {

    /** Opens [screen] with the main (modal) router. */
    @JvmStatic
    fun navigate(screen: Any) = navigation.Navigator.navigate(screen)

    /** The router of the navigator of [type]. */
    @JvmStatic
    fun router(type: NavigatorType): NavigationRouter = navigation.Navigator.of(type)

    @JvmStatic
    fun withMode(mode: NavigatorType): NavigationRouter = router(mode)

    /** Closes the top screen of the main router. */
    @JvmStatic
    fun back() = navigation.Navigator.back()
}
