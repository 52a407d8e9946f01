package widgets

import android.view.View
import android.view.ViewTreeObserver
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.uikit.widgets.editwidgets.EditTextWidget
import core.R

/** What the private note card shows: the saved [note]; each edit of it goes to [onNoteChanged]. */
class PrivateNoteScreenProperties(
    val note: String,
    val onNoteChanged: (String) -> Unit,
)

/** Puts the note into the card's note field; the field's edits go to the properties applied last. */
fun CardWidget.applyProperties(properties: PrivateNoteScreenProperties) {
    val fieldId = R.id.fragment_discount_coupon_edit_text_widget_private_note
    val noteWidget = findViewById<EditTextWidget>(fieldId) ?: return
    val watched = noteWidget.getTag(fieldId) != null
    noteWidget.setTag(fieldId, properties)
    noteWidget.setText(properties.note)
    if (!watched) {
        noteWidget.setValueChangeListener { (noteWidget.getTag(fieldId) as PrivateNoteScreenProperties).onNoteChanged(it) }
    }
}

/** Runs [action] once, after the next layout pass of the view's tree. */
fun View.observeLayoutGlobalChanged(action: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            action()
        }
    })
}
