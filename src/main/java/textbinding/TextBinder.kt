package textbinding

import android.view.View
import com.ecwid.android.uikit.widgets.TextViewSectionWidget

/** Fills a section of the cart details with its text; a section without text (null or blank) is hidden. */
object TextBinder {
    @JvmStatic
    fun bindText(widget: TextViewSectionWidget?, text: String?) {
        widget ?: return
        val visible = !text.isNullOrBlank()
        widget.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) widget.setText(text!!)
    }
}
