/*
 * Replays a publishAllBar call with its stored enabled, visible, toggle callback and handler
 * whenever invoked with a composer.
 */
package app.flags

class ComposableToggleWrapper(
    private val enabled: Boolean,
    private val visible: Boolean,
    private val onVisibleToggle: () -> Unit,
    private val publishAll: PublishAllHandler,
    private val changedFlags: Int
) : Function2<b2.i_2, Int, Unit> {

    override fun invoke(composer: b2.i_2, changed: Int) {
        // The incoming changed value is unused; changedFlags gets bit 0 set, e.g. 6 becomes 7.
        PublishAllBar.publishAllBar(
            enabled,
            visible,
            onVisibleToggle,
            publishAll,
            composer,
            b2.e2_2.a(changedFlags or 1)
        )
    }
}
