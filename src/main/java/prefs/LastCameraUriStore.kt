package prefs

import android.content.SharedPreferences
import android.net.Uri
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The address of the last photo asked of the camera, kept in [preferences] under [key] so that it outlives the
 * process while the camera app is in front; null while none is stored.
 */
class LastCameraUriStore(
    private val preferences: SharedPreferences,
    private val key: String,
) : ReadWriteProperty<Any?, Uri?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Uri? =
        preferences.getString(key, null)?.let(Uri::parse)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Uri?) {
        preferences.edit().putString(key, value?.toString()).apply()
    }
}
