package cascade

/** Another name for [storage.RealmEntity]: an entity that deletes what it owns along with itself. */
typealias RealmEntity = storage.RealmEntity
