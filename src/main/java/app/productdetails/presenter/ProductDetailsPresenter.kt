/*
 * Presents one product's details screen by listening for EventBus events about products,
 * categories, images, files, copies, deletions and syncs, and acting only on those whose product
 * id matches detailsState. Matching handlers update the shared detailsState, then redraw the
 * attached ProductDetailsView, mostly through updateViews. Edits, loads and navigation go out
 * through ProductsModel.repository, RxUtils.subscribeAsync, the router and the Navigation stacks.
 * detailsState must be set before any event can match, because isCurrentProduct compares against
 * it. Several sticky handlers remove their event once it has been handled, so it is not delivered
 * again.
 */
package app.productdetails.presenter

import app.profile3.AccountSettingsManager
import app.categories.LoadCategoryAction
import app.orders.callbacks.CategorySync
import app.orders.callbacks.OptionalLongHandler
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductEditedData
import com.ecwid.android.features.multilingual.description.view.MultilingualDescriptionEntityInfo
import com.ecwid.android.products.model.events.updating.ProductUpdateError
import com.ecwid.android.retrofit.RetrofitError
import com.ecwid.android.ui.product.productdetails.view.HeaderSectionParams
import com.ecwid.android.ui.product.productdetails.view.ProductDetailsView
import com.ecwid.android.utils.NonFatalExceptionsManager
import app.multilingual.editor.DescriptionKind
import errors.ErrorResult
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.search.FeedbackEvent
import features.FeatureFlags
import app.upload.events.ProductFileUploadedEvent
import stock.GalleryConfig
import kotlinx.coroutines.launch
import logging.LoggerFactory
import app.multilingual.MultilingualDescriptionInfoFactory
import mvp.BasePresenter
import navigation.Navigation
import app.modal2.NavigatorType
import org.greenrobot.eventbus.ThreadMode
import app.product.events.ProductCopied
import app.product.events.ProductCopyError
import productcopy.ProductCopyStarted
import app.product.events.ProductSyncError
import app.product.events.VariationCopyError
import product.errors.ProductDeleteError
import product.errors.ProductDeletedEvent
import productdeletion.ProductDeletionConfirmation
import app.product.model.ProductCategories
import app.product.model.ProductDetails
import app.product.model.RelatedProducts
import productfiles.FileAddingIntention
import app.navigation.ProductGalleryRoute
import app.productimage.ProductImageChanged
import app.productimage.ProductImageDeleted
import app.productimage.ProductImageUploadStartedEvent
import products.selection.ProductSelectByProductFactory
import app.product.sync.ProductListLambda
import app.product.sync.ProductsModel
import app.product.sync.ProductFailureLambda3
import app.product.sync.ProductObjectLambda
import app.coroutine.RelatedProductsTask
import productsync.ProductSyncRequiresNetwork
import syncresults.RelatedProductsLoaded
import syncresults.ProductsSyncCompleteEvent
import app.products.events.ProductCategoriesUpdateError
import app.products.events.ProductCategoriesUpdated
import app.products.events.ProductQuantityUpdated
import app.products.events.ProductUpdated
import productupdates.RelatedCategoryChangedEvent
import app.catalog.requests.ScopedCategoryChange
import requesterrors.handleRequestError
import requests.FailedRequest
import requests.RequestOutcome
import requests.RequestTag
import requests.TaggedRequest
import app.product.details.ProductDetailsRouter
import app.core2.RxUtils
import app.screens.DescriptionEditorByIdScreen
import app.screens.ProductCategoriesSelectScreen
import app.screens.ProductDetailsPagerScreen
import melmevel.events.ProductSelectionEvent
import app.product.state.ProductDetailsState
import app.analytics6.LogSink
import java.io.IOException
import java.net.HttpURLConnection

/**
 * Most repository work goes through the ProductsModel companion's repository. The injected
 * productRepository is used here only to schedule a delayed post when an image upload starts.
 * productRepository and errorReporter are JvmField internal, so other code in the module can read
 * them as plain fields.
 */
class ProductDetailsPresenter(
    @JvmField internal val productRepository: ProductsModel,
    private val categoryRepository: CategorySync,
    private val settings: AccountSettingsManager,
    private val featureFlags: FeatureFlags,
    internal val router: ProductDetailsRouter,
    private val loader: ErrorResult,
    @JvmField internal val errorReporter: GalleryConfig,
) : BasePresenter<ProductDetailsView>() {

    @JvmField internal val logger = LoggerFactory.getLogger("ProductDetailsPresenter")
    private val tracer = LogSink("Product Details")
    /**
     * Read once at construction, so openDescriptionEditor keeps the flag value this presenter was
     * created with.
     */
    private val multilingualEnabled = featureFlags.hasMultipleLanguages

    /**
     * Shared screen state. Its productId filters every event, and many handlers replace its
     * product. While it is null no event matches and updateViews draws nothing.
     */
    @JvmField var detailsState: ProductDetailsState? = null
    /**
     * Last "has more" value sent to the view. updateCategories uses it to suppress repeats, and
     * onCategoryUpdateError reuses it when redrawing the category paths.
     */
    private var hasMoreCategories: Boolean = false
    /**
     * Last product applied by an image deletion or an update. onProductUpdated skips any product
     * equal to it, so an equal product is not redrawn or stored again.
     */
    private var pendingProduct: Product? = null
    /**
     * Its name tags update requests. The retryActions key below repeats the same text, so the two
     * must change together.
     */
    private val updateJob = RequestTag("ProductDetailsPresenter.updateProduct")

    // Retry handlers keyed by the request tag
    val retryActions: Map<String, (FailedRequest) -> Unit> =
        mapOf("ProductDetailsPresenter.updateProduct" to UpdateProductRetryAction(this))

    /**
     * Unregisters before the base detach so that no subscriber method of this presenter is called
     * after detaching.
     */
    override fun detach() {
        EventBus.getDefault().unregister(this)
        super.detach()
    }

    /**
     * Sticky, so an error posted before registration is still delivered; this handler does not
     * remove it. When the cause is an IOException, it shows the no-connection error and redraws
     * the last category paths with the stored hasMoreCategories. Any other cause is only recorded.
     * In every matching case the favorite is unchecked and reject feedback is shown.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    internal fun onCategoryUpdateError(event: ProductCategoriesUpdateError) {
        if (!isCurrentProduct(event.productId)) return

        NonFatalExceptionsManager.recordNonFatal(event.error)
        if (event.error.cause is IOException) {
            mvpView?.showNoConnectionError()
            val hasMore = hasMoreCategories
            detailsState?.let { mvpView?.showRelatedProducts(it.categoriesPathsList, hasMore) }
        }
        mvpView?.setFavoriteChecked(false)
        mvpView?.showFeedback(FeedbackEvent.REJECT)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onProductCategoriesLoaded(event: ProductCategories) {
        if (isCurrentProduct(event.productId)) {
            updateCategories(event)
        }
    }

    /**
     * Replaces the product before the categories so that the state holds the product the new
     * categories belong to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onProductCategoriesUpdated(event: ProductCategoriesUpdated) {
        if (!isCurrentProduct(event.productId)) return

        detailsState?.product = event.product
        updateCategories(event.categories)
        mvpView?.setFavoriteChecked(false)
    }

    /**
     * A successful copy replaces the root screen with the copy, through openProductCopy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onProductCopied(event: ProductCopied) {
        if (!isCurrentProduct(event.originalProductId)) return

        openProductCopy(event.copiedProduct)
        mvpView?.showFeedback(FeedbackEvent.CONFIRM)
    }

    /**
     * Example: a RetrofitError cause with status 402 gives dismiss, the copy error and the plan
     * restriction. Any other status, or a cause that is not a RetrofitError, gives only dismiss
     * and the copy error. The error is recorded in both cases.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onProductCopyError(event: ProductCopyError) {
        if (!isCurrentProduct(event.productId)) return

        mvpView?.dismiss()
        mvpView?.showCopyError()
        if ((event.error.cause as? RetrofitError)?.getStatusCode() == HttpURLConnection.HTTP_PAYMENT_REQUIRED) {
            mvpView?.showPlanRestriction()
        }
        NonFatalExceptionsManager.recordNonFatal(event.error)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onProductCopyStarted(event: ProductCopyStarted) {
        if (!isCurrentProduct(event.productId)) return

        mvpView?.showProgress()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onProductDeleteError(event: ProductDeleteError) {
        if (!isCurrentProduct(event.productId)) return

        mvpView?.showDeleteError()
    }

    /**
     * Confirm feedback is shown for any deleted product, but the screen closes only when the
     * deleted product is the current one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onProductDeleted(event: ProductDeletedEvent) {
        mvpView?.showFeedback(FeedbackEvent.CONFIRM)
        if (!isCurrentProduct(event.productId)) return

        router.router.close()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onProductFileAddingIntention(event: FileAddingIntention) {
        if (!isCurrentProduct(event.productId)) return

        // The eGoods flag chooses which loading indicator shows while a file is being added.
        if (featureFlags.eGoods.get()) {
            mvpView?.showLoading()
        } else {
            mvpView?.showPriceLoading()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onProductFileUploadingCompleted(event: ProductFileUploadedEvent) {
        // Matched by the id inside the event's product, since this event carries no separate
        // product id.
        if (!isCurrentProduct(event.product.productId)) return

        detailsState?.product = event.product
        updateViews()
    }

    /**
     * The sticky event is removed right away so it is not replayed. Storing the product in
     * pendingProduct makes onProductUpdated skip an equal product afterwards. An event without a
     * product changes nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onProductImageDeleted(event: ProductImageDeleted) {
        if (!isCurrentProduct(event.productId)) return

        EventBus.getDefault().removeStickyEvent(event)

        event.productDetails.product?.let {
            detailsState?.product = it
            pendingProduct = it
            updateViews()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onProductImageUploadingStarted(event: ProductImageUploadStartedEvent) {
        if (!isCurrentProduct(event.productId)) return

        // Schedules through productRepository using the state's id, which equals the event's id
        // once the check above has passed.
        detailsState?.let {
            productRepository.scheduleDelayedPost(it.productId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onProductImagesUpdated(event: ProductImageChanged) {
        if (!isCurrentProduct(event.productId)) return

        // State is refreshed first, so showImages reads the new uploadingImages. Feedback and the
        // log line run even when the new product is null.
        updateStateFromProduct(event.productDetails)
        detailsState?.let { state ->
            state.product?.let {
                mvpView?.showImages(it, state.uploadingImages)
                updateViews()
            }
        }
        mvpView?.showFeedback(FeedbackEvent.CONFIRM)
        logger.d(event, "onProductImagesUpdated() -> {}")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onProductLoaded(event: ProductDetails) {
        if (!isCurrentProduct(event.productId)) return

        val optionalProduct = event.product
        // A details event without a product closes the screen instead of drawing it.
        if (optionalProduct == null) {
            router.router.close()
            return
        }

        // Fills the state before drawing, so showProduct gets the uploading images from this
        // event.
        updateStateFromProduct(event)

        val headerParams = HeaderSectionParams(
            featureFlags.productSubtitles.get(),
            featureFlags.productRibbons.get()
        )
        mvpView?.showProduct(
            optionalProduct,
            detailsState?.uploadingImages,
            headerParams,
            settings.current.formatsAndUnits
        )

        mvpView?.dismiss()

        // The related products' names load as after every update (updateViews), so they show on open too.
        loadRelatedProducts(event.productId)

        // Loads the related category of the loaded product, if it has one.
        optionalProduct.relatedProducts?.relatedCategory?.categoryId?.let { relatedCategoryId ->
            RxUtils.subscribeAsync(
                OptionalLongHandler(event.productId, 0), null,
                LoadCategoryAction(CategorySync.repository, relatedCategoryId), 2
            )
        }
    }

    /**
     * State is replaced only for the current product, but confirm feedback is shown for any
     * product's quantity update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onProductQuantityUpdated(event: ProductQuantityUpdated) {
        if (isCurrentProduct(event.productId)) {
            detailsState?.product = event.details.product
            updateViews()
        }

        mvpView?.showFeedback(FeedbackEvent.CONFIRM)
    }

    /**
     * A sync error after a copy still opens the copied product, as in onProductCopied.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onProductSyncError(event: ProductSyncError) {
        if (!isCurrentProduct(event.originalProductId)) return

        openProductCopy(event.copiedProduct)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onProductSyncRequiresNetwork(event: ProductSyncRequiresNetwork) {
        if (!isCurrentProduct(event.productId)) return

        mvpView?.showProgress()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onProductUpdateError(event: ProductUpdateError) {
        if (!isCurrentProduct(event.productId)) return

        // The view is captured once, so both error callbacks and the feedback use the same
        // instance.
        val view = mvpView ?: return
        // Two calls with different callbacks: this one passes only onFailure, and the next passes
        // only onRequestFailure.
        handleRequestError(event, onFailure = { handleUpdateError(event, view, this) })
        // Example: an HttpFailure with status 400 or 500 goes to showUpdateError together with the
        // failed request, while a 404 or a non-HTTP failure goes to handleUpdateError.
        handleRequestError(event, onRequestFailure = { error, request ->
            if (error is RequestOutcome.Failure.HttpFailure &&
                (error.statusCode == 400 || error.statusCode == 500)
            ) {
                view.showUpdateError(error, request)
            } else {
                handleUpdateError(event, view, this)
            }
        })
        view.showFeedback(FeedbackEvent.REJECT)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    internal fun onProductUpdated(event: ProductUpdated) {
        if (!isCurrentProduct(event.productId)) return

        // Null when the product equals pendingProduct. In that case only the favorite is unchecked
        // and the sticky event removed.
        val product = event.product.takeIf { it != pendingProduct }

        if (product != null) {
            detailsState?.product = product
            pendingProduct = product
            updateViews()

            // Stores the updated details through the ProductsModel companion after the redraw.
            ProductsModel.storeProductDetails(product)

            // When the product names a related category, its category is loaded asynchronously for
            // this product's id.
            product.relatedProducts?.relatedCategory?.categoryId?.let {
                RxUtils.subscribeAsync(
                    OptionalLongHandler(product.productId, 0), null,
                    LoadCategoryAction(CategorySync.repository, it), 2
                )
            }
        }

        mvpView?.setFavoriteChecked(false)

        // Removed on both paths, so the same update is not replayed on the next registration.
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    internal fun onRelatedCategoryChanged(event: RelatedCategoryChangedEvent) {
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRelatedCategoryLoaded(event: ScopedCategoryChange) {
        // A category without a name shows nothing. A named one is shown only when the event's
        // scopeId equals the current product id.
        event.result.category?.name?.let {
            if (isCurrentProduct(event.scopeId)) {
                mvpView?.showMessage(it)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onRelatedProductsLoaded(event: RelatedProductsLoaded) {
        if (isCurrentProduct(event.productId)) {
            mvpView?.showProducts(event.relatedProducts)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    internal fun onRelatedProductsSelected(event: ProductSelectionEvent) {
        // The key is the prefix plus the view's productId, the same key openRelatedProducts passes
        // to the picker, so only this screen's selection is handled.
        if (event.key != "${PRODUCT_DETAILS_RELATED_PRODUCTS}${mvpView?.productId}") {
            return
        }

        event.selectedIds.toList().let { ids ->
            val detailsState = detailsState ?: return
            // Nothing is sent and the sticky event stays while no related category is known.
            // Example: a selection of [3, 5] against stored ids [3, 5] sends no update, but the
            // event is still removed.
            detailsState.relatedCategory?.let { relatedCategory ->
                if (ids != detailsState.product?.relatedProducts?.productIds) {
                    ProductEditedData(relatedProducts = RelatedProducts(ids, relatedCategory)).let {
                        updateProduct(it)
                    }
                }
                EventBus.getDefault().removeStickyEvent(event)
            }
        }
    }

    /**
     * No threadMode is given, so EventBus delivers on the posting thread; the lookup of the
     * product runs in presenterScope and the screen closes when the sync left no such product.
     */
    @Subscribe
    internal fun onSyncCompleted(event: ProductsSyncCompleteEvent) {
        val view = mvpView
            ?: return
        val productId = view.productId
        // Without a presenterScope the check is skipped and the screen stays open.
        val scope = presenterScope
            ?: return
        scope.launch {
            // Uses the product id captured from the view before launching, not detailsState.
            val productExists = ProductsModel.repository.productExists(productId)
            if (!productExists) {
                router.router.close()
            }
        }
    }

    /**
     * Shows the variation error first, then opens the copy, which also dismisses any progress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onVariationCopyError(event: VariationCopyError) {
        if (!isCurrentProduct(event.originalProductId)) return

        mvpView?.showVariationCopyError()
        openProductCopy(event.copiedProduct)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openConfirmationProductDeletionDialog(event: ProductDeletionConfirmation) {
        if (isCurrentProduct(event.productId)) {
            mvpView?.showDeletionConfirmation()
        }
    }

    /**
     * A null detailsState makes every id unequal, so every handler ignores its event.
     */
    private fun isCurrentProduct(productId: Long): Boolean = productId == detailsState?.productId

    /**
     * Passes an empty id list when the product is not loaded yet, plus the new-product flag so the
     * selection screen can tell a new product apart.
     */
    fun openCategories() {
        val detailsState = detailsState ?: return
        val isNewProduct = detailsState.isNewProduct
        val categoryIds = detailsState.product?.categoryIds ?: emptyList()
        Navigation.get(NavigatorType.MODAL).push(
            ProductCategoriesSelectScreen(categoryIds, detailsState.productId, isNewProduct)
        )
    }

    /**
     * The product id comes from the view, not from detailsState, so this works before the state
     * holds a product.
     */
    fun openDescriptionEditor() {
        val productId = mvpView?.productId ?: return

        // The multilingual editor is chosen from the flag value captured at construction.
        if (multilingualEnabled) {
            val info = MultilingualDescriptionEntityInfo(productId, DescriptionKind.PRODUCT_DESCRIPTION)
            Navigation.get(NavigatorType.MODAL).push(MultilingualDescriptionInfoFactory(info))
        } else {
            Navigation.get(NavigatorType.MODAL).push(DescriptionEditorByIdScreen(productId, null))
        }
    }

    fun openReviews(rating: Int) {
        val productId = mvpView?.productId ?: return

        Navigation.get(NavigatorType.MODAL).push(ProductGalleryRoute(productId, rating))
    }

    /**
     * Stores the copy's details before replacing the root stack with a pager for the copy's id.
     */
    private fun openProductCopy(product: Product) {
        mvpView?.dismiss()
        ProductsModel.storeProductDetails(product)
        Navigation.root().replaceWith(ProductDetailsPagerScreen(product.productId))
    }

    /**
     * Each step returns early. The picker opens only when the view, the state, the product and its
     * related id list all exist.
     */
    fun openRelatedProducts() {
        val productId = mvpView?.productId ?: return

        val detailsState = detailsState ?: return

        val product = detailsState.product ?: return

        val relatedProductIds = product.relatedProducts?.productIds ?: return

        Navigation.get(NavigatorType.MODAL).push(
            ProductSelectByProductFactory(
                productId,
                relatedProductIds,
                "${PRODUCT_DETAILS_RELATED_PRODUCTS}${mvpView?.productId}"
            )
        )
    }

    /**
     * All three fields come from the same event. relatedCategory becomes null when the event has
     * no product.
     */
    private fun updateStateFromProduct(product: ProductDetails) {
        detailsState?.product = product.product
        detailsState?.uploadingImages = product.uploadingDetails
        detailsState?.relatedCategory = product.product?.relatedProducts?.relatedCategory
    }

    /**
     * showOnFrontPage above zero means "has more"; null is treated as -1, so it means false.
     */
    private fun updateCategories(categories: ProductCategories) {
        detailsState?.categoriesPathsList = categories.categoriesPathsList
        val hasMoreCategories = (categories.showOnFrontPage ?: -1L) > 0L
        // Only passed on when the value differs from the previous one
        val changedHasMore = hasMoreCategories.takeIf { it != this.hasMoreCategories }
        this.hasMoreCategories = (categories.showOnFrontPage ?: -1L) > 0L
        mvpView?.showRelatedProducts(categories.categoriesPathsList, changedHasMore)
    }

    /**
     * Does nothing without a loaded product. The request is sent only when the edits carry data.
     * The failure lambda also receives the tagged request, whose name matches the retryActions
     * key.
     */
    internal fun updateProduct(productToUpdate: ProductEditedData) {
        val product = detailsState?.product ?: return

        val request = TaggedRequest(updateJob.name, productToUpdate)
        if (productToUpdate.hasData()) {
            val productId = product.productId
            ProductsModel.repository.updateProduct(
                productId,
                productToUpdate,
                ProductObjectLambda(productId, productToUpdate),
                ProductFailureLambda3(productId, productToUpdate, request)
            )
        }
    }

    /**
     * Returns without drawing when the state, its product or the view is missing. Otherwise it
     * redraws and then reloads the related products for the same id.
     */
    private fun updateViews() {
        val productState = detailsState ?: return

        val product = productState.product ?: return

        val view = mvpView ?: return

        view.showProduct(
            product,
            productState.uploadingImages,
            HeaderSectionParams(
                featureFlags.productSubtitles.get(),
                featureFlags.productRibbons.get()
            ),
            settings.current.formatsAndUnits
        )

        loadRelatedProducts(product.productId)
    }

    /**
     * Runs RelatedProductsTask asynchronously against the companion repository, with
     * ProductListLambda holding the product id for the result.
     */
    private fun loadRelatedProducts(productId: Long) = RxUtils.subscribeAsync(
        ProductListLambda(productId), null,
        RelatedProductsTask(ProductsModel.repository, productId), 2
    )

    companion object {

        // Prefix for the selection key; the product id is appended at both the call site and the
        // check.
        private const val PRODUCT_DETAILS_RELATED_PRODUCTS = "product_details_related_products"

        // A plan restriction shows its notice and redraws. An IOException cause shows
        // no-connection, redraws and records the error. Any other error only unchecks the
        // favorite, which happens in every case.
        private fun handleUpdateError(event: ProductUpdateError, view: ProductDetailsView, presenter: ProductDetailsPresenter) {
            if (event.errorType === ProductUpdateError.ErrorType.MERCHANT_PLAN_RESTRICTION) {
                view.showPlanRestriction()
                presenter.updateViews()
            } else {
                val error = event.throwable
                if (error.cause is IOException) {
                    view.showNoConnectionError()
                    presenter.updateViews()
                    NonFatalExceptionsManager.recordNonFatal(error)
                }
            }
            view.setFavoriteChecked(false)
        }
    }
}
