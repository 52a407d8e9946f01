/*
 * Handles scanned tracking numbers. One path logs the scanned and modified values as a Parse
 * TrackingNumberLog object. The other loads the tracking rules that match a barcode type, a
 * shipping method and the scan. Both paths look up the order only to read its shipping method
 * name.
 */
package app.tracking

import app.orders.OrdersStorage
import app.realm2.AppDispatchers
import com.parse.ParseObject
import app.realm2.LegacyRealm
import barcode.TrackingNumberRule
import solronex.MatchingRulesLoader
import solronex.TrackingNumberRulesStorage

internal class TrackingNumberLogger {
    val orderRepository: OrdersStorage = OrdersStorage()
    val trackingApi: TrackingNumberRulesStorage = TrackingNumberRulesStorage()

    suspend fun logTrackingNumber(order: String?, rawTracking: String?, modifiedTracking: String?, barcodeType: String?) {
        // Nothing is logged unless both numbers are present. The barcode type and shipping method
        // are added only when they are known.
        if (rawTracking == null || modifiedTracking == null) return

        val orderObject = order?.let { orderRepository.getByOrderId(it) }
        val shippingMethod = orderObject?.shippingOption?.shippingMethodName

        val tracking = ParseObject("TrackingNumberLog")
        tracking.put("scannedTrackingNumber", rawTracking)
        tracking.put("modifiedTrackingNumber", modifiedTracking)
        barcodeType?.let { tracking.put("barcodeType", it) }
        shippingMethod?.let { tracking.put("shippingMethod", it) }
        // The save runs in the background, and this method neither waits for it nor checks the
        // result.
        tracking.saveInBackground()
    }

    suspend fun saveTrackingAndNotify(orderId: String?, barcodeType: String, rawTracking: String): List<TrackingNumberRule> {
        val orderDetails = orderId?.let { orderRepository.getByOrderId(it) }
        // A missing order id, order or shipping option gives an empty method name, and that empty
        // name is still passed to the rule loader.
        val payment = orderDetails?.shippingOption?.shippingMethodName.orEmpty()
        return AppDispatchers.withIo {
            LegacyRealm.readUserRealm(MatchingRulesLoader(trackingApi, barcodeType, payment, rawTracking))
        }
    }
}
