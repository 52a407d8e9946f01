/*
 * Re-runs the pickup schedule fragment's layout setup each time it is invoked.
 */
package app.pickup.ui

import com.ecwid.android.ui.order.zenrifen.view.PickupScheduleFragment

class RefreshScheduleAction(private val fragment: PickupScheduleFragment) : () -> Unit {
	override fun invoke() {
		fragment.setupLayout()
	}
}
