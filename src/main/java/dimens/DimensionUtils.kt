package dimens

import android.content.Context
import android.util.TypedValue

/** Converts density-independent pixels to the device's pixels. */
object DimensionUtils {

    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
}
