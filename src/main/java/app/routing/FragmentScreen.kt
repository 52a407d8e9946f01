package app.routing

/**
 * A screen that the reports' factories describe by their fragment's name and by whether they are top level; it is a
 * Cicerone fragment screen keyed by that name, and a top-level screen replaces what its container shows.
 */
interface FragmentScreen : com.github.terrakok.cicerone.androidx.FragmentScreen {

    val fragmentName: String

    val isTopLevel: Boolean

    override val screenKey: String
        get() = fragmentName

    override val clearContainer: Boolean
        get() = isTopLevel
}
