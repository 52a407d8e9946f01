/*
 * Holds one shared composable lambda each for the back arrow and the empty placeholder.
 */
package app.flags

import androidx.compose.runtime.Composable

object BackIconComposables {

    @JvmField
    val backArrowLambda: @Composable () -> Unit = { BackArrowContent() }

    @JvmField
    val placeholderLambda: @Composable () -> Unit = { PlaceholderContent() }

}
