/*
 * Edits the name, quantity and price of a custom cart item in a card editor. createBinding checks
 * the three edit widgets, the views are then read through lazy delegates over the binding, and the
 * presenter is created on first access. setupListeners sends value changes and back, cancel and
 * done clicks to the presenter and gives each edit widget a KeyEventListener. onStartLegacy links
 * the presenter, fills the widgets from its cartItem and opens the editor with the keyboard on
 * price; onStopLegacy detaches it, and setupLayout releases the custom item and closes the editor.
 */
package com.ecwid.android.ui.order.customitem.view

import app.api.AnalyticsTracker
import android.view.LayoutInflater
import android.view.ViewGroup
import bindingdelegates.LazyViewProperty
import app.bindings.CustomItemBinding
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.editwidgets.DecimalEditTextWidget
import com.ecwid.android.uikit.widgets.editwidgets.EditTextWidget
import com.ecwid.android.uikit.widgets.editwidgets.LongEditTextWidget
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2
import customitem.CustomItemPresenter
import app.customitem.KeyEventListener
import fragmentargs.ArgumentProperty
import io.sentry.hints.o_2
import keyboard.KeyboardUtils
import resources.LayoutIds
import app.di10.ViewIds

class CustomItemFragment : BaseViewBindingFragmentTemplate<CustomItemBinding>() {

    val argumentRequestTagDelegate = ArgumentProperty<String>("request_tag")

    /**
     * Each delegate maps the binding to one view; the properties below are nullable, so callers
     * use ?. and skip the call when no view is given.
     */
    val cardWidgetDelegate = LazyViewProperty { binding: CustomItemBinding -> binding.cardWidget }
    val nameWidgetDelegate = LazyViewProperty { binding: CustomItemBinding -> binding.nameWidget }
    val quantityWidgetDelegate = LazyViewProperty { binding: CustomItemBinding -> binding.quantityWidget }
    val priceWidgetDelegate = LazyViewProperty { binding: CustomItemBinding -> binding.priceWidget }

    /**
     * Whichever member reads presenter first creates the instance; later reads reuse it.
     */
    val presenterLazy = lazy { CustomItemPresenter() }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CustomItemBinding {
        val view = inflater.inflate(LayoutIds.fragment_custom_item, container, false)
        val card = view as CardWidget
        // Holds the id of the view that is checked last, so a missing one can be reported.
        var viewId = ViewIds.fragment_custom_item_edit_text_widget_name
        // Checked in the order name, price, quantity; e.g. when price is missing, quantity is
        // never checked and the price id is reported.
        val nameWidget = o_2.a(viewId, view) as EditTextWidget?
        if (nameWidget != null) {
            viewId = ViewIds.fragment_custom_item_edit_text_widget_price
            val priceWidget = o_2.a(viewId, view) as DecimalEditTextWidget?
            if (priceWidget != null) {
                viewId = ViewIds.fragment_custom_item_edit_text_widget_quantity
                val quantityWidget = o_2.a(viewId, view) as LongEditTextWidget?
                if (quantityWidget != null) {
                    // The card is passed twice, as the binding root and as the card widget.
                    return CustomItemBinding(card, card, nameWidget, priceWidget, quantityWidget)
                }
            }
        }
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupListeners(binding: CustomItemBinding) {
        nameTextWidget?.setValueChangeListener(presenter::onNameChanged)
        quantityTextWidget?.setValueChangedListener(presenter::onQuantityChanged)
        priceTextWidget?.setValueChangedListener(presenter::onPriceChanged)

        cardWidget?.apply {
            setOnBackClickListener(presenter::onBackClick)
            setOnEditorCancelClickListener(presenter::onCancelClick)
            setOnEditorDoneClickListener(presenter::onSaveClick)
        }

        // listOfNotNull drops absent widgets, so only the widgets that exist get the editor action
        // listener.
        listOfNotNull(
            nameTextWidget,
            quantityTextWidget,
            priceTextWidget,
        )
            .forEach { widget ->
                widget.setOnEditorActionListener(KeyEventListener(this))
            }
    }

    override fun onStartLegacy() {
        presenter.also { presenter ->
            presenter.fragment = this

            presenter.cartItem.also { cartItem ->
                nameTextWidget?.setText(cartItem.name)
                quantityTextWidget?.setNumberValue(cartItem.quantity)
                priceTextWidget?.setValue(cartItem.price)
            }

            // The keyboard is hidden through the price widget before the editor opens, and the
            // last call shows it again for that same widget.
            priceTextWidget?.hideKeyboard()
            cardWidget?.showEditor()
            priceTextWidget?.let { KeyboardUtils.show(it) }
        }
    }

    override fun onStopLegacy() = presenter.detach()

    override fun setupLayout() {
        with(presenter) {
            sessionManager.releaseCustomItem()
            // The presenter's fragment reference, set in onStartLegacy; when it is null, the
            // editor is left as it is.
            fragment?.closeEditor()
        }

        AnalyticsTracker.onScreenReleased()
    }

    fun closeKeyboard() {
        // requireActivity throws when the fragment is not attached to an activity.
        KeyboardUtils.hide(this)
        z0_2.a(requireActivity())
    }

    fun closeEditor() {
        // The keyboard is closed before the editor is hidden.
        closeKeyboard()
        cardWidget?.hideEditor()
    }

    val argumentRequestTag: String by argumentRequestTagDelegate

    val cardWidget: CardWidget? by cardWidgetDelegate
    val nameTextWidget: EditTextWidget? by nameWidgetDelegate
    val quantityTextWidget: LongEditTextWidget? by quantityWidgetDelegate
    val priceTextWidget: DecimalEditTextWidget? by priceWidgetDelegate

    val presenter: CustomItemPresenter by presenterLazy

    companion object

}
