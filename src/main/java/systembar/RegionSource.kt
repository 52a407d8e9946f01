package systembar

import androidx.annotation.ColorInt

/** A screen or activity that can colour the status bar above it. */
interface RegionSource {

    fun setStatusBarColor(@ColorInt colorValue: Int)
}
