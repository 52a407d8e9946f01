package app.flags

import a0.l3_2

import b2.x3_2

import io.sentry.android.core.l1_2

import palette.ColorPalette

import strings.StringResources

import androidx.compose.ui.graphics.SolidColor as f2_2
import t2.q0_2

import theme.ThemeLocals

import ui.compose.i2_2

internal object MoreVertMenuContent : Function2<b2.i_2, Int, Unit> {

    override operator fun invoke(composer: b2.i_2, changed: Int) {
        // The body runs unless changed and 0xB equals 2 while composer.h() is true. For example,
        // changed = 2 gives 2 and changed = 3 gives 3.
        if (changed and 0x0000000B != 0x00000002 || !composer.h()) {
            val modifier = n2.i_2.a_2.a
            composer.u(733328855)
            val measurePolicy = i1.j_2.c(n2.c_2.a_2.a, false, composer)
            composer.u(-1323940314)
            val compositeKeyHash = composer.D()
            val localMap = composer.l()
            val nodeFactory = i3.e_2.a_2.b_5
            val materializer = g3.w_2.a(modifier)
            if (composer.i() == null) {
                b2.g_2.a()
            }
            composer.A()
            if (composer.e()) {
                composer.B(nodeFactory)
            } else {
                composer.m()
            }
            x3_2.a(composer, measurePolicy, i3.e_2.a_2.e)
            x3_2.a(composer, localMap, i3.e_2.a_2.d_4)
            val setCompositeKeyHash = i3.e_2.a_2.f
            if (composer.e() || composer.v() != compositeKeyHash) {
                l3_2.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            s1.z_2.a(0, materializer, b2.u2_2(composer), composer, 2058660585)
            var moreVertIcon = v1.g_2.a
            // The path is built only while v1.g_2.a is null. The result is then stored there, so
            // later calls reuse the same icon and do not rebuild the path.
            if (moreVertIcon == null) {
                // This passes false in the flag where the back arrow passes true.
                val builder = x2.d_2.a_2("Filled.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = f2_2(q0_2.b)
                val path = x2.e_2()
                // Top dot.
                path.h(12.0f, 8.0f)
                path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.j(-0.9f, -2.0f, -2.0f, -2.0f)
                path.j(-2.0f, 0.9f, -2.0f, 2.0f)
                path.j(0.9f, 2.0f, 2.0f, 2.0f)
                path.a()
                // Middle dot.
                path.h(12.0f, 10.0f)
                path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.j(0.9f, 2.0f, 2.0f, 2.0f)
                path.j(2.0f, -0.9f, 2.0f, -2.0f)
                path.j(-0.9f, -2.0f, -2.0f, -2.0f)
                path.a()
                // Bottom dot.
                path.h(12.0f, 16.0f)
                path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.j(0.9f, 2.0f, 2.0f, 2.0f)
                path.j(2.0f, -0.9f, 2.0f, -2.0f)
                path.j(-0.9f, -2.0f, -2.0f, -2.0f)
                path.a()
                x2.d_2.a_2.a(builder, path.a, fill)
                moreVertIcon = builder.b()
                v1.g_2.a = moreVertIcon
            }
            val accessibilityLabel = l1_2.b(
                composer, StringResources.ProductReviews_Editor_Menu_AccessibilityLabel
            )
            composer.u(-1952261487)
            // The cast throws if ThemeLocals.localColorPalette yields anything other than a
            // ColorPalette.
            val theme = composer.n(ThemeLocals.localColorPalette) as ColorPalette
            composer.G()
            // The tint comes from the palette read above, so the icon follows that palette's
            // menuIconTint.
            i2_2.b(
               moreVertIcon, accessibilityLabel, null, theme.menuIconTint, composer, 0
            )
            s1.q1_2.a(composer)
        } else {
            composer.C()
        }
    }
}
