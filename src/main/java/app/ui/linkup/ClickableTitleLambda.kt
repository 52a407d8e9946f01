/*
 * Resolves button colors from ThemeLocals.colors and renders ClickableTitleBarContent with them,
 * passing onClick, title, modifier, enabled and loading through unchanged. The palette is read
 * four times, each read wrapped in composer.u(-1952261487) and composer.G(), and each read yields
 * one of the four button colors.
 */
package app.ui.linkup

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import palette.ColorPalette
import theme.ThemeLocals
import ui.compose.w0_2

class ClickableTitleLambda(
    @JvmField val onClick: Function0<Unit>,
    @JvmField val title: String,
    @JvmField val modifier: n2.i_2,
    @JvmField val enabled: Boolean,
    @JvmField val loading: Boolean
) : Lambda<Unit>(2), Function2<b2.i_2, Int, Unit> {
    override fun invoke(composer: b2.i_2, changed: Int) {
        // The mask keeps bits 0, 1 and 3 of changed, so 2 and 6 match and 3 does not; only a match
        // plus composer.h() returning true reduces the body to composer.C().
        if ((changed and 0xb) == 2 && composer.h()) {
            composer.C()
        } else {
            val colorsLocal = ThemeLocals.colors
            composer.u(-1952261487)
            val contentPalette = composer.n(colorsLocal) as ColorPalette
            composer.G()
            val content = contentPalette.buttonContent
            composer.u(-1952261487)
            val backgroundPalette = composer.n(colorsLocal) as ColorPalette
            composer.G()
            val background = backgroundPalette.buttonBackground
            composer.u(-1952261487)
            val disabledBackgroundPalette = composer.n(colorsLocal) as ColorPalette
            composer.G()
            val disabledBackground = disabledBackgroundPalette.buttonDisabledBackground
            composer.u(-1952261487)
            val disabledContentPalette = composer.n(colorsLocal) as ColorPalette
            composer.G()
            val disabledContent = disabledContentPalette.buttonDisabledContent
            // w0_2 takes background first and content second, which is the reverse of the order
            // the values are read above.
            val colorsManagement = w0_2(background, content, disabledBackground, disabledContent)

            ClickableTitleBarContent(onClick, title, colorsManagement, modifier, enabled, loading, composer, 0)
        }
    }
}
