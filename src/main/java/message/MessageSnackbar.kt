package message

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Shows a message to the user in a snackbar at the bottom of [view]'s window, for a long duration. */
object MessageSnackbar {
    fun show(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }
}
