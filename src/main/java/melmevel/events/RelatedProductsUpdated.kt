package melmevel.events

import app.coupon4.DiscountCouponCatalogLimits

/** The products that the coupon applies to were saved; [limits] names the coupon. */
data class RelatedProductsUpdated(val limits: DiscountCouponCatalogLimits)
