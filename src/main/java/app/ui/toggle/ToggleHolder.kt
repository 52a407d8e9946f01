package app.ui.toggle

import androidx.lifecycle.MutableLiveData

/**
 * Holds an on/off value that a click flips.
 */
interface ToggleHolder {
    val liveData: MutableLiveData<Boolean>
}
