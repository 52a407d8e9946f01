/*
 * Names the three bulk actions, with no data attached to any of them.
 */
package app.orders5

enum class OrderBulkAction {
    CHANGE_STATUS,
    PRINT,
    SHARE,
}
