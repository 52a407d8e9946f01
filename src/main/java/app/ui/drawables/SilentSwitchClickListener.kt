package app.ui.drawables

import android.view.View
import com.ecwid.android.uikit.widgets.SilentSwitchCompat

/**
 * The switch's own click listener: the tap has already toggled the switch, which tells its
 * checked-change listener; this only announces the new state to accessibility services.
 */
class SilentSwitchClickListener(private val switch: SilentSwitchCompat) : View.OnClickListener {
    override fun onClick(v: View?) {
        switch.sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_CLICKED)
    }
}
