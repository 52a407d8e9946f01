/*
 * Shows an editor for one value of a gift card product option, where the user sets its price
 * modifier, marks it as default or deletes it. On start the fragment reads the product id, the
 * serialized option and a value position from its arguments, stores the resulting value details on
 * the presenter and fills the widgets from them. The presenter's view is set on start and cleared
 * on stop, so presenter calls only reach the widgets between those points. Each click listener and
 * the text watcher is given this fragment, and returnResult hands the updated option back to the
 * calling activity.
 */
package com.ecwid.android.ui.product.options.optionvalue.giftcard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import di.KoinScopeResolver.scopeOf
import app.format.FormatterRegistry
import com.ecwid.android.data.products.objects.ProductOption
import com.ecwid.android.data.products.objects.ProductOptionValue
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.general.base.views.TextWidget
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.editwidgets.DecimalEditTextWidget
import com.google.android.material.button.MaterialButton
import app.search.FeedbackEvent
import app.search.OrdersListView
import app.search.ButtonBinder.bind
import clicklisteners.ProductOptionActionClickListener
import clicklisteners.ProductOptionRemoveClickListener
import optionrepository.GiftCardRepositoryProvider.findChoice as findOptionValue
import optionrepository.GiftCardRepositoryProvider.indexOfOption as positionOf
import optionrepository.GiftCardRepositoryProvider.indexOfChoice as resolvePosition
import io.sentry.hints.o_2
import app.di10.LayoutIds
import app.di10.MenuIds
import app.di10.ViewIds
import app.product.options.ProductOptionDetails
import app.product.model.ProductOptionType
import s80.BackClickListener
import s80.EditorCancelClickListener
import s80.EditorDoneClickListener
import s80.GiftCardValuePresenter
import s80.GiftCardValueTextWatcher
import app.product.GiftCardValueDependency
import productoptions2.ProductOptionValueDetails
import um0.c_2
import views.setViewVisibility
import app.views.setVisible
import app.bindings.FragmentGiftCardValueBinding
import delegates.LazyViewProperty

class GiftCardValueFragment : BaseViewBindingFragmentTemplate<FragmentGiftCardValueBinding>(),
    OrdersListView {

    /**
     * Created together with the fragment, so it already exists when onStartLegacy attaches this
     * fragment as its view.
     */
    @JvmField
    val presenter: GiftCardValuePresenter = GiftCardValuePresenter()

    /**
     * Resolved from this fragment's scope on first read only; the synchronized lazy lets only one
     * thread do the lookup.
     */
    private val dependency: GiftCardValueDependency by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scopeOf(this).get(GiftCardValueDependency::class, null, null)
    }

    /**
     * Every widget property is nullable, so callers use safe calls and skip the work when the
     * delegate yields null.
     */
    val cardWidget: CardWidget? by LazyViewProperty { binding: FragmentGiftCardValueBinding ->
        binding.cardWidget
    }

    val priceModifierEditText: DecimalEditTextWidget? by LazyViewProperty { binding: FragmentGiftCardValueBinding ->
        binding.fragmentGiftCardValueEditTextPrice
    }

    private val defaultButton: MaterialButton? by LazyViewProperty { binding: FragmentGiftCardValueBinding ->
        binding.fragmentGiftCardValueButtonWidgetSetDefault
    }

    private val defaultTextWidget: TextWidget? by LazyViewProperty { binding: FragmentGiftCardValueBinding ->
        binding.fragmentGiftCardValueTextWidgetDefault
    }

    private val deleteButton: MaterialButton? by LazyViewProperty { binding: FragmentGiftCardValueBinding ->
        binding.fragmentGiftCardValueButtonWidgetDelete
    }

    internal val errorPriceTextWidget: TextWidget? by LazyViewProperty { binding: FragmentGiftCardValueBinding ->
        binding.fragmentGiftCardValueTextWidgetErrorPrice
    }

    override fun onStartLegacy() {
        c_2.b().j(presenter)
        presenter.view = this
        // requireArguments throws if the fragment was started without arguments.
        val productId = this.requireArguments().getLong(ARGUMENT_PRODUCT_ID)
        val productOption = getProductOption()
        val positionArg = this.requireArguments().getInt(ARGUMENT_OPTION_VALUE_POSITION)
        // A position of -1, or one past the last choice, yields a blank value: with 3 choices,
        // position 3 edits a new ProductOptionValue while keeping position 3.
        var optionValue =
            if (positionArg == -1 || positionArg >= productOption.choices.size) ProductOptionValue() else {
                // A choice found by the repository takes precedence over the copy inside the
                // serialized option.
                findOptionValue(positionArg, productId, productOption)
                    ?: productOption.choices[positionArg]
            }
        // Only the -1 case asks the repository for a position; any other argument is used as
        // given.
        val position = if (positionArg == -1) {
            resolvePosition(productId, productOption, optionValue)
        } else {
            positionArg
        }
        val optionPosition = positionOf(productId, productOption)
        val details = ProductOptionDetails(optionPosition, productId, productOption)
        presenter.valueDetails =
            ProductOptionValueDetails(details, optionValue, position)
        // A value that is already default shows the default label instead of the set-default
        // button.
        presenter.view?.apply {
            val isDefault = optionValue.isDefault
            val isEdit = !isDefault
            defaultButton?.let { setVisible(it, isEdit) }
            defaultTextWidget?.let { setVisible(it, isDefault) }
        }
        // valueDetails was assigned just above, so the non-null assertion holds here.
        val details1 = presenter.valueDetails
        val value = details1!!.optionValue
        presenter.view?.apply {
            priceModifierEditText?.setValue(value.priceModifier)
        }
        // Runs after the visibility step above, so for required or checkbox options the button
        // stays hidden even when the value is not default.
        presenter.valueDetails?.let { details ->
            if (details.optionDetails.option.required || details.optionDetails.option.type == ProductOptionType.CHECKBOX) {
                presenter.view?.hideDefaultButton()
            }
        }
    }

    override fun showMessage(event: FeedbackEvent) {
        cardWidget?.let {
            bind(it, event)
        }
    }

    /**
     * Clearing the view keeps the presenter from touching widgets while the fragment is stopped.
     */
    override fun onStopLegacy() {
        c_2.b().n(presenter)
        presenter.view = null
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGiftCardValueBinding {
        val view = inflater.inflate(LayoutIds.fragment_gift_card_value, container, false)
        // Holds the id of the child being looked up, so a missing one can be reported
        var id = ViewIds.fragment_gift_card_value_button_widget_delete
        val buttonDelete = o_2.a(id, view) as MaterialButton?
        if (buttonDelete != null) {
            id = ViewIds.fragment_gift_card_value_button_widget_set_default
            val buttonSetDefault = o_2.a(id, view) as MaterialButton?
            if (buttonSetDefault != null) {
                // The layout root itself must be a CardWidget; it is passed both as the binding
                // root and as its card widget.
                val root = view as CardWidget
                id = ViewIds.fragment_gift_card_value_edit_text_price
                val editTextPrice = o_2.a(id, view) as DecimalEditTextWidget?
                if (editTextPrice != null) {
                    id = ViewIds.fragment_gift_card_value_text_widget_default
                    val textDefault = o_2.a(id, view) as TextWidget?
                    if (textDefault != null) {
                        id = ViewIds.fragment_gift_card_value_text_widget_error_price
                        val textErrorPrice = o_2.a(id, view) as TextWidget?
                        if (textErrorPrice != null) {
                            return FragmentGiftCardValueBinding(
                                root, buttonDelete, buttonSetDefault, root, editTextPrice, textDefault, textErrorPrice
                            )
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; id still holds the child that was missing, so the
        // message names it.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindViews(binding: FragmentGiftCardValueBinding) {
        defaultButton?.setOnClickListener(ProductOptionActionClickListener(this, 1))
        deleteButton?.setOnClickListener(ProductOptionRemoveClickListener(this, 1))
        priceModifierEditText?.apply {
            editTextField.addTextChangedListener(GiftCardValueTextWatcher(this@GiftCardValueFragment))
        }
    }

    override fun setupViews(savedInstanceState: Bundle?, binding: FragmentGiftCardValueBinding) {
        priceModifierEditText?.hideKeyboard()
        // The price field shows the currency symbol of the shared currency formatter as its
        // suffix.
        priceModifierEditText?.setSuffix(FormatterRegistry.currencyFormatter.currencySymbol())
        cardWidget?.let {
            with(it) {
                // The card starts in editor mode, with done, cancel and back each routed to a
                // listener given this fragment.
                showEditor()
                setOnEditorDoneClickListener(EditorDoneClickListener(this@GiftCardValueFragment))
                setOnEditorCancelClickListener(EditorCancelClickListener(this@GiftCardValueFragment))
                setOnBackClickListener(BackClickListener(this@GiftCardValueFragment))
                setupNavigationMenu(MenuIds.menu_value_saving, ViewIds.menu_progress_bar_loading)
            }
        }
    }

    /**
     * Swaps the set-default button for the default label; used for required and checkbox options.
     */
    fun hideDefaultButton() {
        defaultButton?.let { setViewVisibility(View.GONE, it) }
        defaultTextWidget?.let { setViewVisibility(View.VISIBLE, it) }
    }

    /**
     * Throws if the option argument is absent or of another type, since the cast does not allow
     * null.
     */
    fun getProductOption(): ProductOption =
        this.requireArguments().getSerializable(ARGUMENT_PRODUCT_OPTION) as ProductOption

    /**
     * Falls back to 0.0 when the widget or its value is null, so an empty field counts as no price
     * change.
     */
    fun getPriceModifier(): Double = priceModifierEditText?.value ?: 0.0

    /**
     * Does nothing when the fragment is no longer attached, because both calls use a safe call on
     * the activity.
     */
    fun returnResult(productOption: ProductOption) {
        val intent = Intent()
        intent.putExtra(RESULT_UPDATED_OPTION, productOption)
        this.activity?.setResult(Activity.RESULT_OK, intent)
        this.activity?.finish()
    }

    /**
     * Hides the keyboard first, then lets the presenter choose the edit or add layout from its
     * isEditing flag.
     */
    override fun setupLayout() {
        presenter.keyboard.hideKeyboard()
        if (presenter.isEditing) {
            presenter.showEditState()
        } else {
            presenter.showAddState()
        }
    }

    /**
     * Argument and result keys shared with callers; the option must be stored as a Serializable,
     * and a value position of -1 marks a new value.
     */
    companion object {
        const val ARGUMENT_PRODUCT_ID = "argument_product_id"
        const val ARGUMENT_OPTION_VALUE_POSITION = "argument_option_value_position"
        const val ARGUMENT_PRODUCT_OPTION = "argument_product_option"
        const val RESULT_UPDATED_OPTION = "updated_option"
    }
}
