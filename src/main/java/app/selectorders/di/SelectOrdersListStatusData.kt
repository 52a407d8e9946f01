/*
 * Outcome of one order's status update: its id, a success flag and error text.
 */
package app.selectorders.di

data class SelectOrdersListStatusData(
    val orderId: String,
    val isSuccess: Boolean,
    val errorName: String?,
)
