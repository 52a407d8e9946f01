/*
 * Reads the icon size integer resource once, on first access to iconSize, then reuses it.
 */
package app.notifications2

import app.di10.AppResources
import app.resources.DimenResources

class IconSizeHolder {
    val iconSize by lazy {
        AppResources.getInteger(DimenResources.order_product_icon_size)
    }
}
