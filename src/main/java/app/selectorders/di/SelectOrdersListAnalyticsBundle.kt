/*
 * Value holder grouping action type, source, success and failure counts, and error names.
 */
package app.selectorders.di

data class SelectOrdersListAnalyticsBundle(
    val actionType: String,
    val source: String,
    val ordersSuccessfulCount: Int,
    val ordersUnsuccessfulCount: Int,
    val errorsName: ArrayList<String?>
)
