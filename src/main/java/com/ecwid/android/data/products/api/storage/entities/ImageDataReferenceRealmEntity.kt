/*
 * Keeps one product image's URLs at five sizes as a Realm object, copied from an ImageUrls value,
 * and removes itself when a cascade delete reaches it.
 */
package com.ecwid.android.data.products.api.storage.entities

import media.ProductImage.ImageUrls
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.RealmObject
import storage.RealmEntity

// The Realm compiler plugin generates the managed accessors, the companion schema, equals, hashCode and toString.
public open class ImageDataReferenceRealmEntity : RealmObject, RealmEntity {
  public var image160pxUrl: String? = ""
  public var image400pxUrl: String? = ""
  public var image800pxUrl: String? = ""
  public var image1500pxUrl: String? = ""
  public var imageOriginalUrl: String? = ""

  /**
   * Realm needs this no-argument constructor; it leaves all five URLs at their defaults.
   */
  public constructor() {
  }

  public constructor(imageUrls: ImageUrls) : this() {
  	this.image160pxUrl = imageUrls.thumbnail
  	this.image400pxUrl = imageUrls.small
  	this.image800pxUrl = imageUrls.medium
  	this.image1500pxUrl = imageUrls.large
  	this.imageOriginalUrl = imageUrls.original
  }

  public final override fun deleteCascadeFromRealm(mutableRealm: MutableRealm): Unit {
    // Deletes just this object, since it holds only strings and no child entities.
    mutableRealm.delete(this)
  }
}
