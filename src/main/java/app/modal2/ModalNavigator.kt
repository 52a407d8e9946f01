/*
 * Shows modal screens, tagging each fragment with a "_modal" suffix so that popModal can pick
 * modal entries out of the backStack it shares with the base navigator. addFragment shows dialog
 * fragments directly and puts other fragments into the container through a transaction, recording
 * the tag in both stacks when addToBackStack is true. applyTransitions uses modal animations only
 * when the container already holds a fragment and this is not a test run.
 */
package app.modal2

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.github.terrakok.cicerone.BackTo as MessageCommand
import app.navigation.TransitionAnimations
import org.koin.core.context.GlobalContext
import app.navigation.BaseFragmentNavigator
import app.navigation.FragmentScreen

class ModalNavigator(
    containerId: Int,
    activity: FragmentActivity,
    fragmentManager: FragmentManager,
) : BaseFragmentNavigator(
    activity, containerId, fragmentManager
) {

    /**
     * Read from the Koin properties; defaults to false when the property is absent.
     */
    private val isTestRun: Boolean = GlobalContext.get().getProperty<Boolean>("isTestRun") ?: false

    override fun popModal() {
        // Go back to the modal screen below the topmost one, if there is any
        val currentModals = backStack.filter { it.endsWith("_modal") }
        val last = currentModals.lastOrNull()
        // Skips every entry equal to the top tag, so [A_modal, B_modal] gives A_modal and
        // [A_modal] gives null.
        val previous = currentModals.lastOrNull { it != last }

        if (previous != null) {
            execute(MessageCommand(TextMessage(previous)))
        } else {
            // Falls back to the base behaviour when no other modal entry exists.
            super.popModal()
        }
    }

    override fun addFragment(
        screen: FragmentScreen,
        addToBackStack: Boolean
    ) {
        val fragmentTag = screen.screenKey + "_modal"
        val fragment = screen.createFragment(flags)
        // A dialog or bottom sheet is shown over the current screen, not put in its container.
        if (fragment is DialogFragment) {
            // Dialogs never enter backStack, so popModal cannot target them.
            fragment.show(fragmentManager, fragmentTag)
            return
        }

        fragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)

            val currentFragment = fragmentManager.findFragmentById(containerId)
            applyTransitions(this, currentFragment)

            if (screen.clearContainer) {
                replace(containerId, fragment, fragmentTag)
            } else {
                add(containerId, fragment, fragmentTag)
            }

            if (addToBackStack) {
                addToBackStack(fragmentTag)
                // Keeps backStack in step with the fragment manager's stack for popModal.
                backStack.add(fragmentTag)
            }
        }.commit()
    }

    override fun applyTransitions(fragmentTransaction: FragmentTransaction, fragment: Fragment?) {
        if (fragment != null && !isTestRun) {
            with(fragmentTransaction) {
                setCustomAnimations(
                    TransitionAnimations.modal_forward_next_screen,
                    TransitionAnimations.modal_forward_current_screen,
                    TransitionAnimations.modal_back_previous_screen,
                    TransitionAnimations.modal_back_current_screen,
                )
            }
        } else {
            with(fragmentTransaction) {
                // Zero resource ids mean no animation on any of the four transitions.
                setCustomAnimations(0, 0, 0, 0)
            }
        }
    }

}
