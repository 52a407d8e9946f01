package app.core

import androidx.annotation.StringRes
import app.di10.AppResources
import app.ui.window.UiMessages

/** The app's user-interface messages. */
object UI {

    val toaster = Toaster()

    /** Shows a string resource in a short toast. */
    class Toaster {
        fun show(@StringRes messageRes: Int) = UiMessages.showToast(AppResources.getString(messageRes))
    }
}
