package app.reviews.storage

import io.realm.kotlin.MutableRealm
import app.realm.predicates.findFirstOrNull
import models.RealmModel
import persistence.save

class ReviewBatchWriter(
    private val items: ArrayList<Any?>,
    private val store: ReviewsRealmStorage,
    private val additions: ArrayList<Any?>,
) : (MutableRealm) -> Unit {

    override fun invoke(realm: MutableRealm) {
        val binding = store.lazyRealm.value
        // A stored row found for an item is updated in place. Otherwise a new model is created and
        // saved.
        items.forEach { item ->
            binding.factory(realm, item).findFirstOrNull()?.let {
                binding.mapper.binding.bind(item, it)
            } ?: run {
                realm.save(binding.mapper.creator(item) as RealmModel)
            }
        }

        // Additions are saved as given, after all items. Each must be a RealmModel or the cast
        // throws.
        additions.forEach {
            realm.save(it as RealmModel)
        }
    }

}
