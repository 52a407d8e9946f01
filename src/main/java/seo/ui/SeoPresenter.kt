package seo.ui

import app.analytics6.LogSink
import app.di10.AppResources
import app.product.model.ProductDetails
import app.product.state.ProductDetailsState
import app.product.sync.ProductsModel
import app.products.events.ProductUpdated
import app.search.FeedbackEvent
import com.ecwid.android.data.products.objects.ProductEditedData
import com.ecwid.android.products.model.events.updating.ProductUpdateError
import io.reactivex.rxjava3.disposables.CompositeDisposable
import navigation.Navigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import seo.ProductSeoView

/**
 * The product SEO screen's presenter: shows the product's SEO title and description, and the search result card
 * they make, lets the user edit them in place and saves them to the product.
 */
class SeoPresenter {

    private var view: ProductSeoView? = null

    val productsModel: ProductsModel = ProductsModel
    val router = Navigator.router()
    val subscriptions = CompositeDisposable()
    val logSink = LogSink("Product Details / SEO")
    val resources = AppResources

    lateinit var details: ProductDetailsState

    /** The fields are shown as rows that open an editor (true), or as fields edited in place (false). */
    val isEditMode: Boolean = false

    /** Whether the editor is open. */
    var isEditing = false

    /** Whether a field differs from the product's saved value. */
    var hasChanges = false

    fun onCreate(view: ProductSeoView) {
        this.view = view
        details = productsModel.getOrCreateProductDetails(view.productId)
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        showProduct()
        productsModel.scheduleDelayedPost(view.productId)
    }

    fun onDestroy() {
        EventBus.getDefault().unregister(this)
        subscriptions.clear()
        logSink.flush()
        view = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductLoaded(event: ProductDetails) {
        if (event.productId != details.productId) return
        details.product = event.product ?: return
        if (!isEditing) showProduct()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductUpdated(event: ProductUpdated) {
        if (event.productId != details.productId) return
        details.product = event.product
        hasChanges = false
        view?.hideProgress()
        view?.showMessage(FeedbackEvent.CONFIRM)
        leaveEditing()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductUpdateError(event: ProductUpdateError) {
        if (event.productId != details.productId) return
        view?.hideProgress()
        view?.showMessage(FeedbackEvent.REJECT)
    }

    fun onEditTitleClick() = startEditing()

    fun onEditDescriptionClick() = startEditing()

    fun onTitleFocusGained() = startEditing()

    fun onDescriptionFocusGained() = startEditing()

    fun onTitleEditorAction() = save()

    fun onDescriptionEditorAction() = save()

    fun onSaveButtonClick() = save()

    fun onCancel() = cancelEditing()

    fun onBackClick() {
        view?.handleBack()
    }

    /** Saves the fields when they differ from the product; otherwise only leaves the editor. */
    fun save() {
        val view = view ?: return
        val product = details.product ?: return
        val title = view.getTitleInput()
        val description = view.getDescriptionInput()
        hasChanges = title != product.gtin.orEmpty() || description != product.slug.orEmpty()
        if (!hasChanges) {
            leaveEditing()
            return
        }
        view.showProgress()
        productsModel.updateProduct(details.productId, ProductEditedData(seoTitle = title, seoDescription = description))
    }

    /** Drops the edits: the fields show the product's saved values again. */
    fun cancelEditing() {
        hasChanges = false
        leaveEditing()
    }

    private fun startEditing() {
        if (isEditing) return
        isEditing = true
        view?.resetCard()
    }

    private fun leaveEditing() {
        isEditing = false
        view?.finishEditing()
        showProduct()
    }

    private fun showProduct() {
        val product = details.product ?: return
        val view = view ?: return
        view.setTitle(product.gtin.orEmpty())
        view.setDescription(product.slug.orEmpty())
        view.setCardDescription(product.slug.orEmpty())
    }
}
