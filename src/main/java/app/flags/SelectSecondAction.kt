/*
 * Click handler that reports index 1, the second tab, to onSelected.
 */
package app.flags

internal class SelectSecondAction(
    private val onSelected: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() = onSelected(1)
}
