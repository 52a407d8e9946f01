/*
 * Upserts a batch of review objects inside a Realm write transaction, then inserts the extra
 * objects unchanged.
 */
package app.reviews.storage

import io.realm.kotlin.MutableRealm
import app.realm.predicates.findFirstOrNull
import app.realm.util.insert
import io.realm.kotlin.types.RealmObject

class ReviewBatchWriter(
    private val items: List<RealmObject>,
    private val store: ReviewsRealmStorage,
    private val additions: List<RealmObject>,
) : (MutableRealm) -> Unit {

    override fun invoke(realm: MutableRealm) {
        val binding = store.lazyRealm.value
        // Each item is matched to a stored row by the binding's query; a match is updated in place
        // from the item, otherwise a new object built by the mapper's creator is inserted.
        items.forEach { item ->
            binding.factory(realm, item).findFirstOrNull()?.let {
                binding.mapper.binding.update(item, it)
            } ?: run {
                realm.insert(binding.mapper.creator(item))
            }
        }

        // Additions are saved as given, after all items.
        additions.forEach {
            realm.insert(it)
        }
    }

}
