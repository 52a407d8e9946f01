/*
 * Logs a load failure with its throwable, without changing state or rethrowing.
 */
package app.customers.editor

import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorViewModel

internal suspend fun CustomerEditorViewModel.handleLoadError(error: Throwable) {
  logger.logError("got error while loading customer details", error)
}
