/*
 * Resolves a successful result's value as a string resource id and shows that text in the period
 * title, while other results change nothing.
 */
package app.reports.pager

import app.core.result.Result2
import com.ecwid.android.old.reports.view.thumbnail.ReportThumbnailPagerFragment

class ReportTitleLambda(private val fragment: ReportThumbnailPagerFragment) :
    (Result2<*>) -> Unit {
    override fun invoke(result: Result2<*>) {
        when (result) {
            is Result2.Success -> {
                // The value must be a Number, and toInt narrows it to the Int resource id.
                val value =
                    fragment.getString((result.value as Number).toInt())
                // The string resource id is resolved into a result holding the text
                val mapped = Result2.Success(value)
                fragment.periodTitle!!.text = mapped.value
            }
            else -> {}
        }
    }
}
