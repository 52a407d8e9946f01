/*
 * Fetches a chart range through cartLoader; any non-success result becomes null.
 */
package app.cart3

import chart.ChartRange
import app.core.result.Result2

suspend fun CartRepository.loadChart(): ChartRange? {

    return when (val page = cartLoader.fetchPage(null, null, true)) {
        is Result2.Success -> page.value
        else -> null
    }
}
