/*
 * Writes order summary lines into a caller's StringBuilder, each a label or name followed by an
 * amount from the shared currency formatter, and AddressText turns a person's location into street
 * and city lines. Labels are string resources read through AppResources.
 */
package app.taldalin

import app.prilera.ItemsTaxes
import app.prilera.TaxId
import app.di10.AppResources
import app.format.FormatterRegistry
import app.orders.model.HandlingFeeInfo
import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import com.ecwid.android.data.orders.objects.PersonInfo
import strings.StringResources

/**
 * Formatting helpers for order summary texts.
 */
class OrderSummaryFormatter {

    val resources = AppResources

    fun appendCoupon(b: StringBuilder, coupon: DiscountCoupon?, discount: Double?) {
        // No coupon means no line; otherwise one line is written even when discount is null.
        val discountCoupon = coupon ?: return
        // The resource is a format pattern that receives the coupon's unique code.
        val format = resources.getString(StringResources.order_items_coupon)
        b.appendLine("${format.format(discountCoupon.uniqueCouponCode)} ${FormatterRegistry.currencyFormatter.apply(discount)}")
    }

    fun appendDiscount(b: StringBuilder, discount: Double?) {
        b.appendLine("${resources.getString(StringResources.order_discount)} ${FormatterRegistry.currencyFormatter.apply(discount)}")
    }

    fun appendShipping(b: StringBuilder, shipping: Double?) {
        val label = resources.getString(StringResources.order_shipping)
        b.appendLine("$label ${FormatterRegistry.currencyFormatter.apply(shipping)}")
    }

    companion object {
        fun appendPriceLine(b: StringBuilder, priceInfo: HandlingFeeInfo?) {
            // A missing fee writes nothing; otherwise the fee's own name labels its amount.
            val info = priceInfo ?: return
            b.appendLine("${info.name} ${FormatterRegistry.currencyFormatter.apply(info.value)}")
        }

        fun appendTaxLines(b: StringBuilder, exTotal: Double?, taxes: ItemsTaxes?) {
            val taxMap = taxes?.taxes
            if (taxMap.isNullOrEmpty()) {
                b.appendLine(
                    "$exTotal ${FormatterRegistry.currencyFormatter.apply(0.0)}"
                )
                return
            }
            // Sorted with CaseInsensitiveComparator so lines come out in a fixed order rather than map
            // order.
            taxMap.toSortedMap(CaseInsensitiveComparator<TaxId>()).forEach { (name, amount) ->
                b.appendLine("$name ${FormatterRegistry.currencyFormatter.apply(amount)}")
            }
        }

        @JvmStatic
        fun firstNonBlankEmail(personInfo: PersonInfo?, personInfo1: PersonInfo?): String? {
            for (nextEmail in arrayOf(personInfo?.phone, personInfo1?.phone)) {
                if (!nextEmail.isNullOrBlank()) {
                    return nextEmail
                }
            }
            return null
        }
    }

    fun appendItemsTotal(b: StringBuilder, itemsTotal: Double?) {
        b.appendLine("${resources.getString(StringResources.order_items)} ${FormatterRegistry.currencyFormatter.apply(itemsTotal)}")
    }

    object AddressText {
        fun format(person: PersonInfo?): String? {
            // A null person gives null, while a person whose fields are all blank gives an empty
            // string.
            val p = person ?: return null
            val location = p.location
            // City, region, postal code and country, with blanks dropped, joined by commas: values
            // A, blank, B, C give "A, B, C".
            val cityLine = nonBlankLines(
                listOf(
                    location.city,
                    location.getRegionDisplayName(),
                    location.postalCode,
                    location.getCountryName()
                )
            ).joinToString(separator = ", ")

            // A blank city line is dropped like a blank street, so an address without a street is
            // just the city line with no leading newline.
            return nonBlankLines(listOf(location.street, cityLine))
                .joinToString(separator = "\n")
        }

        /**
         * Drops nulls and blank strings, and turns newlines inside a value into spaces so each
         * value stays on one joined line.
         */
        fun nonBlankLines(values: Iterable<String?>): List<String> {
            val list1 = values.filterNotNull()
            val filtered = list1.filter { it.isNotBlank() }
            return filtered.map { it.replace('\n', ' ') }
        }
    }
}
