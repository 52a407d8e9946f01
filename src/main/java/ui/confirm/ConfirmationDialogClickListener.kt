/*
 * Runs the fragment's dismissAction when any dialog button is clicked, whichever button it is.
 * Nothing happens if dismissAction is null.
 */
package ui.confirm

import android.content.DialogInterface
import com.ecwid.android.component.ConfirmationDialogFragment

class ConfirmationDialogClickListener(private val fragment: ConfirmationDialogFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.dismissAction?.invoke()
    }
}
