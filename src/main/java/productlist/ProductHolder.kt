/*
 * Binds one swipeable catalog row. The constructor wires the swipe panels and click handlers once,
 * and each bind stores the product and sets which panels show. Handlers read the product and
 * listener fields at click time, so the adapter can reassign them on each bind. Until the first
 * bind, taps and swipes do nothing.
 */
package productlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.actions.CategoryProductAdapter
import catalog.R
import com.daimajia.swipe.SwipeLayout
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.features.products.common.view.ProductListItem

/**
 * One product row of the catalog list (layout item_product): the product, and the panels that swiping it reveals,
 * share, enable and disable on the right, unlimited, decrease and increase on the left. Each panel hands the bound
 * product to its listener; the panels shown follow the same rules as the products list's rows.
 */
class ProductHolder(val view: SwipeLayout, private val adapter: CategoryProductAdapter) : RecyclerView.ViewHolder(view) {

    /**
     * Reported to onSwipeListener, with the bound product, when a panel opens or the row closes.
     */
    enum class SwipeState { OPENED, CLOSED }

    val listItem: ProductListItem = view.findViewById(R.id.item_product_list_view)
    private val unlimitedView: View = view.findViewById(R.id.product_unlimited)
    private val decreaseView: View = view.findViewById(R.id.product_decrease)
    private val increaseView: View = view.findViewById(R.id.product_increase)
    private val shareView: View = view.findViewById(R.id.product_share)
    private val enableView: View = view.findViewById(R.id.product_enable)
    private val disableView: View = view.findViewById(R.id.product_disable)

    /**
     * Null until the first bind. Every handler checks it, so events on an unbound row are dropped.
     */
    var product: Product? = null
    var onSelectClickListener: ((Product) -> Unit)? = null
    var onQuantityChangedCallback: ((Product, Long) -> Unit)? = null
    var onIncreaseQuantityClickListener: ((Product) -> Unit)? = null
    var onDecreaseQuantityClickListener: ((Product) -> Unit)? = null
    var onProductShareClickListener: ((Product) -> Unit)? = null
    var onProductDisableClickListener: ((Product) -> Unit)? = null
    var onProductEnableClickListener: ((Product) -> Unit)? = null
    var onSwipeListener: ((Product, SwipeState) -> Unit)? = null

    init {
        view.setShowMode(SwipeLayout.ShowMode.PullOut)
        view.addDrag(SwipeLayout.DragEdge.Left, view.findViewById(R.id.item_product_left_swipe_panel))
        view.addDrag(SwipeLayout.DragEdge.Right, view.findViewById(R.id.item_product_right_swipe_panel))
        view.addSwipeListener(object : SwipeLayout.SwipeListener {
            override fun a(layout: SwipeLayout) = notifySwipe(SwipeState.OPENED)

            override fun b(layout: SwipeLayout) = Unit

            override fun onClose() = notifySwipe(SwipeState.CLOSED)
        })
        // The listeners are read at click time, so the ones that the adapter sets on each bind apply.
        listItem.onProductClick = { onSelectClickListener?.invoke(it) }
        // Each panel click passes the currently bound product to its listener. With no product or
        // no listener, the click does nothing.
        shareView.setOnClickListener { product?.let { onProductShareClickListener?.invoke(it) } }
        enableView.setOnClickListener { product?.let { onProductEnableClickListener?.invoke(it) } }
        disableView.setOnClickListener { product?.let { onProductDisableClickListener?.invoke(it) } }
        increaseView.setOnClickListener { product?.let { onIncreaseQuantityClickListener?.invoke(it) } }
        decreaseView.setOnClickListener { product?.let { onDecreaseQuantityClickListener?.invoke(it) } }
    }

    private fun notifySwipe(state: SwipeState) {
        product?.let { onSwipeListener?.invoke(it, state) }
    }

    /**
     * Panel visibility follows the taxable and available flags. With taxable true and available
     * false, decrease, increase, share and disable show, while unlimited and enable hide. With
     * taxable false, only enable shows, plus unlimited when available.
     */
    fun bind(product: Product, showSwipeHints: Boolean) {
        this.product = product
        listItem.bind(product, showSwipeHints)
        val taxable = product.taxable
        val available = product.available
        // Available rows show unlimited instead of the quantity buttons.
        unlimitedView.visibility = if (available) View.VISIBLE else View.GONE
        decreaseView.visibility = if (taxable && !available) View.VISIBLE else View.GONE
        increaseView.visibility = if (taxable && !available) View.VISIBLE else View.GONE
        // At zero quantity decrease is disabled, so this button cannot lower the count below zero;
        // the state is set even while the button is hidden.
        decreaseView.isEnabled = product.quantity > 0
        shareView.visibility = if (taxable) View.VISIBLE else View.GONE
        // Enable and disable take opposite visibilities, so exactly one of them shows.
        enableView.visibility = if (taxable) View.GONE else View.VISIBLE
        disableView.visibility = if (taxable) View.VISIBLE else View.GONE
    }
}
