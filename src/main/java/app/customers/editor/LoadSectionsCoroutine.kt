/*
 * Sets the state's address format to the parsed tokens, or to orderedTokens when none parse.
 */
package app.customers.editor

import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorViewModel

internal suspend fun CustomerEditorViewModel.loadSections() {
  val tokens = defaultState.parseTokens().ifEmpty { null } ?: defaultState.orderedTokens
  updateState {
    copy(addressFormat = tokens)
  }
}
