package app.passcode2

import android.view.View
import com.ecwid.android.passcode.view.ChangePassCodeView

class DeleteDigitListener(
    private val changePassCodeView: ChangePassCodeView
) : (View) -> Unit {

    override fun invoke(view: View) {
        // проверяем, не пуст ли пароль, и, если нет, - убираем посл. символ
        with(changePassCodeView) {
            with(passCodeView) {
                // The check is needed because an empty code has lastIndex -1, which deleteCharAt
                // would reject.
                if (code.isNotEmpty()) {
                    code.deleteCharAt(code.lastIndex)
                    updateDots()
                }
            }

            // если есть хинт - убираем
            with(hintView) {
                // Any delete press hides the hint, even when the code is already empty.
                if (visibility == View.VISIBLE) {
                    visibility = View.GONE
                }
            }
        }
    }
}
