package com.ecwid.android.ui.product.menu.add

import app.product.sync.ProductsModel

/** The "add" menu's state: the sheet while it is started (null once stopped) and the products it reads. */
class ProductMenuPresenter {
    var fragment: ProductDetailsAddMenuDialogFragment? = null
    val productsModel = ProductsModel
}
