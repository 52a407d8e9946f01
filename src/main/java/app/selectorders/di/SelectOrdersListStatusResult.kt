/*
 * Groups per-order status outcomes under one status type and name, with the error names collected.
 */
package app.selectorders.di

import orderstatus.StatusType

data class SelectOrdersListStatusResult(
    val type: StatusType,
    val statusName: String,
    val data: List<SelectOrdersListStatusData>,
    val errorsName: ArrayList<String?>
)
