/*
 * Returns a copy of the editor state with isLoading set to true, changing nothing else.
 */
package app.customers.editor

import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorState

internal object ShowEnabledCopyLambda : (CustomerEditorState) -> CustomerEditorState {
  override fun invoke(p1: CustomerEditorState) = p1.copy(isLoading = true)
}
