@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package wl0

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.CollectionOperatorType
import io.realm.kotlin.internal.RealmObjectHelper as RealmHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.schema.PropertyMetadata
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmList
import kotlin.reflect.KClass

/**
 * Realm's io.realm.kotlin.internal.RealmObjectHelper under its short name: each member hands on
 * to the helper's member that the generated accessors call.
 */
object o1_2 {

    /** getListByKey: the managed list of a list property. */
    internal fun <R> h(
        obj: RealmObjectReference<out BaseRealmObject>,
        property: PropertyMetadata,
        elementType: KClass<*>,
        operatorType: i_2,
        issueDynamicObject: Boolean,
        issueDynamicMutableObject: Boolean,
    ): o0_2<R> = RealmHelper.getListByKey(
        obj, property, elementType as KClass<R & Any>, operatorType.toRealm(), issueDynamicObject, issueDynamicMutableObject
    )

    /** getDictionaryByKey: the managed dictionary of a dictionary property. */
    fun <R> g(
        obj: RealmObjectReference<out BaseRealmObject>,
        property: PropertyMetadata,
        elementType: KClass<*>,
        operatorType: i_2,
        issueDynamicObject: Boolean,
        issueDynamicMutableObject: Boolean,
    ): RealmDictionary<R> = RealmHelper.getDictionaryByKey(
        obj, property, elementType as KClass<R & Any>, operatorType.toRealm(), issueDynamicObject, issueDynamicMutableObject
    )

    /** dynamicGet: a field's value read by name. */
    fun <R : Any> c(
        obj: RealmObjectReference<out BaseRealmObject>,
        propertyName: String,
        clazz: KClass<R>,
        optional: Boolean,
        issueDynamicMutableObject: Boolean,
    ): R? = RealmHelper.dynamicGet(obj, propertyName, clazz, optional, issueDynamicMutableObject)

    /** dynamicGetList: a list field read by name. */
    fun <R : Any> d(
        obj: RealmObjectReference<out BaseRealmObject>,
        propertyName: String,
        clazz: KClass<R>,
        optional: Boolean,
        issueDynamicMutableObject: Boolean,
    ): RealmList<R> = RealmHelper.dynamicGetList(obj, propertyName, clazz, optional, issueDynamicMutableObject) as RealmList<R>

    /** dynamicSetValue: a field set by name. */
    fun <R> e(
        obj: RealmObjectReference<out BaseRealmObject>,
        propertyName: String,
        value: R,
        updatePolicy: UpdatePolicy,
        cache: MutableMap<BaseRealmObject, BaseRealmObject>,
    ) = RealmHelper.dynamicSetValue(obj, propertyName, value, updatePolicy, cache)

    /** realmHashCode */
    fun i(obj: BaseRealmObject): Int = RealmHelper.realmHashCode(obj)

    /** realmToString */
    fun j(obj: BaseRealmObject): String = RealmHelper.realmToString(obj)

    private fun i_2.toRealm(): CollectionOperatorType = CollectionOperatorType.valueOf(name)
}
