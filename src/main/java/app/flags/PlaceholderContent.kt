/*
 * Supplies an empty composable for slots that need content but should show none.
 */
package app.flags

import androidx.compose.runtime.Composable

/** Draws nothing. */
internal object PlaceholderContent {

    @Composable
    operator fun invoke() = Unit
}
