/*
 * Board model held as a flat list of items, each placing an optional card at given coordinates.
 */
package app.games.model

internal data class GameSpace(@JvmField val items: List<Item>) {
    data class Item(val coords: Coords, val card: Card?)
}
