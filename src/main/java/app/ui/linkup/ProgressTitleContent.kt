/*
 * Chooses between a 20f indicator and the title text for a button body. When showProgress is true
 * only y4_2.a runs; otherwise only p6_2.b runs, with the theme's body typography, so the two never
 * appear together. Each branch sits inside its own composer.u key and ends with composer.G().
 */
package app.ui.linkup

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import theme.ThemeLocals
import theme.Typography
import ui.compose.p6_2
import ui.compose.w0_2
import ui.compose.y4_2

class ProgressTitleContent(
    @JvmField val showProgress: Boolean,
    @JvmField val colors: w0_2,
    @JvmField val title: String
) : Lambda<Unit>(3), Function3<i1.e2_2?, b2.i_2, Int, Unit> {
    override fun invoke(scope: i1.e2_2?, composer: b2.i_2, changed: Int) {
        // The 0x51 mask tests bits 0, 4 and 6 of changed. Values 16 and 48 both give 16 and allow
        // the composer.C() path, while 17 gives 17 and renders a branch.
        if ((changed and 0x51) == 16 && composer.h()) {
            composer.C()
        } else if (showProgress) {
            composer.u(-1260491426)
            y4_2.a(
                androidx.compose.foundation.layout.f_2.i(n2.i_2.a_2.a, 20f),
                colors.b,
                2f,
                0L,
                0,
                composer,
                390,
                24
            )
            composer.G()
        } else {
            composer.u(-1260491227)
            composer.u(1531065859)
            // Typography is read only in the text branch, so the indicator branch never touches
            // ThemeLocals.typography.
            val typography = composer.n(ThemeLocals.typography) as Typography
            composer.G()
            p6_2.b(
                title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                typography.body, composer, 0, 0, 65534
            )
            composer.G()
        }
    }
}
