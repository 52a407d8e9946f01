/*
 * Keeps a shipping option as a Realm object and copies values from ShippingOption2 into it. The
 * lazy mapper pairs a factory for new entities with a copier that updates an existing one. The
 * factory runs the copier on a blank entity, so new and updated entities are filled the same way.
 * The copier also rewrites the indexed search-key fields from the names on every copy.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import app.entity.EntityUpdates
import app.entity.RealmCallback
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Index
import app.orders.model.ShippingOption2
import search.SearchKeyBuilder

/**
 * [ShippingOption2] entity for the Realm persistence layer.
 */
public class ShippingOptionRealmEntity() : RealmObject {
  public var shippingRate: Double? = null

  public var estimatedTransitTime: String? = null

  public var shippingCarrierName: String? = null

  public var shippingMethodName: String? = null

  public var pickupInstruction: String? = null

  /**
   * Starts as false rather than null, but the copier replaces it with the source value.
   */
  public var isPickup: Boolean? = false

  public var fulfillmentType: String? = null

  /**
   * Written only by the copier; it stays null whenever shippingMethodName is null.
   */
  @Index
  public var shippingMethodNameInsensitive: String? = null

  @Index
  public var shippingCarrierNameInsensitive: String? = null

  public companion object {
    /**
     * The mapper is built on first access, not when the class loads.
     */
    public val lazyMapper: Lazy<EntityUpdates.EntityMapper<ShippingOption2, ShippingOptionRealmEntity>> =
        lazy { EntityUpdates.EntityMapper<ShippingOption2, ShippingOptionRealmEntity>(MapperDefaults,
        EntityValueCopier) }
  }

  // Makes the entity of a shipping option that is not stored yet.
  private object MapperDefaults : (ShippingOption2) -> ShippingOptionRealmEntity {
    override fun invoke(option: ShippingOption2): ShippingOptionRealmEntity =
        ShippingOptionRealmEntity().also { EntityValueCopier.update(option, it) }
  }

  private object EntityValueCopier : RealmCallback<Any?, RealmObject> {
    public override fun update(obj: Any?, dst: RealmObject): Unit {
      // Both casts throw if the caller passes any other type, so callers must pair a
      // ShippingOption2 with this entity.
      val src = obj as ShippingOption2
      val realm = (dst as ShippingOptionRealmEntity)
      realm.shippingRate = src.shippingRate
      realm.estimatedTransitTime = src.estimatedTransitTime
      realm.shippingCarrierName = src.shippingCarrierName
      realm.shippingMethodName = src.shippingMethodName
      realm.pickupInstruction = src.pickupInstruction
      realm.isPickup = src.isPickup
      realm.fulfillmentType = src.fulfillmentType
      // Search keys are derived from the names that were just copied
      val searchKeyBuildHelper = realm.shippingMethodName
      // A null name gives a null key, so SearchKeyBuilder never receives null.
      realm.shippingMethodNameInsensitive = if (searchKeyBuildHelper == null) null else
          SearchKeyBuilder.build(searchKeyBuildHelper)
      val searchKeyBuildHelper0 = realm.shippingCarrierName
      realm.shippingCarrierNameInsensitive = if (searchKeyBuildHelper0 == null) null else
          SearchKeyBuilder.build(searchKeyBuildHelper0)
    }
  }
}
