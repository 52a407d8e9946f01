/*
 * Function object that, when invoked with no arguments, asks the fragment to close its screen.
 */
package app.gallerex

import com.ecwid.android.settings.notifications.sounds.ui.NotificationSoundsFragment

internal class DismissSoundsAction (private val fragment: NotificationSoundsFragment) : () -> Unit {
	
	override fun invoke () {
		fragment.closeScreen ()
	}

}
