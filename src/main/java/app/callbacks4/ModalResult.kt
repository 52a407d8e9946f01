package app.callbacks4

/**
 * What a modal screen hands back when it closes; null when it closes with no result.
 */
data class ModalResult(val value: Any?)
