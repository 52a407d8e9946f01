/*
 * Keeps the abandoned-carts count and recovered revenue in their own preferences file, each
 * through a delegate that reads its key at most once and caches the value. Writes update the cache
 * and persist asynchronously with apply, and getStats widens both values into a summary.
 */
package app.stats

import android.content.SharedPreferences
import app.account.PreferencesProvider
import app.summary.AbandonedOrdersSummary
import kotlin.reflect.KProperty

class AbandonedCartsStats {
    private val prefs = PreferencesProvider.getPreferences(PreferencesProvider.PreferenceFile.ABANDONED_CARTS_SUMMARY)

    /**
     * Type-specific SharedPreferences accessors are passed in, so one delegate serves both Int and
     * Float keys.
     */
    private inner class PrefValue<T : Number>(
        private val key: String,
        private val defaultValue: T,
        private val getter: SharedPreferences.(String, T) -> T,
        private val setter: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor,
    ) {
        private var value: T = defaultValue
        // Marks the cache as authoritative, so a default value that was loaded or written is not
        // read again.
        private var saved: Boolean = false
        // Reads the stored value once, while the cached one is still the default
        operator fun getValue(ref: Any?, property: KProperty<*>): T {
            if (value == defaultValue && !saved) {
                value = prefs.getValue(key, defaultValue)
                saved = true
            }
            return value
        }
        private fun SharedPreferences.getValue(key: String, defaultValue: T) = getter(key, defaultValue)

        // Writes through to prefs and keeps the value as the cached one.
        operator fun setValue(ref: Any?, property: KProperty<*>, newValue: T) {
            value = newValue
            saved = true
            prefs.edit().setter(key, newValue).apply()
        }
    }

    internal var count by PrefValue(
        "abandoned_carts_count",
        defaultValue = 0,
        getter = SharedPreferences::getInt,
        setter = SharedPreferences.Editor::putInt
    )

    internal var recoveredRevenue by PrefValue(
        "abandoned_carts_recovered_revenue",
        defaultValue = 0f,
        getter = SharedPreferences::getFloat,
        setter = SharedPreferences.Editor::putFloat
    )

    /**
     * Example: count 3 and revenue 12.5f become 3L and 12.5.
     */
    fun getStats() = AbandonedOrdersSummary(count.toLong(), recoveredRevenue.toDouble())
}
