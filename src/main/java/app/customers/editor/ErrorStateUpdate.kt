/*
 * Reducer holding one EmailValidationError, fixed at construction, that copies the editor state
 * with errorState replaced by it. Passing NONE records that there was no error.
 */
package app.customers.editor

import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorState

/**
 * Алгоритм установки ошибки валидации
 */
internal class ErrorStateUpdate(private val errorState: EmailValidationError) :
    (CustomerEditorState) -> CustomerEditorState {

    override fun invoke(state: CustomerEditorState): CustomerEditorState {
        return state.copy(errorState = errorState)
    }
}
