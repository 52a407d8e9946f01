/*
 * Persists a survey banner state as a Realm object keyed by entityId. StateEntityFactory builds
 * new entities from a state, StateCopier writes the three banner fields onto existing ones, and
 * stateConverter pairs both inside an EntityMapper.
 */
package com.ecwid.android.data.surveybanners

import io.realm.kotlin.types.annotations.PrimaryKey
import io.realm.kotlin.types.RealmObject
import app.entity.EntityUpdates as EntityConversion
import app.entity.RealmCallback
import survey.banner.CustomSurveyBannerState

internal class CustomSurveyBannerEntity : RealmObject {
    /**
     * StateEntityFactory fills this from the state's stateKey, and StateCopier never writes it, so
     * the key stays fixed across updates.
     */
    @PrimaryKey
    var entityId: String = ""

    var bannerId: String? = null

    var bannerState: String? = null

    var storeId: String? = null

    // Copies the banner fields of a state onto an existing entity; the primary key is left untouched.
    object StateCopier : RealmCallback<CustomSurveyBannerState, CustomSurveyBannerEntity> {
        override fun update(from: CustomSurveyBannerState, to: CustomSurveyBannerEntity) {
            to.bannerId = from.bannerId
            to.bannerState = from.bannerState
            to.storeId = from.storeId
        }
    }

    companion object {
        /**
         * Built on first access, then reused.
         */
        val stateConverter: Lazy<EntityConversion.EntityMapper<CustomSurveyBannerState, CustomSurveyBannerEntity>> = lazy {
            EntityConversion.EntityMapper(
                StateEntityFactory,
                StateCopier,
            )
        }
    }
}
