package app.api

import androidx.fragment.app.FragmentActivity
import com.github.terrakok.cicerone.androidx.AppNavigator
import events.NavigationEvent

/**
 * Shows the screens of one router in the container of an activity. Subclasses take over opening a screen
 * (handleNavigation) or what happens when the first screen is closed (onClose, onDismissRequested).
 */
open class BaseRouter(activity: FragmentActivity, containerId: Int) : AppNavigator(activity, containerId) {

    override fun forward(command: NavigationEvent) = handleNavigation(command)

    /** Opens the screen of the event on top of the current one. */
    open fun handleNavigation(event: NavigationEvent) = super.forward(event)

    override fun activityBack() = onClose()

    /** Back from the first screen: by default the host is dismissed. */
    open fun onClose() = onDismissRequested()

    /** By default the activity finishes. */
    open fun onDismissRequested() = activity.finish()
}
