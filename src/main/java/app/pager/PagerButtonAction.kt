/*
 * Renders a page body from the title, subtitle and spread arguments.
 */
package app.pager

import androidx.compose.runtime.Composable

@Composable
fun PagerButtonAction(
    title: String,
    subtitle: String,
    args: Array<Any>,
) {
    AppStyles.PageBody(title, subtitle, *args)
}
