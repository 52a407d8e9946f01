/*
 * Event describing a ribbon picked for a product, wrapped in SetRibbonColorResult.
 */
package app.ribbon

import com.ecwid.android.features.products.common.ribbon.Ribbon

data class RibbonColorSelected(
    val productId: Long,
    val ribbonColor: Ribbon
) : RibbonEvent
