/*
 * Shows a swipeable pager of product cards and picks the source behind it, on first use, from the
 * fragment arguments and a feature flag. setupContent wires the card menu, hides the action button
 * from accessibility services and builds the fade presenter. onChildPageChanged then feeds that
 * presenter the current page number. Each non-null product the pager selects updates the card
 * title, the stored product details and the screen history, and every selection after the first
 * also logs an analytics event.
 */
package com.ecwid.android.ui.product.productdetails.view.pager

import android.os.Bundle
import android.view.View
import app.analytics.Analytics2
import app.analytics.Screen2
import arguments.BooleanArgument
import app.arguments.EnumArgumentDelegate
import app.arguments.LongArgument
import bindings.CardWidgetPagerBinding
import app.di10.FeatureFlags
import app.di10.MenuIds
import app.di10.ViewIds
import app.history.Screen
import app.history.ScreenHistory
import app.paging.list.PagedListController
import app.paging2.PagerSource
import app.paging2.PagerSourceImpl
import app.product.filter.StockFilter
import app.product.sync.PageLoadLambda
import app.product.sync.ProductsModel
import app.transition2.FadeController
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.features.pager.fragment.CardWidgetPagerFragment
import org.koin.android.ext.android.inject
import productdetails2.CategoryPagerSource
import productdetails2.FilteredStockSource
import productdetails2.PagedSourceAdapter
import productdetails2.PageTransform
import productdetails2.ProductFetcher
import productdetails2.SamplePagerSource
import productdetails2.SingleProductPagerSource
import productdetails2.ToolbarTitleProvider

internal class ProductDetailsPagerFragment : CardWidgetPagerFragment<Product, Long>() {

    private val analytics: Analytics2 = Analytics2

    /**
     * Null when the argument is absent; a present value is mapped back to a StockFilter through
     * valueOf by its enum name.
     */
    private val argListType: StockFilter? by EnumArgumentDelegate(ARG_LIST_TYPE_ID) { StockFilter.valueOf(it) }

    // 0 means that no category was passed.
    private val argCategoryId: Long by LongArgument(ARG_CATEGORY_ID, 0L)

    private val argIsSample: Boolean by BooleanArgument(ARG_IS_SAMPLE, false)

    // Picks the paged source matching the launch arguments and falls back to the single product.
    private val productSource: PagerSourceImpl<Product, Long>? by lazy {
        val currentProductId = initialEntityId()
        val listType = argListType
        // Maps the 0 sentinel to null, so the category branch is skipped when no category was
        // passed.
        val categoryId = argCategoryId.takeIf { it != 0L }
        val isSample = argIsSample
        val isPagingEnabled = FeatureFlags.isSwipeDetailsEnabled
        val transform = PageTransform
        // Branches are tested in order, so a list type wins over a category and a category wins
        // over the sample flag. With the paging flag off, all three are ignored and only the
        // single-product branch can apply. For example, a list type, categoryId 5 and the flag on
        // give a FilteredStockSource.
        when {
            listType != null && isPagingEnabled -> {
                val listController = ProductsModel.getLoaderForType(listType)
                FilteredStockSource(PagedSourceAdapter(listController), transform)
            }

            categoryId != null && isPagingEnabled -> {
                val categoryCache = ProductsModel.categoryCache
                // Reuses the controller cached for this category, or creates one and stores it so
                // later pagers for the same category share it.
                val loaderForCategory = categoryCache.get(categoryId)
                    ?: PagedListController(
                        Product::class.java,
                        PageLoadLambda(categoryId)
                    ).also {
                        categoryCache.put(categoryId, it)
                    }
                CategoryPagerSource(PagedSourceAdapter(loaderForCategory), transform)
            }

            isSample && isPagingEnabled -> {
                SamplePagerSource(PagedSourceAdapter(ProductsModel.sampleLoader), transform)
            }

            else -> {
                // Without an initial product id the source is null, and pagerSource then returns
                // null as well.
                currentProductId?.let {
                    val sourceFetcher = ProductFetcher(it)
                    SingleProductPagerSource(sourceFetcher, transform)
                }
            }
        }
    }

    override fun pagerSource(): PagerSource<Product, Long>? = productSource

    private val screenTracker: ScreenHistory by inject<ScreenHistory>()

    /**
     * Assigned only in setupContent, so onChildPageChanged must not run before setupContent has
     * run.
     */
    private lateinit var presenter: FadeController

    private var analyticsSent: Boolean = false

    override fun setupContent(
        savedInstanceState: Bundle?,
        viewBinding: CardWidgetPagerBinding
    ) {
        super.setupContent(savedInstanceState, viewBinding)
        cardWidget2?.apply {
            setupNavigationMenu(MenuIds.menu_product_details,
                ViewIds.menu_product_details_item_sharing, ViewIds.menu_product_details_item_edit)
        }
        actionButton2?.apply {
            // Keep the action button away from accessibility services.
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        presenter = FadeController(FadeController.ViewAlphaSetter(ToolbarTitleProvider(this)))
    }

    override fun onChildPageChanged(pageNo: Int) {
        presenter.setProgress(pageNo)
    }

    override fun onEntitySelected(product: Product?) {
        if (product != null) {
            cardWidget2?.setTitle(product.name)
            // The title is set before the child page is notified, and both happen before the
            // product is stored and pushed onto the screen history.
            notifyChildPage()
            ProductsModel.storeProductDetails(product)
            screenTracker.push(Screen.ScreenName.PRODUCT, product.productId)
            // The first non-null selection only sets the flag, so the event is logged from the
            // second selection onward.
            if (analyticsSent) {
                analytics.logEvent(
                    "product_details_opened",
                    "screen_name" to Screen2.PRODUCT_DETAILS.screenName,
                )
            }
            analyticsSent = true
        }
    }

    companion object {
        private const val ARG_LIST_TYPE_ID = "arg_product_lst_type"
        private const val ARG_CATEGORY_ID = "arg_category_id"
        private const val ARG_IS_SAMPLE = "arg_is_sample"
    }
}
