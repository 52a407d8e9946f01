/*
 * State reducer that ignores the current CustomerNoteState and returns CustomerNoteState(true);
 * NoteTextSaveLambda applies it before starting a save.
 */
package customernote

internal class NoteStateDefaultLambda : (CustomerNoteState) -> CustomerNoteState {
override fun invoke(s: CustomerNoteState): CustomerNoteState {
            return CustomerNoteState(true)
        }
            companion object {
                @JvmField
    val INSTANCE = NoteStateDefaultLambda()
    }
}
