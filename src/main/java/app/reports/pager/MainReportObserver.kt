package app.reports.pager

import androidx.lifecycle.Observer
import app.charts.ChartRange
import app.core.result.Result2
import com.ecwid.android.old.reports.view.thumbnail.ReportThumbnailFragment

/** Shows this page's revenue and visitors once its report has loaded; failures keep the old values. */
class MainReportObserver(private val fragment: ReportThumbnailFragment) : Observer<MutableList<Result2<ChartRange>>> {
    override fun onChanged(value: MutableList<Result2<ChartRange>>) {
        val result = value.getOrNull(fragment.position ?: 0)
        if (result is Result2.Success) {
            val report = result.value
            fragment.revenueValue.text = report.formattedRevenue ?: report.revenueAmount
            fragment.visitorsValue.text = report.visitors.toString()
        }
    }
}
