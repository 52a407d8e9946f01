/*
 * Replays a reviewRating call with its stored arguments each time it is invoked with a composer.
 */
package app.flags

class ComposableCallWrapper(
    private val modifier: n2.i_2,
    private val rating: Int,
    private val flags: Int,
    private val changedFlags: Int
) : Function2<b2.i_2, Int, Unit> {

    override fun invoke(composer: b2.i_2, changed: Int) {
        // The incoming changed value is ignored; stored changedFlags goes through with bit 0 set.
        ReviewRating.reviewRating(
            modifier,
            rating,
            composer,
            flags, b2.e2_2.a(changedFlags or 1)
        )
    }
}
