package callbacks

import com.ecwid.android.passcode.view.ChangePassCodeFragment
import com.ecwid.android.passcode.view.components.PassCodeView
import kotlinx.coroutines.launch

/**
 * The code entered on the first stage of [fragment] is checked against the current one by its presenter;
 * [stage] is the number of that stage (1, ENTER_OLD).
 */
class InputDoneListener(
    private val fragment: ChangePassCodeFragment,
    private val stage: Int
) : (PassCodeView, String) -> Unit {

    override fun invoke(view: PassCodeView, passcode: String) {
        with(fragment.presenter) {
            viewScope?.launch { applyPassCodeChange(passcode) }
        }
    }
}
