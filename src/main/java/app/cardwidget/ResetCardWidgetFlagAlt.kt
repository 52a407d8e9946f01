/*
 * Sets the given widget's resetFlag to false whenever this function is invoked.
 */
package app.cardwidget

import com.ecwid.android.general.base.BaseCardWidget

class ResetCardWidgetFlagAlt(private val widget: BaseCardWidget) : () -> Unit {

    override fun invoke() {
        widget.resetFlag = false
    }
}
