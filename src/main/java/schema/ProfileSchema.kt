/*
 * Lists the Realm model classes of the profile realm as one fixed set. The set is built the first
 * time the object is read and is then shared by every caller. Realm Kotlin builds a realm's schema
 * from a set of this shape, so a class left out of it cannot be stored in a realm opened with it.
 * None of these classes also appears in RealmSchemaRegistry or SettingsSchema.
 */
package schema

import com.ecwid.android.accountsettings.storage.entity.AbandonedSalesSettingsRealmEntity
import com.ecwid.android.accountsettings.storage.entity.CarrierSettingsRealmEntity
import com.ecwid.android.accountsettings.storage.entity.FbMessengerSettingsRealmEntity
import com.ecwid.android.accountsettings.storage.entity.FeatureTogglesRealmEntity
import com.ecwid.android.accountsettings.storage.entity.FormatsAndUnitsRealmEntity
import com.ecwid.android.accountsettings.storage.entity.LightspeedPaymentsDetailsRealmEntity
import com.ecwid.android.accountsettings.storage.entity.LightspeedPaymentsOfferSettingsRealmEntity
import com.ecwid.android.accountsettings.storage.entity.ProfilePaymentOptionRealmEntity
import com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity
import com.ecwid.android.accountsettings.storage.entity.ProfileShippingOptionRealmEntity
import com.ecwid.android.accountsettings.storage.entity.RecurringSubscriptionsSettingsRealmEntity
import com.ecwid.android.accountsettings.storage.entity.RegistrationAnswersRealmEntity
import com.ecwid.android.accountsettings.storage.entity.SupportedPaymentMethodsStatusesRealmEntity
import com.ecwid.android.accountsettings.storage.entity.TableRateConditionsRealmEntity
import com.ecwid.android.accountsettings.storage.entity.TableRateDetailsRealmEntity
import com.ecwid.android.accountsettings.storage.entity.TableRateRealmEntity
import com.ecwid.android.accountsettings.storage.entity.TaxInvoiceSettingsRealmEntity
import com.ecwid.android.accountsettings.storage.entity.TaxRuleRealmEntity
import com.ecwid.android.accountsettings.storage.entity.TaxesRealmEntity
import com.ecwid.android.accountsettings.storage.entity.ZoneRealmEntity
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KClass

/**
 * The classes that the profile realm (profile.realm) keeps: the store profile and its parts.
 */
object ProfileSchema {
    /**
     * The set holds twenty entries, each a different class, so its size is 20. setOf keeps the
     * written order and silently folds a repeated entry into one, so a duplicate line is harmless
     * but a missing one is not. The explicit type argument pins every element to KClass<out
     * TypedRealmObject>, so a class that is not a Realm object fails to compile here. Any class
     * that a listed class reaches through a link, list or embedded field must be listed too, or
     * Realm rejects the schema when the realm is opened.
     */
    val classes: Set<KClass<out TypedRealmObject>> = setOf<KClass<out TypedRealmObject>>(
        AbandonedSalesSettingsRealmEntity::class,
        CarrierSettingsRealmEntity::class,
        FbMessengerSettingsRealmEntity::class,
        FeatureTogglesRealmEntity::class,
        FormatsAndUnitsRealmEntity::class,
        LightspeedPaymentsDetailsRealmEntity::class,
        LightspeedPaymentsOfferSettingsRealmEntity::class,
        ProfilePaymentOptionRealmEntity::class,
        ProfileRealmEntity::class,
        ProfileShippingOptionRealmEntity::class,
        RecurringSubscriptionsSettingsRealmEntity::class,
        RegistrationAnswersRealmEntity::class,
        SupportedPaymentMethodsStatusesRealmEntity::class,
        TableRateConditionsRealmEntity::class,
        TableRateDetailsRealmEntity::class,
        TableRateRealmEntity::class,
        TaxInvoiceSettingsRealmEntity::class,
        TaxRuleRealmEntity::class,
        TaxesRealmEntity::class,
        ZoneRealmEntity::class,
    )
}
