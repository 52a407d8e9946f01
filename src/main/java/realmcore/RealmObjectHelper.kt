@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package realmcore

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.LiveRealmReference
import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyColumn
import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KClass
import wl0.q

/** Realm's io.realm.kotlin.internal.RealmObjectInternal (a model object that holds its managed reference). */
typealias RealmObjectInternal = io.realm.kotlin.internal.RealmObjectInternal

/** Realm's io.realm.kotlin.internal.ManagedRealmList (the list that a managed object's list property returns). */
internal typealias ManagedRealmList<E> = io.realm.kotlin.internal.ManagedRealmList<E>

/** How a collection's elements are stored (Realm's CollectionOperatorType, under the name these entities use). */
typealias CollectionOperatorType = wl0.i_2

/** Realm's ObjectId implementation: the object id ([wl0.x0_2.b]) that it wraps. */
typealias ObjectIdImpl = wl0.x0_2

/** The wrapped object id of an ObjectId. */
val wl0.x0_2.bsonObjectId: org.mongodb.kbson.BsonObjectId
    get() = b

/** Realm's RealmAny implementation, as the generated setters take the class of the object it holds. */
typealias ObjectAnyValue = io.realm.kotlin.types.RealmAny

/** The class of the object that a RealmAny holds. */
val io.realm.kotlin.types.RealmAny.valueClass: KClass<*>
    get() = (this as io.realm.kotlin.internal.RealmAnyImpl<*>).clazz

/** Realm's converter of a RealmAny value to its transport. */
typealias AnyConverter = wl0.u_2

/** The same converter, made for dynamic mutable objects. */
typealias DynamicMutableConverter = wl0.u_2

/** Makes the RealmAny converter for plain or dynamic objects. */
object RealmAnyConverters {
    fun converterFor(mediator: Mediator, owner: io.realm.kotlin.internal.RealmReference, issueDynamicObject: Boolean, mask: Int): wl0.u_2 =
        wl0.t_2.b(mediator, owner, issueDynamicObject, mask)
}

/** The transport of [value], allocated by [allocator]. */
fun wl0.u_2.toTransport(allocator: io.realm.kotlin.internal.interop.k_2, value: io.realm.kotlin.types.RealmAny) = a(allocator, value)

/** Realm's copyToRealm: stores an unmanaged object and returns the managed copy. */
object RealmObjectCopier {
    fun <T : BaseRealmObject> copyToRealm(
        mediator: Mediator,
        realm: LiveRealmReference,
        element: T,
        updatePolicy: UpdatePolicy,
        cache: MutableMap<BaseRealmObject, BaseRealmObject>,
    ): T = wl0.d2_2.a(mediator, realm, element, updatePolicy, cache)
}

/** Realm's RealmObjectHelper members that the generated accessors call under these names. */
object RealmObjectHelper {
    fun hashCode(obj: BaseRealmObject): Int = io.realm.kotlin.internal.RealmObjectHelper.realmHashCode(obj)

    /** getListByKey: the managed list of a list property. */
    internal fun <R : Any> getBaseList(
        obj: RealmObjectReference<out BaseRealmObject>,
        property: PropertyColumn,
        elementType: KClass<R>,
        operatorType: CollectionOperatorType,
        issueDynamicObject: Boolean,
        issueDynamicMutableObject: Boolean,
    ): ManagedRealmList<R> =
        wl0.o1_2.h(obj, obj.metadata.getOrThrow(property.name), elementType, operatorType, issueDynamicObject, issueDynamicMutableObject)
}

/** io_realm_kotlin_classKind: whether the class is embedded. */
val RealmObjectCompanion.classKind
    get() = io_realm_kotlin_classKind

/** insertAll: inserts elements at an index, copying unmanaged objects into the realm. */
internal fun io.realm.kotlin.internal.ListOperator<*>.copyToRealm(
    index: Int,
    elements: Collection<*>?,
    updatePolicy: UpdatePolicy,
    cache: MutableMap<BaseRealmObject, BaseRealmObject>,
): Boolean = q(index, elements, updatePolicy, cache)
