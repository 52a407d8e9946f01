/*
 * Callback that resets a product display fragment and resubmits its item: it closes the card
 * editor and keyboard, sends two state updates to the view model, then launches a coroutine that
 * checks and submits the item.
 */
package app.productdisplay

import androidx.lifecycle.viewModelScope
import app.feedback.CheckAndSubmitItem
import app.feedback.ResetStateReducer
import app.feedback.RunBlockCoroutine
import app.feedback.SubtitleUpdater
import app.ui.window.KeyboardUtils
import com.ecwid.android.features.products.display.view.ProductDisplayFragment
import kotlinx.coroutines.launch

/** Hides the editor and keyboard, resets the view model state and resubmits the current item. */
class FragmentReloadLambda(
    val fragment: ProductDisplayFragment
) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            cardWidget.hideEditor()
            KeyboardUtils.hideKeyboard(fragment)
            viewModel.apply {
                // The subtitle is set to an empty string before the reset reducer runs.
                updateState(SubtitleUpdater(viewModel, ""))
                updateState(ResetStateReducer)
                // getState() is read only after both updateState calls have been made; the
                // launched coroutine belongs to viewModelScope, so it is cancelled when the view
                // model is cleared.
                viewModelScope.launch(
                    block = RunBlockCoroutine(
                        viewModel,
                        CheckAndSubmitItem(
                            viewModel.getState(),
                            viewModel
                        )
                    )
                )
            }
        }
    }
}
