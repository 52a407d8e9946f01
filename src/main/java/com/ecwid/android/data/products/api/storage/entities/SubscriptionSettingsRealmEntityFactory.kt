/*
 * Provides a function that creates an empty SubscriptionSettingsRealmEntity and fills it from a
 * SubscriptionSettings model.
 */
package com.ecwid.android.data.products.api.storage.entities

import app.product.model.SubscriptionSettings

object SubscriptionSettingsRealmEntityFactory {
    val instance: (SubscriptionSettings) -> SubscriptionSettingsRealmEntity = {
        subscriptionSettings -> SubscriptionSettingsRealmEntity().apply {
            // All field copying is delegated to the nested updater, with this new entity as the
            // target.
            SubscriptionSettingsRealmEntity.SubscriptionSettingsUpdater.update(subscriptionSettings, this)
        }
    }
}
