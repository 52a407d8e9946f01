/*
 * On any editor action in the attributes screen, ignores the action id and key event and saves the
 * view model's changes.
 */
package app.product.attributes

import android.view.KeyEvent
import com.ecwid.android.ui.product.attributes.view.ProductAttributesFragment

internal class AttributesKeyEditorHandler(private val fragment: ProductAttributesFragment) : (Int, KeyEvent?) -> Unit {

    override fun invoke(actionId: Int, event: KeyEvent?) {
        fragment.viewModel.saveChanges()
    }
}
