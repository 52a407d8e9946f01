/*
 * Screen for creating a product with a name, price and optional stock amount, backed by a
 * ProductCreationPresenter that lives as long as the fragment. createBinding inflates the layout
 * and builds the binding by hand, initViews caches its children, and onStateRestored wires
 * listeners. setupContent then fills the defaults. On each start the fragment binds itself as the
 * presenter's creatingView and reapplies the presenter state. On the first start only, guarded by
 * presenter.busy, it applies the stock and helper defaults. It also shows the UPC and loads the
 * category path in the background, and onStopLegacy unbinds.
 */
package com.ecwid.android.products.creation.view

import app.profile3.AccountSettings
import app.profile3.AccountSettingsManager
import app.orders.filter.ProductActionClickListener
import app.api.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Space
import android.widget.TextView
import arguments.ArgumentProperty
import arguments.BooleanArgument
import args.LongArgument
import app.bindings.ProductEditBinding
import app.search.ButtonBinder
import app.search.FeedbackEvent
import app.search.OrdersListView
import app.categories.LoadCategoryStateAction
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.general.base.views.OneLineEditView
import com.ecwid.android.general.base.views.OneLinePriceEditView
import com.ecwid.android.general.base.views.OneLineView
import com.ecwid.android.general.base.views.SectionWithLinearContentView
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.MaterialButtonWithLoader
import com.ecwid.android.uikit.widgets.SilentSwitchCompat
import com.google.android.material.progressindicator.CircularProgressIndicator
import app.di10.AppResources
import core.FeatureFlags
import core.LayoutIds
import app.di10.ViewIds
import di.KoinScopeResolver
import app.format.FormatterRegistry
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.sentry.hints.o_2
import app.ui.window.KeyboardUtils
import app.product.UnlimitedPlanDialogPresenter
import app.productcreation.ProductCreationPresenter
import app.productcreation.ProductCreationState
import productform.BackClickListener
import productform.EditorActionFilter
import productform.EditorActionSubscriber
import productform.EditorCancelListener
import productform.PostShowListener
import productform.StockCheckedListener
import productform.SubmitClickListener
import app.resources.AnimResources
import app.resources.ColorResources
import app.core2.FunctionCallable
import app.navigation.WizardProductScreen
import strings.StringResources
import app.orders.callbacks.CategorySync
import um0.c_2
import views.setVisible
import app.memo.MemoGameWatcher

class ProductCreatingFragment : BaseViewBindingFragmentTemplate<ProductEditBinding>(),
    OrdersListView {
    companion object

    private val argumentUpc: String? by ArgumentProperty("upc")
    /**
     * 0L is the "no category" value, which categoryId turns into null.
     */
    private val argumentCategoryId: Long by LongArgument("category_id", 0L)
    /**
     * setupLayout reads this through presenter.creatingView to decide whether to report the wizard
     * screen.
     */
    val argumentIsProductCreatingFromWizard: Boolean by BooleanArgument("from_wizard", false)

    private lateinit var contentSection: SectionWithLinearContentView
    internal lateinit var nameInput: OneLineEditView
    private lateinit var nameView: OneLineView
    internal lateinit var priceInput: OneLinePriceEditView
    internal lateinit var stockSwitch: SilentSwitchCompat
    internal lateinit var stockAmountInput: OneLineEditView
    internal lateinit var submitButton: MaterialButtonWithLoader
    private lateinit var cardWidget: CardWidget
    private lateinit var locationText: TextView
    /**
     * Cleared by onSubmitFinished. While it is true, setupContent shows the submit button's loader
     * again when the view is rebuilt.
     */
    internal var isLoading = false
    /**
     * Held so onDestroy can dispose the editor-action subscription made in onStateRestored.
     */
    private var editorSubscription: Disposable? = null
    /**
     * Loaded on first access, so the fragment needs a context at that moment.
     */
    private val shakeAnimation by lazy {
        AnimationUtils.loadAnimation(
            context,
            AnimResources.shake_short
        )
    }
    /**
     * Created with the fragment rather than the view, so its state and busy flag survive view
     * re-creation within the same fragment instance.
     */
    @JvmField
    internal val presenter = ProductCreationPresenter()

    /**
     * Resolved once on first access. SYNCHRONIZED makes concurrent first accesses share one
     * instance.
     */
    internal val repositoryLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinScopeResolver.getScope(this)
            .get<UnlimitedPlanDialogPresenter>(UnlimitedPlanDialogPresenter::class, null, null)
    }

    /** The category id from the arguments, or null when none was passed. */
    val categoryId: Long?
        get() = argumentCategoryId.takeIf { it != 0L }

    val upc: String?
        get() = argumentUpc

    /**
     * Returns the placeholder label from resources, not what the user typed.
     */
    fun getProductName(): String {
        return AppResources.context.getString(StringResources.product_name)
    }

    override fun applyCardState(state: FeedbackEvent) {
        ButtonBinder.applyCardState(cardWidget, state)
    }

    fun isStockChecked(): Boolean {
        return stockSwitch.isChecked
    }

    fun setStockSwitchSilently(enabled: Boolean) {
        stockSwitch.setCheckedSilently(enabled)
    }

    /**
     * The amount field shows only when this section is visible and the switch is on. For example,
     * visible=true with the switch off shows the switch but hides the amount.
     */
    fun updateStockAmountVisibility(visible: Boolean) {
        stockSwitch.setVisible(visible)
        stockAmountInput.setVisible(visible && stockSwitch.isChecked)
    }

    fun setHelperTextVisible(visible: Boolean) {
        contentSection.setHelperTextVisible(visible)
    }

    /**
     * Puts every input and the submit button back into the editable, non-loading state and hides
     * the keyboard.
     */
    fun onSubmitFinished() {
        isLoading = false
        nameInput.setEnabledWidget(true)
        priceInput.setEnabledWidget(true)
        stockSwitch.isEnabled = true
        stockAmountInput.setEnabledWidget(true)
        submitButton.loading = false
        KeyboardUtils.hideKeyboard(this)
    }

    override fun onStartLegacy() {
        // Set first, because the UPC, category and setupLayout steps read the view back through
        // presenter.creatingView.
        presenter.creatingView = this
        applyUiState(presenter.state)
        c_2.b().j(presenter)
        // Defaults apply only on the first start. busy is set at the end, so later starts keep
        // what the user changed.
        if (!presenter.busy) {
            // On a FREE plan, stock tracking always starts off. Other plans take the dashboard
            // feature's stockChecked value.
            val isStockEnabled = if (AccountSettingsManager.currentSettings.pricingPlan() !=
                AccountSettings.PricingPlan.FREE
            ) {
                presenter.dashboardFeature.stockChecked
            } else {
                false
            }
            setStockSwitchSilently(isStockEnabled)
            val canEditOrders = FeatureFlags.canEditOrders
            updateStockAmountVisibility(canEditOrders)
            // Helper text needs all three conditions. For example, a paid plan with stockChecked
            // true hides it even when order editing is allowed.
            setHelperTextVisible(canEditOrders && !AccountSettingsManager.currentSettings.isHelperTextDisabled && !isStockEnabled)
        }
        // A blank or missing UPC leaves the location text untouched. Otherwise it becomes the UPC
        // label, a space and the code.
        presenter.creatingView?.upc?.takeIf { it.isNotBlank() }
            ?.let { upc ->
                presenter.creatingView?.setLocationText(
                    AppResources.context.getString(
                        StringResources.product_creating_upc
                    ) + " " + upc
                )
            }
        // Runs only when a non-zero category id was passed. The path is loaded on the computation
        // scheduler and delivered to the presenter on the main thread.
        presenter.creatingView?.categoryId?.let { categoryId ->
            Single.fromCallable(
                LoadCategoryStateAction(
                    CategorySync.categoryRepository,
                    categoryId
                )::invoke
            )
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(presenter::onCategoryPathLoaded)
        }
        // Set after the defaults so that later starts skip them and keep the user's changes.
        presenter.busy = true
    }

    override fun onStopLegacy() {
        // Pairs with the binding done in onStartLegacy.
        presenter.unbind()
    }

    /**
     * Fills the lateinit fields used everywhere else, so it must run before any method that
     * touches them. Binding property names do not match the roles they get here.
     */
    override fun initViews(binding: ProductEditBinding) {
        contentSection = binding.productsEditringSection
        nameInput = binding.contactSiteField
        nameView = binding.onelineGroupPricing
        priceInput = binding.productsEditringPriceEditTitleLine
        stockSwitch = binding.productEnableActionSwitch
        stockAmountInput = binding.secondaryEditField
        submitButton = binding.productsCreateSaveButton
        cardWidget = binding.productEnableCard
        locationText = binding.productsEditringTitle
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProductEditBinding {
        // Inflated without attaching to the container; the base template decides where the root
        // goes.
        val view = inflater.inflate(LayoutIds.f_product_creating, container, false)
        // Each required child is looked up in turn; the id of the first missing one ends up in the error.
        var id = ViewIds.accept
        val saveButton = o_2.a(id, view) as MaterialButtonWithLoader?
        if (saveButton != null) {
            id = ViewIds.f_product_creatin_space
            // The spacer and the progress indicator are only checked for presence and are not
            // passed to the binding.
            if (o_2.a(id, view) as Space? != null) {
                id = ViewIds.f_product_creating_button_loader
                if (o_2.a(id, view) as CircularProgressIndicator? != null) {
                    id = ViewIds.fragment_create_product_container
                    val mainSection = o_2.a(id, view) as SectionWithLinearContentView?
                    if (mainSection != null) {
                        id = ViewIds.fragment_create_product_location
                        val titleText = o_2.a(id, view) as TextView?
                        if (titleText != null) {
                            // The root view itself is the card, and it is passed both as the
                            // binding root and as the card.
                            val optionsCard = view as CardWidget
                            id = ViewIds.name
                            val nameEdit = o_2.a(id, view) as OneLineEditView?
                            if (nameEdit != null) {
                                id = ViewIds.price
                                val priceEdit = o_2.a(id, view) as OneLinePriceEditView?
                                if (priceEdit != null) {
                                    id = ViewIds.stock_amount
                                    val skuEdit = o_2.a(id, view) as OneLineEditView?
                                    if (skuEdit != null) {
                                        id = ViewIds.stock_switch
                                        val enabledSwitch = o_2.a(id, view) as SilentSwitchCompat?
                                        if (enabledSwitch != null) {
                                            id = ViewIds.view_name
                                            val categoryView = o_2.a(id, view) as OneLineView?
                                            if (categoryView != null) {
                                                return ProductEditBinding(
                                                    optionsCard,
                                                    saveButton,
                                                    mainSection,
                                                    titleText,
                                                    optionsCard,
                                                    nameEdit,
                                                    priceEdit,
                                                    skuEdit,
                                                    enabledSwitch,
                                                    categoryView
                                                )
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
        // id still holds the lookup that returned null, so the message names the first missing
        // view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStateRestored(binding: ProductEditBinding) {
        cardWidget.setOnBackClickListener(BackClickListener(this))
        cardWidget.setOnEditorCancelClickListener(EditorCancelListener(this))
        cardWidget.setOnEditorDoneClickListener { onBackPressed() }
        // SubmitClickListener and ProductActionClickListener receive this fragment plus an integer
        // selector, 0 and 1 respectively.
        stockSwitch.setOnCheckedChangeListener(StockCheckedListener(this))
        submitButton.setOnClickListener(
            SubmitClickListener(
                this,
                0
            )
        )
        // Price editor actions pass through EditorActionFilter before reaching the subscriber, and
        // the subscription is kept for disposal.
        editorSubscription = priceInput.editorActionsObservable
            .filter(EditorActionFilter.INSTANCE)
            .subscribe(EditorActionSubscriber(this))
        nameInput.editText.addTextChangedListener(MemoGameWatcher())
        nameView.setOnClickListener(
            ProductActionClickListener(
                this,
                1
            )
        )
    }

    override fun setupContent(savedInstanceState: Bundle?, binding: ProductEditBinding) {
        // The name input is only visible for non-multilingual stores, so the posted listener runs
        // after layout only in that case.
        if (!presenter.state.isMultilingualStore) {
            nameInput.post(PostShowListener(this))
        }
        priceInput.setCurrency(FormatterRegistry.currencyFormatter.currencySymbol)
        if (isLoading) submitButton.loading = true
        // The stock amount resets to "1" each time the content is set up.
        stockAmountInput.value = "1"
        // On a fresh start, the name row shows the placeholder in the secondary color; after a
        // restore it is left as saved.
        if (savedInstanceState == null) {
            setProductName(null)
        }
    }

    override fun onDestroy() {
        // Disposed before super so no editor action reaches a fragment being destroyed.
        editorSubscription?.dispose()
        super.onDestroy()
    }

    override fun setupLayout() {
        // Read through presenter.creatingView, so nothing wizard-specific is reported while no
        // view is bound.
        if (presenter.creatingView?.argumentIsProductCreatingFromWizard == true) {
            AnalyticsTracker.showScreen(WizardProductScreen())
        }
        AnalyticsTracker.showSearchScreen()
    }

    /**
     * A multilingual store shows the read-only name row instead of the text input.
     */
    fun applyUiState(state: ProductCreationState) {
        nameInput.setVisible(!state.isMultilingualStore)
        nameView.setVisible(state.isMultilingualStore)
        setProductName(state.name)
    }

    /**
     * Null or blank names fall back to the placeholder in the secondary color. For example, "  "
     * shows the placeholder, while "Shoes" is shown in the primary color.
     */
    fun setProductName(productName: String?) {
        val isNameValid = !productName.isNullOrBlank()
        val text = productName.takeIf { isNameValid }
            ?: AppResources.context.getString(
                StringResources.product_name,
            )
        val textColor = if (isNameValid) ColorResources.u2_label_primary else ColorResources.u2_label_secondary
        nameView.setTitleText(text, null)
        nameView.setTitleTextColorId(textColor)
    }

    fun setLocationText(locationText: String?) {
        // Only null or "" hides the view; a blank string such as " " keeps it visible.
        this.locationText.setVisible(!locationText.isNullOrEmpty())
        this.locationText.text = locationText
    }
}
