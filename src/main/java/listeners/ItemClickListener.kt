package listeners

import android.view.View
import com.ecwid.android.uikit.widgets.ChoiceWidget

/** Reports a tap on a choice row to its onItemClicked callback, with the row's view id. */
class ItemClickListener(private val widget: ChoiceWidget) : View.OnClickListener {
    override fun onClick(v: View?) {
        widget.onItemClicked?.invoke(widget.id)
    }
}
