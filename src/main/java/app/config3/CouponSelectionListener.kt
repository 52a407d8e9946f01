package app.config3

import android.content.Context
import android.content.SharedPreferences
import app.di10.AppResources

/** Values of the session kept across launches: the link that referred the user to the app. */
class CouponSelectionListener {
    val referrerStore = ReferrerStore(
        AppResources.context.getSharedPreferences("referrer", Context.MODE_PRIVATE),
        "referring_link",
    )

    /** One stored value under [key]; writers hold [lock] and clear [cachedValue] so the next read loads it anew. */
    class ReferrerStore(val preferences: SharedPreferences, val key: String) {
        val lock = Any()

        @Volatile
        var cachedValue: String? = null
    }
}
