package wc0

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Cicerone's [FragmentScreen] under the short name the code uses: a, c and d hand on to
 * createFragment, screenKey and clearContainer, with Cicerone's own defaults for the last two.
 */
interface e_2 : FragmentScreen {
    fun a(factory: FragmentFactory): Fragment

    fun c(): String = javaClass.name

    fun d(): Boolean = true

    override fun createFragment(factory: FragmentFactory): Fragment = a(factory)

    override val screenKey: String
        get() = c()

    override val clearContainer: Boolean
        get() = d()
}
