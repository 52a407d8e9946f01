package com.ecwid.android.ui.product.menu.add

import android.os.Bundle
import android.view.View
import app.modal2.NavigatorType
import app.navigation.ProductAttributesRoute
import app.navigation.ProductOptionCreatingScreen
import app.navigation.ProductSeoScreen
import app.product.model.ProductFieldType
import app.screens.ProductFilesScreen
import app.screens.RelatedCategoryScreen
import app.screens.WholesalePriceDetailsScreen
import com.ecwid.android.features.products.display.view.ProductDisplayFragment
import navigation.FragmentScreen
import navigation.Navigator
import products.selection.ProductSelectByProductFactory

/*
 * The rows of the "add" menu. As in the edit menu, the sheet's fields do not hold the rows that their names say
 * (see ProductDetailsAddMenuDialogFragment.onBindingReady): each listener is named after the field it is set on and
 * adds what the row that the field holds offers. Each opens its editor for the sheet's product and closes the sheet.
 */

private fun ProductDetailsAddMenuDialogFragment.openAndClose(screen: Any) {
    Navigator.of(NavigatorType.MODAL).open(screen)
    dismiss()
}

/** The attributes row. */
class AddAttributesClickListener(private val fragment: ProductDetailsAddMenuDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.openAndClose(ProductAttributesRoute(fragment.argumentProductId))
}

/** The customer selection options row (held as addVariantsItem): a new option with choices. */
class AddVariantsClickListener(private val fragment: ProductDetailsAddMenuDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) =
        fragment.openAndClose(ProductOptionCreatingScreen(fragment.argumentProductId, ProductFieldType.SELECTION))
}

/** The customer input options row (held as addOptionsItem): a new option that the customer fills in. */
class AddOptionsClickListener(private val fragment: ProductDetailsAddMenuDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) =
        fragment.openAndClose(ProductOptionCreatingScreen(fragment.argumentProductId, ProductFieldType.INPUT))
}

/** The wholesale prices row (held as addFilesItem): the first wholesale price. */
class DismissClickListener(private val fragment: ProductDetailsAddMenuDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) =
        fragment.openAndClose(WholesalePriceDetailsScreen(null, fragment.argumentProductId))
}

/** The files row (held as addRelatedProductsItem). */
class RetryClickListener(private val fragment: ProductDetailsAddMenuDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.openAndClose(ProductFilesScreen(fragment.argumentProductId))
}

/** The ribbon and subtitle row (held as addRelatedCategoryItem): the product's name and display editor. */
class CancelClickListener(private val fragment: ProductDetailsAddMenuDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val productId = fragment.argumentProductId
        fragment.openAndClose(FragmentScreen.create {
            ProductDisplayFragment().apply { arguments = Bundle().apply { putLong("product_id", productId) } }
        })
    }
}

/** The related products row (held as addRibbonItem): picks the products shown as related. */
class AddRibbonClickListener(private val fragment: ProductDetailsAddMenuDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val productId = fragment.argumentProductId
        fragment.openAndClose(ProductSelectByProductFactory(productId, emptyList(), "product_details_related_products$productId"))
    }
}

/** The related category row (held as addWholesaleItem). */
class AddWholesaleClickListener(private val fragment: ProductDetailsAddMenuDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.openAndClose(RelatedCategoryScreen(fragment.argumentProductId))
}

/** The SEO row. */
class AddSeoClickListener(private val fragment: ProductDetailsAddMenuDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.openAndClose(ProductSeoScreen(fragment.argumentProductId))
}
