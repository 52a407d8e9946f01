/*
 * Presents a bottom sheet with three add actions for a category and hides some of them according
 * to its arguments. createBinding inflates the layout and wraps the three TextWidgets,
 * onBindingReady stores them in lateinit fields, and onBindingStateRestored attaches their click
 * listeners. Those fields, and the hide methods that use them, throw
 * UninitializedPropertyAccessException if used before onBindingReady. The fragment is registered
 * as menuHandler's fragment between onStart and onStop and is cleared afterwards.
 */
package com.ecwid.android.categories.adding

import addmenu.CategoriesAddMenuHandler
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ecwid.android.component.toolbar.ToolbarActionClickListener
import com.ecwid.android.component.toolbar.ToolbarCloseOrAddClickListener
import com.ecwid.android.component.toolbar.ToolbarCloseOrAddEventClickListener
import com.ecwid.android.general.base.views.TextWidget
import com.ecwid.android.ui.common.BottomSheetViewBindingFragment
import core.LayoutIds
import app.di10.ViewIds
import databinding.CategoriesAddMenuBinding
import io.sentry.hints.o_2
import androidx.viewbinding.ViewBinding as a_2
import viewutils.hide

class CategoriesAddMenuDialogFragment: BottomSheetViewBindingFragment<a_2>(skipCollapsed = true) {

    private lateinit var existingProductsWidget: TextWidget
    private lateinit var newProductWidget: TextWidget
    private lateinit var newSubcategoryWidget: TextWidget
    @JvmField
    val menuHandler = CategoriesAddMenuHandler()
    val categoryId: Long?
        get() {
            // Bundle.getLong returns 0 for a missing key, so an absent argument and an explicit 0
            // both map to null, while 42 maps to 42.
            val id = requireArguments().getLong("category_id_arg")
            return if (id == 0L) null else id
        }

    override fun onBindingReady(binding: a_2) {
        // Any other binding type fails here with ClassCastException.
        binding as CategoriesAddMenuBinding
        existingProductsWidget = binding.existingProductsWidget
        newProductWidget = binding.newProductWidget
        newSubcategoryWidget = binding.newSubcategoryWidget
    }

    override fun createBinding(inflater: LayoutInflater, root: ViewGroup?): a_2 {
        val view = inflater.inflate(LayoutIds.fragment_categories_add_menu, root, false)
        // Each widget is cast to a nullable TextWidget, so a missing view can be reported by its
        // id rather than failing on the cast.
        val existingProductsWidget = o_2.a(ViewIds.fragment_categories_add_menu_textwidget_add_exisitng_products, view) as TextWidget?
        val newProductWidget = o_2.a(ViewIds.fragment_categories_add_menu_textwidget_add_new_product, view) as TextWidget?
        val newSubcategoryWidget = o_2.a(ViewIds.fragment_categories_add_menu_textwidget_add_new_subcategory, view) as TextWidget?
        if (existingProductsWidget != null && newProductWidget != null && newSubcategoryWidget != null) {
            return CategoriesAddMenuBinding(
                root = view as LinearLayout,
                existingProductsWidget = existingProductsWidget,
                newProductWidget = newProductWidget,
                newSubcategoryWidget = newSubcategoryWidget,
            )
        } else {
            // Reports only the first missing widget, checked in declaration order.
            val missingId = when {
                existingProductsWidget == null -> ViewIds.fragment_categories_add_menu_textwidget_add_exisitng_products
                newProductWidget == null -> ViewIds.fragment_categories_add_menu_textwidget_add_new_product
                newSubcategoryWidget == null -> ViewIds.fragment_categories_add_menu_textwidget_add_new_subcategory
                else -> 0 // This should never happen
            }
            val missingIdName = view.resources.getResourceName(missingId)
            // The resource name, not the raw id, goes into the exception message.
            throw NullPointerException("Missing required view with ID: $missingIdName")
        }
    }

    override fun onBindingStateRestored(binding: a_2) {
        binding as CategoriesAddMenuBinding
        // All three widgets pass 1 and are told apart by their listener classes.
        existingProductsWidget.setOnClickListener(
            ToolbarActionClickListener(this, 1)
        )
        newProductWidget.setOnClickListener(
            ToolbarCloseOrAddClickListener(this, 1)
        )
        newSubcategoryWidget.setOnClickListener(
            ToolbarCloseOrAddEventClickListener(this, 1)
        )
    }

    fun hideExistingProducts() {
        existingProductsWidget.hide()
    }

    fun hideNewSubcategory() {
        newSubcategoryWidget.hide()
    }

    override fun onStart() {
        super.onStart()
        menuHandler.fragment = this

        // On a storefront only the new-product action stays visible.
        if (requireArguments().getBoolean("is_store_front_arg")) {
            menuHandler.fragment?.hideExistingProducts()
            menuHandler.fragment?.hideNewSubcategory()
        } else {
            // Unlike categoryId, this check needs the key to be present. With category_id_arg set
            // to 0 all three actions are hidden, while a missing key hides nothing.
            if (requireArguments().containsKey("category_id_arg") && requireArguments().getLong("category_id_arg") == 0L) {
                menuHandler.fragment?.newProductWidget?.hide()
                menuHandler.fragment?.hideExistingProducts()
                menuHandler.fragment?.hideNewSubcategory()
            }
        }

    }

    override fun onStop() {
        super.onStop()
        // After this the handler keeps no reference to the stopped fragment.
        menuHandler.fragment = null
    }
}
