/*
 * Opens the tapped directions app for the fragment's shipping address after it logs the tap and
 * marks analytics as sent on the fragment. While the fragment has no shipping person info, nothing
 * happens, not even the logging.
 */
package applist

import android.content.Intent
import android.net.Uri
import com.ecwid.android.feature.order.direction.ui.OrderDirectionAppsListFragment
import app.analytics.Analytics2
import app.delivery.OrderFormatter
import directions.DirectionsApp

internal class DirectionAppClickHandler(private val fragment: OrderDirectionAppsListFragment) :
    (DirectionsApp) -> Unit {

    override fun invoke(app: DirectionsApp) {
        val personInfo = fragment.shippingPersonInfo
        if (personInfo != null) {
            // The fragment's DirectionAnalytics hands its events on to Analytics2 as well.
            Analytics2.logEvent("map_app_tapped", "app_name" to app.analyticName)
            fragment.analyticsSent = true
            val latitude = fragment.destCoordinates?.latitude
            val longitude = fragment.destCoordinates?.longitude
            // GOOGLE_MAPS and the fallback branch use the URI-encoded full address, while WAZE and
            // MOOVIT use the raw destination coordinates.
            val uriString = when (app) {
                DirectionsApp.GOOGLE_MAPS -> "google.navigation:q=${Uri.encode(OrderFormatter.getFullAddress(
                    personInfo
                ))}"
                DirectionsApp.WAZE -> "waze://?ll=${latitude},${longitude}&navigate=yes"
                DirectionsApp.MOOVIT -> "moovit://directions?dest_lat=${latitude}&dest_lon=${longitude}"
                else -> "https://www.google.com/maps/dir/?api=1&destination=${Uri.encode(OrderFormatter.getFullAddress(
                    personInfo
                ))}&travelmode=driving"
            }

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
            // BROWSER gets no package, so the system picks any handler for the web URL, and every
            // other app is pinned to its own package.
            if (app != DirectionsApp.BROWSER) {
                intent.setPackage(app.packageName)
            }

            fragment.startActivity(intent)
        }
    }
}
