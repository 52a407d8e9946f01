package realmentity

/** Another name for [storage.RealmEntity]. */
typealias RealmEntity = storage.RealmEntity
