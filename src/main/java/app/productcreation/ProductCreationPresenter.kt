/*
 * Runs the product-creation form: it gathers input from the bound ProductCreatingFragment,
 * prepares creation data and sends it to the product repository on an IO thread, and reacts to
 * results posted on the default EventBus. A successful creation either returns to the setup wizard
 * or opens the new product's details. A failure shows rejection feedback and, for a 402 response,
 * an upgrade dialog. Name and translations live in an immutable ProductCreationState that is
 * replaced only through updateState. Once unbind runs, every call that touches the view does
 * nothing.
 */
package app.productcreation

import app.api.AnalyticsTracker
import app.core2.PlanManager
import app.di.KoinExtensions
import app.di10.FeatureFlags
import app.logging.Logger2
import app.logging.LoggerFactory
import binding.Bindable
import categories.CategoryPath
import app.modal2.NavigatorType
import app.navigation.WizardProductScreen
import app.profile3.AccountSettingsManager
import app.orders.callbacks.CategorySync
import app.plan.PlanType
import app.product.UnlimitedPlanDialogPresenter
import app.product.creator.ProductCreator
import app.product.creator.ProductCreatorImpl
import app.product.creator.ProductServiceProvider
import product.lookup.MultilingualProductName
import app.product.model.ProductCreationData
import app.coroutine.CreateProductTask
import app.coroutine.ProductRepository
import app.product.sync.ProductsModel
import app.product.sync.ProductsEmptyReference
import app.product.sync.ErrorForwardReference
import app.productcreation.init.ProductCreatingInitializer
import app.legacy.LegacyProductCreator
import app.routing.AppRouter
import app.search.FeedbackEvent
import app.setup.state.SetupStateStore
import app.time.ProductCreatedEvent
import app.time.ProductCreationErrorEvent
import upgrade.UpgradeCompleteEvent
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.products.creation.view.ProductCreatingFragment
import com.ecwid.android.retrofit.RetrofitError
import com.ecwid.android.utils.NonFatalExceptionsManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.context.GlobalContext
import app.screens.ProductDetailsPagerScreen

class ProductCreationPresenter : Bindable<Any> {
    companion object {
        private val OBJECT_TYPE = "ProductCreationPresenter"
    }

    var creatingView: ProductCreatingFragment? = null

    internal var busy = false
    private val repository: ProductsModel = ProductsModel
    private val creatorProvider: ProductServiceProvider = ProductServiceProvider
    private val categorySync: CategorySync = CategorySync
    internal val dashboardFeature = DashboardFeature()
    private val setupStateStore = SetupStateStore()

    private val analytics: AnalyticsTracker =
        KoinExtensions.getKoin(GlobalContext).get<AnalyticsTracker>(AnalyticsTracker::class, null, null)
    private val initializer = ProductCreatingInitializer()
    private val logger: Logger2 = LoggerFactory.getLogger(OBJECT_TYPE)
    /**
     * Replaced only inside updateState, under the presenter's lock; read directly by
     * createProduct.
     */
    @JvmField
    internal var state: ProductCreationState = ProductCreationState()

    /**
     * The multilingual flag is read once, at construction; no view is attached yet, so nothing is
     * rendered here.
     */
    init {
        val multilingual = FeatureFlags.hasMultipleLanguages
        updateState { copy(isMultilingualStore = multilingual) }
    }

    /**
     * Stops event delivery and drops the view, so later events and createProduct calls become
     * no-ops.
     */
    override fun unbind() {
        EventBus.getDefault().unregister(this)
        creatingView = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onCategoryPathLoaded(path: CategoryPath) {
        // Names are joined in path order, for example "Clothes" and "Shirts" become "Clothes /
        // Shirts".
        creatingView?.setLocationText(path.joinNames(" / "))
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMultilingualProductNameUpdated(event: MultilingualProductName) {
        // Removing the sticky event keeps it from being delivered again on the next registration.
        EventBus.getDefault().removeStickyEvent(event)

        // A null name keeps the current name; putAll merges translations, so {en=Cup} plus
        // {de=Tasse} gives both, and a repeated language key takes the new text.
        updateState {
            copy(
                name = event.name ?: name,
                nameTranslated = (nameTranslated.toMutableMap().apply { putAll(event.translations) })
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductCreated(event: ProductCreatedEvent) {
        repository.startSync()
        creatingView?.onSubmitFinished()
        creatingView?.applyCardState(FeedbackEvent.CONFIRM)
        dashboardFeature.stockChecked = creatingView?.isStockChecked() ?: false
        analytics.trackEvent("products_added_on_mobile")

        // The wizard path returns early, so the product is not stored and no details screen opens.
        val getStarted = creatingView?.argumentIsProductCreatingFromWizard ?: false
        if (getStarted) {
            setupStateStore.isProductFromWizardCreated = true
            AppRouter.open(WizardProductScreen())
            AppRouter.navigator(NavigatorType.MODAL).finishChain()
            return
        }

        val product = event.product
        ProductsModel.storeProductDetails(product)
        // The details pager opens only while a view is bound; otherwise the modal chain is just
        // closed.
        if (creatingView != null) {
            AppRouter.navigator(NavigatorType.MODAL).open(
                ProductDetailsPagerScreen(product.productId)
            )
        } else {
            AppRouter.navigator(NavigatorType.MODAL).finishChain()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductCreationError(event: ProductCreationErrorEvent) {
        // The error is recorded even when no view is bound.
        NonFatalExceptionsManager.recordNonFatal(event.error)
        creatingView?.applyCardState(FeedbackEvent.REJECT)
        creatingView?.onSubmitFinished()
        val error: Throwable? = event.error.cause
        // 402 means the current plan does not allow more products
        if ((error as? RetrofitError)?.statusCode == 402) {
            creatingView?.let {
                it.repositoryLazy.value
                    .showUpgradeDialog(it.requireActivity())
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onUpgradeComplete(event: UpgradeCompleteEvent) {
        // Stock controls change only on a paid plan; when orders cannot be edited, the helper text
        // is shown instead.
        val isPaidPlan = PlanManager.isPlan(PlanType.PAID)
        if (!isPaidPlan) return
        val allow = FeatureFlags.canEditOrders
        creatingView?.setStockSwitchSilently(allow)
        creatingView?.updateStockAmountVisibility(allow)
        creatingView?.setHelperTextVisible(!allow)
    }

    fun createProduct() {
        val view = creatingView ?: return

        // In multilingual stores a blank name from state falls back to view.getProductName();
        // otherwise the name input is used.
        val plainName: String = if (state.isMultilingualStore) {
            state.name?.takeUnless { it.isBlank() } ?: view.getProductName()
        } else {
            view.nameInput.value.takeUnless { it.isNullOrBlank() } ?: view.getProductName()
        }

        // A blank name becomes null, which skips creation and form locking, but the call is still
        // logged.
        val name: String? = plainName.trim().takeIf { it.isNotBlank() }
        // Translations are trimmed and sent only for multilingual stores.
        val nameTranslated: Map<String, String>? = if(state.isMultilingualStore) state.nameTranslated.mapValues { it.value.trim() } else null
        val price = view.priceInput.value
        val upc = view.upc
        val categories = view.categoryId?.let { listOf(it) }
        // Promotion is enabled when orders cannot be edited or when stock tracking is off.
        val enablePromotion = !FeatureFlags.canEditOrders || !view.isStockChecked()
        // With tracking on, an empty amount defaults to 1, and non-integer text stops the submission.
        val amount: Long? = if (view.isStockChecked()) {
            val value = view.stockAmountInput.value
            (if (!value.isNullOrEmpty()) (value.toIntOrNull() ?: return) else 1).toLong()
        } else null
        // Shipping is required unless the stored "userNoNeedShipping" preference is true; a
        // missing key counts as false.
        val requireShipping: Boolean =
            !AccountSettingsManager.profileSyncState.preferences.preferences.getBoolean("userNoNeedShipping", false)

        if (name != null) {
            val creator: ProductCreator = if (FeatureFlags.isLegacyPlan)
                LegacyProductCreator()
            else
                ProductCreatorImpl()

            // The creator is chosen by the legacy-plan flag, and both kinds receive the same
            // arguments.
            val spec = creator.prepare(name, nameTranslated, price, upc, categories, ArrayList(), requireShipping, enablePromotion, amount)
            val data: ProductCreationData = spec
            // The request runs only when the prepared data has a name or a price.
            val store: ProductRepository? = if (listOfNotNull(data.name, data.price).isNotEmpty()) repository.repository else null
            if (store != null) {
                val create: Single<Product> = Single.fromCallable(CreateProductTask(store, data)::invoke)
                // The repository call runs on the IO scheduler, and its result is delivered on the
                // Android main thread.
                val creationStar: Single<Product> = create.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                creationStar.subscribe({ product -> ProductsEmptyReference(product) }) { throwable ->
                    ErrorForwardReference(throwable)
                }
            }
            // The inputs are locked and the loading state is shown whenever the name is usable,
            // even if no request was started.
            view.isLoading = true
            view.nameInput.setEnabledWidget(false)
            view.priceInput.setEnabledWidget(false)
            view.stockSwitch.isEnabled = false
            view.stockAmountInput.setEnabledWidget(false)
            view.submitButton.loading = true
        }

        logger.debug(name, price, "onCreateProductClick(name = {}, price = {})")
    }

    /**
     * The transform runs under the lock so concurrent updates are not lost; the resulting snapshot
     * is rendered outside the lock.
     */
    fun updateState(transform: ProductCreationState.() -> ProductCreationState) {
        val newState: ProductCreationState = synchronized(this) {
            state = state.transform()
            state
        }
        creatingView?.applyUiState(newState)
    }
}
