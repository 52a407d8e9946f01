/*
 * Hosts a Compose tree inside a classic View: setContent stores the lambda in observable state and
 * turns composition on, and Content draws whatever is stored inside ThemeLocals.
 */
package com.ecwid.android.uicompose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import theme.ThemeLocals

class EcwidComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    override fun getAccessibilityClassName(): CharSequence = EcwidComposeView::class.java.name

    /**
     * Stays false until setContent runs, so attaching the view to a window before any content
     * exists does not start a composition.
     */
    private var shouldCreateComposition = false
    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateComposition

    /**
     * Held in Compose state, so a later setContent call recomposes with the new lambda; while it
     * is null, Content draws nothing inside ThemeLocals.
     */
    private val contentHolder: MutableState<(@Composable () -> Unit)?> = mutableStateOf(null)

    init {
        setViewCompositionStrategy(ViewCompositionStrategy.Default)
    }

    @Composable
    override fun Content() = ThemeLocals {
        contentHolder.value?.invoke()
    }

    fun setContent(content: @Composable () -> Unit) {
        shouldCreateComposition = true
        contentHolder.value = content
        // When the view is not yet attached, AbstractComposeView creates the composition itself on
        // attach, because the flag is now true.
        if (isAttachedToWindow) {
            createComposition()
        }
    }
}
