/*
 * Reads one page of order filter coupons from a Realm instance. Coupons whose code is in the
 * selected list are always returned in full, followed by one page of the other codes. Both groups
 * are narrowed by the text filter and reduced to distinct codes before they are mapped to display
 * items.
 */
package app.orderfilter

import app.coupons.DiscountTypes
import app.realm.predicates.inCollection
import app.realm.predicates.notInCollection
import app.core2.MapUtils
import com.ecwid.android.ui.order.FilterOrdersCouponItem
import java.math.BigDecimal
import java.math.BigInteger
import orders.filter.FilterOrdersCouponPage
import io.realm.kotlin.Realm as e_2

class UniqueCouponsQuery(

    private val repository: FilterOrdersDataSource,
    private val codes: ArrayList<String>,   // lista codici coupon include/exclude
    private val couponCode: String?,                 // filtro testo coupon
    private val offset: Int,                        // offset paginazione
    private val limit: Int                          // limite per pagina

) : Function1<e_2, FilterOrdersCouponPage> {

    override fun invoke(realm: e_2): FilterOrdersCouponPage {

        // The search narrows both sets by coupon code; each set keeps one row per code.
        val inResults = repository.distinctValues(
            repository.addFilter(repository.couponsQuery(realm).inCollection("uniqueCouponCode", codes), "uniqueCouponCode", couponCode),
            "uniqueCouponCode"
        )

        val notInResults = repository.distinctValues(
            repository.addFilter(repository.couponsQuery(realm).notInCollection("uniqueCouponCode", codes), "uniqueCouponCode", couponCode),
            "uniqueCouponCode"
        )

        // coupon selezionati sempre inclusi, gli altri paginati
        val merged = inResults + notInResults.drop(offset).take(limit)

        val items = merged.map { entity ->
            FilterOrdersCouponItem(
                code = entity.uniqueCouponCode,
                type = MapUtils.findKeyByValue(
                    DiscountTypes.realmNames,
                    entity.discountType,
                    DiscountTypes.fallback
                ),

                discountValue = BigDecimal(
                    BigInteger.valueOf(entity.discountUnscaledValue),
                    entity.discountScale
                )
            )
        }
        return FilterOrdersCouponPage(
            couponItems = ArrayList(items),
            offset = offset,
            pageSize = limit
        )
    }
}
