package views

import com.ecwid.android.uikit.widgets.WidgetsGroup

/** Brings a group of widgets back to its plain layout: no top or bottom margins on the widgets in it. */
object WidgetsGroupHelper {

    fun reset(group: WidgetsGroup) = WidgetsGroup.MarginHelper.resetMarginsRecursive(group)
}
