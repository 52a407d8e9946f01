/*
 * Collects ribbon color events while the owner is at least STARTED and applies events for the
 * fragment's current product to its view model. repeatOnLifecycle cancels collection when the
 * lifecycle drops below STARTED and restarts it on return, and observe suspends until the
 * lifecycle is destroyed.
 */
package app.productdisplay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.feedback.RibbonLoader
import app.feedback.RibbonUpdate
import app.ribbon.RibbonColorActionType
import app.ribbon.RibbonColorSelected
import app.ribbon.RibbonColorUpdated
import com.ecwid.android.features.products.display.view.ProductDisplayFragment
import kotlinx.coroutines.launch

class ObserveLifecycleFlow(
    private val owner: LifecycleOwner,
    private val viewModel: RibbonColorActionType,
    private val fragment: ProductDisplayFragment
) {

    suspend fun observe() = this.owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {

        viewModel.events()
            .collect { action ->
                when (action) {
                    is RibbonColorSelected -> {

                        // The fragment's view model is read again for each event, and events for
                        // other products are dropped.
                        val viewModel = fragment.viewModel
                        if (viewModel.productId == action.productId) {
                            viewModel.updateState(RibbonUpdate(viewModel, action.ribbonColor))
                        }
                    }
                    is RibbonColorUpdated -> {
                        val viewModel = fragment.viewModel
                        if (viewModel.productId == action.productId) {
                            // The reload is launched in the view model's scope, so stopping
                            // collection does not cancel it.
                            viewModel.viewModelScope.launch(block = RibbonLoader(viewModel, action.productId))
                        }
                    }
                }
            }
    }
}
