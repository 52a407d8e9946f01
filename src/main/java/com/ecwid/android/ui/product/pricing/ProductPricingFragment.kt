/*
 * Shows and edits a product's prices inside a card. createBinding inflates the layout and collects
 * its views, bindViews copies them into lateinit fields, and setupViews and setupListeners then
 * set currency symbols and wire each cell, switch and button to handlers built around this
 * fragment or to direct calls on pricingPresenter. onStart attaches the fragment to the presenter,
 * registers the presenter for events, loads or creates the product state when none is held yet,
 * and refreshes the views; onStop detaches it. The presenter drives the screen back through the
 * public setters, such as setTaxInclusiveHint and the card editor and progress methods. Every
 * lateinit field must be assigned by bindViews before any listener or setter reads it, or the read
 * throws UninitializedPropertyAccessException.
 */
package com.ecwid.android.ui.product.pricing

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import arguments.BooleanArgument
import args.LongArgument
import app.bindings.PriceInputsBinding
import app.search.ButtonBinder
import card.CardStateView
import app.search.FeedbackEvent
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.general.base.views.OneLineView
import com.ecwid.android.general.base.views.SectionWithLinearContentView
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.OneLinePriceInputView
import com.ecwid.android.uikit.widgets.SilentSwitchCompat
import com.google.android.material.button.MaterialButton
import app.format.FormatterRegistry
import delegates.LazyViewProperty
import di.KoinScopeResolver as ScopeResolver
import events.EventDispatcher
import io.sentry.hints.o_2
import app.ui.window.KeyboardUtils
import app.pricing2.CompareToPriceChangeHandler
import app.pricing2.CompareToPriceFocusHandler
import app.pricing2.FocusGainHandler
import app.pricing2.MaxPriceChangeHandler
import app.pricing2.MinPriceChangeHandler
import app.pricing2.PricingCheckedListener
import app.pricing2.PricingClickListener
import app.pricing2.PricingFrequencyClickListener
import app.pricing2.PricingModalAction
import app.pricing2.ProductPricingPresenter
import app.product.details.ProductDetailsRouter
import app.pricing2.TargetPriceChangeHandler
import resources.LayoutIds
import app.di10.ViewIds
import stringres.StringResources
import app.transition2.ResourceResolver

/**
 * Acts as the CardStateView, so card feedback events reach cardWidget; the type parameter ties
 * createBinding, bindViews and the LazyViewProperty delegates to one PriceInputsBinding.
 */
public class ProductPricingFragment :
        BaseViewBindingFragmentTemplate<PriceInputsBinding>(),
        CardStateView {

    /**
     * Views copied from the binding by bindViews; because they are lateinit, reading any of them
     * before that call throws.
     */
    public lateinit var cardWidget: CardWidget
    public lateinit var taxSection: SectionWithLinearContentView
    public lateinit var priceCell: OneLinePriceInputView
    public lateinit var billingPeriodCell: OneLineView
    public lateinit var oneTimePurchaseSwitch: SilentSwitchCompat
    public lateinit var compareToPriceSection: SectionWithLinearContentView
    public lateinit var comparePriceCell: OneLinePriceInputView
    public lateinit var lowestPriceSection: SectionWithLinearContentView
    public lateinit var lowestPriceCell: OneLinePriceInputView
    public lateinit var bulkPricesSection: SectionWithLinearContentView
    public lateinit var bulkPricesButton: MaterialButton
    public lateinit var bulkPricesCell: OneLineView
    public lateinit var subscriptionSection: SectionWithLinearContentView
    public lateinit var enableSubscriptionButton: MaterialButton
    public lateinit var disableSubscriptionButton: MaterialButton

    /**
     * Defaults to 0L when the argument is not set, in which case onStart loads or creates details
     * for id 0.
     */
    public val argumentProductId: Long by LongArgument("product_id", 0L)

    /**
     * Defaults to true when the argument is not set.
     */
    public val argumentSetFocusOnPriceCell: Boolean by BooleanArgument("focus_on_price", true)

    @JvmField
    val pricingPresenter = ProductPricingPresenter()

    /**
     * Resolved from the fragment's DI scope on first access; SYNCHRONIZED makes concurrent first
     * reads share one instance.
     */
    public val stringResources: ResourceResolver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ScopeResolver.getScope(this).get(ResourceResolver::class, null, null)
    }

    /**
     * Unlike the lateinit fields, these are read from the binding through LazyViewProperty and are
     * typed nullable, so every use in this class goes through ?. or a null-skipping forEach.
     */
    public val costPriceSection: SectionWithLinearContentView? by LazyViewProperty { binding: PriceInputsBinding ->
        binding.section3
    }

    public val costPriceCell: OneLinePriceInputView? by LazyViewProperty { binding: PriceInputsBinding ->
        binding.price2
    }

    /**
     * Both texts are fetched while the fragment is being constructed, so stringResources is
     * resolved at that moment.
     */
    val emptyComparePriceInfo: String = stringResources.getString(
            StringResources.product_pricing_compare_to_price_empty_info
    )

    val comparePriceWithPriceText: String = stringResources.getString(
            StringResources.product_details_compare_to_price_with_price
    )

    /**
     * Forwards card feedback state to the card widget through ButtonBinder.
     */
    public override fun bindCardState(activator: FeedbackEvent) {
        ButtonBinder.bind(cardWidget, activator)
    }

    /**
     * The binding's names are positional, and createBinding's ids give their meaning. For example,
     * section5 is the prices section that shows the tax hint, price4 is the main price cell,
     * button1 disables the subscription and button2 enables it.
     */
    override fun bindViews(binding: PriceInputsBinding) {
        cardWidget = binding.card
        taxSection = binding.section5
        priceCell = binding.price4
        billingPeriodCell = binding.firstLine
        oneTimePurchaseSwitch = binding.switchView
        compareToPriceSection = binding.section2
        comparePriceCell = binding.price1
        lowestPriceSection = binding.section4
        lowestPriceCell = binding.price3
        bulkPricesSection = binding.section1
        bulkPricesButton = binding.button3
        bulkPricesCell = binding.secondLine
        subscriptionSection = binding.section6
        enableSubscriptionButton = binding.button2
        disableSubscriptionButton = binding.button1
    }

    /**
     * Looks up each required child in a fixed order and nests the checks, so the first null result
     * stops the chain and control falls through to the throw below. The root itself is cast to
     * CardWidget and passed both as the root and as the card.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): PriceInputsBinding {
        val rootView = inflater.inflate(LayoutIds.fragment_product_pricing, group, false)
        // Holds the id of the view being looked up, so a missing one can be reported.
        var id = ViewIds.fragment_product_pricing_button_disable_subscription
        val button1 = o_2.a(id, rootView) as MaterialButton?
        if (button1 != null) {
            id = ViewIds.fragment_product_pricing_button_enable_subscription
            val button2 = o_2.a(id, rootView) as MaterialButton?
            if (button2 != null) {
                id = ViewIds.fragment_product_pricing_button_set_bulk_prices
                val button3 = o_2.a(id, rootView) as MaterialButton?
                if (button3 != null) {
                    // The cast throws ClassCastException if the layout root is not a CardWidget;
                    // it is reached only after all three buttons were found.
                    val card = rootView as CardWidget
                    id = ViewIds.fragment_product_pricing_cell_billing_period
                    val line1 = o_2.a(id, rootView) as OneLineView?
                    if (line1 != null) {
                        id = ViewIds.fragment_product_pricing_cell_bulk_prices
                        val line2 = o_2.a(id, rootView) as OneLineView?
                        if (line2 != null) {
                            id = ViewIds.fragment_product_pricing_cell_one_time_purchase
                            val switch1 = o_2.a(id, rootView) as SilentSwitchCompat?
                            if (switch1 != null) {
                                id = ViewIds.fragment_product_pricing_edit_cell_compare_to_price
                                val price1 = o_2.a(id, rootView) as OneLinePriceInputView?
                                if (price1 != null) {
                                    id = ViewIds.fragment_product_pricing_edit_cell_cost_price
                                    val price2 = o_2.a(id, rootView) as OneLinePriceInputView?
                                    if (price2 != null) {
                                        id = ViewIds.fragment_product_pricing_edit_cell_lowest_price
                                        val price3 = o_2.a(id, rootView) as OneLinePriceInputView?
                                        if (price3 != null) {
                                            id = ViewIds.fragment_product_pricing_edit_cell_price
                                            val price4 = o_2.a(id, rootView) as OneLinePriceInputView?
                                            if (price4 != null) {
                                                id = ViewIds.fragment_product_pricing_section_bulk_prices
                                                val section1 = o_2.a(id, rootView) as SectionWithLinearContentView?
                                                if (section1 != null) {
                                                    id = ViewIds.fragment_product_pricing_section_compare_to_price
                                                    val section2 = o_2.a(id, rootView) as SectionWithLinearContentView?
                                                    if (section2 != null) {
                                                        id = ViewIds.fragment_product_pricing_section_cost_price
                                                        val section3 = o_2.a(id, rootView) as SectionWithLinearContentView?
                                                        if (section3 != null) {
                                                            id = ViewIds.fragment_product_pricing_section_lowest_price
                                                            val section4 = o_2.a(id, rootView) as SectionWithLinearContentView?
                                                            if (section4 != null) {
                                                                id = ViewIds.fragment_product_pricing_section_prices
                                                                val section5 = o_2.a(id, rootView) as SectionWithLinearContentView?
                                                                if (section5 != null) {
                                                                    id = ViewIds.fragment_product_pricing_section_subscription
                                                                    val section6 = o_2.a(id, rootView) as SectionWithLinearContentView?
                                                                    if (section6 != null) {
                                                                        // Argument order must match the PriceInputsBinding
                                                                        // constructor. For example, the section_cost_price
                                                                        // id becomes section3, which costPriceSection reads.
                                                                        return PriceInputsBinding(card, button1, button2, button3, card, line1, line2, switch1, price1, price2, price3, price4, section1, section2, section3, section4, section5, section6)
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id still holds that lookup's id, so if
        // section4 was missing the message names the lowest price section's resource.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Done and back both save, while cancel resets. The two cost-price assignments are skipped
     * when costPriceCell is null.
     */
    override fun setupListeners(binding: PriceInputsBinding) {
        cardWidget.setOnEditorDoneClickListener {
            pricingPresenter.run { savePrice() }
        }
        cardWidget.setOnEditorCancelClickListener {
            pricingPresenter.run { reset() }
        }
        cardWidget.setOnBackClickListener {
            pricingPresenter.run { savePrice() }
        }
        // The main price and lowest price cells share the same focus-gain handler type, while the
        // compare-to price cell gets its own.
        priceCell.onFocusChanged = FocusGainHandler(this)
        // Focus is requested on click so that the focus listener below opens the editor.
        comparePriceCell.setOnClickListener {
            comparePriceCell.requestFocus()
        }
        comparePriceCell.onFocusChanged = CompareToPriceFocusHandler(this)
        lowestPriceCell.onFocusChanged = FocusGainHandler(this)
        // Each edited value is kept in the presenter's state until it is saved.
        priceCell.onValueChanged = MinPriceChangeHandler(this)
        comparePriceCell.onValueChanged = MaxPriceChangeHandler(this)
        lowestPriceCell.onValueChanged = TargetPriceChangeHandler(this)
        costPriceCell?.onValueChanged = CompareToPriceChangeHandler(this)
        // Function references let each cell pass its IME action id here; only IME_ACTION_DONE
        // hides the keyboard.
        priceCell.onEditorActionPerformed = ::hideKeyboardOnKeyboardDoneClick
        comparePriceCell.onEditorActionPerformed = ::hideKeyboardOnKeyboardDoneClick
        costPriceCell?.onEditorActionPerformed = ::hideKeyboardOnKeyboardDoneClick
        billingPeriodCell.setOnClickListener(PricingFrequencyClickListener(this))
        // A new PricingModalAction is built on each click and invoked at once with the presenter,
        // from either the button or the cell.
        bulkPricesButton.setOnClickListener { PricingModalAction(pricingPresenter)() }
        bulkPricesCell.setOnClickListener { PricingModalAction(pricingPresenter)() }
        oneTimePurchaseSwitch.setOnCheckedChangeListener(PricingCheckedListener(this))
        enableSubscriptionButton.setOnClickListener(PricingClickListener(this))
        // Disabling calls the presenter directly with false, while enabling goes through
        // PricingClickListener.
        disableSubscriptionButton.setOnClickListener {
            pricingPresenter.run { updateSubscription(false) }
        }
    }

    /**
     * Sets one currency symbol, read once from the global formatter, on all four price cells; a
     * null costPriceCell is skipped by ?.
     */
    override fun setupViews(
            savedInstanceState: Bundle?,
            binding: PriceInputsBinding
    ) {
        val currencyFormat = FormatterRegistry.currencyFormatter.currencySymbol()
        arrayOf(
                priceCell,
                comparePriceCell,
                lowestPriceCell,
                costPriceCell
        ).forEach { it?.currency = currencyFormat }
    }

    /**
     * Picks the inclusive or the exclusive wording and shows it as the helper text of taxSection.
     */
    public fun setTaxInclusiveHint(isTaxInclusive: Boolean) {
        val helperText = if (isTaxInclusive) {
            stringResources.getString(
                    StringResources.product_pricing_tax_inclusive
            )
        } else {
            stringResources.getString(
                    StringResources.product_pricing_tax_exclusive
            )
        }
        taxSection.setHelperText(helperText)
    }

    /**
     * Both subscription buttons share one enabled flag, so neither can be pressed while the other
     * is locked.
     */
    public fun setSubscriptionButtonsEnabled(enabled: Boolean) {
        enableSubscriptionButton.isEnabled = enabled
        disableSubscriptionButton.isEnabled = enabled
    }

    /** Editing starts: the card shows its editor toolbar. */
    public fun loadCardContent(): Unit = cardWidget.showEditor()

    /** A save starts: the card shows its progress. */
    public fun resetCardWidget(): Unit = cardWidget.setProgressVisibility(true)

    /** Editing ends: the progress and the editor toolbar go. */
    public fun clearCardWidget() {
        // Progress is hidden first, then the editor toolbar is removed.
        cardWidget.setProgressVisibility(false)
        cardWidget.hideEditor()
    }

    /** Hides the keyboard when the IME "done" action is performed. */
    private fun hideKeyboardOnKeyboardDoneClick(actionId: Int?, event: KeyEvent?) = handleEditorAction(actionId)

    /**
     * A null id or any other action leaves the keyboard open; for example, IME_ACTION_NEXT does
     * nothing here.
     */
    fun handleEditorAction(actionId: Int?) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboard(this)
        }
    }

    /**
     * Inside run, this refers to the presenter, so the presenter, not the fragment, is registered
     * with the event dispatcher.
     */
    override fun onStart() {
        super.onStart()
        pricingPresenter.run {
            pricingFragment = this@ProductPricingFragment
            EventDispatcher.getDefault().register(this)
            // State is loaded only on the presenter's first start; later starts keep the edits
            // already held in pricingState.
            if (pricingState == null) {
                val productId = argumentProductId
                pricingState = productRepository.getOrCreateProductDetails(productId)
                productRepository.scheduleDelayedPost(argumentProductId)
            }
            // refreshViews(true) runs on every start; reset() follows it only when the loaded
            // product has price overrides.
            refreshViews(true)
            val product = pricingState?.product
            if (product != null && hasPriceOverrides(product)) {
                reset()
            }
        }
    }

    override fun onStop() {
        // Detach runs before super.onStop() and pairs with the attach in onStart.
        pricingPresenter.onDetach()
        super.onStop()
    }

    override fun onBackPressed() {
        pricingPresenter.run {
            // The close is logged before the branch, so it is logged whether back saves or
            // navigates.
            screenLogger.logClosed()
            // When resetPending is set, back saves; otherwise it goes to ProductDetailsRouter.initialize().
            if (resetPending) {
                savePrice()
            } else {
                ProductDetailsRouter.initialize()
            }
        }
    }

    /**
     * Delegates straight to onBackPressed, so it makes the same choice between saving and
     * navigating.
     */
    override fun setupLayout() = onBackPressed()

    /**
     * Empty companion object with no members.
     */
    public companion object
}
