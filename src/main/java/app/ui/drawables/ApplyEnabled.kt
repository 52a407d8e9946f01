package app.ui.drawables

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources.ColorResources

/** Enables or disables the field, showing its text in the primary colour when enabled and the tertiary one when not. */
fun TextView.applyEnabled(context: Context, enabled: Boolean) {
    isEnabled = enabled
    setTextColor(ContextCompat.getColor(context,
        if (enabled) ColorResources.u2_label_primary else ColorResources.u2_label_tertiary))
}
