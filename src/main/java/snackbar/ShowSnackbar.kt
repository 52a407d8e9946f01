package snackbar

import android.view.View
import app.ui.window.UiMessages

/** Shows the message in a snackbar on this view. */
fun View.showSnackbar(message: String) = UiMessages.showSnackbar(this, message)
