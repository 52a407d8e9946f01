/*
 * Upserts a collection of rules in a writable realm, so it must run inside a write transaction.
 * For each rule it looks up a stored entity through the binding's factory, which matches by
 * ruleId. If one exists, it is updated in place; otherwise a new entity is created and written.
 */
package solronex

import barcode.TrackingNumberRule
import io.realm.kotlin.MutableRealm
import app.realm.util.UploadingImageRealmWriter.write
import app.realm.predicates.findFirst as firstOrNull

class RuleWriter(
    private val rules: Collection<TrackingNumberRule>,
    private val storage: TrackingNumberRulesStorage
) : Function1<MutableRealm, Unit> {
    override fun invoke(mutableRealm: MutableRealm) {
        // Reading value builds the binding on first use, and every later call reuses it.
        val binding = storage.lazyStore.value
        // Update the stored rule if it exists, otherwise insert a new one
        for (local in rules) {
            val existing = firstOrNull(
                    binding.factory.invoke(mutableRealm, local)
            )
            if (existing != null) {
                binding.mapper.binding.update(local, existing)
                continue
            }
            write(
                    mutableRealm,
                    binding.mapper.creator.invoke(local)
            )
        }
    }
}
