/*
 * Holds a merchant's registration answers, the platform and goods strings, as a Realm object,
 * copying both from a RegistrationAnswers either when constructed or later through the writer,
 * which the companion pairs with RegistrationAnswersEntityMapper.
 */
package com.ecwid.android.accountsettings.storage.entity

import androidx.annotation.Keep
import io.realm.kotlin.types.RealmObject
import app.merchant.RegistrationAnswers
import app.entity.EntityUpdates
import app.entity.RealmCallback

@Keep
open class RegistrationAnswersRealmEntity() : RealmObject {

    /**
     * Copies the same two fields the writer sets, so both paths give equal entities.
     */
    constructor(registrationAnswers: RegistrationAnswers) : this() {
        this.platform = registrationAnswers.platform
        this.goods = registrationAnswers.goods
    }

    var goods: String? = null
    var platform: String? = null

    object RegistrationAnswersValueWriter : RealmCallback<Any, RealmObject> {
        /**
         * Both casts are unchecked, so any other argument types throw ClassCastException.
         */
        override fun update(realmObjectItem: Any, instanceOfClass: RealmObject) {
            with(instanceOfClass as RegistrationAnswersRealmEntity) {
                val item = realmObjectItem as RegistrationAnswers
                platform = item.platform
                goods = item.goods
            }
        }
    }

    companion object {
        /**
         * Built on first access, then reused.
         */
        val updateContext: EntityUpdates.EntityMapper<RegistrationAnswers, RegistrationAnswersRealmEntity> by lazy {
            EntityUpdates.EntityMapper(RegistrationAnswersEntityMapper, RegistrationAnswersValueWriter)
        }
    }
}
