package textviews

import android.view.View
import android.widget.TextView

/** Text views that are shown only with text. */
object TextViewUtils {

    /** Shows [text], or hides the view (GONE) when it is null or blank. */
    @JvmStatic
    fun setTextOrGone(view: TextView, text: CharSequence?) {
        view.text = text
        view.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
