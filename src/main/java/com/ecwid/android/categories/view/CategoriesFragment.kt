/*
 * Runs a category browser screen: a card list widget with a search toolbar and a create button,
 * above a child fragment that lists a category's products. A presenter holds the stack of opened
 * categories, back handling and featured mode. The fragment registers the presenter on the event
 * bus and binds itself as its view in onStart, and tears the presenter down in onStop. The routers
 * in a registry are resumed and paused with the fragment. The categories-with-products router
 * handles DefaultIntentScreen navigation by pushing the category onto the presenter's stack and
 * swapping a new child fragment into the container. The category stack is saved to the instance
 * state bundle and restored in setupContent.
 */
package com.ecwid.android.categories.view

import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import app.api.BaseRouter
import api.RouterRegistry
import org.greenrobot.eventbus.EventBus as EventHub
import app.orders.callbacks.CategorySync
import com.ecwid.android.categories.list.view.CategoriesWithProductsListFragment
import com.ecwid.android.data.categories.objects.Category
import com.ecwid.android.ui.skeleton.fragment.BaseFragmentTemplate
import com.ecwid.android.uikit.widgets.CardListWidget
import com.google.android.material.floatingactionbutton.FloatingActionButton
import events.NavigationEvent
import app.navigation.DefaultIntentScreen
import app.categories2.CategoriesPresenter
import app.categories.callbacks.MenuOrProductClickLambda
import app.categories.callbacks.SearchQueryLambda
import app.di10.AnimationIds
import resources.LayoutIds
import resources.MenuIds
import app.di10.ViewIds
import app.search.FeedbackEvent
import app.search.ListUpdater
import app.search.OrdersListView
import cardfeedback.bind
import strings.StringResources
import com.ecwid.android.extensions.fragments.findOrAddFragment
import views.applyBottomMargin

class CategoriesFragment : BaseFragmentTemplate(), OrdersListView {

    /**
     * The inner CategoriesListRouter shares this presenter and changes its stack and featured
     * mode.
     */
    @JvmField
    internal val presenter = CategoriesPresenter()

    /**
     * Built on first access, which needs an attached fragment because requireActivity throws
     * otherwise. NONE mode takes no lock, and its only shown use is in the main-thread lifecycle
     * callbacks. One BaseRouter instance serves both the categories and product list keys.
     */
    internal val routerLazy = lazy(LazyThreadSafetyMode.NONE) {
        val defaultRouter = BaseRouter(requireActivity(), ViewIds.container)
        RouterRegistry().apply {
            register("categories_router", defaultRouter)
            register(
                "categories_with_products_list_router",
                CategoriesListRouter(requireActivity(), ViewIds.container)
            )
            register("product_list_router", defaultRouter)
        }
    }

    /**
     * Each requested update runs its query through the widget's search; the voice input listener
     * reads this controller's query.
     */
    internal val searchController = ListUpdater(this) {
        cardListWidget.search(it, false)
    }

    /**
     * Assigned in initViews; any read before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var cardListWidget: CardListWidget

    internal lateinit var createButton: FloatingActionButton

    /**
     * Set in setupContent, or replaced on each category navigation; it stays null when the last
     * restored child is of another type.
     */
    internal var productsListFragment: CategoriesWithProductsListFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back handling is restored from the bundle, but the category stack is emptied here;
        // onStart refills it from presenter.categories, which setupContent loads from the saved
        // bundle.
        presenter.backHandler.restoreState(savedInstanceState)
        presenter.state.categories.clear()
    }

    override fun onPause() {
        routerLazy.value.pauseAll()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The routers take their screens' commands while the screen is resumed, until onPause.
        routerLazy.value.resumeAll()

        // Posting defers updateView to a later message on this thread's looper, after the current
        // resume work has run.
        Handler().post {
            presenter.updateView()
        }
    }

    override fun onStart() {
        super.onStart()

        EventHub.getDefault().register(presenter)
        presenter.view = this

        with(presenter) {
            state.apply {
                // Copies the restored list only into an empty stack, so a stack built by
                // navigation is kept: a stack of [] with a saved list of [A, B] becomes [A, B],
                // while a stack of [A] stays [A].
                if (categories.isEmpty() && this@with.categories.isNotEmpty()) {
                    categories.addAll(this@with.categories)
                }
            }

            backHandler.register()

            // Only the selected category, if there is one, gets an async refresh.
            state.selectedCategory()?.let { category ->
                CategorySync.refreshCategoriesAsync(category.categoryId)
            }

            updateView()
        }
    }

    override fun onStop() {
        // Presenter teardown runs on every stop, before super.onStop; onStart registers and binds
        // the presenter again.
        presenter.onDestroy()

        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        with(presenter) {
            // An empty stack writes no key, so a restore then leaves presenter.categories cleared
            // and empty.
            if (!state.categories.isEmpty()) {
                // The stack is copied into an ArrayList because putParcelableArrayList takes that
                // type.
                outState.putParcelableArrayList(CATEGORIES_STACK_KEY, ArrayList(state.categories))
            }

            backHandler.saveState(outState)
        }
    }

    override fun setupLayout() {
        presenter.onBackPressed()
    }

    override fun getLayoutResId(): Int {
        return LayoutIds.fragment_categories
    }

    override fun initViews() {
        // Needs the fragment's view to exist already; the !! throws otherwise.
        cardListWidget = view!!.findViewById(ViewIds.fragment_categories_cardlistwidget)
        createButton = view!!.findViewById(ViewIds.fragment_categories_floating_action_button_create)
    }

    override fun onStateRestored() {
        cardListWidget.setOnBackClickListener {
            requireActivity().onBackPressed()
        }

        cardListWidget.setSearchToolbarCloseListener {
            resetPresenter()
        }

        cardListWidget.setSearchToolbarTextListener {
            SearchQueryLambda(this).invoke(it)
        }

        // The listener acts on searchController's current query, not on any argument it is given.
        cardListWidget.setSearchToolbarVoiceInputListener { searchController.query.let {
            // With no search text, voice input resets the search instead of requesting an update.
            if (it != null && it.isNotEmpty()) {
                searchController.requestUpdate(it)
            } else {
                resetPresenter()
            }
        } }

        createButton.setOnClickListener {
            presenter.onCreateClicked()
        }
    }

    override fun setupContent(bundle: Bundle?) {
        // The first call only locates the child. Without a bundle, it reuses the fragment under
        // FRAGMENT_KEY or adds one with no category and no store-front flag. After a restore, it
        // takes the last child fragment.
        if (productsListFragment == null) {
            productsListFragment = if (bundle == null) {
                childFragmentManager.findOrAddFragment(
                    ViewIds.fragment_container,
                    FRAGMENT_KEY
                ) {
                    newInstance(null, null)
                }
            } else {
                // last() throws on an empty child list; the safe cast gives null when the last
                // child is another type.
                childFragmentManager.fragments.last() as? CategoriesWithProductsListFragment
            }
        }

        cardListWidget.apply {
            setSearchToolbarHint(StringResources.search_hint_categories)

            setupNavigationMenu(
                MenuIds.menu_categories,
                ViewIds.menu_item_categories_share,
                ViewIds.menu_item_categories_search
            )

            // Both known items go to the same MenuOrProductClickLambda with 0 and return true to
            // mark the click handled; other ids return false.
            setNavigationToolbarMenuItemClickListener {
                when (it) {
                    ViewIds.menu_item_categories_share -> {
                        MenuOrProductClickLambda(this@CategoriesFragment, 0).invoke(it)
                        true
                    }
                    ViewIds.menu_item_categories_search -> {
                        MenuOrProductClickLambda(this@CategoriesFragment, 0).invoke(it)
                        true
                    }
                    else -> false
                }
            }
        }

        createButton.applyBottomMargin()

        // On restore, presenter.categories is replaced by the saved stack, which onStart then
        // copies into the emptied state.categories.
        if (bundle != null) {
            presenter.categories.apply {
                clear()

                bundle.getParcelableArrayList<Category>(CATEGORIES_STACK_KEY)?.let {
                    addAll(it)
                }
            }
        }
    }

    /**
     * The child presenter and its caches may be null; in that case the query resets are skipped,
     * but the widget search is still cleared and the button shown.
     */
    fun resetPresenter() {
        productsListFragment?.presenter?.apply {
            categoryCache?.setQuery(null)
            productCache?.setQuery(null)
        }

        cardListWidget.clearSearch()
        createButton.show()
    }

    override fun applyState(event: FeedbackEvent) {
        cardListWidget.bind(event)
    }

    // Opens the chosen category's product list inside this fragment's container.
    inner class CategoriesListRouter(
        activity: FragmentActivity,
        containerId: Int
    ) : BaseRouter(activity, containerId) {
        /**
         * A DefaultIntentScreen with no category switches on featured mode; one with a category
         * pushes it onto the stack. Either way a new child replaces the container content and goes
         * on the back stack. Other screens fall back to BaseRouter.
         */
        override fun handleNavigation(event: NavigationEvent) {
            val screen = event.screen

            if (screen is DefaultIntentScreen) {
                val category = screen.category
                val isFeaturedOnly = category == null

                with(presenter) {
                    if (isFeaturedOnly) {
                        featuredMode = true
                        updateView()
                    } else if (category != null) {
                        state.categories.add(category)
                        updateView()
                    }
                }

                // With category A this yields A's id and name plus a store-front value of false;
                // in featured mode the bundle holds only a store-front value of true.
                val fragment = newInstance(
                    category,
                    isFeaturedOnly
                )
                productsListFragment = fragment

                childFragmentManager.beginTransaction().apply {
                    setCustomAnimations(
                        AnimationIds.fade_in_with_delay,
                        android.R.anim.fade_out,
                        AnimationIds.fade_in_with_delay,
                        android.R.anim.fade_out
                    )
                    replace(ViewIds.fragment_container, fragment)
                    addToBackStack(null)
                }.commitAllowingStateLoss()
            } else {
                super.handleNavigation(event)
            }
        }
    }

    companion object {
        private const val FRAGMENT_KEY = "categories_fragment"
        private const val CATEGORIES_STACK_KEY = "categoriesStack"
        private const val ROOT_CATEGORY_ID_KEY = "rootCategoryIdKey"
        private const val ROOT_CATEGORY_NAME_KEY = "rootCategoryNameKey"
        private const val IS_FOR_STORE_FRONT_KEY = "isForStoreFrontKey"

        /**
         * A null argument leaves its keys out of the bundle, so newInstance(null, null) gives an
         * empty arguments bundle.
         */
        fun newInstance(
            category: Category?,
            forStoreFront: Boolean?
        ): CategoriesWithProductsListFragment {
            val bundle = Bundle()

            if (category != null) {
                bundle.putLong(ROOT_CATEGORY_ID_KEY, category.categoryId)
                bundle.putString(ROOT_CATEGORY_NAME_KEY, category.name)
            }

            if (forStoreFront != null) {
                bundle.putBoolean(IS_FOR_STORE_FRONT_KEY, forStoreFront)
            }

            return CategoriesWithProductsListFragment().apply {
                arguments = bundle
            }
        }
    }

}
