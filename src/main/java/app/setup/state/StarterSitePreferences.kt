/*
 * Stores starter-site setup state in a SharedPreferences file from PreferencesProvider, with each
 * value exposed as a property whose getter reads the file and whose setter writes to it. Every
 * setter writes with commit = true and only then calls onPropertyChanged with a reference to the
 * property. A subclass override therefore reads the new value if it reads the property back.
 * Boolean flags share saveBoolean, while the time range, chat state and position write directly.
 * The time range is packed into a plus-separated string and unpacked with fallbacks.
 */
package app.setup.state

import android.content.SharedPreferences
import androidx.core.content.edit
import app.account.PreferencesProvider
import app.account.PreferencesProvider.PreferenceFile
import app.core2.PreferencesDateUtils
import app.datefilter.DateRangePeriod
import app.datefilter.TimeRange
import com.ecwid.android.utils.NonFatalExceptionsManager
import com.ecwid.android.utils.SafeEnumUtils
import java.util.Date
import kotlin.reflect.KMutableProperty0
import chatstate.SupportChatState

open class StarterSitePreferences {

    /**
     * Fetched once when the instance is built; every property of this instance reads and writes
     * through it.
     */
    val prefs: SharedPreferences =
        PreferencesProvider.getPreferences(PreferenceFile.STARTER_SITE)

    // Stored as "<period>+<fromMillis>+<toMillis>"; anything unreadable falls back to a lifetime range.
    var timeRange: TimeRange
        get() {
            // An absent key gives "", which splits into one element, so the size check fails and
            // the lifetime fallback is returned.
            PreferencesDateUtils.getStringOrDefault(prefs, TIME_RANGE_PREFERENCES, "")
                .split("+").let {
                    // For example "X+100+200" splits into three parts and is decoded, while
                    // "X+100" has two and falls through to the fallback.
                    if (it.size == 3) {
                        val rangePeriod =
                            DateRangePeriod.values()
                                .firstOrNull { v -> v.name.equals(it[0], ignoreCase = false) }
                        // An unknown name is only reported, not thrown. It is reported again on
                        // every read, and the read still ends in the fallback below.
                        if (rangePeriod == null) {
                            NonFatalExceptionsManager.recordNonFatal(
                                SafeEnumUtils.UnknownEnumValueException(
                                    DateRangePeriod::class.java,
                                    it[0]
                                )
                            )
                        }
                        // A part that does not parse as a Long becomes null, which also leads to
                        // the fallback.
                        val fromDate = it[1].toLongOrNull()
                        val toDate = it[2].toLongOrNull()

                        if (rangePeriod != null && fromDate != null && toDate != null) {
                            return TimeRange(rangePeriod, Date(fromDate), Date(toDate))
                        }
                    }
                }

            // Both dates are the current time at this read, so two fallback reads can return
            // different instants.
            return TimeRange(DateRangePeriod.LIFETIME, Date(), Date())
        }
        set(value) {
            // Dates are written as epoch milliseconds: period P with 1000 and 2000 becomes
            // "P+1000+2000", which the getter splits back into the same three parts.
            val timeRange = value.period.name + "+" +
                    value.fromDate.time + "+" +
                    value.toDate.time

            // commit = true writes synchronously, so the stored value is already in place when the
            // listener below runs.
            prefs.edit(commit = true) {
                putString(TIME_RANGE_PREFERENCES, timeRange)
            }
            onPropertyChanged(this::timeRange)
        }

    /**
     * saveBoolean returns Unit, and the .also block only sequences the listener call after the
     * write.
     */
    var isOrderPlaced: Boolean
        get() = prefs.getBoolean(
            _IS_ORDER_PLACED_PREFERENCES,
            _IS_ORDER_PLACED_DEFAULT_VALUE
        )
        set(value) = saveBoolean(_IS_ORDER_PLACED_PREFERENCES, value)
            .also { onPropertyChanged(this::isOrderPlaced) }

    var isPaymentSet: Boolean
        get() = prefs.getBoolean(
            _IS_PAYMENT_SET_PREFERENCES,
            _IS_PAYMENT_SET_DEFAULT_VALUE
        )
        set(value) = saveBoolean(_IS_PAYMENT_SET_PREFERENCES, value)
            .also { onPropertyChanged(this::isPaymentSet) }

    var isProductCreated: Boolean
        get() = prefs.getBoolean(
            _IS_PRODUCT_CREATED_PREFERENCES,
            _IS_PRODUCT_CREATED_DEFAULT_VALUE
        )
        set(value) = saveBoolean(_IS_PRODUCT_CREATED_PREFERENCES, value)
            .also { onPropertyChanged(this::isProductCreated) }

    var isProductsListEmpty: Boolean
        get() = prefs.getBoolean(
            _IS_PRODUCTS_LIST_EMPTY_PREFERENCES,
            _IS_PRODUCTS_LIST_EMPTY_DEFAULT_VALUE
        )
        set(value) = saveBoolean(_IS_PRODUCTS_LIST_EMPTY_PREFERENCES, value)
            .also { onPropertyChanged(this::isProductsListEmpty) }

    var isSampleProductsDeleted: Boolean
        get() = prefs.getBoolean(
            _IS_SAMPLE_PRODUCTS_DELETED_PREFERENCES,
            _IS_SAMPLE_PRODUCTS_DELETED_DEFAULT_VALUE
        )
        set(value) = saveBoolean(_IS_SAMPLE_PRODUCTS_DELETED_PREFERENCES, value)
            .also { onPropertyChanged(this::isSampleProductsDeleted) }

    var isShippingSet: Boolean
        get() = prefs.getBoolean(
            _IS_SHIPPING_SET_PREFERENCES,
            _IS_SHIPPING_SET_DEFAULT_VALUE
        )
        set(value) = saveBoolean(_IS_SHIPPING_SET_PREFERENCES, value)
            .also { onPropertyChanged(this::isShippingSet) }

    var isSiteEdited: Boolean
        get() = prefs.getBoolean(
            _IS_SITE_EDITED_PREFERENCES,
            _IS_SITE_EDITED_DEFAULT_VALUE
        )
        set(value) = saveBoolean(_IS_SITE_EDITED_PREFERENCES, value)
            .also { onPropertyChanged(this::isSiteEdited) }

    var isStoreNameOrAddressChanged: Boolean
        get() = prefs.getBoolean(
            _IS_STORE_NAME_OR_ADDRESS_CHANGED,
            _IS_STORE_NAME_OR_ADDRESS_CHANGED_DEFAULT_VALUE
        )
        set(value) = saveBoolean(_IS_STORE_NAME_OR_ADDRESS_CHANGED, value)
            .also { onPropertyChanged(this::isStoreNameOrAddressChanged) }

    var isBusinessParametersFilled: Boolean
        get() = prefs.getBoolean(
            _IS_BUSINESS_PARAMETERS_FILLED_PREFERENCES,
            _IS_BUSINESS_PARAMETERS_FILLED_DEFAULT_VALUE
        )
        set(value) = saveBoolean(_IS_BUSINESS_PARAMETERS_FILLED_PREFERENCES, value)
            .also { onPropertyChanged(this::isBusinessParametersFilled) }

    var isProductFromWizardCreated: Boolean
        get() = prefs.getBoolean(
            _IS_PRODUCT_FROM_WIZARD_CREATED,
            _IS_PRODUCT_FROM_WIZARD_CREATED_DEFAULT_VALUE
        )
        set(value) = saveBoolean(_IS_PRODUCT_FROM_WIZARD_CREATED, value)
            .also { onPropertyChanged(this::isProductFromWizardCreated) }

    var isStoreSetupParametersFilled: Boolean
        get() = prefs.getBoolean(
            _IS_STORE_SETUP_PARAMETERS_FILLED_PREFERENCES,
            _IS_STORE_SETUP_PARAMETERS_FILLED_DEFAULT_VALUE
        )
        set(value) = saveBoolean(_IS_STORE_SETUP_PARAMETERS_FILLED_PREFERENCES, value)
            .also { onPropertyChanged(this::isStoreSetupParametersFilled) }

    var isStoreCoverChanged: Boolean
        get() = prefs.getBoolean(
            _IS_STORE_COVER_CHANGED,
            _IS_STORE_COVER_CHANGED_DEFAULT
        )
        set(value) = saveBoolean(_IS_STORE_COVER_CHANGED, value)
            .also { onPropertyChanged(this::isStoreCoverChanged) }

    /**
     * A missing key yields NONE. A stored string that names no SupportChatState constant makes
     * valueOf throw IllegalArgumentException.
     */
    var supportChatState: SupportChatState
        get() = SupportChatState.valueOf(
            PreferencesDateUtils
                .getStringOrDefault(prefs, SUPPORT_STATE_PREFERENCES, SupportChatState.NONE.name)
        )
        set(value) {
            // Stores the constant name, the same form the getter passes to valueOf.
            prefs.edit(commit = true) {
                putString(SUPPORT_STATE_PREFERENCES, value.name)
            }
            onPropertyChanged(this::supportChatState)
        }

    /**
     * Returns 0 when nothing was stored; no range is enforced on read or write.
     */
    var timeRangePosition: Int
        get() = prefs.getInt(TIME_RANGE_POSITION_PREFERENCES, 0)
        set(value) {
            prefs.edit(commit = true) {
                putInt(TIME_RANGE_POSITION_PREFERENCES, value)
            }
            onPropertyChanged(this::timeRangePosition)
        }

    // Called after a stored value changes; does nothing unless overridden.
    open fun onPropertyChanged(property: KMutableProperty0<*>) {}

    /**
     * Shared by all Boolean setters; it only writes and leaves the change notification to each
     * caller.
     */
    private fun saveBoolean(keyId: String, value: Boolean) {
        prefs.edit(commit = true) {
            putBoolean(keyId, value)
        }
    }

    /**
     * The string values are the keys on disk, so renaming a constant is harmless but changing its
     * string loses previously stored values.
     */
    private companion object {
        const val TIME_RANGE_PREFERENCES = "time_range_preferences"
        const val TIME_RANGE_POSITION_PREFERENCES = "time_range_position_preferences"
        const val SUPPORT_STATE_PREFERENCES = "support_state_preferences"

        const val _IS_ORDER_PLACED_PREFERENCES = "is_order_placed_preferences"
        /**
         * Each default here is returned when its key has never been written. Most flags default to
         * true. The sample-products-deleted, name-or-address-changed, product-from-wizard and
         * cover-changed flags default to false.
         */
        const val _IS_ORDER_PLACED_DEFAULT_VALUE = true

        const val _IS_PAYMENT_SET_PREFERENCES = "is_payment_set_preferences"
        const val _IS_PAYMENT_SET_DEFAULT_VALUE = true

        const val _IS_PRODUCT_CREATED_PREFERENCES = "is_product_created_preferences"
        const val _IS_PRODUCT_CREATED_DEFAULT_VALUE = true

        const val _IS_PRODUCTS_LIST_EMPTY_PREFERENCES = "is_products_list_empty"
        const val _IS_PRODUCTS_LIST_EMPTY_DEFAULT_VALUE = true

        const val _IS_SAMPLE_PRODUCTS_DELETED_PREFERENCES = "is_sample_products_deleted"
        const val _IS_SAMPLE_PRODUCTS_DELETED_DEFAULT_VALUE = false

        const val _IS_SHIPPING_SET_PREFERENCES = "is_shipping_set_preferences"
        const val _IS_SHIPPING_SET_DEFAULT_VALUE = true

        const val _IS_SITE_EDITED_PREFERENCES = "is_site_edited_preferences"
        const val _IS_SITE_EDITED_DEFAULT_VALUE = true

        const val _IS_STORE_NAME_OR_ADDRESS_CHANGED = "is_store_name_or_address_changed"
        const val _IS_STORE_NAME_OR_ADDRESS_CHANGED_DEFAULT_VALUE = false

        const val _IS_BUSINESS_PARAMETERS_FILLED_PREFERENCES =
            "is_business_parameters_filled_preferences"
        const val _IS_BUSINESS_PARAMETERS_FILLED_DEFAULT_VALUE = true

        const val _IS_PRODUCT_FROM_WIZARD_CREATED = "is_product_from_wizard_created"
        const val _IS_PRODUCT_FROM_WIZARD_CREATED_DEFAULT_VALUE = false

        const val _IS_STORE_SETUP_PARAMETERS_FILLED_PREFERENCES =
            "is_store_setup_filled_preferences"
        const val _IS_STORE_SETUP_PARAMETERS_FILLED_DEFAULT_VALUE = true

        const val _IS_STORE_COVER_CHANGED = "is_cover_changed"
        const val _IS_STORE_COVER_CHANGED_DEFAULT = false
    }
}
