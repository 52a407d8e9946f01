/*
 * Immutable card model pairing a product URL with whether the card is currently revealed.
 */
package app.games.model

internal data class Card(
    @JvmField val productUrl: String,
    @JvmField val isRevealed: Boolean,
)
