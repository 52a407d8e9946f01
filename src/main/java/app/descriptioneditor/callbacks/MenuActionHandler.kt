/*
 * Dispatches one untyped value by kind. For the description editor the value is a menu item id,
 * and the handler maps it to undo, redo or finishing the edit, while any other id is ignored. For
 * the product attributes screen the value is a clicked attribute, and the handler opens that
 * attribute's entry in the edited attributes in the multilingual editor.
 */
package app.descriptioneditor.callbacks

import keyboard.KeyboardUtils
import com.ecwid.android.data.products.objects.ProductAttribute
import com.ecwid.android.descriptioneditor.view.DescriptionEditorFragment
import com.ecwid.android.general.base.BaseCardWidget
import com.ecwid.android.ui.product.attributes.view.ProductAttributesFragment
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import app.productattributes.ProductAttributesState
import app.productattributes.ProductAttributesViewModel
import app.productattributes.ProductIdMatcher
import app.di10.ViewIds
import descriptioneditor.SetDescriptionAction

// Kind 0 handles a description editor menu item id, any other kind a product attribute click.
class MenuActionHandler(
    @JvmField val fragment: BaseViewBindingFragmentTemplate<*>,
    @JvmField val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // With kind 0, a value that is not a Number throws a ClassCastException.
                val itemId = (value as Number).toInt()
                val editorFragment = fragment as DescriptionEditorFragment
                if (itemId == ViewIds.description_editor_undo) {
                    editorFragment.webViewExecutor?.runScript("javascript:undo()")
                } else if (itemId == ViewIds.description_editor_redo) {
                    editorFragment.webViewExecutor?.runScript("javascript:redo()")
                } else if (itemId == BaseCardWidget.editorDoneMenuItemId) {
                    val controller = editorFragment.editorController
                    // The keyboard is hidden first, and both steps are skipped when the
                    // controller's fragment is null.
                    controller.fragment?.let { KeyboardUtils.hideKeyboard(it) }
                    // Setting the description is left to the SetDescriptionAction passed to
                    // refreshHtml rather than done here.
                    controller.fragment?.refreshHtml(SetDescriptionAction(controller))
                }
            }
            else -> {
                val productAttribute = value as ProductAttribute
                val viewModel = (fragment as ProductAttributesFragment).viewModel
                // Matching is by attributeId, so the handler uses the attribute held in the
                // state's edited list, not the clicked object itself.
                val matcher = ProductIdMatcher(productAttribute.attributeId)
                val found = ProductAttributesViewModel.findFirst(
                    viewModel.state.editedAttributes,
                    matcher
                )
                // When no edited attribute matches, the click has no effect.
                if (found != null) {
                    viewModel.openMultilingualEditor(found)
                }
            }
        }
    }
}
