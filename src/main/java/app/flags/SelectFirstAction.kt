/*
 * Click handler that reports index 0, the first tab, to onSelected.
 */
package app.flags

internal class SelectFirstAction(
    private val onSelected: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() = onSelected(0)
}
