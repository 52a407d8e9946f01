/*
 * Displays one order's UTM attribution: a resolved source title, a formatted date, and a
 * comma-separated list of source, medium and campaign. Construction inflates the layout and binds
 * the three text views, throwing with the first missing ID. After that, assigning utmData
 * refreshes all three texts together.
 */
package com.ecwid.android.feaures.order.source.impl

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.format3.DateFormatter
import io.sentry.hints.o_2
import app.orders.model.OrderUtmData
import features.order.source.SourceIds
import features.order.source.SourceLayouts
import app.attribution.SourceResolver.resolveSource

class UtmDataView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {



    /**
     * Assigning null clears all three texts, because each expression below short-circuits to null.
     */
    var utmData: OrderUtmData? = null
        set(value) {
            field = value

            sourceTitleView.text = field?.let { resolveSource(it) }

            // A null timestamp leaves the date empty even when the other fields have values.
            dateView.text = field
                    ?.timestamp
                    ?.let {
                        formatter.formatDateSystem(it)
                    }

            // Blank parts are dropped before joining with the default ", " separator, so source
            // "a", a blank medium and campaign "c" give "a, c". If all three are blank, the text
            // is empty.
            paramsView.text = field?.let {
                listOf(it.source, it.medium, it.campaign)
                        .filter { it.isBlank().not() }
                        .joinToString()
            }

        }


    private val formatter = DateFormatter
    private val sourceTitleView: TextView
    private val dateView: TextView
    private val paramsView: TextView

    init {
        LayoutInflater
                .from(context)
                .inflate(SourceLayouts.view_utm_data, this)

        // Looks up the required child views and reports the first one that is missing
        var missingId = SourceIds.view_utm_data_date
        val date = o_2.a(missingId, this) as TextView?
        var params: TextView? = null
        var sourceTitle: TextView? = null
        // Each later lookup runs only when the earlier one succeeded, so missingId stays on the
        // first view that was not found.
        if (date != null) {
            missingId = SourceIds.view_utm_data_params
            params = o_2.a(missingId, this) as TextView?
            if (params != null) {
                missingId = SourceIds.view_utm_data_source_title
                sourceTitle = o_2.a(missingId, this) as TextView?
            }
        }
        if (date == null || params == null || sourceTitle == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }

        this.dateView = date
        this.paramsView = params
        this.sourceTitleView = sourceTitle


    }


}
