package app.editor.state

/** What the variation details screen tells its view model (DescriptionService). */
sealed interface ProductVariationDetailsEvent {

    /** The variation's image was tapped while it has none. */
    object NoImage : ProductVariationDetailsEvent
}
