package app.insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import kotlin.jvm.internal.Ref

/**
 * Reports the keyboard's visibility from the window insets: [onChange] gets each change, [visible] holding the last
 * value reported. The insets go on to the view unchanged.
 */
class KeyboardInsetsListener(
    private val view: View,
    private val visible: Ref.BooleanRef,
    private val onChange: (Boolean) -> Unit,
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        if (imeVisible != visible.element) {
            visible.element = imeVisible
            onChange(imeVisible)
        }
        return insets
    }
}
