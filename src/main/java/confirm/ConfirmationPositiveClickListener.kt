package confirm

import android.content.DialogInterface
import com.ecwid.android.component.ConfirmationDialogFragment

class ConfirmationPositiveClickListener(private val fragment: ConfirmationDialogFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The positive button runs the confirm action; nothing happens when that action is null.
        fragment.confirmAction?.invoke()
    }
}
