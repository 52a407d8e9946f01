/*
 * Shows a bottom-sheet menu of product editing actions for the product whose id is passed in the
 * fragment arguments. createBinding inflates the layout and gathers its eighteen TextWidget
 * entries into a TextWidgetsBinding. onBindingReady copies them into the lateinit fields, and
 * onBindingStateRestored attaches one click listener to each field, every listener built with this
 * fragment. Each onStart registers the fragment in ProductDetailsEditMenuState, reads the product
 * details from ProductsModel and sets the visibility of every entry except add and delete from the
 * product's data. onStop clears the fragment reference.
 */
package com.ecwid.android.ui.product.menu.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.general.base.views.TextWidget
import com.ecwid.android.ui.common.BottomSheetViewBindingFragment
import com.google.android.material.textfield.a0_2
import com.google.android.material.textfield.n_2
import core.FeatureFlags
import core.LayoutIds
import app.di10.ViewIds
import databinding.TextWidgetsBinding
import editmenu.AddClickListener
import editmenu.BackClickListener
import editmenu.CopyClickListener
import editmenu.DeleteClickListener
import editmenu.EditAttributesClickListener
import editmenu.EditCategoriesClickListener
import editmenu.EditCustomerInputClickListener
import editmenu.EditCustomerSelectionClickListener
import editmenu.EditDescriptionClickListener
import editmenu.EditFilesClickListener
import editmenu.EditPricesClickListener
import editmenu.EditRelatedProductsClickListener
import editmenu.EditShippingClickListener
import editmenu.EditStockControlClickListener
import editmenu.EmailContinueClickListener
import editmenu.PasswordContinueClickListener
import editmenu.ProductDetailsEditMenuState
import io.sentry.hints.o_2
import app.core2.NumberUtils
import org.jsoup.Jsoup
import app.product.state.ProductDetailsState
import app.product.sync.ProductsModel
import app.product.ProductValidator
import app.resources.ColorResources
import viewutils.setVisible

class ProductDetailsEditMenuDialogFragment : BottomSheetViewBindingFragment<TextWidgetsBinding>(
    true,
    true
) {

    /**
     * Public, so code outside the fragment can reach it. onStart fills in fragment, product and
     * productDetails, and onStop resets only fragment, so product and productDetails keep their
     * last values after the sheet stops.
     */
    val state = ProductDetailsEditMenuState()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): TextWidgetsBinding {
        val view = inflater.inflate(LayoutIds.fragment_product_details_edit_menu, container, false)
        // The id of the first required child view that is missing is reported in the exception.
        var missingId = ViewIds.fragment_product_details_edit_menu
        // Each lookup that yields null leaves this block through return@run, skipping the return
        // below. Control then falls through to the throw, with missingId still holding the id of
        // the lookup that failed.
        run {
            // Only the presence of the root LinearLayout id is checked here; the result is not
            // kept and is not passed to the binding.
            o_2.a<LinearLayout>(missingId, view) ?: return@run
            missingId = ViewIds.fragment_product_details_edit_menu_textwidget_add
            val addWidget = o_2.a<TextWidget>(missingId, view) ?: return@run
            missingId = ViewIds.fragment_product_details_edit_menu_textwidget_copy
            val copyWidget = o_2.a<TextWidget>(missingId, view) ?: return@run
            missingId = ViewIds.fragment_product_details_edit_menu_textwidget_delete
            val deleteWidget = o_2.a<TextWidget>(missingId, view) ?: return@run
            missingId = ViewIds.fragment_product_details_edit_menu_textwidget_edit_attributes
            val editAttributesWidget = o_2.a<TextWidget>(missingId, view) ?: return@run
            missingId = ViewIds.fragment_product_details_edit_menu_textwidget_edit_categories
            val editCategoriesWidget = o_2.a<TextWidget>(missingId, view) ?: return@run
            missingId = ViewIds.fragment_product_details_edit_menu_textwidget_edit_description
            val editDescriptionWidget = o_2.a<TextWidget>(missingId, view) ?: return@run
            missingId = ViewIds.fragment_product_details_edit_menu_textwidget_edit_files
            val editFilesWidget = o_2.a<TextWidget>(missingId, view) ?: return@run
            missingId = ViewIds.fragment_product_details_edit_menu_textwidget_edit_name_and_sku
            val editNameAndSkuWidget = o_2.a<TextWidget>(missingId, view) ?: return@run
            missingId = ViewIds.fragment_product_details_edit_menu_textwidget_edit_price
            val editPriceWidget = o_2.a<TextWidget>(missingId, view) ?: return@run
            missingId = ViewIds.fragment_product_details_edit_menu_textwidget_edit_related_category
            val editRelatedCategoryWidget = o_2.a<TextWidget>(missingId, view) ?: return@run
            missingId = ViewIds.fragment_product_details_edit_menu_textwidget_edit_related_products
            val editRelatedProductsWidget = o_2.a<TextWidget>(missingId, view) ?: return@run
            missingId = ViewIds.fragment_product_details_edit_menu_textwidget_edit_seo
            val editSeoWidget = o_2.a<TextWidget>(missingId, view) ?: return@run
            missingId = ViewIds.fragment_product_details_edit_menu_textwidget_edit_shipping
            val editShippingWidget = o_2.a<TextWidget>(missingId, view) ?: return@run
            missingId = ViewIds.fragment_product_details_edit_menu_textwidget_edit_stock_control
            val editStockControlWidget = o_2.a<TextWidget>(missingId, view) ?: return@run
            missingId = ViewIds.fragment_product_details_edit_menu_textwidget_edit_variations
            val editVariationsWidget = o_2.a<TextWidget>(missingId, view) ?: return@run
            missingId = ViewIds.fragment_product_details_edit_menu_textwidget_edit_wholesale_prices
            val editWholesalePricesWidget = o_2.a<TextWidget>(missingId, view) ?: return@run
            missingId = ViewIds.fragment_product_details_edit_menu_textwidget_option_customer_input
            val optionCustomerInputWidget = o_2.a<TextWidget>(missingId, view) ?: return@run
            missingId = ViewIds.fragment_product_details_edit_menu_textwidget_option_customer_selection
            val optionCustomerSelectionWidget = o_2.a<TextWidget>(missingId, view) ?: return@run
            // The inflated root is cast, not checked, so a layout whose root is not a
            // NestedScrollView fails here with a ClassCastException rather than with the
            // NullPointerException below.
            return TextWidgetsBinding(
                view as NestedScrollView,
                addWidget,
                copyWidget,
                deleteWidget,
                editAttributesWidget,
                editCategoriesWidget,
                editDescriptionWidget,
                editFilesWidget,
                editNameAndSkuWidget,
                editPriceWidget,
                editRelatedCategoryWidget,
                editRelatedProductsWidget,
                editSeoWidget,
                editShippingWidget,
                editStockControlWidget,
                editVariationsWidget,
                editWholesalePricesWidget,
                optionCustomerInputWidget,
                optionCustomerSelectionWidget,
            )
        }
        // Example: if every lookup up to delete succeeds but the copy widget is absent, missingId
        // still holds the _textwidget_copy id, so the message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onBindingReady(
        binding: TextWidgetsBinding,
    ) = with(binding) {
        // These pairings decide which widget of the layout each field, and therefore each click
        // listener and visibility rule, is tied to. The binding's property names do not follow the
        // field names in order, so a change here moves behavior between menu entries. The order of
        // the statements themselves does not matter.
        editAttributesButton = ninthText
        editCategoriesButton = fourteenthText
        addButton = eighthText
        editWholesalePricesButton = fifteenthText
        editDescriptionButton = sixthText
        editShippingButton = fifthText
        editRelatedProductsButton = seventhText
        editVariationsButton = sixteenthText
        editOptionsButton = fourthText
        editFilesButton = thirteenthText
        editStockControlButton = twelfthText
        editRelatedCategoryButton = eleventhText
        editSeoButton = tenthText
        editPricesButton = firstText
        copyButton = secondText
        deleteButton = thirdText
        editCustomerSelectionButton=eighteenthText
        editCustomerInputButton = seventeenthText
    }

    override fun onBindingStateRestored(
        binding: TextWidgetsBinding,
    ): Unit = with(binding) {
        // Every field used here is lateinit, so onBindingReady must already have run, or the first
        // access throws UninitializedPropertyAccessException. Each listener receives this fragment
        // instance.
        editAttributesButton.setOnClickListener(EditAttributesClickListener(this@ProductDetailsEditMenuDialogFragment))
        editCategoriesButton.setOnClickListener(EditCategoriesClickListener(this@ProductDetailsEditMenuDialogFragment))
        addButton.setOnClickListener(AddClickListener(this@ProductDetailsEditMenuDialogFragment))
        editDescriptionButton.setOnClickListener(EditDescriptionClickListener(this@ProductDetailsEditMenuDialogFragment))
        editWholesalePricesButton.setOnClickListener(n_2(this@ProductDetailsEditMenuDialogFragment, 1))
        editShippingButton.setOnClickListener(EditShippingClickListener(this@ProductDetailsEditMenuDialogFragment))
        editVariationsButton.setOnClickListener(BackClickListener(this@ProductDetailsEditMenuDialogFragment, 0))
        editOptionsButton.setOnClickListener(EmailContinueClickListener(this@ProductDetailsEditMenuDialogFragment, 0))
        editRelatedProductsButton.setOnClickListener(EditRelatedProductsClickListener(this@ProductDetailsEditMenuDialogFragment))
        editFilesButton.setOnClickListener(EditFilesClickListener(this@ProductDetailsEditMenuDialogFragment))
        editStockControlButton.setOnClickListener(EditStockControlClickListener(this@ProductDetailsEditMenuDialogFragment))
        editRelatedCategoryButton.setOnClickListener(a0_2(this@ProductDetailsEditMenuDialogFragment, 1))
        editSeoButton.setOnClickListener(PasswordContinueClickListener(this@ProductDetailsEditMenuDialogFragment, 0))
        copyButton.setOnClickListener(CopyClickListener(this@ProductDetailsEditMenuDialogFragment))
        deleteButton.setOnClickListener(DeleteClickListener(this@ProductDetailsEditMenuDialogFragment))
        editPricesButton.setOnClickListener(EditPricesClickListener(this@ProductDetailsEditMenuDialogFragment))
        editCustomerSelectionButton.setOnClickListener(EditCustomerSelectionClickListener(this@ProductDetailsEditMenuDialogFragment))
        editCustomerInputButton.setOnClickListener(EditCustomerInputClickListener(this@ProductDetailsEditMenuDialogFragment))
    }

    override fun onBindingCreated(
        savedInstanceState: Bundle?,
        binding: TextWidgetsBinding,
    ) {
        // When the fragment has no context, the delete entry keeps its default text color. Like
        // the listeners, this relies on deleteButton having been assigned in onBindingReady.
        context
            ?.let { context ->
                deleteButton.textView.setTextColor(context.getColor(ColorResources.u2_red))
            }
    }

    /**
     * Assigned only in onBindingReady; reading any of these fields earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deleteButton: TextWidget
    lateinit var copyButton: TextWidget
    lateinit var editPricesButton: TextWidget
    lateinit var editSeoButton: TextWidget
    lateinit var editRelatedCategoryButton: TextWidget
    lateinit var editStockControlButton: TextWidget
    lateinit var editFilesButton: TextWidget
    lateinit var editOptionsButton: TextWidget
    lateinit var editVariationsButton: TextWidget
    lateinit var editShippingButton: TextWidget
    lateinit var editDescriptionButton: TextWidget
    lateinit var editWholesalePricesButton: TextWidget
    lateinit var addButton: TextWidget
    lateinit var editCategoriesButton: TextWidget
    lateinit var editAttributesButton: TextWidget
    lateinit var editRelatedProductsButton: TextWidget
    lateinit var editCustomerInputButton: TextWidget
    lateinit var editCustomerSelectionButton: TextWidget

    /**
     * Read from the arguments on every access. requireArguments throws IllegalStateException when
     * the fragment has no arguments, and Bundle.getLong returns 0 when PRODUCT_ID_ARG is absent.
     */
    val productId: Long
        get() = requireArguments().getLong(PRODUCT_ID_ARG)

    override fun onStart() {
        super.onStart()

        // Set before the visibility updates, so the state.fragment?.let blocks below find this
        // fragment and run their bodies.
        state.fragment = this
        val productDetailsState: ProductDetailsState =
            ProductsModel.getOrCreateProductDetails(productId)
        // When the details hold no product, no visibility is changed and every entry keeps
        // whatever state it already had. productDetails is still stored at the end.
        val product: Product? = productDetailsState.product
        if (product != null) {
            state.product = product
            // Each menu entry is shown only when it applies to the loaded product.
            state.fragment?.let {
                it.editPricesButton.setVisible(
                    ProductValidator.canAddToCart(product)
                )
            }
            // The product's archived flag hides attributes, categories, files, variations,
            // options, related products, customer input and copy. It does not affect the other
            // entries.
            val isEditingRestricted = product.archived
            state.fragment?.let { it.editAttributesButton.setVisible(!isEditingRestricted) }
            state.fragment?.let { it.editCategoriesButton.setVisible(!isEditingRestricted) }
            state.fragment?.let { it.editFilesButton.setVisible(!isEditingRestricted) }
            // The HTML in thumbnailUrl is reduced to plain text first. For example, markup such as
            // "<p> </p>" yields no visible text, so the description entry is hidden.
            val descriptionText = Jsoup.parse(product.thumbnailUrl).text()
            // Runs of whitespace are collapsed to single spaces before the blank check. The entry
            // is shown only when some non-whitespace text remains.
            val hasDescription = !Regex("\\s+").replace(descriptionText, " ").isBlank()
            state.fragment?.let { it.editDescriptionButton.setVisible(hasDescription) }
            state.fragment?.let {
                it.editVariationsButton.setVisible(
                    product.mediaItems.isNotEmpty() && !isEditingRestricted
                )
            }
            state.fragment?.let {
                it.editOptionsButton.setVisible(
                    product.attributes.any { attribute -> attribute.value != null } && !isEditingRestricted
                )
            }
            // The stock-control entry needs both a non-empty gtin and the FeatureFlags.seoFields
            // flag. The flag is read on every onStart, so a change takes effect the next time the
            // sheet starts.
            val hasSeoTitle = !product.gtin.isNullOrEmpty()
            val seoEditingEnabled = FeatureFlags.seoFields.get()
            state.fragment?.let { it.editStockControlButton.setVisible(hasSeoTitle && seoEditingEnabled) }
            state.fragment?.let {
                it.editRelatedProductsButton.setVisible(
                    product.images.isNotEmpty() && !isEditingRestricted
                )
            }
            val relatedProducts = product.priceData
            // Shown when priceData lists at least one product id, regardless of the archived flag.
            state.fragment?.let { it.editRelatedCategoryButton.setVisible(relatedProducts.productIds.isNotEmpty()) }
            state.fragment?.let {
                val relatedCategory = relatedProducts.relatedCategory
                // Needs the related category to be enabled and its categoryId to convert to a
                // positive number. A value that converts to 0, such as "0", hides the entry even
                // when enabled is true.
                it.editSeoButton.setVisible(
                    relatedCategory.enabled && NumberUtils.toLongOrZero(relatedCategory.categoryId) > 0L
                )
            }
            val options = product.options
            state.fragment?.let {
                // With a mix of options, this entry and the customer-input entry can both be
                // shown. When options is empty, find returns null for both, so both are hidden.
                it.editCustomerSelectionButton.setVisible(
                    options.find { option -> option.areValuesAvailable() } != null
                )
            }
            state.fragment?.let {
                // Shown when at least one option has areValuesAvailable false and the product is
                // not archived.
                it.editCustomerInputButton.setVisible(
                    options.find { option -> !option.areValuesAvailable() } != null && !isEditingRestricted
                )
            }
            // Depends only on the product's reviews list being non-empty, not on the archived
            // flag.
            state.fragment?.let { it.editWholesalePricesButton.setVisible(product.reviews.isNotEmpty()) }
            state.fragment?.let { it.copyButton.setVisible(!isEditingRestricted) }
        }
        // Stored even when product is null, so state.productDetails always holds the ProductsModel
        // entry for the current productId after onStart.
        state.productDetails = productDetailsState
    }

    override fun onStop() {
        // Cleared before super.onStop so the state holds no reference to this fragment while it is
        // stopped. The next onStart sets it again.
        state.fragment = null
        super.onStop()
    }

    private companion object {
        const val PRODUCT_ID_ARG = "product_id_arg"
    }
}
