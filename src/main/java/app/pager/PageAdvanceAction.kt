/*
 * Passes j() + 1 modulo the page count to d; with three pages, 2 wraps to 0.
 */
package app.pager

import b2.j1_2

class PageAdvanceAction(
    private val state: j1_2,
    private val pages: Array<Any>,
) : () -> Unit {

    override fun invoke() {
        state.d((state.j() + 1) % pages.size)
    }
}
