/*
 * Value-change callback shared by two screens, where index picks the branch and the template is
 * cast to match it. Index 0 dispatches the new attribute name to the attributes view model. Any
 * other index takes an ordinal, maps it to a LengthUnit and, when the unit is new, pushes it to
 * the account settings repository.
 */
package app.product.attributes

import app.productattributes.AttributeField
import app.productattributes.ChangeAttributeField
import com.ecwid.android.settings.regional.view.RegionalSettingsFragment
import com.ecwid.android.ui.product.attributes.view.ProductAttributesFragment
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import app.profile3.AccountSettingsManager
import app.profile3.EnumValueRequest
import app.profile3.LengthUnit
import app.profile3.UnitUpdatedHandler
import strings.StringResources
import app.orderfilter.MultiActionLambda

internal class SettingsChangeHandler(private val template: BaseViewBindingFragmentTemplate<*>, private val index: Int) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (index) {
            0 -> (template as ProductAttributesFragment).viewModel.run {
                dispatch(ChangeAttributeField(this, param as String, AttributeField.Name))
            }
            else -> (template as RegionalSettingsFragment).presenter.run {
                // param must be a Number in range: for example, 1 picks LengthUnit.values()[1],
                // and an out-of-range value throws.
                val newUnit = LengthUnit.values()[(param as Number).toInt()]

                // Nothing happens if the profile already has this unit; a null profile counts as
                // different.
                if (newUnit != profile?.dimensionsUnit) {
                    // The request is skipped when the stored account settings already use this
                    // unit, but the change is still tracked below.
                    if (newUnit != AccountSettingsManager.currentSettings.formatsAndUnits.dimensionsUnit) {
                        val repository = AccountSettingsManager.repository
                        repository.loadProfileAsync(
                            EnumValueRequest(repository, newUnit),
                            { entity -> MultiActionLambda(newUnit, 2)(entity) },
                            UnitUpdatedHandler(newUnit),
                            AccountSettingsManager.updateErrorHandler,
                        )
                    }
                    screenTracker.track(StringResources.account_settings_dimension_unit)
                }
            }
        }
    }
}
