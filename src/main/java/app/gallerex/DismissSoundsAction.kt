package app.gallerex

import com.ecwid.android.settings.notifications.sounds.ui.GalleRexFragment

/**
 * Wraps screen closing as a () -> Unit so it can be passed as a callback.
 */
internal class DismissSoundsAction (private val fragment: GalleRexFragment) : () -> Unit {
	
	override fun invoke () {
		fragment.closeScreen ()
	}

}
