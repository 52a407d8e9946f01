package product.menu

import com.ecwid.android.ui.product.menu.add.ProductDetailsAddMenuDialogFragment

/** The product's "add" menu sheet that the menu actions work on; null once it is gone. */
internal class ProductMenuState(val dialog: ProductDetailsAddMenuDialogFragment?)
