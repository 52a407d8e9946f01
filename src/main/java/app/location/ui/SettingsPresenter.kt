package app.location.ui

import android.view.View
import app.ui.window.UiMessages

/**
 * A presenter of a store settings screen: it is attached to its view and detached, paused and refreshed, opens the
 * country and region pickers, and shows errors. SettingsPresenter(view) is the plain one that only shows errors on
 * that view; the steps a presenter has no use for do nothing.
 */
interface SettingsPresenter {

    fun attach(view: Any) {}

    fun detach() {}

    fun pauseView() {}

    fun refresh() {}

    fun showCountrySettings() {}

    fun showRegionSettings() {}

    /** The user confirmed the screen's question. */
    fun onConfirmAction() {}

    /** The user pressed Done. */
    fun onDoneAction() {}

    /** Shows the error message [messageRes] to the user. */
    fun showError(messageRes: Int) = UiMessages.showMessage(messageRes)

    companion object {
        /** Shows errors as a snackbar on [view]. */
        operator fun invoke(view: View): SettingsPresenter = object : SettingsPresenter {
            override fun showError(messageRes: Int) = UiMessages.showSnackbar(view, view.context.getString(messageRes))
        }
    }
}
