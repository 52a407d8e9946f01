package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator

/** A screen shown as a fragment; a singleton screen (none unless it says so) is kept once in its navigator's stack. */
interface FragmentScreen : Screen, com.github.terrakok.cicerone.androidx.FragmentScreen {

    val isSingleton: Boolean
        get() = false

    /** Whether the screen's fragment may be kept and shown again (the screens that say so). */
    val isCacheable: Boolean
        get() = false

    override val screenKey: String
        get() = key

    override val clearContainer: Boolean
        get() = true

    companion object {
        /** A screen whose fragment [creator] makes, keyed by the creator's class. */
        @JvmStatic
        fun create(creator: Creator<FragmentFactory, Fragment>): FragmentScreen = object : FragmentScreen {
            override val key: String = creator.javaClass.name
            override val isSingleton: Boolean = false
            override fun createFragment(factory: FragmentFactory): Fragment = creator.create(factory)
        }
    }
}
