package products

import app.combinations.ProductVariation
import app.modal2.NavigatorType
import app.navigation.VariationDetailsRoute
import app.product.sync.ProductsModel
import com.ecwid.android.variations.list.view.VariationsListFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import navigation.Navigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import profile.RegionSource
import syncresults.SelectedProductChangedEvent
import viewstate.ViewStateFactory

/**
 * The variations list's presenter. The fragment registers it on the event bus and asks [model] to load the
 * product; each time the product's details change, its variations are shown in the attached [view]'s list.
 * A tap on a variation opens its details.
 */
class CategoryPresenter(
    val model: ProductsModel,
    val region: RegionSource,
    private val viewStates: ViewStateFactory
) {
    val subscriptions = CompositeDisposable()
    var view: VariationsListFragment? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductChanged(event: SelectedProductChangedEvent) {
        val view = view ?: return
        if (event.productId != view.getProductId()) return
        view.adapter.items = viewStates.variationsOf(ProductsModel.getProductDetails(event.productId).product)
    }

    fun onVariationClick(variation: ProductVariation) {
        Navigator.forType(NavigatorType.MODAL).navigateTo(VariationDetailsRoute(variation.variationId))
    }

    fun detachView() {
        EventBus.getDefault().unregister(this)
        subscriptions.clear()
        view = null
    }
}
