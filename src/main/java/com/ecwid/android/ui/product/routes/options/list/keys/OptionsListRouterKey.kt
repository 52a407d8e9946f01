package com.ecwid.android.ui.product.routes.options.list.keys

/** The name under which the product options list screen hands on its navigator. */
object OptionsListRouterKey {
    @JvmStatic
    fun getName() = "product_options_list_router"
}
