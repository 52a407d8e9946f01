/*
 * Holds one shared composable lambda whose body emits nothing.
 */
package app.dialog

import androidx.compose.runtime.Composable

object ComposableLambdaHolder {
    val composableLambda: @Composable () -> Unit = { }
}
