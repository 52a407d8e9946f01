/*
 * Turns a product's stock figures into a display label and a color. stockText builds its strings
 * through ResourceResolver, except in the unlimited case, which reads AppResources.context
 * directly. The companion's stockColor needs no instance and uses the same quantity, unlimited and
 * threshold inputs. In both, isUnlimited counts only when it is true, so null behaves like false.
 */
package app.pricing

import app.auth3.FeatureFlags
import app.di10.AppResources
import app.resources.ColorResources
import app.strings.AppPlurals
import app.strings.StringResources
import app.transition2.ResourceResolver
import kotlin.math.abs

class ProductAvailabilityFormatter(
    private val resourceResolver: ResourceResolver,
    private val featureFlags: FeatureFlags
) {

    /**
     * Checks run in this order: unlimited, then null or zero stock, then negative stock, then any
     * positive count. For example, quantity -3 with preorders enabled and isPreOrder true gives
     * the plural preorder subtitle with count 3, and the same -3 without both conditions reads as
     * out of stock.
     */
    fun stockText(quantityAvailable: Long?, isUnlimited: Boolean?, threshold: Long?, isPreOrder: Boolean, enableThreshold: Boolean): String {
        return if (isUnlimited == true) {
            AppResources.context.getString(StringResources.products_in_stock)
        } else if (quantityAvailable == null || quantityAvailable == 0L) {
            resourceResolver.getString(StringResources.product_availability_out)
        } else if (quantityAvailable < 0L) {
            if (featureFlags.isPreordersEnabled && isPreOrder) {
                resourceResolver.getPluralFormattedString(
                    AppPlurals.product_details_out_of_stock_preorder_subtitle_plurals,
                    abs(quantityAvailable).toInt(),
                    "count"
                )
            } else {
                resourceResolver.getString(StringResources.product_availability_out)
            }
        } else {
            if (enableThreshold && threshold != null && quantityAvailable < threshold) {
                resourceResolver.getFormattedString(StringResources.product_availability_in_stock, quantityAvailable)
            } else {
                resourceResolver.getFormattedString(StringResources.product_availability_in_stock, quantityAvailable)
            }
        }
    }

    companion object {
        /**
         * A positive quantity below an enabled, non-null threshold turns orange; with threshold 5,
         * quantity 2 is orange and 5 is secondary. A null, zero or negative quantity is red unless
         * the product is unlimited.
         */
        fun stockColor(quantityAvailable: Long?, isUnlimited: Boolean?, threshold: Long?, enableThreshold: Boolean): Int {
            return if (isUnlimited == true) {
                ColorResources.u2_label_secondary
            } else if (quantityAvailable != null && quantityAvailable > 0) {
                if (enableThreshold && threshold != null && quantityAvailable < threshold) {
                    ColorResources.u2_orange
                } else {
                    ColorResources.u2_label_secondary
                }
            } else {
                ColorResources.u2_red
            }
        }
    }
}
