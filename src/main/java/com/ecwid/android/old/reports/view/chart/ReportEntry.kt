/*
 * Chart point that carries preformatted revenue and period strings next to its x and y, which are
 * also handed to the Entry base. Two entries are equal only when all four fields match, and
 * hashCode mixes the same four fields in the same order so that equal entries hash alike.
 */
package com.ecwid.android.old.reports.view.chart

import com.github.mikephil.charting.data.Entry

class ReportEntry(
    val formattedRevenue: String,
    val formattedPeriod: String,
    val xVal: Float,
    val yVal: Float
) : Entry(xVal, yVal) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportEntry) {
            return false
        }
        if (formattedRevenue != other.formattedRevenue) return false
        if (formattedPeriod != other.formattedPeriod) return false
        // Floats are compared with compareTo rather than ==, which matches how their hashCode
        // values feed into hashCode below.
        if (xVal.compareTo(other.xVal) != 0) return false
        return yVal.compareTo(other.yVal) == 0
    }

    override fun hashCode(): Int {
        var result = formattedRevenue.hashCode()
        result = 31 * result + formattedPeriod.hashCode()
        result = 31 * result + xVal.hashCode()
        result = 31 * result + yVal.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReportEntry(formattedRevenue=$formattedRevenue, formattedPeriod=$formattedPeriod, xVal=$xVal, yVal=$yVal)"
    }
}
