package destinations

/**
 * A screen that the app's factories (app/screens) describe by name and back-stack wish; it is a Cicerone fragment
 * screen keyed by that name, so the routers take it as any other.
 */
interface FragmentScreen : com.github.terrakok.cicerone.androidx.FragmentScreen {

    val screenName: String

    fun shouldAddToBackStack(): Boolean

    override val screenKey: String
        get() = screenName

    override val clearContainer: Boolean
        get() = true
}
