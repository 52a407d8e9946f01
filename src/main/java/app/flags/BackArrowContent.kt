package app.flags

import io.sentry.android.core.l1_2

import palette.ColorPalette

import strings.StringResources

import androidx.compose.ui.graphics.SolidColor as f2_2
import t2.q0_2

import theme.ThemeLocals

import ui.compose.i2_2

internal object BackArrowContent : Function2<b2.i_2, Int, Unit> {

    override operator fun invoke(composer: b2.i_2, changed: Int) {
        // The body runs unless changed and 0xB equals 2 while composer.h() is true. For example,
        // changed = 2 gives 2.
        if (changed and 0x0000000B != 0x00000002 || !composer.h()) {
            // The icon is built only when u1.a_2.a is null and is then stored there for reuse.
            // Unlike the MoreVert icon, true is passed for the AutoMirrored flag.
            val backIcon = u1.a_2.a ?: x2.d_2.a_2(
                "AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96
            ).apply {
                val fill = f2_2(q0_2.b)
                val path = x2.e_2()
                path.h(20.0f, 11.0f)
                path.d(7.83f)
                path.g(5.59f, -5.59f)
                path.f(12.0f, 4.0f)
                path.g(-8.0f, 8.0f)
                path.g(8.0f, 8.0f)
                path.g(1.41f, -1.41f)
                path.f(7.83f, 13.0f)
                path.d(20.0f)
                path.l(-2.0f)
                path.a()
                x2.d_2.a_2.a(this, path.a, fill)
            }.b().also {
                u1.a_2.a = it
            }
            val accessibilityLabel = l1_2.b(
                composer, StringResources.back_accessibility_label
            )
            composer.u(-1952261487)
            // The cast throws if ThemeLocals.localColorPalette yields anything other than a
            // ColorPalette.
            val theme = composer.n(ThemeLocals.localColorPalette) as ColorPalette
            composer.G()
            i2_2.b(backIcon, accessibilityLabel, null, theme.backIconTint, composer, 0)
        } else {
            composer.C()
        }
    }
}
