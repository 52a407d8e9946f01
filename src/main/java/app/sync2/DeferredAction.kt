/*
 * Runs a deferred action chosen by kind. Kind 0 writes a list of tracking number rules to their
 * storage. Any other kind moves a wizard page forward, but only when its page controller is a
 * WizardNavigatorImpl.
 */
package app.sync2

import app.realm2.LegacyRealm
import app.wizard.WizardNavigatorImpl
import solronex.RuleWriter
import barcode.TrackingNumberRule
import com.ecwid.android.ui.dashboard.wizard.productwizard.view.pages.WizardPageFragment

class DeferredAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // This cast is unchecked, so a wrong element type fails only when the items are
                // read.
                @Suppress("UNCHECKED_CAST")
                val items = target as List<TrackingNumberRule>
                SyncService.trackingNumberRulesStorage.run {
                    LegacyRealm.doAction(RuleWriter(items, this))
                    logger.debug("insertOrReplaceAll(size = ${items.size})")
                }
            }
            else -> (target as WizardPageFragment).pageController.let { it as? WizardNavigatorImpl }?.goNext()
        }
    }
}
