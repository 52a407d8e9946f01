/*
 * Lists the navigation apps that can be offered for directions. Each entry pairs an icon and a
 * display-name resource with a fixed analytics label and an Android package name.
 */
package directions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import storefront.R

/**
 * The resource annotations let lint check that drawable and string ids are passed to the right
 * parameters.
 */
enum class DirectionsApp(
    @DrawableRes val drawableResId: Int,
    @StringRes val nameResId: Int,
    val analyticName: String,
    val packageName: String
) {
    /**
     * Declaration order sets each entry's ordinal and the order of values(), so reordering entries
     * changes any list built from them.
     */
    GOOGLE_MAPS(
        drawableResId = storefront.R.drawable.ic_google_direction,
        nameResId = strings.R.string.directions_google_maps,
        analyticName = "google_maps",
        packageName = "com.google.android.apps.maps"
    ),
    WAZE(
        drawableResId = storefront.R.drawable.ic_waze_direction,
        nameResId = strings.R.string.directions_waze,
        analyticName = "waze",
        packageName = "com.waze"
    ),
    MOOVIT(
        drawableResId = storefront.R.drawable.ic_mooveit_direction,
        nameResId = strings.R.string.directions_moovit,
        analyticName = "moovit",
        packageName = "com.tranzmate"
    ),
    BROWSER(
        drawableResId = storefront.R.drawable.ic_browser_direction,
        nameResId = strings.R.string.directions_browser,
        analyticName = "browser",
        packageName = "browser"
    )
}
