/*
 * On click, dismisses the holder's sheet and then passes the bound item to the sheet's click
 * callback; nothing happens if no item is bound.
 */
package ui.chooser

import android.view.View
import com.ecwid.android.ui.helper.chooseitem.ChooseItemFromBottomSheet

class ChooseItemClickListener(private val listener: ChooseItemFromBottomSheet.ItemViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        listener.item?.let { item ->
            listener.sheet.let {
                it.dismiss()
                it.onItemClick?.invoke(item)
            }
        }
    }
}
