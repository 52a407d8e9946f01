/*
 * Returns the editor state copied with its loading count one lower; nothing else changes.
 */
package app.multilingual.description

internal object DecrementCounterAction : (EditorState) -> EditorState {
  override fun invoke(state: EditorState): EditorState {
    return state.copy(loadingCount = state.loadingCount - 1)
  }
}
