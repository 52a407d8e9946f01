package app.prefs

import android.net.Uri

/**
 * The link that the app opens for a blog article: the article's own link with the campaign (UTM) parameters that
 * the app's links carry ([r30.PreferenceStore]); parameters the link already has are kept.
 */
object PreferenceStore {

    fun keyFor(link: String): String {
        val utmStore = r30.PreferenceStore.utmStore
        val stored = synchronized(utmStore.lock) {
            utmStore.cached ?: utmStore.parse(utmStore.prefs.getString(utmStore.key, null)).also { utmStore.cached = it }
        }
        val uri = Uri.parse(link)
        val source = r30.PreferenceStore.sourceOf(r30.PreferenceStore.defaultFeature)
        val params = stored.toMutableMap().apply {
            if (get("utm_campaign") == null) put("utm_campaign", "androidapp")
            if (get("utm_source") == null) put("utm_source", source)
            put("utm_medium", "androidapp_$source")
        }.filterKeys { uri.getQueryParameter(it) == null }
        return params.entries.fold(uri.buildUpon()) { b, (k, v) -> b.appendQueryParameter(k, v) }.build().toString()
    }
}
