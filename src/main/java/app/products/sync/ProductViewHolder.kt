/*
 * Holds one swipeable product row. bindProduct shows the product with any pending quantity
 * applied, sets which swipe-panel buttons are visible from the account's feature flags and the
 * product's taxable and available fields, and wires the buttons to listener properties the owner
 * assigns. The +/- buttons change pendingQuantity locally and rebind before calling the increase
 * or decrease listener, and SwipeStateListener clears that value when the layout closes. Share,
 * enable and disable get getter objects for their listeners, while the variations listener is
 * copied into the item at bind time, so a later assignment only shows after the next bind.
 */
package app.products.sync

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.profile3.AccountSettingsManager
import app.di10.ViewIds
import app.product.gallery.ProductGalleryViewIds
import app.resources.DimenResources
import app.adapters.SelectionAdapter
import app.views.ViewUtils
import com.daimajia.swipe.SwipeLayout
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.Product.Companion.withQuantity
import com.ecwid.android.features.products.common.view.ProductListItem
import com.ecwid.android.impl.common.ui.comparison.ClickHandler
import kotlin.math.max

open class ProductViewHolder(
    internalView: View,
    val selectionAdapter: SelectionAdapter<*>
) : RecyclerView.ViewHolder(internalView) {

    var product : Product? = null
    /**
     * Starts true and is replaced on each bind; adjustQuantity reuses it when rebinding.
     */
    private var expanded: Boolean
    /**
     * Locally adjusted quantity that overrides product.quantity when the item is shown; reset to
     * null on the first bind, when another productId is bound, and on swipe close.
     */
    var pendingQuantity: Long? = null
    private val largeSpacePx: Int

    /**
     * Read by ProductClickHandler at tap time, so it can be assigned after binding.
     */
    var productClickListener: ((Product) -> Unit)? = null
    val swipeLayout: SwipeLayout
    private val productItem: ProductListItem
    private val unlimitedView: ViewGroup
    private val decreaseView: ViewGroup
    private val increaseView: ViewGroup
    private val shareView: ViewGroup
    private val enableView: ViewGroup
    private val disableView: ViewGroup

    var variationsClickListener: ((Product) -> Unit)? = null
    var increaseListener: ((Product) -> Unit)? = null
    var decreaseListener: ((Product) -> Unit)? = null
    var sharingListener: ((Product) -> Unit)? = null
    var markAsSampleListener: ((Product) -> Unit)? = null
    var deletionListener: ((Product) -> Unit)? = null
    var swipeStateListener: ((Product, SwipeState) -> Unit)? = null
    enum class SwipeState { OPEN, CLOSED }

    init {
        val context = internalView.context
        val resources = context.resources
        largeSpacePx = resources.getDimensionPixelSize(DimenResources.large_space)

        swipeLayout = internalView.findViewById(ViewIds.item_product_swipe_layout)
        val leftPanel = internalView.findViewById<LinearLayout>(ViewIds.item_product_left_swipe_panel)
        val rightPanel = internalView.findViewById<LinearLayout>(ViewIds.item_product_right_swipe_panel)

        productItem = internalView.findViewById(ViewIds.item_product_list_view)
        unlimitedView = internalView.findViewById(ViewIds.product_unlimited)
        decreaseView = internalView.findViewById(ProductGalleryViewIds.product_decrease)
        increaseView = internalView.findViewById(ProductGalleryViewIds.product_increase)
        shareView = internalView.findViewById(ViewIds.product_share)
        enableView = internalView.findViewById(ViewIds.product_enable)
        disableView = internalView.findViewById(ViewIds.product_disable)

        expanded = true

        swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut)
        swipeLayout.a(SwipeLayout.DragEdge.Left, leftPanel)
        swipeLayout.a(SwipeLayout.DragEdge.Right, rightPanel)
        // SwipeStateListener reports open and close to swipeStateListener and clears
        // pendingQuantity on close.
        swipeLayout.j.add(SwipeStateListener(this))
    }

    fun bindProduct(product: Product, expanded: Boolean) {
        // Keeps pendingQuantity only across rebinds of the same productId. Example: id 5 with
        // pending 3 rebinds showing 3, while binding id 7 next shows id 7's own quantity.
        if (this.product != null && product.productId != this.product?.productId) {
            this.pendingQuantity = null
        } else if (this.product == null) {
            this.pendingQuantity = null
        }
        this.expanded = expanded
        this.product = product
        this.productItem.bind(
            pendingQuantity?.let { product.withQuantity(it) } ?: product,
            expanded
        )

        this.productItem.onProductClick = ProductClickHandler(this)
        this.productItem.onProductVariationsClick = this.variationsClickListener

        this.productItem.afterClickAction = ClickAction(this, 0)

        val onShareClickListener =
            ClickHandler(this, PendingValueGetter(this))
        // ProxyAction is typed () -> Any?, hence the cast; built from a holder it returns
        // markAsSampleListener, so this button uses that listener, while disable gets
        // deletionListener.
        val onEnableClickListener =
            @Suppress("UNCHECKED_CAST")
            ClickHandler(this, ProxyAction(this) as () -> ((Product) -> Unit)?)
        val onDisableClickListener =
            ClickHandler(this, EnableValueGetter(this))

        val onIncreaseClickListener = View.OnClickListener {
            adjustQuantity(1L)
        }
        val onDecreaseClickListener = View.OnClickListener {
            adjustQuantity(-1L)
        }

        // Increase and decrease show only when the account does not track unlimited items, the
        // product is taxable and it is not available. Share and disable follow taxable, and enable
        // shows when it is not taxable. A store whose plan lacks inventory tracking keeps every
        // item unlimited.
        val unlimitedItems = "INVENTORY_TRACKING" !in AccountSettingsManager.getCurrentSettings().featureFlags
        val taxable = product.taxable
        val available = product.available
        ViewUtils.setVisible(decreaseView, !unlimitedItems && taxable && !available)
        ViewUtils.setVisible(increaseView, !unlimitedItems && taxable && !available)
        // Needs available, while the quantity buttons need it false, so the two never show
        // together.
        ViewUtils.setVisible(unlimitedView, !unlimitedItems && available)
        ViewUtils.setVisible(shareView, taxable)
        ViewUtils.setVisible(enableView, !taxable)
        ViewUtils.setVisible(disableView, taxable)

        // Uses the bound product's quantity, not pendingQuantity, and adjustQuantity does not
        // rerun it, so these children keep their state until the next bind.
        decreaseView.children.forEach { it.isEnabled = product.quantity > 0 }

        shareView.setOnClickListener(onShareClickListener)
        enableView.setOnClickListener(onEnableClickListener)
        disableView.setOnClickListener(onDisableClickListener)
        increaseView.setOnClickListener(onIncreaseClickListener)
        decreaseView.setOnClickListener(onDecreaseClickListener)
    }

    /**
     * Does nothing before the first bind. Starts from pendingQuantity or else product.quantity and
     * clamps at 0: quantity 1 and two decreases give 0, then 0 again.
     */
    fun adjustQuantity(amount: Long) {
        val product = this.product ?: return
        val quantity = pendingQuantity ?: product.quantity

        val newQuantity = max(0L, quantity + amount)
        pendingQuantity = newQuantity

        val newProduct = product.withQuantity(newQuantity)
        productItem.bind(newProduct, expanded)

        // Listeners get the bound product with its unchanged quantity, not newProduct; a decrease
        // already at 0 still calls decreaseListener, and amount 0 calls neither.
        if (amount > 0) {
            increaseListener?.invoke(product)
        } else if (amount < 0) {
            decreaseListener?.invoke(product)
        }
    }
}
