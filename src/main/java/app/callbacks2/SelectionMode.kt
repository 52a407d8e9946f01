package app.callbacks2

/**
 * The presenter only tests SELECT_ORDER_ITEM, which ends selection at the first pick.
 */
enum class SelectionMode {
    SELECT_ORDER_ITEM, SINGLE_SELECT, MULTIPLE_SELECT
}
