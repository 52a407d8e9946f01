/*
 * Each invocation builds a new EntityMapper that pairs FormatsAndUnitsEntityMapper with
 * FormatsAndUnitsRealmEntity.FormatsAndUnitsMapper, and nothing is cached between calls.
 */
package com.ecwid.android.accountsettings.storage.entity

import app.entity.EntityUpdates
import app.merchant.FormatsAndUnits

object FormatsAndUnitsUpdateContextFactory : () -> Any? by ({
    EntityUpdates.EntityMapper<FormatsAndUnits, FormatsAndUnitsRealmEntity>(
        FormatsAndUnitsEntityMapper,
        FormatsAndUnitsRealmEntity.FormatsAndUnitsMapper,
    )
})
