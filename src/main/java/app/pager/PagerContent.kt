/*
 * Passes r3_2.a a click handler that runs PageAdvanceAction on the shared state.
 */
package app.pager

import androidx.compose.runtime.Composable

import b2.j1_2

import s1.r3_2

@Composable
fun PagerContent(
    state: j1_2,
    pages: Array<Any>,
) {
    r3_2.a(
        onClick = PageAdvanceAction(state, pages),
    )
}
