/*
 * Holds every argument of one call to f_2.a and replays that call whenever it is invoked with a
 * composer, so the same call can be repeated later with identical inputs.
 */
package lazy.grid.layout

import lazy.grid.layout.f_2
import lazy.grid.layout.k0_2
import lazy.grid.layout.q0_2
import lazy.grid.layout.u0_2
import kotlin.jvm.internal.Lambda

internal class LazyGridContentLambda(
    private val contentState: u0_2.a_2,
    private val density: n2.i_2,
    private val pager: q0_2,
    private val placement: i1.v1_2,
    private val reverse: Boolean,
    private val spacing: Float,
    private val itemProvider: i1.d_2.e_2,
    private val modifier: f1.i0_2,
    private val vertical: Boolean,
    private val contentPadding: (k0_2) -> Unit,
    private val flags: Int
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as b2.i_2
        // The composer comes from the first argument, and the saved flags get bit 1 set before
        // going through b2.e2_2.a, so flags 4 become 5.
        f_2.a(this.contentState, this.density, this.pager, this.placement, this.reverse, this.spacing, this.itemProvider, this.modifier, this.vertical, this.contentPadding, composer, b2.e2_2.a(this.flags or 1))
    }

}
