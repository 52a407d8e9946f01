package entity

/** Another name for [storage.RealmEntity]. */
typealias RealmEntity = storage.RealmEntity
