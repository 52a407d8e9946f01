/*
 * Handles two kinds of one-argument clicks, chosen by variant. With variant 0, the argument is a
 * menu item id from the categories screen: share sends a link to the selected category, and search
 * hides the create button and opens the card list's search toolbar. Any other variant treats the
 * argument as a Product clicked in a product list item.
 */
package app.categories.callbacks

import app.core2.ApplicationHolder
import app.di10.ViewIds
import app.profile3.AccountSettingsManager
import app.strings.StringResources
import app.views.ViewUtils
import com.ecwid.android.categories.view.CategoriesFragment
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.features.products.common.view.ProductListItem
import share.TextShare

class MenuOrProductClickLambda(private val target: Any, private val variant: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?): Unit =
        when(variant) {
            0 -> Unit.also {
                // Ids other than the two handled below fall through with no effect.
                val itemId = (p as Number).toInt()
                val fragment = target as CategoriesFragment
                when (itemId) {
                    ViewIds.menu_item_categories_share -> fragment.presenter.let { presenter ->
                        Unit.also {
                            // Nothing is shared when no category is selected.
                            presenter.state.selectedCategory()?.let { category ->
                                val application = ApplicationHolder().application
                                // Last path segment of the category page URL
                                val pageName = category.categoryPageUrl?.split("/")?.last()
                                // For example, a category page URL ending in "/shoes" gives
                                // pageName "shoes", so the link is storeUrl + "/shoes".
                                val url = AccountSettingsManager.currentSettings.storeUrl + "/" + pageName
                                val title = application.getString(StringResources.share_category_title)
                                TextShare(title).apply { setText(url) }.share(application)
                            }
                        }
                    }
                    ViewIds.menu_item_categories_search -> fragment.presenter.let { presenter ->
                        Unit.also {
                            // The search steps run only while the presenter has a view.
                            presenter.view?.apply {
                                ViewUtils.hide(createButton)
                                (cardListWidget ?: null)!!.showSearchToolbar()
                            }
                        }
                    }
                }
            }
            else -> (target as ProductListItem).let { item ->
                Unit.also {
                    (p as Product).run {
                        item.onProductClick?.invoke(p)
                        // Selection flips after the click handler runs, so the handler sees the
                        // state from before the flip. It still flips when onProductClick is null.
                        item.productSelected = !item.productSelected
                    }
                }
            }
        }
}
