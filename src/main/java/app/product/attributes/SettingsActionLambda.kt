/*
 * Callback shared by two screens, where index chooses the branch: 0 handles a close request on the
 * attributes screen, and any other index re-runs the regional settings layout. Each branch casts
 * the template to its own fragment type, so the template must match the index.
 */
package app.product.attributes

import com.ecwid.android.settings.regional.view.RegionalSettingsFragment
import com.ecwid.android.ui.product.attributes.view.ProductAttributesFragment
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import app.productattributes.ProductAttributesCommand
import app.productattributes.ProductAttributesState

internal class SettingsActionLambda(private val template: BaseViewBindingFragmentTemplate<*>, private val index: Int) : () -> Unit {

    override fun invoke() {
        when (index) {
            0 -> {
                (template as ProductAttributesFragment).viewModel.run {
                    // Unsaved attribute changes show a discard dialog first; otherwise the screen
                    // closes at once.
                    if (this.state.hasChangedAttributes) {
                        postCommand(ProductAttributesCommand.ShowDiscardDialog)
                    } else {
                        postCommand(ProductAttributesCommand.Close)
                    }
                }
            }

            else -> {
                (template as RegionalSettingsFragment).setupLayout()
            }
        }
    }
}
