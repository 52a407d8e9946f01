/*
 * Builds a k6_2.b layout whose floating action button and content share one state, created by
 * b3_2.a(0) and kept across recompositions by remember.
 */
package app.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import b2.b3_2

import s1.k6_2

@Composable
fun PagerScreen(
    pages: Array<Any>,
    title: String,
    subtitle: String,
) {
    val state = remember { b3_2.a(0) }

    k6_2.b(
        floatingActionButton = { PagerContent(state, pages) },
        content = { innerPadding ->
            PagerPageContent(title, subtitle, pages, state, innerPadding)
        },
    )
}
