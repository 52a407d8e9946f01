/*
 * A fragment that lists categories in a searchable, paged list with checkboxes and serves as the
 * view of SelectableCategoriesPresenter. Its input comes from the arguments bundle: flags, a
 * product id, a coupon id and the ids to preselect. onCreate restores the presenter's loader
 * state. Each onStartLegacy attaches the view, registers the presenter on the event bus, seeds the
 * selection on the first start only and reloads the categories. setupContent must run before any
 * method that touches categoriesAdapter, because it creates the adapter and routes the adapter's
 * callbacks to the presenter. The remaining overrides switch which of the list, the placeholder
 * and the search placeholder is visible, and build or drop a "check all" header row.
 */
package com.ecwid.android.ui.selection2.view.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.ecwid.android.data.categories.objects.Category
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.CardListWidget
import com.ecwid.android.uikit.widgets.ListPlaceholder
import com.google.android.material.floatingactionbutton.FloatingActionButton

import actions.CouponsViewModel

import bindings.CategoriesSelectBinding
import app.bindings.FrontPageCategoryItemBinding

import app.categories4.CategoriesAdapter
import app.categories4.CategoriesFragmentAction
import app.categories4.CategoriesSelectView
import app.categories4.CategoryCheckedHandler
import app.categories4.CategoryFilterRef
import app.categories4.CategoryQueryHandler
import app.categories4.ClearOrderAction
import app.categories4.FragmentClickListener
import app.categories4.OrderAddressActionRef
import app.categories4.PhoneCategoryHandler
import app.categories4.RefreshListener
import app.categories4.StateChangeHandler
import app.categories4.ZipCodeOrderFilter

import delegates.LazyViewProperty

import di.KoinScopeResolver

import org.greenrobot.eventbus.EventBus as EventHub

import io.sentry.hints.o_2

import app.paging.list.PagedListController
import app.paging.list.PagedListBinder

import app.categories3.SelectableCategoriesPresenter

import app.di10.DrawableIds
import res.LayoutIds
import app.di10.ViewIds

import app.search.ListUpdater

import strings.StringResources

import transitions.runFastTransition

import views.applyBottomMargin
import views.applyBottomPadding
import views.hide
import views.setViewVisibility

class CategoriesSelectFragment :
    BaseViewBindingFragmentTemplate<CategoriesSelectBinding>(), CategoriesSelectView {
    /**
     * Keys for the arguments bundle. Only PRODUCT_ID_KEY is public, so callers can use it when
     * they build the arguments.
     */
    companion object {
        const val PRODUCT_ID_KEY = "productIdKey"
        private const val SELECTED_IDS_KEY = "selectedIdsKey"
        private const val IS_FOR_FILTER_KEY = "isForFilterKey"

        private const val IS_FOR_RELATED_CATEGORY_KEY = "isForRelatedCategoryKey"
        private const val IS_SHOWN_ON_FRONT_PAGE = "isShownOnFrontPage"
        private const val COUPON_ID_KEY = "couponIdKey"
    }

    /*
    * Presenter
    * */

    @JvmField val presenter = SelectableCategoriesPresenter(
        KoinScopeResolver.getKoinScope(this).get<CouponsViewModel>(CouponsViewModel::class, null, null)
    )

    /*
    * Controllers
    * */

    val searchController = ListUpdater(this) {
        // If the card list widget is unavailable, the query is dropped and no search runs.
        val widget = cardListWidget ?: return@ListUpdater
        widget.search(it, false)
    }

    /**
     * Each view is read from the binding as a nullable value, so every use below goes through ?.
     * or let.
     */
    val cardListWidget by LazyViewProperty { binding: CategoriesSelectBinding -> binding.cardListWidget }
    val contentView by LazyViewProperty { binding: CategoriesSelectBinding -> binding.contentView }
    val categoriesListView by LazyViewProperty { binding: CategoriesSelectBinding -> binding.categoriesListView }
    val swipeView by LazyViewProperty { binding: CategoriesSelectBinding -> binding.swipeView }
    val searchPlaceholderView by LazyViewProperty { binding: CategoriesSelectBinding -> binding.searchPlaceholderView }
    val placeholderView by LazyViewProperty { binding: CategoriesSelectBinding -> binding.placeholderView }
    val createCategoryButton by LazyViewProperty { binding: CategoriesSelectBinding -> binding.createCategoryButton }
    /**
     * Assigned in setupContent. Reading it earlier, for example from updateTitle or showContent,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var categoriesAdapter: CategoriesAdapter
    /**
     * Keeps a second onStartLegacy on the same instance from adding the argument ids to the view
     * state again. A new instance starts at false.
     */
    private var selectionFilled = false

    /*
    * App Lifecycle
    * */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the loader before the view is attached in onStartLegacy, so the first reload
        // can use the saved state.
        presenter.loader.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        presenter.loader.saveState(outState)
    }

    override fun onStartLegacy() {
        // The view is attached before the presenter starts receiving events or loading, so its
        // callbacks have somewhere to go.
        presenter.attachView(this)
        EventHub.getDefault().register(presenter)
        presenter.loader.register()

        // If the argument is missing or is not an Array<Long>, the safe cast yields null and no
        // seeding happens.
        val ids = arguments?.getSerializable(SELECTED_IDS_KEY) as? Array<Long>
        val selectedIds = ids?.toList()

        //viewState
        val viewState = presenter.viewState
        // On the first start, the same ids go into both selectedIds and pendingIds. For example,
        // arguments [3, 7] make both lists [3, 7].
        if (selectedIds != null && !selectionFilled) {
            viewState.selectedIds.addAll(selectedIds)
        }
        if (selectedIds != null && !selectionFilled) {
            viewState.pendingIds.addAll(selectedIds)
        }
        // Set even when no ids were passed, so seeding is tried only once per instance.
        selectionFilled = true
        // getBoolean already gives false for a missing key, and the ?: false covers a null
        // arguments bundle.
        viewState.frontPageChecked = arguments?.getBoolean(IS_SHOWN_ON_FRONT_PAGE) ?: false
        // The reload runs only after the view state is seeded and the front-page flag is set.
        presenter.reloadCategories()

        // Despite its name, getCategoryId returns the value stored under PRODUCT_ID_KEY.
        val productId = getCategoryId()
        if (presenter.hasSelectedCategory() && productId != null) {
            // The first selected category is reported together with the product
            val categoryId = viewState.selectedIds.getOrNull(0)
            // getOrNull(0) gives null when the selection is empty, and then nothing is logged.
            if (categoryId != null) {
                presenter.log.log("product $productId category $categoryId")
            }
        }
        presenter.log.track(StringResources.product_categories)
    }

    /**
     * Filter mode is on only when the flag argument is true. No arguments means false.
     */
    override fun isSelectionEnabled(): Boolean {
        return arguments?.getBoolean(IS_FOR_FILTER_KEY) ?: false
    }

    override fun onStopLegacy() {
        presenter.detachView()
    }

    override fun setupLayout() {
        presenter.saveSelection()
    }

    /**
     * The layout is inflated without attaching it to the container. The required children are then
     * looked up one at a time, and the first one that is missing ends the search.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CategoriesSelectBinding {
        val view = inflater.inflate(LayoutIds.fragment_categories_select, container, false)
        // Holds the id of the view looked up last, so a missing one can be reported
        var id = ViewIds.fragment_category_select_cardlistwidget
        val widget: CardListWidget? = o_2.a(id, view)
        if (widget != null) {
            id = ViewIds.fragment_category_select_floating_action_button_create
            val button: FloatingActionButton? = o_2.a(id, view)
            if (button != null) {
                id = ViewIds.fragment_category_select_frame_layout_container
                val layout: FrameLayout? = o_2.a(id, view)
                if (layout != null) {
                    id = ViewIds.fragment_category_select_list_placeholder_search
                    val searchPlaceholder: ListPlaceholder? = o_2.a(id, view)
                    if (searchPlaceholder != null) {
                        id = ViewIds.fragment_category_select_list_placeholder_stub
                        val placeholder: ListPlaceholder? = o_2.a(id, view)
                        if (placeholder != null) {
                            id = ViewIds.fragment_category_select_recycler_view_categories_list
                            val list: RecyclerView? = o_2.a(id, view)
                            if (list != null) {
                                id = ViewIds.fragment_category_select_swipe_refresh_layout_container
                                val swipe: SwipeRefreshLayout? = o_2.a(id, view)
                                if (swipe != null) {
                                    // All seven children were found. The root is cast to
                                    // FrameLayout, which throws ClassCastException if the layout's
                                    // root is of another type.
                                    return CategoriesSelectBinding(
                                        view as FrameLayout, widget, button, layout,
                                        searchPlaceholder, placeholder, list, swipe
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // At this point id holds the lookup that failed, so the message names the missing view's
        // resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Wires the toolbar's back, text, voice, search and close actions and the create button. Most
     * of them hand off to presenter-backed handlers.
     */
    override fun onStateRestored(binding: CategoriesSelectBinding) {
        cardListWidget?.apply {
            setOnBackClickListener { activity?.onBackPressed() }
            setSearchToolbarTextListener(CategoryQueryHandler(presenter))
            setSearchToolbarVoiceInputListener { OrderAddressActionRef(presenter, 0)() }
            setOnSearchClickListener(ClearOrderAction(presenter))
            setSearchToolbarCloseListener { CategoriesFragmentAction(this@CategoriesSelectFragment)() }
        }
        createCategoryButton?.setOnClickListener(FragmentClickListener(this, 0))
    }

    override fun setupContent(savedInstanceState: Bundle?, binding: CategoriesSelectBinding) {
        cardListWidget?.showSearchIcon()
        cardListWidget?.setSearchToolbarHint(StringResources.search_hint_categories)

        // The create button is hidden in filter mode and in related-category mode.
        if (isSelectionEnabled() || isRefreshing()) {
            createCategoryButton?.let { setViewVisibility(View.GONE, it) }
        }

        categoriesListView?.layoutManager = LinearLayoutManager(context)

        // The adapter must exist before the assignments below, which install the presenter
        // callbacks on it.
        categoriesAdapter = CategoriesAdapter(requireContext())

        placeholderView?.setEmoji("\ud83d\udc23")

        swipeView?.setOnRefreshListener(RefreshListener(presenter))

        categoriesAdapter.onCategoryCheckedChange = CategoryCheckedHandler(presenter)

        categoriesAdapter.onCheckAllChanged = StateChangeHandler(presenter, 0)

        categoriesAdapter.isCategoryChecked = CategoryFilterRef(presenter, 0)

        // A category counts when it lies on the selected subcategory's path.
        categoriesAdapter.isCategoryCounted = ZipCodeOrderFilter(presenter, 0)

        // Opening a category loads its subcategories.
        categoriesAdapter.categoryChecked = PhoneCategoryHandler(presenter, 0)

        // Uses binding directly rather than placeholderView, and hides the edit-details container
        // inside the placeholder.
        binding.placeholderView.findViewById<View>(ViewIds.view_categories_list_placeholder_edit_category_details_container).hide()

        createCategoryButton?.applyBottomMargin()
        categoriesListView?.applyBottomPadding()
    }

    /**
     * Leaves only the search placeholder visible, with an animated transition.
     */
    override fun clearSelection() {
        contentView?.runFastTransition()
        categoriesListView?.let { setViewVisibility(View.GONE, it) }
        placeholderView?.let { setViewVisibility(View.GONE, it) }
        searchPlaceholderView?.let { setViewVisibility(View.VISIBLE, it) }
    }

    /**
     * The header row is built only once. While it exists, later calls ignore text and isChecked
     * and only refresh the adapter.
     */
    override fun updateTitle(text: String, isChecked: Boolean) {
        if (categoriesAdapter.headerView == null) {
            categoriesAdapter.apply {
                val frontPageCategoryItemBinding = FrontPageCategoryItemBinding.inflate(LayoutInflater.from(context))
                val categoryItem = frontPageCategoryItemBinding.categoryItem
                val categoryName = categoryItem.nameText
                categoryName.text = text
                val clickListener = categoryItem.checkboxContainer
                // Tapping anywhere on the row is forwarded to the checkbox container's click.
                frontPageCategoryItemBinding.linearContainer.setOnClickListener {
                    clickListener.performClick()
                }
                val checkBoxSelect = categoryItem.checkBox
                // Reports the opposite of the checkbox's current state without toggling the box
                // itself. A checked box gives onCheckAllChanged(false); the box changes later
                // through setSelectionState.
                clickListener.setOnClickListener {
                    onCheckAllChanged(!checkBoxSelect.isChecked)
                }
                checkBoxSelect.isChecked = isChecked
                val gradientCircle = categoryItem.gradientCircle
                gradientCircle.setIcon(DrawableIds.vec_star_white)
                headerView = frontPageCategoryItemBinding.rootView
            }
        }
        categoriesAdapter.notifyDataSetChanged()
    }

    /**
     * Binds the paged list to the recycler view and the adapter each time it is called, but
     * installs the adapter on the list only the first time.
     */
    override fun submitCategories(pagedList: PagedListController<Category, *>) {
        PagedListBinder.bindWithAdapter(pagedList, viewLifecycleOwner, categoriesListView, categoriesAdapter)
        categoriesAdapter.pagedList = pagedList
        if (categoriesListView?.adapter == null) {
            categoriesListView?.adapter = categoriesAdapter
        }
    }

    override fun showEmptyState() {
        cardListWidget?.clearSearch()
    }

    /**
     * A null argument leaves that part of the header unchanged. The header must exist, meaning
     * updateTitle has run and showContent has not removed it, or the !! throws
     * NullPointerException.
     */
    override fun setSelectionState(isSelecting: Boolean?, isClickable: Boolean?) {
        if (isSelecting != null) {
            categoriesAdapter.headerView!!.findViewById<AppCompatCheckBox>(ViewIds.view_selectable_category_item_checkbox_select)?.isChecked =
               isSelecting
        }
        if (isClickable != null) {
            categoriesAdapter.headerView!!.findViewById<FrameLayout>(ViewIds.v_front_page_linear_layout_container)?.isClickable =
               isClickable
        }
        // The same clickable flag goes to both the row container and the checkbox container.
        if (isClickable != null) {
            categoriesAdapter.headerView!!.findViewById<FrameLayout>(ViewIds.view_selectable_category_item_checkbox_container)?.isClickable =
               isClickable
        }
    }

    /**
     * Returns null when there are no arguments or the key is missing. A non-Long value under the
     * key makes the cast throw.
     */
    override fun getCategoryId(): Long? {
        return arguments?.run {
            get(PRODUCT_ID_KEY) as Long?
        }
    }

    /**
     * Same rules as getCategoryId, for the coupon key.
     */
    override fun getSelectedId(): Long? {
        return arguments?.run {
            get(COUPON_ID_KEY) as Long?
        }
    }

    /**
     * Related-category mode is off when there are no arguments or the flag is missing.
     */
    override fun isRefreshing(): Boolean {
        val parent = arguments ?: return false
        return parent.getBoolean(IS_FOR_RELATED_CATEGORY_KEY)
    }

    /**
     * Brings back the search toolbar on the card list widget.
     */
    override fun finishSelection() {
        cardListWidget?.showSearchToolbar()
    }

    /**
     * Only stops the pull-to-refresh spinner. The visible content stays as it was.
     */
    override fun showError() {
        swipeView?.isRefreshing = false
    }

    override fun showContent() {
        categoriesAdapter.apply {
            // Drops the header row only when one is shown, so repeated calls cost nothing.
            if (headerView != null) {
                headerView = null
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Shows the placeholder and hides both the search placeholder and the list, with an animated
     * transition.
     */
    override fun showLoader() {
        contentView?.runFastTransition()
        placeholderView?.let { setViewVisibility(View.VISIBLE, it) }
        searchPlaceholderView?.let { setViewVisibility(View.GONE, it) }
        categoriesListView?.let { setViewVisibility(View.GONE, it) }
    }

    /**
     * Delegated to the search controller created with this fragment.
     */
    override fun hideKeyboard() {
        searchController.hideKeyboard()
    }

    /**
     * Puts the text in the card list widget's title.
     */
    override fun showMessage(titleText: String) {
        cardListWidget?.setTitle(titleText)
    }

    /**
     * Leaves only the list visible, with an animated transition.
     */
    override fun refresh() {
        contentView?.runFastTransition()
        categoriesListView?.let { setViewVisibility(View.VISIBLE, it) }
        placeholderView?.let { setViewVisibility(View.GONE, it) }
        searchPlaceholderView?.let { setViewVisibility(View.GONE, it) }
    }

    /**
     * Sets the placeholder's description rather than a toolbar title.
     */
    override fun showTitle(text: String) {
        placeholderView?.setDescriptionText(text)
    }
}
