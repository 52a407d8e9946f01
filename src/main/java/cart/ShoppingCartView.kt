package cart

/** The cart scanner screen as its presenter sees it. */
interface ShoppingCartView {
    /** The tag of the screen that asked for the scan; the result goes back under it. */
    val argRequestTag: String

    /** Shows the scanned code that matched no product, with the offer to add it as a custom item. */
    fun showSheetMessage(text: String)
}
