/*
 * Shows a browsable stack of categories. The opened categories live in the injected CategoryStore,
 * and featuredMode marks an extra featured-products level. Back presses and CategoryDeletedEvent
 * pop one level from the store and from the view's child fragment back stack together. updateView
 * then refreshes the title and the share button from that state. onDestroy detaches the view and
 * unregisters from the event bus and the account tracker.
 */
package app.categories2

import app.account.AccountChangeTracker
import app.api.AnalyticsTracker
import app.modal2.NavigatorType
import app.navigation.CategoryCreationScreen
import app.binding.Bindable
import categorymodels.CategoryResult
import app.di10.AppResources
import app.di10.ViewIds
import app.orders.callbacks.CategoryStore
import app.orders.callbacks.CategorySync
import app.search.FeedbackEvent
import app.strings.StringResources
import com.ecwid.android.categories.list.view.CategoriesWithProductsListFragment
import com.ecwid.android.categories.view.CategoriesFragment
import com.ecwid.android.data.categories.objects.Category
import categories.CategoryDeletedEvent
import injection.KoinInjection
import navigation.CategoriesNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

internal class CategoriesPresenter() : Bindable<Any>
{
    var view: CategoriesFragment? = null
    /**
     * When true, the featured-products list is open: back steps out of it first, and the share
     * button stays hidden.
     */
    var featuredMode = false

    internal val tracker = CategorySync
    /**
     * The store is resolved lazily, on the first read of state rather than at construction.
     */
    private val viewModelLazy = KoinInjection.injectLazy<CategoryStore>(CategoryStore::class.java)
    private val navigator = CategoriesNavigator()

    /**
     * Resets the view whenever the tracker invokes this callback; once onDestroy clears view, the
     * callback does nothing.
     */
    internal val backHandler = AccountChangeTracker(
    {
        view ?.resetPresenter()
    })
    internal val categories = ArrayList<Category>()


    val state: CategoryStore get() = viewModelLazy.value


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCategoryDeleted(event: CategoryDeletedEvent) {
        // Leaves the deleted category the same way as a back step: it drops the top of the stack
        // (a no-op on an empty stack) and exits featured mode.
        state.categories.removeLastOrNull()
        featuredMode = false

        view ?.apply()
        {
            childFragmentManager.popBackStackImmediate()
            // Points productsListFragment at the fragment now on top, or null when that fragment
            // is not a products list.
            productsListFragment = childFragmentManager.fragments
                .last() as? CategoriesWithProductsListFragment
        }
        updateView()
        tracker.stopSync()
        view ?.applyState(FeedbackEvent.CONFIRM)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCategoryDetailsLoaded(result: CategoryResult) {
        val categoryLoaded = result.category
        if (categoryLoaded != null) {
            val stateCategory = state.selectedCategory()
            // Only a result for the currently selected category is applied, so a late result for a
            // category already left is ignored.
            if (stateCategory != null && stateCategory.categoryId == categoryLoaded.categoryId) {
                state.setCategory(categoryLoaded)
                updateView()
            }
        }
    }

    override fun onDestroy() {
        view = null
        EventBus.getDefault().unregister(this)
        backHandler.unregister()
    }


    fun onBackPressed() {
        // Example: with one category open and featuredMode false, the first back pops that
        // category and stays on this screen; a second back finds an empty stack and leaves the
        // screen.
        if (state.categories.isEmpty() && !featuredMode) {
            navigator.goBack()
        } else {
            state.categories.removeLastOrNull()
            featuredMode = false

            view ?.apply()
            {
                childFragmentManager.popBackStackImmediate()
                productsListFragment = childFragmentManager.fragments
                    .last() as? CategoriesWithProductsListFragment
            }
            updateView()
        }
    }

    /** Opens the creation of a category inside the one that is open (at the root when none is). */
    fun onCreateClicked() {
        AnalyticsTracker.navigator(NavigatorType.MODAL).navigateTo(CategoryCreationScreen(state.selectedCategory()?.categoryId))
    }

    fun updateView()
    {
        view ?.resetPresenter()
        val selectedCategory = state.selectedCategory()
        // The title falls back in order: the selected category's name, then the featured title,
        // then the generic categories title.
        val title = selectedCategory ?.name
            ?: if (featuredMode) AppResources.context.getString(StringResources.categories_list_featured_products_title)
            else AppResources.context.getString(StringResources.product_categories)
        view ?.cardListWidget ?.setTitle(title)
        // Sharing is offered only inside a category and outside featured mode.
        val isShareButtonVisible = state.categories.isNotEmpty() && !featuredMode
        view ?.cardListWidget ?.setNavigationMenuItemVisible(ViewIds.menu_item_categories_share, isShareButtonVisible)
    }
}
