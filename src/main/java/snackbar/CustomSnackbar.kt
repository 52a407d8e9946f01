package snackbar

import android.view.View
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference

/** The snackbar shown last through [show]; screens dismiss it when they are left. */
object CustomSnackbar {

    private var current: WeakReference<Snackbar>? = null

    fun show(view: View, text: CharSequence) {
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).also { current = WeakReference(it) }.show()
    }

    fun dismiss() {
        current?.get()?.dismiss()
        current = null
    }
}
