/*
 * Wraps one AppCompat AlertDialog.Builder so callers chain setters and finish with create or show.
 * Every setter, short aliases included, forwards to the wrapped builder and returns this wrapper.
 * AlertDialog.Builder takes no show listener, so one is kept here and set on each dialog that
 * create builds.
 */
package dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * The builder that [app.search.AlertDialogFactory] hands out: an AppCompat alert dialog's title, message, view and
 * buttons, each setter returning this builder. A button's listener may be a dialog click listener or a plain action.
 */
class AlertDialogBuilder(val context: Context) {
    /**
     * Public, so settings made on it directly also shape the dialog that create builds.
     */
    val builder = AlertDialog.Builder(context)

    fun setTitle(titleId: Int): AlertDialogBuilder = apply { builder.setTitle(titleId) }

    fun setTitle(title: CharSequence?): AlertDialogBuilder = apply { builder.setTitle(title) }

    /**
     * setDialogTitle, title, b and i are aliases of setTitle with a string resource id.
     */
    fun setDialogTitle(titleId: Int): AlertDialogBuilder = setTitle(titleId)

    fun title(titleId: Int): AlertDialogBuilder = setTitle(titleId)

    fun b(titleId: Int): AlertDialogBuilder = setTitle(titleId)

    fun i(titleId: Int): AlertDialogBuilder = setTitle(titleId)

    fun setMessage(messageId: Int): AlertDialogBuilder = apply { builder.setMessage(messageId) }

    fun setMessage(message: CharSequence?): AlertDialogBuilder = apply { builder.setMessage(message) }

    /**
     * message takes text and hint takes a string resource id; both forward to setMessage.
     */
    fun message(message: CharSequence?): AlertDialogBuilder = setMessage(message)

    fun hint(messageId: Int): AlertDialogBuilder = setMessage(messageId)

    fun setView(view: View?): AlertDialogBuilder = apply { builder.setView(view) }

    fun setCancelable(cancelable: Boolean): AlertDialogBuilder = apply { builder.setCancelable(cancelable) }

    fun setPositiveButton(text: Int, listener: DialogInterface.OnClickListener?): AlertDialogBuilder =
        apply { builder.setPositiveButton(text, listener) }

    fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): AlertDialogBuilder =
        apply { builder.setPositiveButton(text, listener) }

    /**
     * The action ignores the dialog and button index; AlertDialog still dismisses itself after the
     * click.
     */
    @JvmName("setPositiveButtonAction")
    fun setPositiveButton(text: Int, action: () -> Unit): AlertDialogBuilder =
        setPositiveButton(text, DialogInterface.OnClickListener { _, _ -> action() })

    /**
     * positive and g are aliases of setPositiveButton with a resource id.
     */
    fun positive(text: Int, listener: DialogInterface.OnClickListener?): AlertDialogBuilder = setPositiveButton(text, listener)

    fun g(text: Int, listener: DialogInterface.OnClickListener?): AlertDialogBuilder = setPositiveButton(text, listener)

    /**
     * With null text AlertDialog leaves the positive button hidden, and the null listener clears
     * any earlier action.
     */
    fun hidePositiveButton(): AlertDialogBuilder = apply { builder.setPositiveButton(null, null) }

    fun setNegativeButton(text: Int, listener: DialogInterface.OnClickListener?): AlertDialogBuilder =
        apply { builder.setNegativeButton(text, listener) }

    fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): AlertDialogBuilder =
        apply { builder.setNegativeButton(text, listener) }

    @JvmName("setNegativeButtonAction")
    fun setNegativeButton(text: Int, action: () -> Unit): AlertDialogBuilder =
        setNegativeButton(text, DialogInterface.OnClickListener { _, _ -> action() })

    /**
     * d is an alias of setNegativeButton with a resource id.
     */
    fun d(text: Int, listener: DialogInterface.OnClickListener?): AlertDialogBuilder = setNegativeButton(text, listener)

    fun hideNegativeButton(): AlertDialogBuilder = apply { builder.setNegativeButton(null, null) }

    fun setNeutralButton(text: Int, listener: DialogInterface.OnClickListener?): AlertDialogBuilder =
        apply { builder.setNeutralButton(text, listener) }

    /**
     * Only stored here; a later call replaces the earlier listener.
     */
    fun setOnShowListener(listener: DialogInterface.OnShowListener): AlertDialogBuilder = apply { showListener = listener }

    private var showListener: DialogInterface.OnShowListener? = null

    /**
     * With no listener stored, the built dialog gets none.
     */
    fun create(): AlertDialog = builder.create().also { dialog -> showListener?.let(dialog::setOnShowListener) }

    /**
     * Each call builds a new dialog from the same settings before showing it.
     */
    fun show(): AlertDialog = create().also { it.show() }
}
