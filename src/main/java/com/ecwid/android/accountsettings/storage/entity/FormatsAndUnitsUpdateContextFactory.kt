package com.ecwid.android.accountsettings.storage.entity

import app.entity.EntityUpdates

/**
 * Each invocation builds a fresh mapper; nothing is cached between calls.
 */
object FormatsAndUnitsUpdateContextFactory : () -> Any? by ({
    EntityUpdates.EntityMapper<FormatsAndUnits, FormatsAndUnitsRealmEntity>(
        FormatsAndUnitsMapping,
        FormatsAndUnitsRealmEntity.FormatsAndUnitsMapper,
    )
})
