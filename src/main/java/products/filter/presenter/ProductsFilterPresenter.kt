/*
 * Drives the product filter screen. loadFilters reads the saved settings into filterState, starts
 * a background query built from them and fills the dropdowns. onApplyClicked saves filterState and
 * moves on to the filtered product list. filterState is the state these methods share, so
 * loadFilters must run before refreshFilterUi or onApplyClicked, or the lateinit read throws.
 * Every UI call goes through the nullable fragment, so once unbind clears it the updates do
 * nothing.
 */
package products.filter.presenter

import app.analytics6.LogSink
import app.categories.LoadProductQueryAction
import app.orders.callbacks.CategorySync
import app.orders.callbacks.DispatchFunction
import app.product.model.FilterCategories
import app.product.model.ProductsFilterSettings
import com.ecwid.android.ui.products.filter.view.ProductsFilterFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.ThreadMode
import presentation.Bindable
import productfilter.AvailabilityFilter
import productfilter.SortOrderOption
import productfilter.StockFilter
import app.realm2.AppDispatchers as TaskScheduler
import app.filters.ProductsFilterStore
import app.api.AnalyticsTracker
import app.product.sync.ProductsModel
import um0.c_2
import org.greenrobot.eventbus.Subscribe as j_2

class ProductsFilterPresenter : Bindable<Any> {
    var fragment: ProductsFilterFragment? = null

    /**
     * Set by loadFilters; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var filterState: ProductsFilterSettings
    private val scheduler = TaskScheduler
    private val loader = CategorySync
    /**
     * Named for this screen; onApplyClicked calls logClosed on it.
     */
    val screenTracker = LogSink("Product List / Product Filter")

    /** The category queries still running; the screen drops them when it closes. */
    val subscriptions = CompositeDisposable()

    override fun unbind() {
        this.fragment = null
        c_2.b().n(
            this
        )
    }

    /**
     * j_2 is EventBus's Subscribe, so this runs on the main thread for each posted
     * FilterCategories event. A showOnFrontPage value above zero becomes true.
     */
    @j_2(threadMode = ThreadMode.MAIN)
    fun filterCategoriesLoaded(loadCompletedEvent: FilterCategories) {
        fragment?.showCategories(loadCompletedEvent.categoriesPathsList, loadCompletedEvent.showOnFrontPage > 0L)
    }

    fun loadFilters() {
        filterState = ProductsFilterStore.load()

        val loadRandomDiscountCouponAsyncLambda = DispatchFunction(0, loader)
        val repository = CategorySync.categoryRepository
        val loadProductQueryAsyncLambda = LoadProductQueryAction(repository, filterState)
        // The query runs on the computation scheduler, and its result is handed to
        // DispatchFunction on the main thread. The Disposable is kept in subscriptions.
        subscriptions.add(Single
            .fromCallable(loadProductQueryAsyncLambda)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { loadRandomDiscountCouponAsyncLambda(it) })

        // Runs at once with the freshly loaded state and does not wait for the query above.
        refreshFilterUi()
    }

    fun refreshFilterUi() {
        fragment?.apply {
            val state = filterState

            val availability = state.availabilityVariants
            availabilityDropdown.setMenuTitles(
                arrayListOf(
                    AvailabilityFilter.ANY.value,
                    AvailabilityFilter.ENABLED.value,
                    AvailabilityFilter.DISABLED.value
                )
            )
            // Each index follows the title order above: for example, DISABLED maps to 2, the third
            // title. The when has no else branch, so a new constant fails to compile until it is
            // mapped here.
            availabilityDropdown.setSelected(
                when (availability) {
                    AvailabilityFilter.ANY -> 0
                    AvailabilityFilter.ENABLED -> 1
                    AvailabilityFilter.DISABLED -> 2
                }
            )

            val stockStatus = state.stockStatus
            stockStatusDropdown.setMenuTitles(
                arrayListOf(
                    StockFilter.ANY.value,
                    StockFilter.IN_STOCK.value,
                    StockFilter.OUT_OF_STOCK.value
                )
            )
            stockStatusDropdown.setSelected(
                when (stockStatus) {
                    StockFilter.ANY -> 0
                    StockFilter.IN_STOCK -> 1
                    StockFilter.OUT_OF_STOCK -> 2
                }
            )

            val sortBy = state.sortBy
            sortDropdown.setMenuTitles(
                arrayListOf(
                    SortOrderOption.SORT_BY_NAME_A_Z.value,
                    SortOrderOption.SORT_BY_NAME_Z_A.value,
                    SortOrderOption.SORT_BY_SKU_ASCENDING.value,
                    SortOrderOption.SORT_BY_SKU_DESCENDING.value,
                    SortOrderOption.SORT_BY_DATE_ADDED.value,
                    SortOrderOption.SORT_BY_DATE_MODIFIED.value
                )
            )
            // Uses the same title-order mapping: SORT_BY_DATE_MODIFIED is the sixth title, so it
            // gets index 5.
            sortDropdown.setSelected(
                when (sortBy) {
                    SortOrderOption.SORT_BY_NAME_A_Z -> 0
                    SortOrderOption.SORT_BY_NAME_Z_A -> 1
                    SortOrderOption.SORT_BY_SKU_ASCENDING -> 2
                    SortOrderOption.SORT_BY_SKU_DESCENDING -> 3
                    SortOrderOption.SORT_BY_DATE_ADDED -> 4
                    SortOrderOption.SORT_BY_DATE_MODIFIED -> 5
                }
            )
        }
        fragment?.apply {
            // Clear is enabled only when the state differs, by equals, from a default-constructed
            // ProductsFilterSettings.
            setClearMenuEnabled(filterState != ProductsFilterSettings())
        }
    }

    /** Apply: the chosen filters are saved, and the filtered product list ("Products filtered") takes this screen's place. */
    fun onApplyClicked() {
        ProductsFilterStore.save(filterState)
        ProductsModel.cacheEnabled.set(true)
        ProductsModel.searchLoader.reset()
        // This StockFilter is app.product.filter.StockFilter, a different type from the
        // productfilter.StockFilter used for the dropdown.
        ProductsModel.getLoaderForType(app.product.filter.StockFilter.FILTER).reset()
        // The screen's close is logged before the navigator replaces it with the product card
        // list.
        screenTracker.logClosed()
        AnalyticsTracker.navigator().replaceScreen(app.screens.ProductsCardListScreen())
    }
}
