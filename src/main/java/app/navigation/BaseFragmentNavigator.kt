package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.modal2.TextMessage
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.androidx.AppNavigator

/**
 * Cicerone's [AppNavigator] under the names that the app's navigators use: [backStack] is its copy of the fragment
 * back stack and [flags] its fragment factory; [popModal] is its Back, [addFragment] commits a new fragment screen,
 * [applyTransitions] sets up each transaction, and [execute] applies one command.
 */
open class BaseFragmentNavigator(
    activity: FragmentActivity,
    containerId: Int,
    fragmentManager: FragmentManager,
) : AppNavigator(activity, containerId, fragmentManager) {

    protected val backStack: MutableList<String>
        get() = localStackCopy

    protected val flags: FragmentFactory
        get() = fragmentFactory

    override fun back() = popModal()

    open fun popModal() = super.back()

    /** Back to the first screen: that screen is on the back stack too, where Cicerone's BackTo(null) would pop it. */
    override fun backTo(command: BackTo) = super.backTo(
        if (command.screen == null && localStackCopy.isNotEmpty()) BackTo(TextMessage(localStackCopy.first())) else command
    )

    override fun commitNewFragmentScreen(screen: FragmentScreen, addToBackStack: Boolean) =
        addFragment(screen, addToBackStack)

    open fun addFragment(screen: FragmentScreen, addToBackStack: Boolean) =
        super.commitNewFragmentScreen(screen, addToBackStack)

    override fun setupFragmentTransaction(
        screen: FragmentScreen,
        fragmentTransaction: FragmentTransaction,
        currentFragment: Fragment?,
        nextFragment: Fragment,
    ) = applyTransitions(fragmentTransaction, currentFragment)

    open fun applyTransitions(fragmentTransaction: FragmentTransaction, fragment: Fragment?) {}

    fun execute(command: Command) = applyCommands(arrayOf(command))

    /** Back that closes the top screen, or leaves the activity where that screen is its only one (a section's root). */
    object BackOrLeave : Command

    override fun applyCommand(command: Command) = when {
        command !== BackOrLeave -> super.applyCommand(command)
        localStackCopy.size > 1 -> back()
        else -> activityBack()
    }
}
