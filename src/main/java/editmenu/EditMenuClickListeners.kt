package editmenu

import android.os.Bundle
import android.view.View
import app.coroutine.LoadProductResultTask
import app.coroutine.ProductRepository
import app.modal2.NavigatorType
import app.navigation.ProductAttributesRoute
import app.navigation.ProductOptionsListScreen
import app.navigation.ProductSeoScreen
import app.navigation.ProductShippingScreen
import app.product.model.ProductFieldType
import app.product.sync.ListRefreshLambda
import app.product.sync.ProductsModel
import app.screens.DescriptionEditorByIdScreen
import app.screens.ProductCategoriesSelectScreen
import app.screens.ProductFilesScreen
import app.screens.ProductPricingScreen
import app.screens.ProductStockScreen
import app.screens.RelatedCategoryScreen
import app.screens.VariationsListScreen
import app.screens.WholesalePricesScreen
import com.ecwid.android.features.products.display.view.ProductDisplayFragment
import com.ecwid.android.ui.product.menu.edit.ProductDetailsEditMenuDialogFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import navigation.FragmentScreen
import navigation.Navigator
import org.greenrobot.eventbus.EventBus
import productcopy.ProductCopyStarted
import productdeletion.ProductDeletionConfirmation
import products.selection.ProductSelectByProductFactory

/*
 * The rows of the product edit menu. The sheet's fields do not hold the rows that their names say (see
 * ProductDetailsEditMenuDialogFragment.onBindingReady): each listener below is named after the field it is set on
 * and does what the row that the field holds offers. Each opens its editor for the sheet's product and closes
 * the sheet.
 */

/** Opens [screen] over the product details and closes the sheet. */
internal fun ProductDetailsEditMenuDialogFragment.openAndClose(screen: Any) {
    Navigator.of(NavigatorType.MODAL).open(screen)
    dismiss()
}

/** The "add" row (held as editPricesButton): the menu of the features that the product can still get. */
class EditPricesClickListener(private val fragment: ProductDetailsEditMenuDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.openAndClose(
        app.screens.ProductAddMenuScreenFactory(fragment.productId, product.menu.ProductMenuAction.EDIT_PRODUCT_MENU)
    )
}

/** The delete row: the product details screen asks to confirm the deletion. */
class DeleteClickListener(private val fragment: ProductDetailsEditMenuDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        EventBus.getDefault().post(ProductDeletionConfirmation(fragment.productId))
        fragment.dismiss()
    }
}

/** The attributes row (held as editOptionsButton). */
class EmailContinueClickListener(private val fragment: ProductDetailsEditMenuDialogFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) = fragment.openAndClose(ProductAttributesRoute(fragment.productId))
}

/** The categories row (held as editShippingButton). */
class EditShippingClickListener(private val fragment: ProductDetailsEditMenuDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.openAndClose(
        ProductCategoriesSelectScreen(fragment.state.product?.categoryIds.orEmpty(), fragment.productId, false)
    )
}

/** The description row. */
class EditDescriptionClickListener(private val fragment: ProductDetailsEditMenuDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) =
        fragment.openAndClose(DescriptionEditorByIdScreen(fragment.productId, fragment.state.product?.thumbnailUrl))
}

/** The files row (held as editRelatedProductsButton). */
class EditRelatedProductsClickListener(private val fragment: ProductDetailsEditMenuDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.openAndClose(ProductFilesScreen(fragment.productId))
}

/** The name and SKU row (held as addButton): the product's name and display editor. */
class AddClickListener(private val fragment: ProductDetailsEditMenuDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val productId = fragment.productId
        fragment.openAndClose(FragmentScreen.create {
            ProductDisplayFragment().apply { arguments = Bundle().apply { putLong("product_id", productId) } }
        })
    }
}

/** The price row (held as editAttributesButton). */
class EditAttributesClickListener(private val fragment: ProductDetailsEditMenuDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.openAndClose(ProductPricingScreen(fragment.productId, true))
}

/** The related category row (held as editSeoButton). */
class PasswordContinueClickListener(private val fragment: ProductDetailsEditMenuDialogFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) = fragment.openAndClose(RelatedCategoryScreen(fragment.productId))
}

/** The SEO row (held as editStockControlButton). */
class EditStockControlClickListener(private val fragment: ProductDetailsEditMenuDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.openAndClose(ProductSeoScreen(fragment.productId))
}

/** The shipping row (held as editFilesButton). */
class EditFilesClickListener(private val fragment: ProductDetailsEditMenuDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.openAndClose(ProductShippingScreen(fragment.productId))
}

/** The stock control row (held as editCategoriesButton). */
class EditCategoriesClickListener(private val fragment: ProductDetailsEditMenuDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.openAndClose(ProductStockScreen(fragment.productId))
}

/** The wholesale prices row (held as editVariationsButton). */
class BackClickListener(private val fragment: ProductDetailsEditMenuDialogFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) = fragment.openAndClose(WholesalePricesScreen(fragment.productId))
}

/** The customer input options row. */
class EditCustomerInputClickListener(private val fragment: ProductDetailsEditMenuDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) =
        fragment.openAndClose(ProductOptionsListScreen(fragment.productId, ProductFieldType.INPUT.getName()))
}

/** The customer selection options row. */
class EditCustomerSelectionClickListener(private val fragment: ProductDetailsEditMenuDialogFragment) :
    View.OnClickListener {
    override fun onClick(view: View) =
        fragment.openAndClose(ProductOptionsListScreen(fragment.productId, ProductFieldType.SELECTION.getName()))
}

/** The related products row (held as editRelatedCategoryButton): picks the products shown as related. */
internal fun ProductDetailsEditMenuDialogFragment.openRelatedProducts() {
    val productIds = state.product?.priceData?.productIds.orEmpty()
    openAndClose(ProductSelectByProductFactory(productId, productIds, "product_details_related_products$productId"))
}

/** The variations row (held as editWholesalePricesButton). */
internal fun ProductDetailsEditMenuDialogFragment.openVariations() = openAndClose(VariationsListScreen(productId))

/**
 * The copy row: copies the product in the background (LoadProductResultTask) and hands the result to ProductsModel,
 * which posts the copy (or its failure) to the product details screen.
 */
class CopyClickListener(private val fragment: ProductDetailsEditMenuDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val productId = fragment.productId
        EventBus.getDefault().post(ProductCopyStarted(productId))
        fragment.dismiss()
        val task = LoadProductResultTask(ListRefreshLambda(productId), ProductRepository(), productId)
        Single.fromCallable { task() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result -> ProductsModel.postSyncResult(productId, result) },
                { error -> ProductsModel.postSyncResult(productId, ProductRepository.ProductResult.ProductError(error)) }
            )
    }
}
