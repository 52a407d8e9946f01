package dramevel

import app.order.privatenote.OrderPrivateNotePresenter

/**
 *     Forget about any text edits
 */
public class PrivateNoteCancelAction(public final val presenter: OrderPrivateNotePresenter) : Function0<Unit> {
    override fun invoke() {
        this.presenter.screen.trackAction("cancel")
        this.presenter.fragment?.hideEditorAndKeyboard()
        val noteState = this.presenter.noteState
        // The saved value must be non-null here, or the cast throws before the edit is cleared.
        this.presenter.fragment?.setNoteValue(noteState.value as String)
        noteState.pending = null
    }
}
