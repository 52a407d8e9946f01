/*
 * Renders, inside the scaffold's inner padding, a page body whose only extra argument is the page
 * at index state.j().
 */
package app.pager

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import b2.j1_2

import androidx.compose.foundation.layout.PaddingValues as v1_2

@Composable
fun PagerPageContent(
    title: String,
    subtitle: String,
    pages: Array<Any>,
    state: j1_2,
    innerPadding: v1_2,
) {
    Box(modifier = Modifier.padding(innerPadding)) {
        // An index outside pages throws ArrayIndexOutOfBoundsException.
        val os = arrayOf(pages[state.j()])
        AppStyles.PageBody(title, subtitle, *os)
    }
}
