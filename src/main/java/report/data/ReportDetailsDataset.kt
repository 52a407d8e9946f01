/*
 * One chart row; rows without startTimeStamp are left out when charted.
 */
package report.data

data class ReportDetailsDataset(
     val orderBy: Int?,
     val datapointId: String?,
     val data: ArrayList<ReportDetailsAggregatedData>?,
     val startTimeStamp: Long?,
     val endTimeStamp: Long?
)
