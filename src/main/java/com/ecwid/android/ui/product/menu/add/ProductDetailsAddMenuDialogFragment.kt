/*
 * Shows a bottom-sheet menu of "add" actions for one product, hiding the ones that the product's
 * current data makes pointless. createBinding inflates the layout and looks up nine TextWidgets,
 * failing with the name of the first one missing. onBindingReady copies the binding fields into
 * the item properties, and onBindingStateRestored gives each item a click listener that holds this
 * fragment. onStart points the presenter at the fragment, loads the product by the argument id and
 * sets each item's visibility. onStop clears that link, so the presenter refers to the fragment
 * only between start and stop.
 */
package com.ecwid.android.ui.product.menu.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import app.bindings.TextWidgetsBinding
import app.core2.NumberUtils
import resources.LayoutIds
import app.di10.ViewIds
import styles.AppStyles
import app.views.ViewUtils
import com.ecwid.android.features.products.common.ribbon.ribbonFor
import com.ecwid.android.general.base.views.TextWidget
import com.ecwid.android.ui.common.BottomSheetViewBindingFragment
import io.sentry.hints.o_2
import arguments.EnumArgument
import arguments.LongArgument
import product.menu.ProductMenuAction as AddMenuSource

class ProductDetailsAddMenuDialogFragment : BottomSheetViewBindingFragment<TextWidgetsBinding>(
    true,
    true
) {

    /**
     * Falls back to 0 when the arguments carry no "product_id".
     */
    @JvmField internal val productIdArgument = LongArgument("product_id", 0L)
    /**
     * The "source" value is turned back into the enum with valueOf, and EDIT_PRODUCT_MENU is used
     * when it is absent.
     */
    @JvmField internal val menuActionArgument = EnumArgument("source", AddMenuSource.EDIT_PRODUCT_MENU, AddMenuSource::valueOf)
    internal val argumentProductId by productIdArgument
    /**
     * Read only in onStart, where it gates the related-category item.
     */
    private val argumentSource by menuActionArgument

    /**
     * These nine items are filled in onBindingReady; onBindingStateRestored and onStart
     * dereference them, so they depend on that call having run first.
     */
    lateinit var addAttributesItem: TextWidget
    lateinit var addVariantsItem: TextWidget
    lateinit var addOptionsItem: TextWidget
    lateinit var addSeoItem: TextWidget
    lateinit var addRibbonItem: TextWidget
    lateinit var addWholesaleItem: TextWidget
    lateinit var addRelatedProductsItem: TextWidget
    lateinit var addRelatedCategoryItem: TextWidget
    lateinit var addFilesItem: TextWidget

    val presenter: ProductMenuPresenter = ProductMenuPresenter()

    override fun onBindingReady(binding: TextWidgetsBinding) {
        addAttributesItem = binding.discountValueTextWidget
        addVariantsItem = binding.taxValueTextWidget
        addOptionsItem = binding.sitesdkOrdersOrderReference
        addFilesItem = binding.sitesdkOrdersItemPrice
        addSeoItem = binding.sitesdkOrdersItemMeta
        addRibbonItem = binding.orderItemsDirection
        addWholesaleItem = binding.orderCustomerOrderdate
        addRelatedProductsItem = binding.grandTotalTextWidget
        addRelatedCategoryItem = binding.paidValueTextWidget
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TextWidgetsBinding {
        val view = inflater.inflate(LayoutIds.fragment_product_details_add_menu, container, false)
        val layout = view as LinearLayout
        // The id looked up last names the missing view when a lookup fails
        var missingId = ViewIds.fragment_product_details_add_menu_textwidget_add_attributes
        // Each lookup leaves run early on null, which drops to the throw below with missingId
        // still naming the failed view. For example, a missing add_seo widget leaves its id in
        // missingId. On success, the plain return exits createBinding itself.
        run {
            val addAttributes = o_2.a(missingId, view) as TextWidget? ?: return@run
            missingId = ViewIds.fragment_product_details_add_menu_textwidget_add_files
            val addFiles = o_2.a(missingId, view) as TextWidget? ?: return@run
            missingId = ViewIds.fragment_product_details_add_menu_textwidget_add_related_category
            val addRelatedCategory = o_2.a(missingId, view) as TextWidget? ?: return@run
            missingId = ViewIds.fragment_product_details_add_menu_textwidget_add_related_products
            val addRelatedProducts = o_2.a(missingId, view) as TextWidget? ?: return@run
            missingId = ViewIds.fragment_product_details_add_menu_textwidget_add_ribbons_and_subtitle
            val addRibbonsAndSubtitle = o_2.a(missingId, view) as TextWidget? ?: return@run
            missingId = ViewIds.fragment_product_details_add_menu_textwidget_add_seo
            val addSeo = o_2.a(missingId, view) as TextWidget? ?: return@run
            missingId = ViewIds.fragment_product_details_add_menu_textwidget_add_wholesaleprice
            val addWholesalePrice = o_2.a(missingId, view) as TextWidget? ?: return@run
            missingId = ViewIds.fragment_product_details_add_menu_textwidget_option_customer_input
            val optionCustomerInput = o_2.a(missingId, view) as TextWidget? ?: return@run
            missingId = ViewIds.fragment_product_details_add_menu_textwidget_option_customer_selection
            val optionCustomerSelection = o_2.a(missingId, view) as TextWidget? ?: return@run
            return TextWidgetsBinding(
                layout,
                addAttributes,
                addFiles,
                addRelatedCategory,
                addRelatedProducts,
                addRibbonsAndSubtitle,
                addSeo,
                addWholesalePrice,
                optionCustomerInput,
                optionCustomerSelection
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindingStateRestored(binding: TextWidgetsBinding) {
        addAttributesItem.setOnClickListener(AddAttributesClickListener(this))
        addVariantsItem.setOnClickListener(AddVariantsClickListener(this))
        addOptionsItem.setOnClickListener(AddOptionsClickListener(this))
        addFilesItem.setOnClickListener(DismissClickListener(this))
        addRelatedProductsItem.setOnClickListener(RetryClickListener(this))
        addRelatedCategoryItem.setOnClickListener(CancelClickListener(this))
        addRibbonItem.setOnClickListener(AddRibbonClickListener(this))
        addWholesaleItem.setOnClickListener(AddWholesaleClickListener(this))
        addSeoItem.setOnClickListener(AddSeoClickListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title style and the scrollable dialog style are set here, before the dialog is
        // created.
        setStyle(DialogFragment.STYLE_NO_TITLE, AppStyles.ScrollableDialogStyle)
    }

    override fun onStart() {
        super.onStart()
        // The link is set before the visibility checks, so every presenter.fragment?.let below
        // runs here; it would be skipped after onStop clears the link.
        presenter.fragment = this

        // When no product has been loaded yet, this returns early and every item keeps its layout
        // visibility.
        val product = presenter.productsModel.getOrCreateProductDetails(argumentProductId).product ?: return
        val isArchived = product.archived

        // all() is true for an empty list, so a product with no attributes shows this item unless
        // it is archived; a single non-null value hides it.
        val shouldAddAttributes = product.attributes.all { it.value == null } && !isArchived
        presenter.fragment?.let { ViewUtils.setVisible(it.addAttributesItem, shouldAddAttributes) }
        val shouldAddFeatures = product.options.any { it.areValuesAvailable() }
        // The variants item shows only when no option has values available, and this check ignores
        // archiving.
        presenter.fragment?.let { ViewUtils.setVisible(it.addVariantsItem, !shouldAddFeatures) }
        // With no options at all, all() is true, so this item shows alongside the variants item
        // unless the product is archived.
        val shouldAddOptions = product.options.all { it.areValuesAvailable() } && !isArchived
        presenter.fragment?.let { ViewUtils.setVisible(it.addOptionsItem, shouldAddOptions) }

        val shouldAddFiles = product.mediaItems.isEmpty() && !isArchived
        presenter.fragment?.let { ViewUtils.setVisible(it.addFilesItem, shouldAddFiles) }

        val shouldAddRelatedProducts = product.images.isEmpty() && !isArchived
        presenter.fragment?.let { ViewUtils.setVisible(it.addRelatedProductsItem, shouldAddRelatedProducts) }
        presenter.fragment?.let { fragment ->
            val isAddMoreFeatures = fragment.argumentSource == AddMenuSource.ADD_MORE_FEATURES
            val type = product.type
            val title = type?.text?.takeIf { it.isNotBlank() }
            val subtitle = type?.let(::ribbonFor)
            // The title counts as filled only with both a non-blank type text and a non-null
            // ribbon.
            val isTitleFilled = title != null && subtitle != null
            val sku = product.sku
            val isSkuEmpty = sku == null || sku.isBlank()
            // Example: source ADD_MORE_FEATURES, type null and sku "  " make this true, so the
            // item shows. With any other source, the item is always hidden.
            val shouldAddRelatedCategory = isAddMoreFeatures && !isTitleFilled && isSkuEmpty
            ViewUtils.setVisible(fragment.addRelatedCategoryItem, shouldAddRelatedCategory)
        }

        // A null or empty gtin makes this false, so the SEO item is shown.
        val shouldAddSeo = (product.gtin?.isNotEmpty() ?: false)
        presenter.fragment?.let { ViewUtils.setVisible(it.addSeoItem, !shouldAddSeo) }
        val shouldAddRibbons = product.priceData.productIds.isEmpty()
        presenter.fragment?.let { ViewUtils.setVisible(it.addRibbonItem, shouldAddRibbons) }
        // The wholesale item hides only when relatedCategory is enabled and its productCount gives
        // a positive number; enabled with a count of 0 still shows it.
        val shouldAddWholesale = product.priceData.relatedCategory.let { it.enabled && NumberUtils.toLongOrZero(it.productCount) > 0L }
        presenter.fragment?.let { ViewUtils.setVisible(it.addWholesaleItem, !shouldAddWholesale) }
    }

    override fun onStop() {
        super.onStop()
        // This ends the presenter's link so that it doesn't refer to a stopped fragment.
        presenter.fragment = null
    }

    companion object
}
