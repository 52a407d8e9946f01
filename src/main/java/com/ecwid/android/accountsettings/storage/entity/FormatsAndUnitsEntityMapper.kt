/*
 * Converts formats and units into their storage entity, leaving field copying to the entity
 * constructor that takes the source object.
 */
package com.ecwid.android.accountsettings.storage.entity

import app.merchant.FormatsAndUnits

internal object FormatsAndUnitsEntityMapper : (FormatsAndUnits) -> FormatsAndUnitsRealmEntity {
    override fun invoke(formatsAndUnits: FormatsAndUnits): FormatsAndUnitsRealmEntity {
        return FormatsAndUnitsRealmEntity(formatsAndUnits)
    }
}
