/*
 * Each call builds a new EntityMapper pairing CustomerRealmEntityMapper with
 * CustomerRealmEntity.Updater.
 */
package com.ecwid.android.data.customers.api.storage

import app.entity.EntityUpdates

val CustomerRealmEntityFactory = {
    EntityUpdates.EntityMapper(
        CustomerRealmEntityMapper,
        CustomerRealmEntity.Updater,
    )
}
