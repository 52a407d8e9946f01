/*
 * Persists one product filter in Realm, keyed by its name, with category ids, optional enabled and
 * in-stock flags, and sort settings; cascade deletion removes the owned id list before the object.
 */
package com.ecwid.android.data.products.api.storage.entities

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import storage.RealmEntity

public open class ProductsFilterSettingsRealmEntity : RealmObject, RealmEntity {
  @io.realm.kotlin.types.annotations.PrimaryKey
  public var filterName: String = "default products filter"

  public var showOnFrontPage: Long = -1

  public var categoriesIds: RealmList<Long> = realmListOf()

  /**
   * Nullable, so null is a third state besides true and false.
   */
  public var isEnabled: Boolean? = null

  public var isInStock: Boolean? = null

  public var sortBy: String = ""

  public var sortOrder: String = "ASCENDING"

  /** Deletes the owned category id list first, then this object. */
  public final override fun deleteCascadeFromRealm(realm: MutableRealm) {
    // The list is deleted while this object is still live and can reach it.
    arrayOf<RealmList<Long>>(categoriesIds).forEach {
       realm.delete(it)
    }
    realm.delete(this)
  }
}
