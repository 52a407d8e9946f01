/*
 * Saves the custom item being edited in a CustomItemPresenter. It finishes the result handler with
 * "done" and logs an add-product analytics event for the orders screen. It then fills a missing or
 * blank name with a default string and checks the name and the quantity, putting an error on each
 * input widget that fails. Only when both checks pass does it show progress on the card, close the
 * editor, publish a CustomItemCreationResult with the fragment's request tag on the presenter, and
 * record a dismiss event.
 */
package app.customitem

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsProperty
import app.analytics.Screen
import app.api.AnalyticsTracker
import app.di10.AppResources
import orderevents.CustomItemCreationResult
import app.orders4.CustomItem
import app.strings.StringResources
import app.core2.NumberUtils
import com.ecwid.android.general.base.BaseCardWidget
import com.ecwid.android.ui.order.customitem.view.CustomItemFragment
import com.ecwid.android.uikit.widgets.editwidgets.EditTextWidget
import com.ecwid.android.uikit.widgets.editwidgets.NumberEditTextWidget
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.text.isBlank

class SaveItemRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke() {
        val receiver = this.receiver as CustomItemPresenter
        // The "done" outcome and the analytics event are sent before validation, so both happen
        // even when the checks below fail.
        receiver.resultHandler.finish("done")
        val eventName: String = AnalyticsEvent.ADD_PRODUCT.eventName
        val pairs: Array<Pair<String, Any>> = arrayOf(
            AnalyticsProperty.SCREEN_NAME.propertyName to Screen.ORDERS.screenName
        )
        receiver.analytics.trackGlobalEvent(eventName, *pairs)
        val customItem: CustomItem = receiver.customItem
        var itemName: String? = customItem.name
        var resolvedName: String
        // Example: a name of "  " is blank, so it becomes null and resolves to the custom_item
        // string; a null name takes the same default.
        if (itemName != null) {
            if (itemName.isBlank()) {
                itemName = null
            }
            resolvedName = itemName ?: AppResources.context.getString(StringResources.custom_item)
        } else {
            resolvedName = AppResources.context.getString(StringResources.custom_item)
        }
        // This is an Int flag where 1 means valid. Each failed check sets it to 0, and every check
        // still runs, so all errors are shown together.
        var valid = 1
        val namedItem: CustomItem = customItem.copy(name = resolvedName)
        run {
            val newName: String? = namedItem.name
            val nameValid: Boolean
            // namedItem's name is either a non-blank input or the default string, so this check
            // fails only if that default string is blank.
            if (!(newName == null || newName.isBlank())) {
                nameValid = true
            } else {
                nameValid = false
            }
            if (!nameValid) {
                val fragment: CustomItemFragment? = receiver.fragment
                if (fragment != null) {
                    val nameInputWidget: EditTextWidget? = fragment.nameTextWidget
                    if (nameInputWidget != null) {
                        nameInputWidget.setError(fragment.getString(StringResources.order_edit_custom_item_empty_name))
                    }
                }
                valid = 0
            }
        }
        // Any quantity that toLongOrZero turns into less than 1, such as 0 or -3, fails and marks
        // the quantity widget.
        val quantity: Long = NumberUtils.toLongOrZero(namedItem.quantity)
        if (quantity < 1L) {
            val fragment: CustomItemFragment? = receiver.fragment
            if (fragment != null) {
                val quantityInputWidget: NumberEditTextWidget<*>? = fragment.quantityTextWidget
                if (quantityInputWidget != null) {
                    quantityInputWidget.setError(StringResources.order_item_option_quantity_should_be_greater_than_zero)
                }
            }
            valid = 0
        }
        // The fragment is read again before each step. A null fragment skips only that step, while
        // the result and the dismiss event are still set.
        if (valid != 0) {
            val fragment: CustomItemFragment? = receiver.fragment
            if (fragment != null) {
                val cardWidget: BaseCardWidget? = fragment.cardWidget
                if (cardWidget != null) {
                    cardWidget.setProgressVisibility(true)
                }
            }
            val closingFragment: CustomItemFragment? = receiver.fragment
            if (closingFragment != null) {
                closingFragment.closeEditor()
            }
            val tagFragment: CustomItemFragment? = receiver.fragment
            var requestTag: String? = null
            if (tagFragment != null) {
                requestTag = tagFragment.argumentRequestTag
            }
            // The result carries the resolved name, not the raw input, plus the request tag, or
            // null when no fragment is attached.
            receiver.result = CustomItemCreationResult(namedItem, requestTag)
            AnalyticsTracker.instance.trackDismiss()
        }
    }
}
