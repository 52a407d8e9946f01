package app.ui.drawables

import com.ecwid.android.uikit.widgets.SortSelectionCell

/** Once the sort arrow has turned, shows the icon for the new order ([iconId]) upright again. */
class RotateEndAction(private val cell: SortSelectionCell, private val iconId: Int) : Runnable {
    override fun run() {
        cell.sortIcon.rotation = 0f
        cell.sortIcon.setImageResource(iconId)
    }
}
