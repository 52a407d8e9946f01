package com.ecwid.android.data.adandonedcarts.api.storage.entities

import app.orders.model.HandlingFeeInfo

object HandlingFeeRealmEntityFactory {
    /** A new entity filled from the handling fee by the entity's own copier. */
    val instance: (HandlingFeeInfo) -> HandlingFeeRealmEntity = { info ->
        HandlingFeeRealmEntity().also { HandlingFeeRealmEntity.ValueCopier.update(info, it) }
    }
}
