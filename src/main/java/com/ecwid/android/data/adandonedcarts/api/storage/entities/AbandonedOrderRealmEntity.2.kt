package com.ecwid.android.data.adandonedcarts.api.storage.entities

import io.realm.kotlin.types.RealmObject
import storage.RealmEntity

// The Realm compiler plugin generates the managed accessors: unmanaged instances keep the
// values in the backing fields, managed ones read and write the database columns.
open class AbandonedOrderRealmEntity : RealmObject, RealmEntity {

    /**
     * Defaults give Realm its required no-argument constructor; id stays 0 until assigned.
     */
    var id: Long = 0

    var paymentMethod: String? = null

    var paymentModule: String? = null

    var refererUrl: String? = null

    var orderComments: String? = null

    var recoveredOrderId: Long? = null

    var recoveredPublicUid: String? = null

    var recoveryEmailSentTimestamp: String? = null

    var createTimestamp: Long? = null

    var reversedTaxApplied: Boolean = false

    var privateAdminNotes: String? = null

    var paymentParams: String? = null

    /**
     * Realm only allows links to other objects as nullable properties; null means no shipping
     * person is stored.
     */
    var shippingPerson: PersonInfoRealmEntity? = null

    var shippingOption: ShippingOptionRealmEntity? = null

}
