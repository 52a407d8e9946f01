/*
 * Renders one product row in a list. It inflates a layout into this LinearLayout and fills it from
 * a Product: name, thumbnail, price, stock text, a disabled badge and up to three variation
 * images. Clicks on the row, the variations area and the checkbox are routed to callbacks set by
 * the caller. Construction looks up every child view through a lazily created id-to-view cache, so
 * all lateinit views exist before any setter runs. bind stores the product, fills the views and
 * attaches the listeners; until it runs, clicks carry no product.
 */
package com.ecwid.android.products.list.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.ecwid.android.AppResources
import com.ecwid.android.ViewIds
import com.ecwid.android.common.device.DeviceUtils
import com.ecwid.android.common.view.hide
import com.ecwid.android.common.view.setOrHide
import com.ecwid.android.common.view.show
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.store.products.selection.ProductSelectionState
import com.ecwid.android.ui.product.price.PriceFormatter
import com.ecwid.android.utils.ImageLoader
import com.ionos.ecommerce.R

class ProductListItem(context: Context, attrs: AttributeSet?)
    : LinearLayout(context, attrs) {

    /**
     * Created on the first findViewCached call; a missing id is stored as null, which reads back
     * as absent, so it is searched for again on every call.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Set only by bind; while it is null, the row and variations clicks skip their product
     * callbacks.
     */
    private var product: Product? = null

    var onProductClick: ((Product) -> Unit)? = null

    var onProductVariationsClick: ((Product) -> Unit)? = null

    /**
     * Runs after every row or variations click, even when no product is bound; checkbox clicks
     * never trigger it.
     */
    var afterCLickAction: (() -> Unit)? = null

    /**
     * Fired on ACTION_DOWN of the drag handle, before any move events arrive.
     */
    var onDragHandleTouchListener: (() -> Unit)? = null

    private val imageLoader = ImageLoader()

    private lateinit var productItemView: LinearLayout
    private lateinit var iconView: ImageView
    private lateinit var nameView: TextView
    private lateinit var priceView: TextView
    private lateinit var amountView: TextView
    private lateinit var variationsView: LinearLayout

    private lateinit var variationsNumberTextView: TextView

    private lateinit var disabledView: TextView
    private lateinit var firstVariationImage: ImageView
    private lateinit var secondVariationImage: ImageView
    private lateinit var thirdVariationImage: ImageView

    private lateinit var selectedCheckbox: CheckBox
    private lateinit var dragHandleImageView: ImageView

    private lateinit var selectedQuantityView: TextView

    private lateinit var addImageView: ImageView

    /**
     * Slot order decides which variation gets which image, and its size of three caps how many
     * images are shown.
     */
    private lateinit var variationsImagesHolder: Array<ImageView>

    /**
     * Pushes the value into the checkbox, so selectedCheckbox must already be initialised; the
     * constructor guarantees that.
     */
    var productSelected: Boolean = false
        set(value) {
            field = value
            selectedCheckbox.isChecked = field
        }

    init {
        init(context)
    }

    private fun initViews(container: View) {
        productItemView = findViewCached(ViewIds.item_product_linear_layout_container) as LinearLayout
        iconView = findViewCached(ViewIds.item_product_image_view_icon) as ImageView
        nameView = findViewCached(ViewIds.item_product_text_view_name) as TextView
        priceView = findViewCached(ViewIds.item_product_text_view_price) as TextView
        amountView = findViewCached(ViewIds.item_product_text_view_amount) as TextView
        variationsView = findViewCached(ViewIds.item_product_linear_layout_subproducts_container) as LinearLayout
        // Looked up inside variationsView directly, bypassing the cache.
        variationsNumberTextView = variationsView.findViewById(ViewIds.item_product_text_view_subproducts)
        disabledView = findViewCached(ViewIds.item_product_text_view_disabled) as TextView
        firstVariationImage = findViewCached(ViewIds.item_product_variation_first_image) as ImageView
        secondVariationImage = findViewCached(ViewIds.item_product_variation_second_image) as ImageView
        thirdVariationImage = findViewCached(ViewIds.item_product_variation_third_image) as ImageView

        selectedCheckbox = findViewCached(ViewIds.view_item_product_item_checkbox) as AppCompatCheckBox
        dragHandleImageView = findViewCached(ViewIds.view_item_product_image_view_drag_handle) as ImageView

        selectedQuantityView = findViewCached(ViewIds.item_product_text_view_product_quantity) as TextView

        addImageView = findViewCached(ViewIds.item_product_image_view_add) as ImageView
    }

    /**
     * Order matters: unlimited is checked first, so an unlimited product with quantity 0 is not
     * coloured as out of stock; quantity 0 otherwise gives orange_red, and a low-stock product
     * gives orange.
     */
    private fun getAmountColor(product: Product): Int {
        val colorId = when {
            product.isUnlimited() ->
                R.color.color_system_label_medium_emphasis
            product.getQuantity() <= 0 ->
                R.color.orange_red
            product.isLowStock() ->
                R.color.orange
            else ->
                R.color.color_system_label_medium_emphasis
        }
        return AppResources.getColor(colorId)
    }

    /**
     * Uses the same branch order as getAmountColor, so the text and its colour always describe the
     * same stock state.
     */
    private fun getAvailabilityText(product: Product): String {
        return when {
            product.isUnlimited() ->
                AppResources.getString(R.string.product_availability_unlimited)
            product.getQuantity() <= 0 ->
                AppResources.getString(R.string.product_availability_out)
            product.isLowStock() ->
                AppResources.formatString(R.string.product_availability_low_stock, product.getQuantity())
            else ->
                AppResources.formatString(R.string.product_availability_in_stock, product.getQuantity())
        }
    }

    /**
     * Runs on every bind; setOnClickListener and setOnTouchListener replace the earlier listeners,
     * so rebinding a recycled row does not stack handlers.
     */
    private fun setupListeners() {
        selectedCheckbox.setOnClickListener {
            onProductClick?.let { action ->
                // Without a bound product the selection is left unchanged
                action(product ?: return@setOnClickListener)
            }
            // When onProductClick is null, the toggle happens even with no bound product.
            productSelected = !productSelected
        }
        dragHandleImageView.setOnTouchListener { view, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) onDragHandleTouchListener?.invoke()
            // Returning false leaves the touch unconsumed, so the view's normal handling still
            // sees the gesture.
            false
        }
        // The callback is passed as a lambda and read at click time, so callbacks assigned after
        // bind still take effect.
        bindClick(productItemView) { onProductClick }
        bindClick(variationsView) { onProductVariationsClick }
    }

    private fun init(context: Context) {
        // Passing this as the root attaches the inflated layout directly to this view.
        val container = inflate(context, R.layout.view_product_item, this)
        initViews(container)
        collectVariationImages()
    }

    private fun collectVariationImages() {
        variationsImagesHolder = arrayOf(firstVariationImage, secondVariationImage, thirdVariationImage)
    }

    // Highlights the product that is currently selected, unless the device check says otherwise
    private fun isSelectedProduct(productId: Long): Boolean {
        // Always false on phones; otherwise true only when the stored selected id equals
        // productId, and false when no id is stored.
        return !DeviceUtils.isPhone(context)
                && ProductSelectionState.getSelectedProductId()?.equals(productId) ?: false
    }

    /**
     * Enabled views are fully opaque and disabled ones are drawn at half opacity.
     */
    private fun setEnabledAlpha(view: View, isEnabled: Boolean) {
        when {
            isEnabled -> view.alpha = 1.0f
            isEnabled.not() -> view.alpha = 0.5f
        }
    }

    private fun loadIcon(iconUrl: String?, enabled: Boolean, imageView: ImageView) {
        imageLoader.load(iconUrl, context, imageView)

        setEnabledAlpha(imageView, enabled)
    }

    private fun bindClick(view: View, clickBlock: () -> ((Product) -> Unit)?) {
        view.setOnClickListener {
            // A null product skips only the callback; afterCLickAction below still runs.
            product?.let { product -> clickBlock()?.let { block -> block(product) } }

            afterCLickAction?.let { it() }
        }
    }

    private fun setName(product: Product) {
        nameView.text = product.getName()
        setEnabledAlpha(nameView, product.isEnabled())
    }

    private fun setPrice(product: Product) {
        priceView.text = PriceFormatter.formatPrice(product)
        setEnabledAlpha(priceView, product.isEnabled())
    }

    private fun setVariations(product: Product) {
        val variations = product.getVariations()
        // The container is shown only when there is at least one variation.
        variationsView.setOrHide(variations.isNotEmpty())

        if (variations.isEmpty()) return

        variationsNumberTextView.text =
                AppResources.getQuantityString(R.plurals.product_variations_amount_list, "amount", variations.size)
        setVariationsImage(product)
    }

    // Shows images of the first variations, as many as there are image slots
    private fun setVariationsImage(product: Product) {
        // Every slot is hidden first, so images from a previously bound product do not linger.
        variationsImagesHolder.forEach { it.hide() }
        var counter = 0
        product.getVariations().forEach { variation ->
            if (counter == variationsImagesHolder.size  || counter == product.getVariations().size) return
            val imageView = variationsImagesHolder[counter]
            variation.getImage().getUrl()?.let {
                imageView.show()
                loadIcon(it, true, imageView)
            }
            // The counter advances even when a variation has no image URL, so that slot stays
            // hidden rather than being filled by the next variation.
            counter++
        }
    }

    /**
     * Fills every view before attaching listeners, and replaces any product bound earlier to this
     * recycled row.
     */
    fun bind(product: Product) {
        this.product = product
        setName(product)
        loadIcon(product.getImages()?.getThumbnail()?.getUrl(), product.isEnabled(), iconView)
        setPrice(product)
        disabledView.setOrHide(product.isEnabled().not())
        setAmount(product)
        setVariations(product)
        // Marks the row as selected only when isSelectedProduct matches this product's id.
        productItemView.isSelected = this.isSelectedProduct(product.getId())
        setupListeners()
    }

    fun hideVariations() = variationsView.hide()

    /**
     * Clears the loader owned by this row, which serves both the thumbnail and the variation
     * images.
     */
    fun clearImageCache() = imageLoader.clear()

    fun showSelectCheckbox() = selectedCheckbox.show()

    fun setAddIconVisible(isVisible: Boolean) = addImageView.setOrHide(isVisible)

    fun setAmount(product: Product) {
        amountView.text = getAvailabilityText(product)
        amountView.setTextColor(getAmountColor(product))
        setEnabledAlpha(amountView, product.isEnabled())
    }

    /**
     * The drag handle and the checkbox are mutually exclusive: drag mode shows the handle and
     * hides the checkbox.
     */
    fun setDragMode(isDragModeEnabled: Boolean) {
        dragHandleImageView.setOrHide(isDragModeEnabled)
        selectedCheckbox.setOrHide(isDragModeEnabled.not())
    }

    fun setSelectedQuantity(quantity: Long?) {
        // Hidden for null or zero; for example, 4 shows the count pattern filled with "4".
        selectedQuantityView.setOrHide(quantity != null && quantity != 0L)
        selectedQuantityView.text = String.format(AppResources.getString(R.string.order_item_count_pattern), "$quantity")
    }

    fun findViewCached(id: Int): View? {
        val cache = viewCache ?: hashMapOf<Int, View?>().also { viewCache = it }
        // The lookup result is cached under its id, so later calls skip findViewById for views
        // that were found.
        return cache[id] ?: findViewById<View?>(id).also { cache[id] = it }
    }
}
