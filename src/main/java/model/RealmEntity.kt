package model

/**
 * A Realm object of the app's storage, keyed by [entityPrimaryKey] (null where the entity has no primary key).
 */
interface RealmEntity {
    val entityPrimaryKey: Any?
        get() = null
}
