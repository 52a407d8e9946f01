/*
 * Function object that writes a non-null passcode into a preference entity; a null value leaves
 * the entity untouched.
 */
package app.passcode

import com.ecwid.android.data.passcode.storage.PassCodePreferenceEntity

class PassCodeSaver(private val value: String?) : (PassCodePreferenceEntity) -> Unit {
    override fun invoke(entity: PassCodePreferenceEntity) {
        value?.let {
            entity.passCodeValue = value
        }
    }
}
