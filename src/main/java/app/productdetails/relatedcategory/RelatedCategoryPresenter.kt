/*
 * Presents the related-category card of the product details screen. bindRelatedCategory copies the
 * held product's saved settings into RelatedCategoryState and the views. While updating is set the
 * user edits the switch and count. submitIfChanged compares the edits with the saved copies, and
 * submitUpdate sends them through ProductsModel. EventBus handlers on the main thread react only
 * to results for the bound category or the held product: they draw loaded category details, roll
 * back on update errors, and on success store the new product and rebind. productHolder must be
 * set before any handler or bind runs.
 */
package app.productdetails.relatedcategory

import app.analytics6.LogSink
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import categorymodels.CategoryResult
import app.orders.callbacks.CategorySync
import com.bumptech.glide.Glide
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductEditedData
import com.ecwid.android.products.model.events.updating.ProductUpdateError
import com.ecwid.android.ui.product.relatedcategory.RelatedCategoryFragment
import com.ecwid.android.utils.NonFatalExceptionsManager
import app.di10.AppResources
import app.resources.DrawableIds
import app.search.FeedbackEvent
import images.ImageCacheProvider
import java.util.concurrent.locks.ReentrantLock as h_2
import app.product.details.ProductDetailsRouter
import app.ui.window.UiMessages
import org.greenrobot.eventbus.Subscribe as j_2
import org.greenrobot.eventbus.ThreadMode
import presentation.Bindable
import app.product.sync.ProductsModel
import app.products.events.ProductUpdated
import app.product.model.RelatedCategory
import app.product.model.RelatedProducts
import app.product.state.ProductDetailsState
import texts.StringResources
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import app.views.ViewUtils

class RelatedCategoryPresenter : Bindable<Any> {
    /**
     * Null while detached. All view access here is null-guarded, so events that arrive after
     * detach skip the UI work.
     */
    var fragment: RelatedCategoryFragment? = null
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var productHolder: ProductDetailsState
    /**
     * Set while the card is being edited; cleared when editing finishes or is cancelled.
     */
    var updating: Boolean = false
    val productsApi: ProductsModel = ProductsModel
    val analytics = LogSink("Product Details / Related category")
    val priceCache = CategorySync
    /**
     * Saved values (savedEnabled, secondaryId as the count, tertiaryId as the related category id)
     * sit beside the edited ones (enabled, ownerId). categoryId holds the fragment's product id,
     * which is the id the update is sent for.
     */
    val state: RelatedCategoryState = RelatedCategoryState()
    val guard: h_2 = h_2()
    /** The router of the product screens, which the screen leaves through. */
    val router = ProductDetailsRouter().router

    /**
     * Dropping the fragment makes later events and callbacks skip their view work.
     */
    override fun detach() {
        um0.c_2.b().n(this)
        fragment = null
    }

    /**
     * Delivered on the main thread, so views can be changed directly.
     */
    @j_2(threadMode = ThreadMode.MAIN)
    fun onCategoryDetailsLoaded(result: CategoryResult) {
        val a1 = result.categoryId
        val d = state.tertiaryId
        // Only details for the currently bound related category are drawn. For example, tertiaryId
        // 12 and a result for 12 is shown, while a result for 7 is ignored. With no related
        // category, every result is ignored.
        val isRelated = if (d == null) false else d == a1

        if (isRelated) {
            result.category?.let { category ->
                fragment?.apply {
                    swipeLayout.isSwipeEnabled = true
                    category.name.let { name ->
                        gradientCircle.setInitial(name)
                        gradientCircle.applyGradient(category.categoryId)
                        selectedItemContainer.let { container ->
                            iconImageView.let { iv: ImageView ->
                                category.categoryImage.let { image ->
                                    var url = image.url
                                    val glideOptions = ImageCacheProvider.requestOptions(CircleCrop())
                                    // A blank URL becomes null, so it counts as no image for the
                                    // visibility switch below.
                                    if (url.isNullOrBlank()) url = null
                                    val request = Glide.with(container.context).load(url)
                                    val placeholderContext = container.context
                                    // The same vector drawable serves as the loading placeholder
                                    // and as the error image.
                                    val withPlaceholder = request.placeholder(
                                        VectorDrawableCompat.create(
                                            placeholderContext.resources,
                                            DrawableIds.vec_category_gallery_image_error,
                                            placeholderContext.theme
                                        )
                                    )
                                    val errorContext = container.context
                                    ImageCacheProvider.load(
                                        withPlaceholder.error(
                                            VectorDrawableCompat.create(
                                                errorContext.resources,
                                                DrawableIds.vec_category_gallery_image_error,
                                                errorContext.theme
                                            )
                                        ).apply(glideOptions),
                                        iv,
                                        url
                                    )
                                    // The gradient circle stands in when the category has no image
                                    val hasImage = url != null
                                    ViewUtils.setVisible(iconImageView, hasImage)
                                    ViewUtils.setVisible(gradientCircle, !hasImage)
                                }
                            }
                        }
                        nameTextView.text = name
                    }
                }
            }
        }
    }

    @j_2(threadMode = ThreadMode.MAIN)
    internal fun onProductUpdateError(e1: ProductUpdateError) {
        val c1 = e1.productId
        val e2 = productHolder.productId
        // Errors for other products are ignored.
        if (c1 != e2) return
        val d = fragment ?: return
        d.hideProgress()
        // Progress is hidden and a reject message shown for every error type, before the
        // type-specific handling.
        d.showMessage(FeedbackEvent.REJECT)

        when (e1.errorType) {
            ProductUpdateError.ErrorType.CONFLICT -> {
            }
            ProductUpdateError.ErrorType.MERCHANT_PLAN_RESTRICTION -> {
                // Rebinding puts the saved values back into the switch and count, discarding the
                // rejected edit before editing ends.
                bindRelatedCategory()
                fragment?.finishEditing()
                updating = false
            }
            else -> {
                // Other errors are also recorded as non-fatal and end with a network-absent toast.
                NonFatalExceptionsManager.recordNonFatal(e1)
                bindRelatedCategory()
                fragment?.finishEditing()
                updating = false
                UiMessages.showToast(AppResources.context.getString(StringResources.error_network_absent))
            }
        }
    }

    @j_2(threadMode = ThreadMode.MAIN)
    internal fun onProductUpdated(h: ProductUpdated) {
        h.productId.let { a1 ->
            if (a1 == productHolder.productId) {
                // The updated product replaces the held one, so the rebind reads the new saved
                // settings.
                productHolder.product = h.product
                bindRelatedCategory()
                fragment?.hideProgress()
                fragment?.showMessage(FeedbackEvent.CONFIRM)
            }
        }
    }

    /**
     * Copies the switch and count from the views into the edited state, then submits only if
     * either differs from its saved copy. For example, with saved enabled true and count 5, a
     * switch still on with count 6 gives ownerId 6 != secondaryId 5, so it submits; with count 5
     * it returns without a request.
     */
    fun submitIfChanged() {
        val d: RelatedCategoryFragment = fragment ?: return
        val f = d.switchCategorySettings
        val b1 = f.isChecked
        state.enabled = b1
        state.ownerId = d.quantityWidget.value

        // Submit only when the switch or the count differs from the saved values
        val enabled = state.enabled
        // A null edited value never counts as a change.
        val shouldRefresh = (enabled != null && state.savedEnabled != enabled) ||
            (state.ownerId != null && state.ownerId != state.secondaryId)

        if (!shouldRefresh) return
        submitUpdate()
    }

    fun submitUpdate() {
        val d: RelatedCategoryFragment? = fragment
        d?.cardWidget?.setProgressVisibility(true)
        // With no categoryId set, nothing is sent.
        state.categoryId?.let { a1: Long ->
            val e1: Boolean? = state.enabled
            // Without an edited switch value the saved one is sent; the related category id and
            // count come from state.
            val f1 = RelatedCategory(e1 ?: state.savedEnabled, state.tertiaryId, state.ownerId)
            val b1: Product? = productHolder.product
            // The existing related product ids are sent as they are, or an empty list if the
            // product has none.
            val a2 = b1?.priceData?.productIds ?: emptyList()

            productsApi.updateProduct(
                a1,
                ProductEditedData(
                    relatedProducts = RelatedProducts(a2, f1)
                )
            )
        }
    }

    fun bindRelatedCategory() {
        // Without price data or a related category, it returns before touching the state or the
        // views.
        val relatedProducts = productHolder.product?.priceData ?: return
        val b2 = relatedProducts.relatedCategory ?: return
        val c1 = b2.productCount
        val a1 = b2.enabled
        val d = fragment

        // Saved values in state are refreshed only while a fragment is attached, since categoryId
        // is read from it.
        if (d != null) {
            state.categoryId = d.productId
            state.savedEnabled = a1
            state.secondaryId = c1
            state.tertiaryId = b2.categoryId
        }

        fragment?.apply {
            switchCategorySettings.isChecked = a1
            setSelectedItemVisible(a1)
            // Each bind sets a new listener for this fragment, replacing the earlier one.
            switchCategorySettings.setOnCheckedChangeListener(RelatedCategoryCheckedListener(this))
            // A missing product count shows as 5.
            quantityWidget.setNumberValue(if (c1 != null) c1 else 5L)
        }

        // Without a related category the random products state is shown
        val d2 = state.tertiaryId
        // Requests the related category asynchronously; onCategoryDetailsLoaded draws only results
        // whose id matches tertiaryId.
        if (d2 != null) {
            CategorySync.refreshCategoriesAsync(d2)
        } else {
            fragment?.showRandomProductsState()
        }
    }

    /** Leaves edit mode without saving: the switch and the count show the saved values again. */
    fun cancelEditing() {
        // The edited enabled and ownerId in state are not reset here; the next submitIfChanged
        // rewrites them from the views.
        updating = false
        bindRelatedCategory()
    }

    /** Minus ([decrease] true) or plus steps the count of random products by one. */
    fun onQuantityChanged(decrease: Boolean) {
        val widget = fragment?.quantityWidget ?: return
        // An empty widget counts as 0.
        val count = widget.getValue() ?: 0L
        if (decrease) {
            // Decrease stops at 1: a count of 2 goes to 1, and 1 or 0 stays as it is. The upper
            // limit is left to canIncrease.
            if (count > 1L) widget.setNumberValue(count - 1)
        } else if (widget.canIncrease()) {
            widget.setNumberValue(count + 1)
        }
    }
}
