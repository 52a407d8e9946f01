/*
 * Holds a composable lambda that emits nothing, for use as empty content.
 */
package app.dialog

import androidx.compose.runtime.Composable

object ComposableHolder {
    val content: @Composable () -> Unit = {}
}
