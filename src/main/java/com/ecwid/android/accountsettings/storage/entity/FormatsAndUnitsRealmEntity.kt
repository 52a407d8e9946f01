/*
 * Holds the store's formats and units in a storable entity and fills it from the domain
 * FormatsAndUnits. The secondary constructor starts from the defaults below and then runs
 * FormatsAndUnitsMapper.update. That mapper overwrites every field from the source, so the same
 * code serves new and existing entities. Enums are kept by name and time and date formats by their
 * format string. The companion exposes a lazily built update context for EntityUpdates.
 */
package com.ecwid.android.accountsettings.storage.entity

import androidx.annotation.Keep
import app.entity.EntityUpdates
import app.entity.RealmCallback
import app.merchant.FormatsAndUnits
import decimals.DecimalSplitter
import jm0.g_2

/**
 * The store's display formats and units as ProfileRealmEntity.formatsAndUnits stores them: enums
 * by name or format string, separators as text, the currency rate as unscaled value and scale.
 */
@Keep
class FormatsAndUnitsRealmEntity() : g_2 {
    var currency: String? = null
    var currencyPrefix: String? = null
    var currencySuffix: String? = null
    /**
     * Defaults such as precision 2 and a rate of 1 hold only until the mapper runs, since the
     * mapper sets every field.
     */
    var currencyPrecision: Int = 2
    var currencyGroupSeparator: String? = null
    var currencyDecimalSeparator: String? = null
    var currencyTruncateZeroFractional: Boolean = false
    /**
     * Paired with currencyRateScale. Both come from one split of the rate, so they must be written
     * together.
     */
    var currencyRateUnscaled: Long = 1
    var currencyRateScale: Int = 0
    var weightUnit: String? = null
    var weightPrecision: Int = 2
    var weightGroupSeparator: String? = null
    var weightDecimalSeparator: String? = null
    var weightTruncateZeroFractional: Boolean = false
    var dimensionsUnit: String? = null
    var timeFormat: String? = null
    var dateFormat: String? = null
    var timezone: String? = null
    var orderNumberPrefix: String? = null
    var orderNumberSuffix: String? = null
    var plainAddressFormat: String? = null
    var multilineAddressFormat: String? = null

    constructor(formatsAndUnits: FormatsAndUnits) : this() {
        // The no-argument constructor runs first, so the mapper sees an entity with defaults and
        // replaces them all.
        FormatsAndUnitsMapper.update(formatsAndUnits, this)
    }

    // Copies the domain formats onto an existing entity.
    object FormatsAndUnitsMapper : RealmCallback<FormatsAndUnits, FormatsAndUnitsRealmEntity> {
        override fun update(source: FormatsAndUnits, entity: FormatsAndUnitsRealmEntity) {
            entity.currency = source.currencyCode
            entity.currencyPrefix = source.currencyPrefix
            entity.currencySuffix = source.currencySuffix
            entity.currencyPrecision = source.currencyPrecision
            entity.currencyGroupSeparator = source.currencyFormat.groupSeparator
            entity.currencyDecimalSeparator = source.currencyFormat.decimalSeparator
            entity.currencyTruncateZeroFractional = source.currencyTruncateZeroFractional
            // The rate is split once, and its unscaled value and scale go into separate fields.
            val rate = DecimalSplitter.split(source.currencyRate)
            entity.currencyRateUnscaled = rate.unscaledValue
            entity.currencyRateScale = rate.scale
            // Only the constant's name is stored, so renaming a weight or dimensions unit constant
            // leaves stored values that no longer match it.
            entity.weightUnit = source.weightUnit.name
            entity.weightPrecision = source.weightPrecision
            entity.weightGroupSeparator = source.weightFormat.groupSeparator
            entity.weightDecimalSeparator = source.weightFormat.decimalSeparator
            entity.weightTruncateZeroFractional = source.weightTruncateZeroFractional
            entity.dimensionsUnit = source.dimensionsUnit.name
            entity.timeFormat = source.timeFormat.format
            entity.dateFormat = source.dateFormat.format
            entity.timezone = source.timezone
            entity.orderNumberPrefix = source.orderNumberPrefix
            entity.orderNumberSuffix = source.orderNumberSuffix
            entity.plainAddressFormat = source.plainAddressFormat
            entity.multilineAddressFormat = source.multilineAddressFormat
        }
    }

    companion object {
        /**
         * Built on first access and then shared by every caller.
         */
        val updateContext: EntityUpdates.EntityMapper<FormatsAndUnits, FormatsAndUnitsRealmEntity> by lazy {
            FormatsAndUnitsUpdateContextFactory() as EntityUpdates.EntityMapper<FormatsAndUnits, FormatsAndUnitsRealmEntity>
        }
    }
}
