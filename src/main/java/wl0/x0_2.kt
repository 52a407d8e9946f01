package wl0

import io.realm.kotlin.types.ObjectId
import org.mongodb.kbson.BsonObjectId

/** Realm's ObjectId implementation under its short name: the object id ([b]) that it wraps. */
class x0_2(val b: BsonObjectId) : ObjectId
