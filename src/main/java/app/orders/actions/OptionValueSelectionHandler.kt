package app.orders.actions

import app.core2.MapUtils
import app.orders.list.ConfirmOrderAction
import constants.OptionValueConstants
import com.ecwid.android.data.products.objects.ProductOptionValue
import com.ecwid.android.ui.product.options.optionvalue.view.ProductOptionValueFragment

/** Shared callback: kind 0 runs the captured action, any other kind applies the chosen
 * price-modifier index to the captured fragment. */
class OptionValueSelectionHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                (target as ConfirmOrderAction).invoke()
            }
            else -> {
                // For any kind other than 0, p1 must be a Number, or the cast throws. It is used
                // as an index into modifierTypeSymbols.
                val index = (p1 as Number).toInt()
                val f = target as ProductOptionValueFragment
                // A symbol with no matching key in ModifierType.symbols falls back to defaultType
                // rather than leaving the old type.
                f.presenter.onModifierTypeChanged(MapUtils.findKeyByValue(
                    ProductOptionValue.ModifierType.symbols,
                    OptionValueConstants.modifierTypeSymbols.get(index),
                    ProductOptionValue.ModifierType.defaultType,
                ))
                // The presenter's modifier type is set before the suffix is refreshed from the
                // same index.
                f.updatePriceSuffix(index)
            }
        }
    }
}
