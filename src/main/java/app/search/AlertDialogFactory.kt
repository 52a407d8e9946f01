package app.search

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import androidx.appcompat.app.AlertDialog
import dialog.AlertDialogBuilder

/**
 * Starts the app's alert dialogs and gives a builder its finishing touches: default OK and Cancel buttons, and the
 * red confirm button of a destructive dialog.
 */
object AlertDialogFactory {
    /** The confirm button's colour in a dialog that deletes or discards. */
    const val DESTRUCTIVE_COLOR = Color.RED

    @JvmStatic
    fun create(context: Context): AlertDialogBuilder = AlertDialogBuilder(context)

    @JvmStatic
    fun builder(context: Context): AlertDialogBuilder = create(context)

    @JvmStatic
    fun createBuilder(context: Context): AlertDialogBuilder = create(context)

    @JvmStatic
    fun newBuilder(context: Context): AlertDialogBuilder = create(context)

    @JvmStatic
    fun from(context: Context): AlertDialogBuilder = create(context)

    /** The builder as it is, ready to show. */
    @JvmStatic
    fun create(builder: AlertDialogBuilder): AlertDialogBuilder = builder

    @JvmStatic
    fun build(builder: AlertDialogBuilder): AlertDialogBuilder = builder

    @JvmStatic
    fun createWithMessage(builder: AlertDialogBuilder): AlertDialogBuilder = builder

    @JvmStatic
    fun makeThemed(builder: AlertDialogBuilder): AlertDialogBuilder = builder

    @JvmStatic
    fun applyStyle(builder: AlertDialogBuilder): AlertDialogBuilder = builder

    /** Adds an OK button that only closes the dialog. */
    @JvmStatic
    fun withDefaultPositiveButton(builder: AlertDialogBuilder): AlertDialogBuilder =
        builder.setPositiveButton(android.R.string.ok, null as DialogInterface.OnClickListener?)

    @JvmStatic
    fun applyDefaults(builder: AlertDialogBuilder): AlertDialogBuilder = withDefaultPositiveButton(builder)

    /** Adds a Cancel button that only closes the dialog. */
    @JvmStatic
    fun withDefaultNegativeButton(builder: AlertDialogBuilder): AlertDialogBuilder =
        builder.setNegativeButton(android.R.string.cancel, null as DialogInterface.OnClickListener?)

    @JvmStatic
    fun withDefaults(builder: AlertDialogBuilder): AlertDialogBuilder = withDefaultNegativeButton(builder)

    /** Colours the confirm button red once the dialog shows. */
    @JvmStatic
    fun destructive(builder: AlertDialogBuilder): AlertDialogBuilder = builder.setOnShowListener { dialog ->
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(DESTRUCTIVE_COLOR)
    }
}
