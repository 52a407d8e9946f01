/*
 * Builds partial coupon-update payloads: each factory sets one field or field pair and leaves
 * every other property null. Enum inputs become their jsonName strings and dates become
 * EncodedDate text, so the payload holds only strings, numbers and a CatalogLimit.
 */
package com.ecwid.android.data.discountcoupons.api.network.update

import androidx.annotation.Keep
import com.ecwid.android.data.discountcoupons.objects.types.CouponStatus
import com.ecwid.android.data.discountcoupons.objects.types.CustomersType
import com.ecwid.android.data.discountcoupons.objects.types.DiscountType
import com.ecwid.android.data.discountcoupons.objects.types.UsesLimitType
import com.ecwid.android.network.params.date.EncodedDate
import java.math.BigDecimal
import java.util.Date

@Keep
data class UpdateCoupon constructor(
  val name: String? = null,
  val code: String? = null,
  val status: String? = null,
  val discount: BigDecimal? = null,
  val discountType: String? = null,
  val launchDate: String? = null,
  val expirationDate: String? = null,
  val totalLimit: BigDecimal? = null,
  val usesLimit: String? = null,
  val applicationLimit: String? = null,
  val catalogLimit: CatalogLimit? = null
) : CouponUpdate {

  companion object {

    /**
     * Both date factories go through here, so launch and expiration dates share one text form.
     */
    private fun encodeDate(startDate: Date): String =
      EncodedDate.create(startDate).toString()

    @JvmStatic
    fun code(couponCode: String): UpdateCoupon {
      return UpdateCoupon(code = couponCode)
    }

    @JvmStatic
    fun customersType(customersType: CustomersType): UpdateCoupon {
      // The customers type is stored in applicationLimit, not in a property of its own.
      return UpdateCoupon(applicationLimit = customersType.jsonName)
    }

    @JvmStatic
    fun discount(discount: BigDecimal?, discountType: DiscountType): UpdateCoupon {
      // The discount amount may be null while discountType is still set.
      return UpdateCoupon(discount = discount, discountType = discountType.jsonName)
    }

    @JvmStatic
    fun expirationDate(expirationDate: Date): UpdateCoupon {
      return UpdateCoupon(expirationDate = encodeDate(expirationDate))
    }

    @JvmStatic
    fun launchDate(launchDate: Date): UpdateCoupon {
      return UpdateCoupon(launchDate = encodeDate(launchDate))
    }

    @JvmStatic
    fun minSubtotal(minSubtotal: BigDecimal): UpdateCoupon {
      // The minimum subtotal is carried in totalLimit.
      return UpdateCoupon(totalLimit = minSubtotal)
    }

    @JvmStatic
    fun name(couponName: String): UpdateCoupon {
      return UpdateCoupon(name = couponName)
    }

    @JvmStatic
    fun relatedCategories(productIds: Collection<Long>): UpdateCoupon {
      // The argument named productIds is passed as categories. Each call builds a CatalogLimit
      // with only one list set, so categories and products from separate calls are not merged
      // here.
      return UpdateCoupon(catalogLimit = CatalogLimit(categories = productIds))
    }

    @JvmStatic
    fun relatedProducts(productIds: Collection<Long>): UpdateCoupon {
      return UpdateCoupon(catalogLimit = CatalogLimit(products = productIds))
    }

    @JvmStatic
    fun status(status: CouponStatus): UpdateCoupon {
      // Only the status enum's jsonName is sent, not the enum itself.
      return UpdateCoupon(status = status.jsonName)
    }

    @JvmStatic
    fun usesLimits(usesLimit: UsesLimitType): UpdateCoupon {
      return UpdateCoupon(usesLimit = usesLimit.jsonName)
    }

  }

}
