package app.ui.text

import android.view.View
import android.widget.TextView
import com.ecwid.android.uikit.widgets.TextViewSectionWidget
import textviews.TextViewUtils

/** Text fields of the cart info view, each shown only when it has text. */
object ViewTextUtils {

    /** Shows [text] in the section widget, or hides it (GONE) when it is null or blank. */
    @JvmStatic
    fun setSectionText(widget: TextViewSectionWidget, text: String?) {
        widget.setText(text ?: "")
        widget.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /** Shows [text], or hides the view (GONE) when it is null or blank. */
    @JvmStatic
    fun setText(view: TextView, text: String?) = TextViewUtils.setTextOrGone(view, text)
}
