package r30

import android.content.SharedPreferences
import android.net.Uri
import android.preference.PreferenceManager
import app.features.StoreFeature
import com.ecwid.android.AppResources

/** The campaign (UTM) parameters kept in preferences that the admin links carry, and the source each feature reports. */
object PreferenceStore {

    val defaultFeature: StoreFeature = StoreFeature.APP

    fun sourceOf(feature: StoreFeature): String = feature.sourceName

    val utmStore = UtmStore()

    /** The stored parameters, a query string such as "utm_source=x&utm_campaign=y" under [key]; parsed once, then cached. */
    class UtmStore {
        val lock = Any()
        var cached: Map<String, String>? = null
        val key = "utm_parameters"
        val prefs: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(AppResources.context) }

        fun parse(value: String?): Map<String, String> {
            if (value.isNullOrBlank()) return emptyMap()
            val uri = Uri.parse("?$value")
            return uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
        }
    }
}
