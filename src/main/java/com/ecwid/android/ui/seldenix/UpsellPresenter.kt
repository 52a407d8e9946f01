/*
 * Turns bus events into actions for an upsell store. attach saves the dispatcher as callback, and
 * until then callback is null, so events are dropped. Account-settings updates become
 * ReceivedUpdatedProfile actions. An upgrade-complete event that asks to close the screen becomes
 * Dismiss, and two UTM sources also post a tracking event.
 */
package com.ecwid.android.ui.seldenix

import mvi.ActionHandler
import mvi.MviStore
import org.greenrobot.eventbus.Subscribe as j_2
import app.profile.events.AccountSettingsUpdated
import upgrade.UpgradeCompleteEvent
import upgrade.UpgradeTrackingEvent
import app.features.StoreFeature as UtmSource

@Suppress("UNCHECKED_CAST")
class UpsellPresenter(clazz: Class<*>) : ActionHandler<Any?>(clazz as Class<Any?>) {

    override fun handle(action: Any?) {
        action as UpsellAction?
    }

    /**
     * Sticky subscription, so the latest posted account settings can arrive right at registration.
     */
    @j_2(sticky = true)
    fun onUpatedProfileReceived(event: AccountSettingsUpdated) {
        val accountSettings = event.accountSettings
        callback?.onAction(UpsellAction.ReceivedUpdatedProfile(accountSettings))
    }

    @j_2
    fun onUpgradeComplete(event: UpgradeCompleteEvent) {
        if (event.closeScreen) {
            callback?.onAction(UpsellAction2.Dismiss)
            event.sourceUtmSystemName?.let { sourceUtmSystemName ->
                val sourceUtm = UtmSource.values().firstOrNull { it.name == sourceUtmSystemName } ?: return
                when (sourceUtm) {
                    UtmSource.INSTAGRAM_SHOPPING -> um0.c_2.b().h(UpgradeTrackingEvent.InstagramShopping)
                    UtmSource.ORDER_PRIVATE_NOTE -> um0.c_2.b().h(UpgradeTrackingEvent.OrderPrivateNote)
                    else -> return
                }
            }
        }
    }

    override fun attach(dispatcher: MviStore.MessageDispatcher<Any?, *>) {
        this.callback = dispatcher
        um0.c_2.b().j(this)
    }
}
