/*
 * Watches keyboard visibility for the order editor's card widget and swaps footer and toolbar
 * buttons to match. collect suspends while the keyboard flow emits. If there is no card widget, or
 * the flow is null, collect returns at once. For each emitted value, VisibilityEmitter updates the
 * fragment's views.
 */
package galriria

import com.ecwid.android.features.order.editor.view.OrderEditorFragment
import app.core2.KeyboardVisibility
import app.resources.IdResources
import kotlinx.coroutines.flow.FlowCollector
import app.views.ViewUtils

internal class ButtonVisibilityCollector(private val fragment: OrderEditorFragment) {
    suspend fun collect() {
        fragment.getCardWidget()?.let { widget ->
            KeyboardVisibility.keyboardFlow(widget)?.collect(VisibilityEmitter(fragment))
        }

    }

    private class VisibilityEmitter(private val fragment: OrderEditorFragment) : FlowCollector<Boolean> {
        /**
         * When true arrives, the footer is hidden and the toolbar primary button is shown; false
         * does the reverse.
         */
        override suspend fun emit(value: Boolean) {
            fragment.getFooterViewGroup()?.let { ViewUtils.setVisible(it, !value) }
            fragment.getCardWidget()?.setNavigationMenuItemVisible(IdResources.editor_toolbar_menu_item_primary_button, value)
            // KeyboardVisibilityRunnable is posted to the footer's queue instead of run inline,
            // and is skipped when there is no footer.
            fragment.getFooterViewGroup()?.post(KeyboardVisibilityRunnable(fragment))
        }
    }
}
