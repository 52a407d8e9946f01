package tinting

import android.content.res.ColorStateList
import android.widget.ProgressBar
import androidx.core.content.ContextCompat

/** Tints a progress bar's spinner with a colour resource. */
object ViewTinter {
    @JvmStatic
    fun tint(progressBar: ProgressBar, colorRes: Int) {
        progressBar.indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(progressBar.context, colorRes))
    }
}
