/*
 * Maps registration answers to their storage entity by passing the whole source object to the
 * entity constructor.
 */
package com.ecwid.android.accountsettings.storage.entity

import app.merchant.RegistrationAnswers

internal object RegistrationAnswersEntityMapper : (RegistrationAnswers) -> RegistrationAnswersRealmEntity {
    override fun invoke(registrationAnswers: RegistrationAnswers): RegistrationAnswersRealmEntity {
        return RegistrationAnswersRealmEntity(registrationAnswers)
    }
}
