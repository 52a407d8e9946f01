/*
 * Returns the editor state copied with its loading count one higher; nothing else changes.
 */
package app.multilingual.description

internal object IncrementCounterAction : (EditorState) -> EditorState {
  override fun invoke(state: EditorState): EditorState {
    return state.copy(loadingCount = state.loadingCount + 1)
  }
}
