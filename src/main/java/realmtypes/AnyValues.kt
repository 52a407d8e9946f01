package realmtypes

import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmUUID

/** type: the kind of value that a RealmAny holds. */
fun RealmAny.getType(): RealmAny.Type = type

/** bytes: the 16 bytes of a UUID. */
fun RealmUUID.bytes(): ByteArray = bytes
