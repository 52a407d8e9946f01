/*
 * Helpers for filling storage entities from domain values. resolveEntity either builds a new
 * entity through the mapper's creator or passes the source to the mapper's binding to update the
 * existing one. The two replace helpers overwrite a map or collection in place by clearing it
 * first.
 */
package app.entity

import io.realm.kotlin.query.RealmQuery as a_2
import io.realm.kotlin.types.RealmMap as e_2
import jm0.f_2
import jm0.g_2
import io.realm.kotlin.MutableRealm as d_2

object EntityUpdates {
    // Creates a new entity from the source, or applies the source to the existing one.
    fun <Domain, Entity : g_2> resolveEntity(
        entity: Entity?,
        source: Domain?,
        mapper: EntityMapper<Domain, Entity>
    ): Entity? {
        // A null source returns null even when an entity exists, so the existing entity is neither
        // updated nor handed back.
        source ?: run { return null }

        // A new entity comes only from the creator, and binding.update is not called on it.
        val result = entity ?: return mapper.creator(source)
        mapper.binding.update(source, result)

        return result
    }

    fun <K, V> replaceMapContents(target: e_2<K, V>, map: Map<K, V>) {
        target.clear()
        target.putAll(map)
    }

    fun <E> replaceCollectionContents(target: f_2<E>, collection: Collection<E>?) {
        target.clear()
        // A null collection leaves the target empty.
        target.addAll(collection ?: emptyList())
    }

    class EntityMapper<Domain, Entity : g_2>(
        val creator: (Domain) -> Entity,
        val binding: EntityUpdater<Domain, Entity>
    )

    class EntityBinding<Domain, Entity : g_2>(
        val factory: d_2.(source: Domain) -> a_2<Entity>,
        val mapper: EntityMapper<Domain, Entity>
    )
}
