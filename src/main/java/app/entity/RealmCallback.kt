package app.entity

/**
 * Writes a domain object's values into its Realm entity: EntityUpdates applies it to an entity that is already
 * stored (a new one is made by the mapper's creator).
 */
fun interface RealmCallback<in Domain, in Entity> {
    fun update(source: Domain, entity: Entity)
}

/** The updater that an [EntityUpdates.EntityMapper] applies to a stored entity. */
typealias EntityUpdater<Domain, Entity> = RealmCallback<Domain, Entity>
