/*
 * Maps feature toggles to their storage entity by handing the whole source object to the entity
 * constructor.
 */
package com.ecwid.android.accountsettings.storage.entity

import app.merchant.FeatureToggles

internal object FeatureTogglesEntityMapper : (FeatureToggles) -> FeatureTogglesRealmEntity {
    override fun invoke(featureToggles: FeatureToggles): FeatureTogglesRealmEntity {
        return FeatureTogglesRealmEntity(featureToggles)
    }
}
