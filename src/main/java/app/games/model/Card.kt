package app.games.model

/**
 * Immutable: revealing a card means creating a new instance through copy.
 */
internal data class Card(
    val productUrl: String,
    val isRevealed: Boolean,
)
