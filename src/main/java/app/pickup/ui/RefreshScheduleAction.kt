package app.pickup.ui

import com.ecwid.android.ui.order.zenrifen.view.ZenriFenFragment

/**
 * Rebuilds the whole fragment layout on each call, not just the list.
 */
class RefreshScheduleAction(private val fragment: ZenriFenFragment) : () -> Unit {
	override fun invoke() {
		fragment.setupLayout()
	}
}
