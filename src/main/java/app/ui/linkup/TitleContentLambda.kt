/*
 * Stacks an optional 20f indicator and the title in one container aligned by n2.c_2.a_2.e, using
 * the same composer setup sequence as ProgressTitleContentLambda. Unlike that class, the indicator
 * color comes from colors.b rather than the theme palette, so ThemeLocals.colors is never read
 * here. The title is always emitted, colored q0_2.i while showProgress is true and colors.b
 * otherwise.
 */
package app.ui.linkup

import a0.l3_2
import b2.u2_2
import b2.x3_2
import g3.w_2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import s1.q1_2
import s1.z_2
import t2.q0_2
import theme.ThemeLocals
import theme.Typography
import ui.compose.p6_2
import ui.compose.w0_2
import ui.compose.y4_2

class TitleContentLambda(
    @JvmField val showProgress: Boolean,
    @JvmField val colors: w0_2,
    @JvmField val title: String
) : Lambda<Unit>(3), Function3<i1.e2_2?, b2.i_2, Int, Unit> {
    override fun invoke(scope: i1.e2_2?, composer: b2.i_2, changed: Int) {
        // Under mask 0x51, changed = 48 gives 16 and permits the composer.C() shortcut when
        // composer.h() is true; changed = 1 gives 1 and builds the container.
        if ((changed and 0x51) == 16 && composer.h()) {
            composer.C()
        } else {
            // Emits one layout node that stacks the indicator and the title
            val alignment = n2.c_2.a_2.e
            composer.u(733328855)
            val modifier = n2.i_2.a_2.a
            val measurePolicy = i1.j_2.c(alignment, false, composer)
            composer.u(-1323940314)
            val compoundKeyHash = composer.D()
            val localMap = composer.l()
            val constructor = i3.e_2.a_2.b_5
            val skippableContent = w_2.a(modifier)
            // When composer.i() returns null, b2.g_2.a() is called and a NullPointerException
            // follows, so no container setup happens.
            if (composer.i() == null) {
                b2.g_2.a()
                throw NullPointerException()
            }
            composer.A()
            // Whichever branch composer.e() picks, the following x3_2.a calls attach measurePolicy
            // and localMap in the same way.
            if (composer.e()) {
                composer.B(constructor)
            } else {
                composer.m()
            }
            x3_2.a(composer, measurePolicy, i3.e_2.a_2.e)
            x3_2.a(composer, localMap, i3.e_2.a_2.d_4)
            val setCompoundKeyHash = i3.e_2.a_2.f
            // l3_2.c writes the hash only if composer.e() is true or composer.v() no longer equals
            // the value read earlier; otherwise the write is skipped.
            if (composer.e() || composer.v() != compoundKeyHash) {
                l3_2.c(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash)
            }
            z_2.a(0, skippableContent, u2_2(composer), composer, 2058660585)
            composer.u(1534743595)
            // Indicator and idle title share colors.b, so with progress off the text has the color
            // the indicator would have used.
            if (showProgress) {
                y4_2.a(
                    androidx.compose.foundation.layout.f_2.i(modifier, 20f),
                    colors.b,
                    2f,
                    0L,
                    0,
                    composer,
                    390,
                    24
                )
            }
            composer.G()
            composer.u(1531065859)
            val typography = composer.n(ThemeLocals.typography) as Typography
            composer.G()
            val color = if (showProgress) q0_2.i else colors.b
            p6_2.b(
                title, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                typography.subtitle, composer, 0, 0, 65530
            )
            // This is the final call and comes after both children; the earlier
            // composer.u(733328855) and composer.u(-1323940314) are not matched by composer.G
            // here.
            q1_2.a(composer)
        }
    }
}
