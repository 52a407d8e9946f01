/*
 * Feeds one swipeable RecyclerView with an optional header, then the rows of the categories pager,
 * then the rows of the products pager. isCategoryPosition, getCategory and getProduct shift
 * indices by one when a header exists, and getItemCount republishes the total as itemTotal before
 * delegating to the base adapter. Category rows use ItemViewHolder, whose buttons read the
 * category action properties through providers only when clicked. Product rows are ProductHolder
 * instances that receive the product action properties on every bind. Callers assign the sources
 * and lambdas, and a null source yields zero rows.
 */
package app.actions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import catalog.R
import com.daimajia.swipe.SwipeLayout
import com.ecwid.android.data.categories.api.storage.objects.CategoryRealmEntity
import com.ecwid.android.data.categories.objects.Category
import com.ecwid.android.data.categories.objects.CategoryRealmMapper as CategoryMappers
import com.ecwid.android.data.products.api.storage.entities.ProductRealmEntity
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductRealmEntityMapper as ProductMappers
import com.ecwid.android.features.products.common.view.ProductListItem
import com.ecwid.android.general.base.views.HorizontalDivider
import com.ecwid.android.uikit.widgets.GradientCircleWidget
import databinding.CategorySwipePanelBinding
import databinding.ItemCategoryBinding
import datasource.ListSource
import images.ImageCacheProvider as ImageLoader
import injection.Injector
import io.sentry.hints.o_2
import productlist.ProductHolder
import recycler.HeaderSwipeAdapter
import app.transition2.ResourceResolver as StringResolver
import swipemode.SwipeMode
import com.bumptech.glide.load.resource.bitmap.CircleCrop as CornerTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop as ScaleTransformation
import viewutils.hide as gone
import viewutils.setVisible
import localization.R as LocalizationR

/** Адаптер для категорий и товаров */
class CategoryProductAdapter(val context: Context) : HeaderSwipeAdapter<RecyclerView.ViewHolder>() {

	var categories: ListSource<Category, *>? = null

	var products: ListSource<Product, *>? = null

	/**
	 * Per-category subcategory totals shown in the count text; a missing map or key counts as 0.
	 */
	var categoryCounts: Map<Category, Long>? = null

	var selectionHandler: Function<*>? = null
	var cartHandler: Function<*>? = null
	var categorySelectAction: ((Category) -> Unit)? = null
	/**
	 * Not handed to holders; CategoryEnableProvider reads it when clicked, so a reassignment after
	 * holders exist still applies.
	 */
	var categoryEnableAction: ((Category) -> Unit)? = null
	var categoryDisableAction: ((Category) -> Unit)? = null
	var productSelectAction: ((Product) -> Unit)? = null
	var increaseAmountAction: ((Product) -> Unit)? = null
	var decreaseAmountAction: ((Product) -> Unit)? = null
	var productShareAction: ((Product) -> Unit)? = null
	var productDisableAction: ((Product) -> Unit)? = null
	var productEnableAction: ((Product) -> Unit)? = null
	/**
	 * Invoked by SwipeStateHandler whenever a product row reports its swipe as CLOSED.
	 */
	var clearCallback: (() -> Unit)? = null

	val stringResolver: StringResolver by Injector.inject(StringResolver::class.java)
	/**
	 * Passed to each product bind in onBindItem.
	 */
	var showSwipeHints = true
	/**
	 * Placeholders built from empty entities, returned by getCategory or getProduct when the pager
	 * yields nothing.
	 */
	val defaultCategory: Category = CategoryMappers.toCategory(CategoryRealmEntity())
	val defaultProduct: Product = ProductMappers.fromRealmEntity(ProductRealmEntity(), null)

	init {
		itemManager.setMode(SwipeMode.Single)
		// getItemId supplies categoryId or productId as the stable id, and NO_ID for the header.
		setHasStableIds(true)
	}

	override fun onBindItem(holder: RecyclerView.ViewHolder, position: Int) {
		// The header returns before itemManager.bindView, so only category and product rows are
		// registered with the swipe manager.
		if (isHeader(position)) return
		if (isCategoryPosition(position)) {
			(holder as ItemViewHolder).apply {
				val category = getCategory(position)
				categoryCircle.setInitial(category.name)
				categoryCircle.applyGradient(category.categoryId)
				val image = category.categoryImage
				val imagePath = image.url
				val corners = CornerTransformation()
				val options = ImageLoader.defaultOptions().transform(ScaleTransformation(), corners)
				// A blank URL counts as no image, so it both skips the load and switches the row
				// to the gradient circle below.
				val imageUrl = imagePath?.takeUnless { it.isBlank() }
				ImageLoader.load(
					com.bumptech.glide.Glide
						.with(context)
						.load(imageUrl)
						.error(R.drawable.vec_category_gallery_image_error)
						.apply(options),
					categoryIcon,
					imageUrl,
				)
				// Disabled categories draw icon, name and count at half opacity.
				val enabledAlpha = if (category.enabled) 1f else 0.5f
				categoryIcon.alpha = enabledAlpha
				// Exactly one of icon and circle is visible: a URL shows the icon, otherwise the
				// circle with initial and gradient.
				val imageVisible = imageUrl != null
				categoryIcon.setVisible(imageVisible)
				categoryCircle.setVisible(!imageVisible)
				categoryNameView.alpha = enabledAlpha
				categoryCountView.alpha = enabledAlpha
				categoryNameView.text = category.name
				// Product count comes from category.productIds, subcategory count from
				// categoryCounts.
				val childrenCount = categoryCounts?.get(category) ?: 0L
				categoryCountView.text = let {
					val children = childrenCount.toInt()
					val products = category.productIds.size
					val childrenText = stringResolver.getPluralString(LocalizationR.plurals.plurals_subcategory, children)
					val productText = stringResolver
						.getPluralFormattedString(LocalizationR.plurals.products_lists_quantity_plural, products, "count")
					// Both 0 gives the empty-list title; only subcategories or only products gives
					// that text alone; with children 2 and products 5 both texts are joined with
					// ", ".
					when {
						children == 0 && products == 0 -> stringResolver
							.getString(LocalizationR.string.categories_empty_list_title)
						children != 0 && products == 0 -> childrenText
						children == 0 -> productText
						else -> "$childrenText, $productText"
					}
				}
				// Only the swipe button that flips the current state is shown: enable for disabled
				// categories, disable for enabled ones.
				enablePanel.setVisible(!category.enabled)
				disablePanel.setVisible(category.enabled)
			}
		} else {
			(holder as ProductHolder).apply {
				// Products follow the categories: with a header and 3 categories, position 4 gives
				// productPosition 1, which getProduct turns into pager index 0.
				val productPosition = position - categoryCount
				bind(getProduct(productPosition), showSwipeHints)
				onSelectClickListener = productSelectAction
				// Cleared on each bind so a recycled holder keeps no callback from an earlier
				// binding.
				onQuantityChangedCallback = null
				onIncreaseQuantityClickListener = increaseAmountAction
				onDecreaseQuantityClickListener = decreaseAmountAction
				onProductShareClickListener = productShareAction
				onProductDisableClickListener = productDisableAction
				onProductEnableClickListener = productEnableAction
				// A fresh handler per bind that calls clearCallback when this row's swipe closes.
				onSwipeListener = SwipeStateHandler(this@CategoryProductAdapter)
				// With a header, productPosition 1 is the first product, so it gets listTopPadding
				// after any categories; without a header the first product has productPosition 0
				// and gets 0.
				val topPadding = if (productPosition == 1 && categoryCount != 0) listTopPadding else 0
				view.setPadding(view.paddingLeft, topPadding, view.paddingRight, view.paddingBottom)
			}
		}
		itemManager.bindView(position, holder.itemView)
	}

	override fun getItemCount(): Int {
		// Recomputed on every call from both pagers, so the count follows the current sources.
		itemTotal = categoryCount + (products?.pager?.count() ?: 0)
		return super.getItemCount()
	}

	override fun getItemId(position: Int): Long {
		return when {
			isHeader(position) -> RecyclerView.NO_ID
			isCategoryPosition(position) -> getCategory(position).categoryId
			else -> getProduct(position - categoryCount).productId
		}
	}

	/**
	 * Category positions get the category swipe layout id, any other position the product one.
	 */
	override fun getSwipeLayoutResourceId(position: Int): Int {
		var layoutId = R.id.item_product_swipe_layout
		if (isCategoryPosition(position)) {
			layoutId = R.id.item_category_swipe_item
		}
		return layoutId
	}

	override fun onCreateItem(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		// Category rows are assembled by hand; each lookup that yields null falls to missingView,
		// which throws.
		if (viewType == ItemType.CATEGORY_ITEM.ordinal) {
			val view = inflater.inflate(R.layout.item_category, parent, false)
			val circleWidget = o_2.a<GradientCircleWidget>(R.id.item_category_gradient_circle_widget, view)
				?: missingView(view, R.id.item_category_gradient_circle_widget)
			val divider = o_2.a<HorizontalDivider>(R.id.item_category_horizontal_divider, view)
				?: missingView(view, R.id.item_category_horizontal_divider)
			val icon = o_2.a<ImageView>(R.id.item_category_image_view_icon, view)
				?: missingView(view, R.id.item_category_image_view_icon)
			val container = o_2.a<LinearLayout>(R.id.item_category_linear_layout_container, view)
				?: missingView(view, R.id.item_category_linear_layout_container)
			val panelView = o_2.a<View>(R.id.item_category_right_swipe_panel_include, view)
				?: missingView(view, R.id.item_category_right_swipe_panel_include)
			// The cast throws ClassCastException if the included panel is not a LinearLayout.
			val panel = panelView as LinearLayout
			val disable = o_2.a<LinearLayout>(R.id.category_disable, panelView)
				?: missingView(panelView, R.id.category_disable)
			val enable = o_2.a<LinearLayout>(R.id.category_enable, panelView)
				?: missingView(panelView, R.id.category_enable)
			val rename = o_2.a<LinearLayout>(R.id.category_rename, panelView)
				?: missingView(panelView, R.id.category_rename)
			// ItemViewHolder reads the disable, enable and rename buttons and swipePanel from this
			// binding.
			val panelBinding = CategorySwipePanelBinding(panel, panel, disable, enable, rename)
			val swipeLayout = o_2.a<SwipeLayout>(R.id.item_category_swipe_item, view)
				?: missingView(view, R.id.item_category_swipe_item)
			val countView = o_2.a<TextView>(R.id.item_category_text_view_count, view)
				?: missingView(view, R.id.item_category_text_view_count)
			val nameView = o_2.a<TextView>(R.id.item_category_text_view_name, view)
				?: missingView(view, R.id.item_category_text_view_name)
			return ItemViewHolder(
				ItemCategoryBinding(
					view as LinearLayout,
					circleWidget,
					divider,
					icon,
					container,
					panelBinding,
					swipeLayout,
					countView,
					nameView,
				)
			)
		}
		// Any viewType other than CATEGORY_ITEM's ordinal gets the product layout.
		val view = inflater.inflate(R.layout.item_product, parent, false)
		// Verifies that the product layout contains all required views
		val leftPanel = o_2.a<View>(R.id.item_product_left_swipe_panel, view)
			?: missingView(view, R.id.item_product_left_swipe_panel)
		// These lookups only check presence and results are discarded; the casts throw if a panel
		// is not a LinearLayout.
		leftPanel as LinearLayout
		o_2.a<FrameLayout>(R.id.product_unlimited, leftPanel)
			?: missingView(leftPanel, R.id.product_unlimited)
		o_2.a<ProductListItem>(R.id.item_product_list_view, view)
			?: missingView(view, R.id.item_product_list_view)
		val rightPanel = o_2.a<View>(R.id.item_product_right_swipe_panel, view)
			?: missingView(view, R.id.item_product_right_swipe_panel)
		rightPanel as LinearLayout
		o_2.a<FrameLayout>(R.id.product_disable, rightPanel)
			?: missingView(rightPanel, R.id.product_disable)
		o_2.a<FrameLayout>(R.id.product_enable, rightPanel)
			?: missingView(rightPanel, R.id.product_enable)
		o_2.a<FrameLayout>(R.id.product_share, rightPanel)
			?: missingView(rightPanel, R.id.product_share)
		// The root must be a SwipeLayout or this cast throws.
		return ProductHolder(view as SwipeLayout, this)
	}

	/**
	 * Returns Nothing, so it can end a ?: chain; the message carries the resource name for the
	 * absent id.
	 */
	private fun missingView(root: View, id: Int): Nothing {
		val resourceName = root.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	override fun getItemViewType(position: Int): Int {
		if (isHeader(position)) return -1
		return (if (isCategoryPosition(position)) ItemType.CATEGORY_ITEM else ItemType.PRODUCT_ITEM).ordinal
	}

	/**
	 * 0 when there is no categories source or pager, making every non-header position a product.
	 */
	val categoryCount: Int
		get() = categories?.pager?.count() ?: 0

	/**
	 * Takes an adapter position and subtracts 1 when a header is present, so the header never maps
	 * to a category.
	 */
	fun getCategory(position: Int): Category {
		val category = if (hasHeader()) {
			categories?.pager?.getItem(position - 1)
		} else {
			categories?.pager?.getItem(position)
		}
		return category ?: defaultCategory
	}

	/**
	 * Expects a position already offset by categoryCount, as in onBindItem and getItemId, and then
	 * removes the header offset.
	 */
	fun getProduct(position: Int): Product {
		val product = if (hasHeader()) {
			products?.pager?.getItem(position - 1)
		} else {
			products?.pager?.getItem(position)
		}
		return product ?: defaultProduct
	}

	fun isCategoryPosition(position: Int): Boolean {
		val categoriesCount = categoryCount
		return if (hasHeader()) {
			// With a header and 2 categories, positions 1 and 2 are categories; without one,
			// positions 0 and 1.
			position in 1..categoriesCount
		} else {
			position >= 0 && position < categoriesCount
		}
	}

	/**
	 * Disposes the product image's pending load when a product view leaves the window; null means
	 * there is nothing to dispose.
	 */
	override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
		when (holder) {
			is ProductHolder -> {
				holder.listItem.imageLoader.pendingLoad?.dispose()
			}
		}
		super.onViewDetachedFromWindow(holder)
	}

	/**
	 * Inner so that outer can expose the adapter to SwipeButtonClickListener for category lookups.
	 */
	inner class ItemViewHolder(view: ItemCategoryBinding) : RecyclerView.ViewHolder(view.root) {

		val swipeLayout: SwipeLayout = view.itemCategorySwipeItem
		val buttonsPanel: LinearLayout = view.itemCategoryRightSwipePanelInclude.swipePanel
		val categoryPanel: LinearLayout = view.itemCategoryLinearLayoutContainer
		val categoryIcon: ImageView = view.itemCategoryImageViewIcon

		val categoryCircle: GradientCircleWidget = view.itemCategoryGradientCircleWidget
		val categoryNameView: TextView = view.itemCategoryTextViewName
		val categoryCountView: TextView = view.itemCategoryTextViewCount
		val renamePanel: LinearLayout = view.itemCategoryRightSwipePanelInclude.categoryRename
		val enablePanel: LinearLayout = view.itemCategoryRightSwipePanelInclude.categoryEnable
		val disablePanel: LinearLayout = view.itemCategoryRightSwipePanelInclude.categoryDisable

		val outer: CategoryProductAdapter
			get() = this@CategoryProductAdapter

		init {
			// Swiping from the right edge pulls out the buttons panel.
			swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut)
			swipeLayout.addDrag(SwipeLayout.DragEdge.Right, buttonsPanel)
			// Rename is hidden and gets no click listener.
			renamePanel.gone()
			// Tapping the row body runs categorySelectAction through the same listener path as the
			// swipe buttons.
			categoryPanel.setOnClickListener(
				SwipeButtonClickListener(this, CategorySelectProvider(this@CategoryProductAdapter))
			)
			enablePanel.setOnClickListener(
				SwipeButtonClickListener(this, CategoryEnableProvider(this@CategoryProductAdapter))
			)
			disablePanel.setOnClickListener(
				SwipeButtonClickListener(this, CategoryDisableProvider(this@CategoryProductAdapter))
			)
		}
	}

	/**
	 * Ordinals serve as view type values, so reordering entries changes them; the header's -1
	 * never collides.
	 */
	enum class ItemType {
		CATEGORY_ITEM, PRODUCT_ITEM
	}
}
