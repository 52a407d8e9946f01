package uihelpers

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.search.ButtonBinder
import app.search.FeedbackEvent
import com.ecwid.android.general.base.views.CardWidget
import dialog.AlertDialogBuilder

/** The app's alert dialog builder for this context. */
fun Context.createDialogBuilder(): AlertDialogBuilder = app.search.createDialogBuilder(this)

/** The dialog that this builder makes. */
fun AlertDialogBuilder.buildDialog(): AlertDialog = create()

/** Shows a confirmed or rejected action on the card. */
fun CardWidget.applyHeaderState(state: FeedbackEvent) = ButtonBinder.bind(this, state)

/** Calls [onGain] when [view] gains the focus and [onLost] when it loses it. */
class FocusListener(
    private val onGain: () -> Unit,
    private val view: View,
    private val onLost: () -> Unit,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (v != view) return
        if (hasFocus) onGain() else onLost()
    }
}
