/*
 * Disposable-effect body that shows the dialog and returns a DialogDisposable wrapping it as the
 * effect's result.
 */
package app.dialog

import androidx.compose.runtime.DisposableEffectScope

class ShowDialogAction(val dialog: AppDialog) : (DisposableEffectScope) -> DialogDisposable {
    override fun invoke(p1: DisposableEffectScope): DialogDisposable {
        dialog.show()
        return DialogDisposable(dialog)
    }
}
