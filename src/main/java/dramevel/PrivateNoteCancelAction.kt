package dramevel

import app.order.privatenote.DrameVelPresenter

/**
 *     Forget about any text edits
 */
public class PrivateNoteCancelAction(public final val presenter: DrameVelPresenter) : Function0<Unit> {
    override fun invoke() {
        this.presenter.analytics.trackClick("cancel")
        this.presenter.view?.hideEditorAndKeyboard()
        val noteState = this.presenter.noteState
        // savedText must be non-null here, or the cast throws before the edit is cleared.
        this.presenter.view?.setNoteValue(noteState.savedText as String)
        noteState.editedText = null
    }
}
