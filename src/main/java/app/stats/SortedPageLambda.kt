package app.stats

import app.prilera.RalreLioList
import app.prilera.RalreLioMapper
import app.prilera.RalreLioPage
import io.realm.kotlin.Realm
import io.realm.kotlin.query.Sort

class SortedPageLambda(private val storage: AbandonedCartsStorage, private val offset: Int, private val size: Int) :
    (Realm) -> RalreLioPage {
    override fun invoke(realm: Realm): RalreLioPage {
        // Newest first. The whole filtered result loads before slicing, so an offset past the end
        // gives an empty page.
        val carts =
            AbandonedCartsStorage.baseQuery(
                storage,
                realm,
            ).sort("createDate", Sort.DESCENDING)
                .find()
                .drop(offset).take(size)
        // Logs the count actually returned, which can be below size on the last page.
        storage.log.debug("getSorted(offset = $offset, size = $size) -> size = ${carts.size}")
        val list = if (carts.isEmpty()) {
            RalreLioList(emptyList())
        } else {
            val mapped = carts.map { RalreLioMapper.toCart(it) }
            if (mapped.isEmpty()) RalreLioList(emptyList()) else RalreLioList(mapped.toList())
        }
        return RalreLioPage(
            offset,
            size,
            list,
        )
    }
}
