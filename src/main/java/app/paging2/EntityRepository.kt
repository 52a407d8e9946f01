/*
 * Serves one entity, identified by the constructor key, as a single-item pager source; the
 * subclass fetches it and the result is cached.
 */
package app.paging2

import java.util.concurrent.atomic.AtomicBoolean

abstract class EntityRepository<Entity, EntityId>(
    private val key: EntityId
): PagerSource.Pager<Entity, EntityId>, PagerSource.Pager.StateProvider {

    private val version = 1
    var cache: Entity? = null
        private set

    private val isLoading = AtomicBoolean(false)

    /**
     * Always reports 1, even before the entity has loaded.
     */
    override fun getCount(): Int {
        return this.version
    }

    /**
     * Position is ignored; this returns null until createState has stored a non-null fetch result.
     */
    override fun getItem(position: Int): Entity? {
        return this.cache
    }

    override fun indexOf(key: EntityId): Int {
        if (key == this.key) return 0
        return -1
    }

    override suspend fun createState() {
        this.resolve()
    }

    abstract suspend fun fetch(key: EntityId): Entity?

    private suspend fun resolve() {
        // A null fetch result leaves the cache empty, so the next createState fetches again.
        if (this.cache != null) return
        this.cache = this.fetch(this.key)
    }
}
