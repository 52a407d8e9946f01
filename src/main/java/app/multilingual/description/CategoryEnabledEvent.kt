package app.multilingual.description

/** The category's availability switch was turned on or off. */
internal class CategoryEnabledEvent(private val isEnabled: Boolean) : (EditorState) -> EditorState {
  override fun invoke(state: EditorState): EditorState = state.copy(isAvailabilityEnabled = isEnabled)
}
