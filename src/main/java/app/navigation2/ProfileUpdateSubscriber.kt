package app.navigation2

import app.events.EventMarker
import app.profile.events.AccountSettingsLoaded
import mvi.ActionHandler
import mvi.MviStore
import storefront.ProfileEvent.ActivityDestination
import storefront.ProfileEvent.KeyedDestination.RequestDestination
import um0.c_2
import org.greenrobot.eventbus.Subscribe as j_2

/**
 * Acts only on Refresh and forwards each loaded AccountSettingsLoaded to whatever dispatcher was
 * last bound.
 */
class ProfileUpdateSubscriber(
   actionClass: Class<ActivityDestination>
): ActionHandler<ActivityDestination>(actionClass) {

    override fun handle(action: ActivityDestination) {
        when(action) {
            ActivityDestination.Refresh -> {
                val eventMarker = EventMarker()
                c_2.b().e(eventMarker)
            }
            else -> {}
        }
    }

    override fun attach(dispatcher: MviStore.MessageDispatcher<ActivityDestination, *>) {
        callback = dispatcher
        // The callback is assigned before c_2.b().j(this) is called.
        c_2.b().j(this)
    }

    @j_2
    fun onProfileUpdated(profileUpdate: AccountSettingsLoaded) {
        // Does nothing until attach has set callback.
        callback?.onAction(RequestDestination(profileUpdate.accountSettings))
    }
}
