/*
 * Defers a paged Realm read until it is invoked, and uses the type code to choose between a coupon
 * page query and a category page loader. Both branches hand their query object to
 * LegacyRealm.readUserRealm and return the result untyped, so callers must know which kind they
 * asked for.
 */
package app.orderfilter

import app.categories.CategoryRepository
import app.categories.storage.CategoryPageLoader
import app.realm2.LegacyRealm
import java.io.Serializable

class DeferredQueryLambda(

    private val owner: Any,
    private val query: String?,
    private val argument: Serializable?,       // ArrayList<String> o Long
    private val offset: Int,
    private val limit: Int,
    private val type: Int                      // 0 = coupon, 1 = categoria

) : Function0<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {

        // Only 0 selects coupons, and any other value takes the category branch. In that branch
        // owner must be a CategoryRepository and argument a Long or null, or the casts throw; a
        // null query becomes an empty name.
        if (this.type == 0) {
            // coupon paginati
            return LegacyRealm.readUserRealm(
                UniqueCouponsQuery(
                    repository = (owner as FilterOrdersRepositories).dataSource,
                    codes  = argument as ArrayList<String>,                  // lista codici coupon
                    couponCode  = query,       // filtro testo coupon
                    offset = offset,
                    limit  = limit
                )
            )
        } else {
            // Categoria per ID
            return LegacyRealm.readUserRealm(
                CategoryPageLoader(
                    store   = (owner as CategoryRepository).localStore,
                    name = query ?: "",
                    parentId  = argument as Long?,
                    offset        = offset,
                    limit      = limit
                )
            )
        }
    }
}
