package app.upgrade

import org.greenrobot.eventbus.EventBus
import upgrade.UpgradeCompleteEvent

/**
 * Tells the screens that wait for it (product creation, the features screen) that the store's plan was upgraded:
 * a sticky [UpgradeCompleteEvent], so that a screen opened later still receives it.
 */
object PlanUpgradeNotifier {

    @JvmStatic
    fun notifyUpgrade() {
        EventBus.getDefault().postSticky(UpgradeCompleteEvent())
    }
}
