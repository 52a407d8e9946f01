package ui

import app.search.ButtonBinder
import com.google.android.material.button.MaterialButton

/** Whether a form's submit button takes taps. */
enum class SearchButtonStates {
    ENABLED,
    DISABLED,
}

/** Enables [button] or disables it, as [state] says. */
fun ButtonBinder.setButtonState(button: MaterialButton, state: SearchButtonStates) {
    button.isEnabled = state == SearchButtonStates.ENABLED
}
