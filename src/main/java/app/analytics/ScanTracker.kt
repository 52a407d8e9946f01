/*
 * Reports barcode scans made from one screen as "scanned_code" events, sending each to both the
 * screen tracker and the logger. Each scan's parameters wait in lastPairs until the next scan or
 * finish sends them, so without a final finish call the last scan is never sent. finish adds the
 * scan count to that last event.
 */
package app.analytics

import app.barcode.Code
import app.logging.Logger2
import java.util.Locale

class ScanTracker(val screenType: ScreenType, val scanListener: AnalyticsManager.ScreenTracker, val logger: Logger2) {

    val startTime: Long = System.currentTimeMillis()
    val scans: ArrayList<Code?> = arrayListOf()
    var lastPairs: Array<Pair<String, String>>? = null
    var timeAppended = false

    companion object {
        fun screenLabel(type: ScreenType?) = when (type) {
            ScreenType.PRODUCT_LIST -> Screen2.PRODUCTS_LIST.screenName
            ScreenType.PRODUCT -> "product"
            ScreenType.VARIATION -> "variation"
            ScreenType.TODAY -> Screen2.TODAY.screenName
            ScreenType.LOGIN -> "login"
            ScreenType.PRODUCT_CREATING -> "product_create"
            ScreenType.ORDER_LIST -> Screen2.ORDERS_LIST.screenName
            ScreenType.ORDER -> "order"
            ScreenType.ORDER_EDITOR -> Screen2.ORDER_EDITOR.screenName
            ScreenType.UNKNOWN, null -> "unknown"
        }
    }

    /**
     * "source" is the tracker's own screen and "result" is the screen passed in; a null scan gives
     * the UNKNOWN format and an empty value.
     */
    fun buildEventParams(scan: Code?, screen: ScreenType?, error: ScanResult?): Array<Pair<String, String>> {
        var params = arrayOf(
            "source" to screenLabel(screenType),
            "result" to screenLabel(screen),
            "type" to (scan?.format ?: Code.BarcodeFormat.UNKNOWN).formatName.lowercase(Locale.ROOT),
            "value" to (scan?.value ?: ""),
            "error" to when (error) {
                ScanResult.CLOSED_WITHOUT_RESULT -> "close_scanner"
                ScanResult.MULTIPLE -> "multiple"
                ScanResult.NOT_FOUND -> "not_found"
                else -> ""
            }
        )
        if (!timeAppended) {
            // This is whole seconds since creation, truncated, so 2.9 s gives "2".
            params += "time" to ((System.currentTimeMillis() - startTime) / 1000).toInt().toString()
            timeAppended = true
        }
        return params
    }

    fun logScan(params: Array<Pair<String, String>>) {
        scanListener.trackByName("scanned_code", *params)
        logger.log("scanned_code: ${params.joinToString { "${it.first}=${it.second}" }}")
    }

    fun recordScan(scan: Code?, screen: ScreenType? = screenType, error: ScanResult? = null) {
        scans.add(scan)
        val params = buildEventParams(scan,screen,error)
        // Sends the previous scan's event now, so the newest one stays pending for finish.
        lastPairs?.let { logScan(it) }
        lastPairs = params
    }

    fun finish() {
        // Integer division turns 1.9 s into 1, so anything under two full seconds counts as too
        // fast.
        val shouldNotSaveScansAmount = (System.currentTimeMillis() - startTime) / 1000 < 2
        val finishParams = lastPairs?.let { it + ("amount" to scans.size.toString()) }
        var logged = false
        finishParams?.also {
            logScan(it)
            logged = true
        }
        // This runs only when recordScan was never called and the scanner stayed open at least two
        // seconds, and it logs close_scanner with amount "0".
        if (scans.isEmpty() && !shouldNotSaveScansAmount && !logged) {
            logScan(buildEventParams(null,null, ScanResult.CLOSED_WITHOUT_RESULT) + ("amount" to scans.size.toString()))
        }
        /**
         * No scanned code, closed too fast: no event is logged.
         * No scanned code, closed: amount = 0.
         */
    }

}
