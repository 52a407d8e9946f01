/*
 * Forwards loaded account settings into the dashboard store. When an AccountSettingsLoaded event
 * reaches onProfileUpdated, its settings are sent as a RequestDestination through the dispatcher
 * saved by attach. handle reacts only to the ActivityDestination singleton, passing a new
 * EventMarker to c_2.b().e.
 */
package app.navigation2

import app.events.EventMarker
import app.profile.events.AccountSettingsLoaded
import mvi.ActionHandler
import mvi.MviStore
import app.navigation2.ScreenDestination.ActivityDestination
import app.navigation2.ScreenDestination.KeyedDestination.RequestDestination
import um0.c_2
import org.greenrobot.eventbus.Subscribe as j_2

@Suppress("UNCHECKED_CAST")
class ProfileUpdateSubscriber(
   actionClass: Class<out DashboardFeature>
): ActionHandler<DashboardFeature>(actionClass as Class<DashboardFeature>) {

    override fun handle(action: DashboardFeature) {
        when(action) {
            ActivityDestination.ActivityDestinationInstance.instance -> {
                val eventMarker = EventMarker()
                c_2.b().e(eventMarker)
            }
            else -> {}
        }
    }

    /**
     * The callback is set before this object is handed to c_2.b().j, so onProfileUpdated already
     * has a dispatcher for any later event.
     */
    override fun attach(dispatcher: MviStore.MessageDispatcher<DashboardFeature, *>) {
        callback = dispatcher
        c_2.b().j(this)
    }

    /**
     * This is the EventBus Subscribe annotation under its j_2 alias. The RequestDestination it
     * dispatches is what starts StorefrontPresenter's settings collection.
     */
    @j_2
    fun onProfileUpdated(profileUpdate: AccountSettingsLoaded) {
        // Does nothing until attach has set callback.
        callback?.onAction(RequestDestination(profileUpdate.accountSettings))
    }
}
