package app.flags

import androidx.compose.runtime.Composable

object ReviewsEditorComposables {

    /**
     * An object property is created once, so every caller shares the same lambda.
     */
    @JvmField
    val menuLambda: @Composable () -> Unit = { MoreVertMenuContent() }

}
