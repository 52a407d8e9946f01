package styling

import android.content.Context
import android.content.res.ColorStateList
import android.widget.EditText
import androidx.core.content.ContextCompat
import app.resources.ColorResources

/**
 * Styles a text field as a dropdown: it is tapped, not typed into, and shows a down arrow at its end, in the
 * primary label colour while [enabled], else in the secondary one.
 */
fun EditText.applyStyle(context: Context, enabled: Boolean) {
    isFocusable = false
    isCursorVisible = false
    val arrow = ContextCompat.getDrawable(context, android.R.drawable.arrow_down_float)?.mutate()
    arrow?.setTintList(
        ColorStateList.valueOf(
            ContextCompat.getColor(context, if (enabled) ColorResources.u2_label_primary else ColorResources.u2_label_secondary)
        )
    )
    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrow, null)
}
