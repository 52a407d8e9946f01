/*
 * Feeds a RecyclerView one list built from up to five sections: an empty-state placeholder, a
 * categories row, paged products, a sample-products header and paged sample products. ListRanges
 * turns the two pagers' counts, the stock filter and samplesEnabled into section offsets and
 * ranges. getItemCount, getItemViewType, getItemId and onBindViewHolder all map a position through
 * those ranges, so recalculate must run, via refresh or an onChanged notification, after either
 * pager changes. Row actions forward to the nullable on* fields at click time. isSwipeOpen is set
 * by SwipeStateChangeHandler and cleared by resetSwipe.
 */
package app.products.sync

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.SelectionAdapter
import app.bindings.CategoryItemBinding
import app.bindings.SampleProductHeaderBinding
import app.bindings.ViewSamplesListPlaceholderBinding
import app.paging.list.PagedListController
import app.product.filter.StockFilter
import app.di10.LayoutIds
import app.di10.ViewIds
import app.selection.SelectionMode
import app.views.ViewUtils
import com.ecwid.android.data.products.api.storage.entities.ProductRealmEntity
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductRealmEntityMapper
import java.util.EnumSet
import productlist.DecreaseAmountHandler
import productlist.IncreaseAmountHandler
import productlist.ProductDetailsOpenHandler
import productlist.ProductModalHandler
import productlist.ShareProductHandler

/**
 * filter decides whether the placeholder or the categories row can appear; samplesEnabled must
 * also be true for the categories row.
 */
class ProductsListAdapter(
    private val filter: StockFilter,
    private val samplesEnabled: Boolean
) : SelectionAdapter<RecyclerView.ViewHolder>() {

    /**
     * A null pager counts as zero rows in recalculate, and binding then falls back to
     * placeholderProduct.
     */
    var productsPagedList: PagedListController<Product, *>? = null
    var sampleProductsPagedList: PagedListController<Product, *>? = null

    /**
     * Invoked by the categories row's widget click, which is wired in CategoryViewHolder.
     */
    var onFilterClick: FilterModalAction? = null

    /**
     * These handlers are read only when an action object fires, so assigning them after holders
     * exist still takes effect.
     */
    var onProductClick: ProductDetailsOpenHandler? = null
    var onProductAddToCart: ProductModalHandler? = null
    var onProductDetails: IncreaseAmountHandler? = null
    var onProductFavorite: DecreaseAmountHandler? = null
    var onProductShare: ShareProductHandler? = null
    var onProductSampleToggle: ProductSampleToggleAction? = null
    var onProductDelete: ProductFlagResetFunction? = null

    /**
     * Run by the sample header's delete button, which reads this field at click time.
     */
    var onSampleProductsDelete: SampleProductsDeleteAction? = null

    /**
     * Called by SwipeStateChangeHandler whenever a row reports the CLOSED swipe state.
     */
    var onSwipeClose: SwipeCloseAction? = null

    /**
     * resetSwipe forwards to the superclass only while this is true, then clears it, so repeated
     * resets do nothing until the next OPEN.
     */
    var isSwipeOpen = false

    /**
     * Section layout used by every position lookup; it changes only when recalculate runs.
     */
    private val positions = ListRanges()

    /**
     * An entity mapped from an empty ProductRealmEntity, bound to product rows whose pager is null
     * or returns null for the position.
     */
    private val placeholderProduct = ProductRealmEntityMapper.fromRealmEntity(ProductRealmEntity(), null)

    /**
     * Passed to each product holder at bind time, so a change reaches only rows bound afterwards.
     */
    var swipeEnabled = true

    init {
        selection.mode = SelectionMode.Single

        // With stable ids, getItemId supplies the identity: product rows use productId and the
        // other rows return -1.
        setHasStableIds(true)

        // Only onChanged recalculates, so notifyDataSetChanged keeps the ranges current, but
        // item-range notifications do not.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                positions.recalculate()
            }
        })
    }

    override fun resetSwipe() {
        if (isSwipeOpen) {
            isSwipeOpen = false
            super.resetSwipe()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh() {
        // Recalculates before notifying, so the counts are already current when
        // notifyDataSetChanged reaches the observers; the onChanged observer then recalculates
        // once more.
        positions.recalculate()

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return positions.totalCount
    }

    /**
     * Product ids come from the pager item at the position minus the section offset. A missing
     * pager or item gives Long.MIN_VALUE + position (position 4 gives Long.MIN_VALUE + 4), which
     * stays distinct per position.
     */
    override fun getItemId(position: Int): Long {
        return when (getItemViewType(position)) {
            ViewType.PRODUCT.ordinal -> {
                (productsPagedList?.pager?.get(position - positions.productsOffset) ?: return Long.MIN_VALUE + position).productId
            }
            // Sample rows are offset by sampleProductsOffset, so the first sample row maps to
            // pager index 0.
            ViewType.SAMPLE_PRODUCT.ordinal -> {
                (sampleProductsPagedList?.pager?.get(position - positions.sampleProductsOffset) ?: return Long.MIN_VALUE + position).productId
            }
            ViewType.CATEGORIES.ordinal -> {
                -1
            }
            ViewType.PRODUCTS_PLACEHOLDER.ordinal -> {
                -1
            }
            ViewType.SAMPLE_PRODUCT_HEADER.ordinal -> {
                -1
            }
            else -> -1
        }
    }

    /**
     * The ranges never overlap because recalculate lays them end to end. Example: filter ALL,
     * samplesEnabled true, 3 products and 2 samples give categories 0, products 1..3, header 4,
     * samples 5..6.
     */
    override fun getItemViewType(position: Int) = when {
        position in positions.productsRange -> ViewType.PRODUCT.ordinal
        position in positions.categoriesRange -> ViewType.CATEGORIES.ordinal
        position in positions.sampleProductsRange -> ViewType.SAMPLE_PRODUCT.ordinal
        position in positions.samplesHeaderRange -> ViewType.SAMPLE_PRODUCT_HEADER.ordinal
        position in positions.placeholderRange -> ViewType.PRODUCTS_PLACEHOLDER.ordinal
        else -> super.getItemViewType(position)
    }

    /**
     * Returns the same swipe layout id for every view type.
     */
    override fun getItemLayout(viewType: Int): Int {
        return ViewIds.item_product_swipe_layout
    }

    /**
     * SampleProductViewHolder is checked before ProductViewHolder because it subclasses it;
     * otherwise sample rows would read the products pager with the wrong offset.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SampleProductViewHolder -> {
                holder.bindProduct(
                    sampleProductsPagedList?.pager?.get(position - positions.sampleProductsOffset) ?: placeholderProduct,
                    swipeEnabled
                )
            }
            is ProductViewHolder -> {
                holder.bindProduct(
                    productsPagedList?.pager?.get(position - positions.productsOffset) ?: placeholderProduct,
                    swipeEnabled
                )
            }
            is CategoryViewHolder -> {
                // The category divider shows only when product rows exist.
                val isShowDivider = positions.productsCount != 0

                holder.widget.setDividerVisibleElseInvisible(isShowDivider)

                ViewUtils.setVisible(holder.divider, isShowDivider)
            }
        }

        // Selection state is applied to product and sample rows alike, since sample holders are
        // ProductViewHolders.
        if (holder is ProductViewHolder) {
            selection.onBind(position, holder.itemView)
        }
    }

    /**
     * Product and sample rows inflate the same layout. Any unmatched view type, such as a value
     * from the superclass's getItemViewType, falls back to a product holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.PRODUCT.ordinal -> {
                ProductViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        LayoutIds.item_product,
                        parent,
                        false
                    )
                )
            }
            ViewType.SAMPLE_PRODUCT.ordinal -> {
                SampleProductViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        LayoutIds.item_product,
                        parent,
                        false
                    )
                )
            }
            ViewType.CATEGORIES.ordinal -> {
                val item = LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_products_list_category, parent, false)
                CategoryViewHolder(CategoryItemBinding.bind(item))
            }
            ViewType.PRODUCTS_PLACEHOLDER.ordinal -> {
                val item = LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.view_samples_list_placeholder, parent, false)
                val placeholderBinding = ViewSamplesListPlaceholderBinding.bind(item)
                PlaceholderViewHolder(placeholderBinding.root).apply {
                    placeholderBinding.placeholderEmoji.text = "\uD83D\uDE9A"
                }
            }
            ViewType.SAMPLE_PRODUCT_HEADER.ordinal -> {
                val samplesHeaderBinding = SampleProductHeaderBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        LayoutIds.item_sample_products_header,
                        parent,
                        false
                    )
                )

                SampleProductHeaderViewHolder(samplesHeaderBinding.root).apply {
                    // The click reads onSampleProductsDelete when pressed, not when the holder is
                    // created.
                    samplesHeaderBinding.deleteButton.setOnClickListener { onSampleProductsDelete?.invoke() }
                }
            }
            else -> {
                ProductViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        LayoutIds.item_product,
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * The ordinals serve as view-type ints on both the getItemViewType and the onCreateViewHolder
     * side.
     */
    enum class ViewType {
        PRODUCT,
        SAMPLE_PRODUCT,
        SAMPLE_PRODUCT_HEADER,
        PRODUCTS_PLACEHOLDER,
        CATEGORIES;
    }

    /**
     * Each holder gets fresh action objects that only hold the adapter and forward to its on*
     * fields.
     */
    open inner class ProductViewHolder(itemView: View) : app.products.sync.ProductViewHolder(itemView, this@ProductsListAdapter) {

        init {
            productClickListener = ProductClickAction(this, this@ProductsListAdapter)

            variationsClickListener = ProductAddToCartAction(this@ProductsListAdapter)

            increaseListener = ProductDetailsAction(this@ProductsListAdapter)

            decreaseListener = ProductFavoriteAction(this@ProductsListAdapter)

            sharingListener = ProductShareAction(this@ProductsListAdapter)

            markAsSampleListener = ProductSampleDispatchAction(this@ProductsListAdapter)

            deletionListener = ProductDeleteAction(this@ProductsListAdapter)

            // Reports OPEN and CLOSED states back to this adapter's isSwipeOpen and onSwipeClose.
            swipeStateListener = SwipeStateChangeHandler(this@ProductsListAdapter)
        }

    }

    inner class PlaceholderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Differs only in type, which makes onBindViewHolder use the sample pager and its offset.
     */
    inner class SampleProductViewHolder(itemView: View) : ProductViewHolder(itemView)

    /**
     * The widget click goes through onFilterClick at click time; divider visibility is set per
     * bind.
     */
    inner class CategoryViewHolder(binding: CategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val widget = binding.widget

        val divider = binding.space

        init {
            widget.setOnClickListener { onFilterClick?.invoke() }
        }
    }

    /**
     * Its delete button listener is attached in onCreateViewHolder.
     */
    inner class SampleProductHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // Item order: placeholder, categories, products, sample products header, sample products.
    private inner class ListRanges {

        var placeholderCount = 0
        var samplesHeaderOffset = 0
        var samplesHeaderCount = 0
        var productsOffset = 0
        var productsCount = 0
        var categoriesOffset = 0
        var categoriesCount = 0
        var sampleProductsOffset = 0
        var sampleProductsCount = 0
        /**
         * The sum of the five section counts, returned by getItemCount.
         */
        var totalCount = 0

        /**
         * These initializers run once with zero counts, giving empty ranges; only recalculate
         * later replaces them.
         */
        var productsRange: IntRange = productsOffset until productsOffset + productsCount
        var sampleProductsRange: IntRange = sampleProductsOffset until sampleProductsOffset + sampleProductsCount
        var categoriesRange: IntRange = categoriesOffset until categoriesOffset + categoriesCount
        var placeholderRange: IntRange = 0 until placeholderCount
        var samplesHeaderRange: IntRange = samplesHeaderOffset until samplesHeaderOffset + samplesHeaderCount

        fun recalculate() {
            // A null pager counts as 0 products.
            val productsCount = productsPagedList?.pager?.count() ?: 0

            this.productsCount = productsCount

            val isEmpty = productsCount == 0

            // The placeholder appears only when the filter is ALL and there are no products.
            placeholderCount = if (filter == StockFilter.ALL && isEmpty) 1 else 0

            categoriesOffset = placeholderCount

            val isStockAvailable = filter in STOCK_FILTERS

            // Example: ALL with products gives categories 1; ALL with no products gives
            // placeholder 1 and categories 0.
            categoriesCount = if (isStockAvailable && placeholderCount <= 0 && samplesEnabled) 1 else 0

            productsOffset = categoriesOffset + categoriesCount

            samplesHeaderOffset = productsOffset + productsCount

            // A null or empty sample pager means no header.
            samplesHeaderCount = if (sampleProductsPagedList?.pager?.isEmpty() ?: true) 0 else 1

            sampleProductsOffset = samplesHeaderOffset + samplesHeaderCount

            sampleProductsCount = sampleProductsPagedList?.pager?.count() ?: 0

            totalCount = placeholderCount + categoriesCount + productsCount + samplesHeaderCount + sampleProductsCount

            // Half-open ranges: offset 1 with count 3 covers positions 1, 2 and 3.
            productsRange = productsOffset until productsOffset + productsCount

            sampleProductsRange = sampleProductsOffset until sampleProductsOffset + sampleProductsCount

            categoriesRange = categoriesOffset until categoriesOffset + categoriesCount

            placeholderRange = 0 until placeholderCount

            samplesHeaderRange = samplesHeaderOffset until samplesHeaderOffset + samplesHeaderCount
        }
    }

    companion object {
        /**
         * The filters for which the categories row may be shown.
         */
        private val STOCK_FILTERS = EnumSet.of(StockFilter.ALL, StockFilter.IN_STOCK, StockFilter.LOW_STOCK)
    }

}
