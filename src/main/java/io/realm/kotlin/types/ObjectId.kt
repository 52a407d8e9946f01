package io.realm.kotlin.types

/**
 * Realm Kotlin's own ObjectId type of its 1.x versions (later ones use org.mongodb.kbson.BsonObjectId, which the
 * library on the class path has alone): a stored object id, written as its 12 bytes.
 */
interface ObjectId
