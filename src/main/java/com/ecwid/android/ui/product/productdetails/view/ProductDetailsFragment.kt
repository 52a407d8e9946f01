/*
 * Renders one product's details screen and hands the user's taps back to a presenter and to
 * ProductsModel. The fragment builds its view binding, copies the views into fields, attaches
 * listeners, and then waits for the presenter to call the ProductDetailsView methods. The main one
 * is showProduct, which recomputes the content and visibility of each section from the product it
 * receives. onStart attaches the presenter, registers it on the event bus and schedules a reload;
 * onStop detaches it. A failed request is stored by name in failedRequests until the retry dialog
 * reports back. Small inner host classes carry the gallery, description and SEO helpers.
 */
package com.ecwid.android.ui.product.productdetails.view

import app.auth3.Analytics
import analytics.AnalyticsScreen
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import arguments.BundleArgument
import bindings.ScreenBinding
import app.order.address.CardWidgetLocator
import app.order.address.PositionListener
import app.order.address.ScrollAccess
import categories.CategoryPath
import com.ecwid.android.component.ConfirmationDialogFragment
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductAttribute
import com.ecwid.android.data.products.objects.ProductOption
import com.ecwid.android.features.gallery.api.GalleryHelper
import com.ecwid.android.features.order.common.view.OptionView
import com.ecwid.android.features.products.common.ribbon.ProductDetailsHeaderView
import com.ecwid.android.features.products.common.ribbon.ProductRibbonKt
import com.ecwid.android.general.base.views.HorizontalDivider
import com.ecwid.android.general.base.views.OneLineView
import com.ecwid.android.general.base.views.SectionWithLinearContentView
import com.ecwid.android.retry.main.RetryDialogFragment
import com.ecwid.android.ui.product.gallery.GalleryAddImageItem
import com.ecwid.android.ui.product.gallery.GalleryItem
import com.ecwid.android.ui.product.variation.ProductVariationView
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.LoaderOverlay
import com.ecwid.android.uikit.widgets.SilentSwitchCompat
import com.ecwid.android.upgrade.UpgradeDialogInfo
import com.ecwid.android.upgrade.UpgradeDialogHelper as UpgradeDialogs
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import core.FeatureToggles
import core.Localizer
import core.R
import databinding.FragmentProductDetailsBinding
import app.analytics.Analytics2
import app.orders.callbacks.CategorySync
import app.product.details.ProductDetailsRouter
import app.coroutine.RemoveProductTask
import app.modal2.NavigatorType
import app.product.sync.CacheRemoveErrorLambda
import app.product.sync.CacheRemoveLambda
import app.product.sync.ProductsModel
import app.product.HtmlCleanLambda
import app.screens.RelatedCategoryScreen
import app.upload.ProductUploadingDetails
import com.ecwid.android.data.products.objects.ProductEditedData
import navigation.Navigator as ScreenNavigator
import retrydata.RetryEvent
import app.profile3.AccountSettingsManager
import stock.GalleryConfig
import org.greenrobot.eventbus.EventBus as AppEventBus
import di.KoinScopeResolver.scopeOf
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.parcelize.Parcelize
import com.ecwid.android.utils.formatter.PriceFormatter
import app.merchant.FormatsAndUnits
import navigationmode.NavigationMode
import navigator.Navigator
import app.perf.TimedTrace
import app.productdetails.presenter.ProductDetailsPresenter
import productinfo.isMoreFeaturesAvailable
import productinfo.seoDataOf
import androidx.activity.result.contract.ActivityResultContracts.GetContent as PickContentContract
import errors.RequestState
import requests.RequestOutcome
import requests.TaggedRequest
import retrydata.RetryData
import app.screens.ProductDetailsEditMenuScreen as EditProductScreen
import app.navigation.ProductsSharingScreen as ShareProductEvent
import app.shipping3.ShippingRateOption
import app.shipping.ShippingModeResolver
import app.pricing.ProductAvailabilityFormatter
import app.search.ImageLoader
import toasts.hasConnection
import toasts.showNoConnectionToast
import toasts.showToast
import video.EditProductVideoScreen as AddVideoScreen
import viewutils.changeVisibility
import viewutils.hideView
import viewutils.isViewVisible
import viewutils.setVisible
import viewutils.setupBottomInsets
import designsystem.R as DesignR
import localization.R as LocalizationR

/**
 * ProductDetailsView is the contract the presenter drives. getScrollOffset and scrollTo expose the
 * vertical position of scrollView, and handlePositionChanged reacts to the ids of the sharing and
 * edit menu items. cardWidgetDelegate is built with this fragment, and the fragment reads its card
 * widget for the title and the progress indicator.
 */
class ProductDetailsFragment :
    BaseViewBindingFragmentTemplate<ScreenBinding>(),
    ProductDetailsView, ScrollAccess, PositionListener {

    /**
     * These view fields are assigned only in bindViews. Reading any of them earlier throws
     * UninitializedPropertyAccessException, so setupListeners, setupViews and every presenter
     * callback depend on bindViews having run first.
     */
    lateinit var optionsInputSection: SectionWithLinearContentView
    lateinit var optionsInputCell: OneLineView
    lateinit var optionsSelectionSection: SectionWithLinearContentView
    lateinit var optionsSelectionCell: OneLineView
    lateinit var variationsContainer: LinearLayout
    lateinit var moreVariationsView: TextView
    lateinit var categoriesCell: OneLineView
    lateinit var categoriesSwitch: SilentSwitchCompat
    lateinit var categoriesSwitchContainer: FrameLayout
    lateinit var assignCategoriesButton: MaterialButton
    lateinit var attributesSection: SectionWithLinearContentView
    lateinit var attributesCell: OneLineView
    lateinit var filesSection: SectionWithLinearContentView
    lateinit var filesCell: OneLineView
    lateinit var shippingSection: SectionWithLinearContentView
    lateinit var shippingCell: OneLineView
    lateinit var seoSection: SectionWithLinearContentView
    lateinit var seoCell: OneLineView
    lateinit var relatedProductsSection: SectionWithLinearContentView
    lateinit var assignRelatedProductsButton: MaterialButton
    lateinit var scrollView: NestedScrollView
    lateinit var relatedProductsCell: OneLineView
    lateinit var displayRandomProductsButton: MaterialButton
    lateinit var rootContainer: LinearLayout
    lateinit var relatedCategoryCell: OneLineView
    lateinit var loaderOverlay: LoaderOverlay
    lateinit var moreFeaturesButton: MaterialButton
    lateinit var moreFeaturesDivider: HorizontalDivider
    lateinit var headerView: ProductDetailsHeaderView
    lateinit var galleryLayout: LinearLayout
    lateinit var priceCell: OneLineView
    lateinit var subscriptionPriceCell: OneLineView
    /**
     * Assigned in onAttach, which runs before the view is created. bindViews then sets its
     * onFileReady and onError callbacks, so onAttach must come first.
     */
    lateinit var galleryHelper: GalleryHelper
    lateinit var inventoryCell: OneLineView
    lateinit var availabilitySwitch: SilentSwitchCompat
    lateinit var descriptionCell: OneLineView
    lateinit var descriptionSection: SectionWithLinearContentView
    lateinit var specifyDescriptionButton: MaterialButton
    lateinit var uploadFilesButton: MaterialButton
    lateinit var promoteButton: MaterialButton
    lateinit var buttonsSection: SectionWithLinearContentView

    /**
     * Read from the fragment arguments under "product_id". When the key is absent the value is 0,
     * and getProductId, uploads, deletion and navigation all receive that 0.
     */
    private val argumentProductId: Long by BundleArgument("product_id", 0L)

    /**
     * Resolved from the fragment's scope on first access, which happens when showProduct needs
     * stock text. The synchronized lazy guarantees that only one instance is created.
     */
    val stockFormatter: ProductAvailabilityFormatter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scopeOf(this).get(ProductAvailabilityFormatter::class, null, null)
    }
    /**
     * Read at the end of showProduct to stop the product-opening trace once the matching product
     * has been rendered while the fragment is visible.
     */
    val productOpeningTrace: TimedTrace by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scopeOf(this).get(TimedTrace::class, null, null)
    }
    /**
     * Built when the fragment object is constructed. Its cardWidget may be null, so each call on
     * it in this class goes through a safe call or a null check.
     */
    @JvmField
    val cardWidgetDelegate = CardWidgetLocator(this)
    /**
     * Built in the field initializer, so these scope lookups run while the fragment is
     * constructed, before onAttach. The presenter keeps detailsState, mvpView, errorReporter and
     * the retryActions map that onRetry reads.
     */
    @JvmField
    val presenter = ProductDetailsPresenter(
        ProductsModel,
        CategorySync,
        AccountSettingsManager,
        scopeOf(this).get(FeatureToggles::class, null, null),
        ProductDetailsRouter(),
        scopeOf(this).get(Analytics::class, null, null),
        GalleryConfig(Analytics2)
    )
    val featureToggles: FeatureToggles by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scopeOf(this).get(FeatureToggles::class, null, null)
    }

    /**
     * Of these hosts, only GalleryBinder, DescriptionHost, OptionsHost and SeoHost have members.
     * GalleryBinder is called from showImages and showProduct, DescriptionHost goes to
     * DescriptionTrimmer, OptionsHost goes to OptionNameMapper, and SeoHost receives the SEO text.
     */
    val galleryBinder = GalleryBinder()
    val descriptionHost = DescriptionHost()
    val optionsHost = OptionsHost()
    val variationsHost = VariationsHost()
    val categoriesHost = CategoriesHost()
    val shippingHost = ShippingHost()
    val seoHost = SeoHost()
    val relatedProductsHost = RelatedProductsHost()
    val promoteHost = PromoteHost()
    val buttonsSectionHost = ButtonsSectionHost()
    /**
     * Failed requests that the retry dialog offers again, by their names; the retry dialog is shown
     * in the child fragment manager.
     */
    val failedRequests = HashMap<String, TaggedRequest>()

    val contentLauncher = registerForActivityResult(PickContentContract()) { uri ->
        ProductImagePickedListener(this).onResult(uri)
    }

    /**
     * Each gallery tile gets its own params object: wrap content in both dimensions and a margin
     * only on the right side, since setMargins takes left, top, right, bottom. This spaces the
     * tiles along the horizontal gallery row.
     */
    fun createFragmentPhotoSlot(): LinearLayout.LayoutParams {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, 0, resources.getDimensionPixelSize(DesignR.dimen.gallery_image_margin), 0)
        return params
    }

    fun showNetworkAbsentError() {
        showToast(Localizer.getString(LocalizationR.string.error_network_absent))
    }

    /**
     * The binding is cast to FragmentProductDetailsBinding, which is the type createBinding
     * returns. Any other type would throw ClassCastException here.
     */
    override fun bindViews(binding: ScreenBinding) {
        binding as FragmentProductDetailsBinding
        // A picked or taken photo is queued for upload (as the cover while the product has none)
        // and counted by the gallery analytics.
        galleryHelper.onFileReady = { file, source ->
            val isCover = presenter.detailsState?.product?.productImages.isNullOrEmpty()
            ProductsModel.putPendingFile(getProductId(), file, isCover)
            presenter.errorReporter.onImageSaved(file.path, source)
        }
        // Errors reported by the gallery helper are handed to a GalleryResultHandler, set once per
        // view binding.
        galleryHelper.onError = GalleryResultHandler()

        // From here on the method only copies binding views into the fields that the rest of the
        // class uses. A view added to the layout must also be copied here before any method can
        // use it.
        scrollView = binding.fragmentProductDetailsScrollView
        rootContainer = binding.fragmentProductRootContainer
        loaderOverlay = binding.fragmentProductDetailsLoaderOverlay
        headerView = binding.fragmentProductDetailsHeaderCell
        galleryLayout = binding.fragmentProductDetailsLinearLayoutGallery
        priceCell = binding.fragmentProductDetailsCellProductPrice
        subscriptionPriceCell = binding.fragmentProductDetailsCellSubscriptionPrice
        inventoryCell = binding.fragmentProductDetailsTextViewInventory
        descriptionSection = binding.fragmentProductDetailsContainerDescription
        descriptionCell = binding.fragmentProductDetailsOneLineDescription
        specifyDescriptionButton = binding.fragmentProductDetailsButtonWidgetSpecifyDescription
        uploadFilesButton = binding.fragmentProductDetailsButtonWidgetUploadFiles
        promoteButton = binding.fragmentProductDetailsButtonWidgetPromote
        buttonsSection = binding.fragmentProductDetailsButtonsSection
        optionsInputCell = binding.fragmentProductDetailsOptionsInput
        optionsInputSection = binding.fragmentProductDetailsContainerOptionsInput
        optionsSelectionSection = binding.fragmentProductDetailsContainerOptionsSelection
        optionsSelectionCell = binding.fragmentProductDetailsOptionsSelection
        variationsContainer = binding.fragmentProductDetailsLinearLayoutCombinationsListContainer
        moreVariationsView = binding.fragmentProductDetailsCombinationsListTextViewMore
        categoriesSwitch = binding.fragmentProductDetailsCategoriesFeaturesSwitch
        categoriesSwitchContainer = binding.fragmentProductDetailsCategoriesFeaturesContainerSwitch
        categoriesCell = binding.fragmentProductDetailsCategoriesList
        assignCategoriesButton = binding.fragmentProductDetailsButtonWidgetAssignCategories
        attributesSection = binding.fragmentProductDetailsAttributesSection
        attributesCell = binding.fragmentProductDetailsAttributes
        filesSection = binding.fragmentProductDetailsFilesContainer
        filesCell = binding.fragmentProductDetailsFiles
        shippingCell = binding.fragmentProductDetailsShippingRequires
        shippingSection = binding.fragmentProductDetailsShippingAndPickupContainer
        seoSection = binding.fragmentProductDetailsSeoSection
        seoCell = binding.fragmentProductDetailsTextWidgetSeo
        assignRelatedProductsButton = binding.fragmentProductDetailsButtonWidgetAssignProducts
        relatedProductsSection = binding.fragmentProductDetailsRelatedProductsContainer
        relatedProductsCell = binding.fragmentProductDetailsRelatedProductsList
        displayRandomProductsButton = binding.fragmentProductDetailsButtonWidgetDisplayRandomProducts
        relatedCategoryCell = binding.fragmentProductDetailsRelatedCategory
        availabilitySwitch = binding.fragmentProductDetailsSwitchAvailability
        moreFeaturesButton = binding.fragmentProductDetailsButtonWidgetMoreFeatures
        moreFeaturesDivider = binding.fragmentProductDetailsDividerMoreFeatures
    }

    fun pickFile() {
        contentLauncher.launch("*/*")
    }

    /**
     * The failed request is kept under its name before the dialog opens. The dialog receives only
     * that name, and a retry runs the presenter's retry action of that name.
     */
    override fun showUpdateError(error: RequestOutcome.Failure.HttpFailure, request: TaggedRequest) {
        // A second failure under the same name replaces the stored request, so only the latest
        // request of each name can be retried.
        failedRequests[request.name] = request
        // The dialog receives the HTTP status code and message for display. It is added to
        // childFragmentManager under the "retry_dialog" tag.
        RetryDialogFragment.FACTORY.newInstance(request.name, RequestState.Failed.ErrorDetail(error.statusCode, error.message))
            .show(childFragmentManager, "retry_dialog")
    }

    /**
     * The layout is inflated without attaching it to the container. Each required view is looked
     * up by id and cast to its expected nullable type. The first null result leaves the labelled
     * run block through return@bind, and the code after the block throws. When every lookup
     * succeeds, the block returns the finished binding and the throw is never reached.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScreenBinding {
        val view = inflater.inflate(R.layout.fragment_product_details, container, false)
        // id always holds the id of the most recent lookup, so after an early return it names the
        // view that was missing. For example, if the files cell is absent, id holds
        // fragment_product_details_files and the exception message ends with that resource's name.
        var id = R.id.fragment_product_details_attributes
        run bind@{
            val attributes = io.sentry.hints.o_2.a(id, view) as OneLineView? ?: return@bind
            id = R.id.fragment_product_details_attributes_section
            val attributesSection = io.sentry.hints.o_2.a(id, view) as SectionWithLinearContentView? ?: return@bind
            id = R.id.fragment_product_details_button_widget_assign_categories
            val assignCategories = io.sentry.hints.o_2.a(id, view) as MaterialButton? ?: return@bind
            id = R.id.fragment_product_details_button_widget_assign_products
            val assignProducts = io.sentry.hints.o_2.a(id, view) as MaterialButton? ?: return@bind
            id = R.id.fragment_product_details_button_widget_display_random_products
            val displayRandomProducts = io.sentry.hints.o_2.a(id, view) as MaterialButton? ?: return@bind
            id = R.id.fragment_product_details_button_widget_more_features
            val moreFeatures = io.sentry.hints.o_2.a(id, view) as MaterialButton? ?: return@bind
            id = R.id.fragment_product_details_button_widget_promote
            val promote = io.sentry.hints.o_2.a(id, view) as MaterialButton? ?: return@bind
            id = R.id.fragment_product_details_button_widget_specify_description
            val specifyDescription = io.sentry.hints.o_2.a(id, view) as MaterialButton? ?: return@bind
            id = R.id.fragment_product_details_button_widget_upload_files
            val uploadFiles = io.sentry.hints.o_2.a(id, view) as MaterialButton? ?: return@bind
            id = R.id.fragment_product_details_buttons_section
            val buttons = io.sentry.hints.o_2.a(id, view) as SectionWithLinearContentView? ?: return@bind
            id = R.id.fragment_product_details_categories_features_container_switch
            val categoriesSwitchContainer = io.sentry.hints.o_2.a(id, view) as FrameLayout? ?: return@bind
            id = R.id.fragment_product_details_categories_features_switch
            val categoriesSwitch = io.sentry.hints.o_2.a(id, view) as SilentSwitchCompat? ?: return@bind
            id = R.id.fragment_product_details_categories_list
            val categoriesList = io.sentry.hints.o_2.a(id, view) as OneLineView? ?: return@bind
            id = R.id.fragment_product_details_cell_product_price
            val productPrice = io.sentry.hints.o_2.a(id, view) as OneLineView? ?: return@bind
            id = R.id.fragment_product_details_cell_subscription_price
            val subscriptionPrice = io.sentry.hints.o_2.a(id, view) as OneLineView? ?: return@bind
            id = R.id.fragment_product_details_combinations_list_text_view_more
            val combinationsMore = io.sentry.hints.o_2.a(id, view) as TextView? ?: return@bind
            id = R.id.fragment_product_details_container_description
            val descriptionContainer = io.sentry.hints.o_2.a(id, view) as SectionWithLinearContentView? ?: return@bind
            id = R.id.fragment_product_details_container_options_input
            val optionsInputContainer = io.sentry.hints.o_2.a(id, view) as SectionWithLinearContentView? ?: return@bind
            id = R.id.fragment_product_details_container_options_selection
            val optionsSelectionContainer = io.sentry.hints.o_2.a(id, view) as SectionWithLinearContentView? ?: return@bind
            id = R.id.fragment_product_details_container_price_and_stock
            // The price-and-stock container, the gallery scroll view and the categories section
            // are checked but not kept. Their absence still aborts the binding, although the
            // binding object never receives them.
            io.sentry.hints.o_2.a(id, view) as SectionWithLinearContentView? ?: return@bind
            id = R.id.fragment_product_details_divider_more_features
            val moreFeaturesDivider = io.sentry.hints.o_2.a(id, view) as HorizontalDivider? ?: return@bind
            id = R.id.fragment_product_details_files
            val files = io.sentry.hints.o_2.a(id, view) as OneLineView? ?: return@bind
            id = R.id.fragment_product_details_files_container
            val filesContainer = io.sentry.hints.o_2.a(id, view) as SectionWithLinearContentView? ?: return@bind
            id = R.id.fragment_product_details_header_cell
            val header = io.sentry.hints.o_2.a(id, view) as ProductDetailsHeaderView? ?: return@bind
            id = R.id.fragment_product_details_horizontal_scroll_view_gallery
            io.sentry.hints.o_2.a(id, view) as HorizontalScrollView? ?: return@bind
            id = R.id.fragment_product_details_linear_layout_combinations_list_container
            val combinationsContainer = io.sentry.hints.o_2.a(id, view) as LinearLayout? ?: return@bind
            id = R.id.fragment_product_details_linear_layout_gallery
            val gallery = io.sentry.hints.o_2.a(id, view) as LinearLayout? ?: return@bind
            id = R.id.fragment_product_details_loader_overlay
            val loader = io.sentry.hints.o_2.a(id, view) as LoaderOverlay? ?: return@bind
            id = R.id.fragment_product_details_one_line_description
            val description = io.sentry.hints.o_2.a(id, view) as OneLineView? ?: return@bind
            id = R.id.fragment_product_details_options_input
            val optionsInput = io.sentry.hints.o_2.a(id, view) as OneLineView? ?: return@bind
            id = R.id.fragment_product_details_options_selection
            val optionsSelection = io.sentry.hints.o_2.a(id, view) as OneLineView? ?: return@bind
            id = R.id.fragment_product_details_related_category
            val relatedCategory = io.sentry.hints.o_2.a(id, view) as OneLineView? ?: return@bind
            id = R.id.fragment_product_details_related_products_container
            val relatedProductsContainer = io.sentry.hints.o_2.a(id, view) as SectionWithLinearContentView? ?: return@bind
            id = R.id.fragment_product_details_related_products_list
            val relatedProductsList = io.sentry.hints.o_2.a(id, view) as OneLineView? ?: return@bind
            id = R.id.fragment_product_details_scroll_view
            val scroll = io.sentry.hints.o_2.a(id, view) as NestedScrollView? ?: return@bind
            id = R.id.fragment_product_details_section_categories
            io.sentry.hints.o_2.a(id, view) as SectionWithLinearContentView? ?: return@bind
            id = R.id.fragment_product_details_seo_section
            val seo = io.sentry.hints.o_2.a(id, view) as SectionWithLinearContentView? ?: return@bind
            id = R.id.fragment_product_details_shipping_and_pickup_container
            val shippingContainer = io.sentry.hints.o_2.a(id, view) as SectionWithLinearContentView? ?: return@bind
            id = R.id.fragment_product_details_shipping_requires
            val shippingRequires = io.sentry.hints.o_2.a(id, view) as OneLineView? ?: return@bind
            id = R.id.fragment_product_details_switch_availability
            val availability = io.sentry.hints.o_2.a(id, view) as SilentSwitchCompat? ?: return@bind
            id = R.id.fragment_product_details_text_view_inventory
            val inventory = io.sentry.hints.o_2.a(id, view) as OneLineView? ?: return@bind
            id = R.id.fragment_product_details_text_widget_seo
            val seoText = io.sentry.hints.o_2.a(id, view) as OneLineView? ?: return@bind
            id = R.id.fragment_product_root_container
            val root = io.sentry.hints.o_2.a(id, view) as LinearLayout? ?: return@bind
            // The inflated root must be a FrameLayout or this cast throws. The arguments are
            // positional, so their order has to follow the FragmentProductDetailsBinding
            // constructor exactly.
            return FragmentProductDetailsBinding(
                view as FrameLayout, attributes, attributesSection, assignCategories, assignProducts,
                displayRandomProducts, moreFeatures, promote, specifyDescription, uploadFiles, buttons,
                categoriesSwitchContainer, categoriesSwitch, categoriesList, productPrice, subscriptionPrice,
                combinationsMore, descriptionContainer, optionsInputContainer, optionsSelectionContainer,
                moreFeaturesDivider, files, filesContainer, header, combinationsContainer, gallery, loader,
                description, optionsInput, optionsSelection, relatedCategory, relatedProductsContainer,
                relatedProductsList, scroll, seo, shippingContainer, shippingRequires, availability,
                inventory, seoText, root
            )
        }
        // getResourceName returns the full "package:id/name" form, so the message identifies the
        // exact missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * Anchored to the categories switch container. A duration of 0 equals Snackbar.LENGTH_LONG.
     * The action button calls presenter.openCategories.
     */
    fun showCategoriesHint() {
        val view: View = categoriesSwitchContainer
        val content = LocalizationR.string.product_details_snackbar_content
        val snackbar = Snackbar.make(view, view.resources.getText(content), 0)
        val action = LocalizationR.string.product_details_snackbar_action
        snackbar.setAction(snackbar.context.getText(action)) { presenter.openCategories() }
        // The action colour is applied to the actionView of the content layout, which is taken as
        // the snackbar view's first child. If that child is not a SnackbarContentLayout, the cast
        // throws.
        val color = Localizer.getColor(DesignR.color.u2_blue)
        ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(color)
        snackbar.show()
    }

    /**
     * This method reads the view fields, so it relies on bindViews having assigned them earlier.
     */
    override fun setupListeners(binding: ScreenBinding) {
        binding as FragmentProductDetailsBinding

        // Toggling availability sends a ProductEditedData with only enabled set, for the product
        // id taken from the arguments.
        availabilitySwitch.setOnCheckedChangeListener { _, isChecked ->
            ProductsModel.updateProduct(getProductId(), ProductEditedData(enabled = isChecked))
        }
        priceCell.setOnClickListener(ProductSetSelectedClickListener(this))
        subscriptionPriceCell.setOnClickListener(ProductDetailsMultiClickListener(this, 0))
        inventoryCell.setOnClickListener(ProductDetailsActionsClickListener(this, 0))
        headerView.setOnClickListener(ProductCartClickListener(this))

        specifyDescriptionButton.setOnClickListener(ProductDetailsRetryClick(this))
        descriptionCell.setOnClickListener(PassCodeSubmitClick(this, 0))
        uploadFilesButton.setOnClickListener(ProductDetailsDateClickListener(this, 0))
        promoteButton.setOnClickListener(ProductDetailsTimeClickListener(this, 0))
        optionsSelectionCell.setOnClickListener(ProductPurchaseClickListener(this))
        optionsInputCell.setOnClickListener(ProductInputClickListener(this))

        moreVariationsView.setOnClickListener(ProductDetailsClickListener(this))

        categoriesCell.setOnClickListener(PassCodeKeyClick(this, 0))
        assignCategoriesButton.setOnClickListener(ProductRetryClickListener(this))
        categoriesSwitch.setOnCheckedChangeListener(ProductDetailsCheckedListener(this))

        attributesCell.setOnClickListener(ProductDetailsModalClick(this, 0))
        filesCell.setOnClickListener(ProductFeatureClickListener(this))

        shippingCell.setOnClickListener(ProductShowClickListener(this))

        seoCell.setOnClickListener(ProductDetailsFilterClickListener(this, 0))

        assignRelatedProductsButton.setOnClickListener(CategoryOrProductClickListener(this, 0))
        relatedProductsCell.setOnClickListener(ProductRefreshClickListener(this))
        // The random-products button and the related-category cell open the same
        // RelatedCategoryScreen, modally, for this product.
        displayRandomProductsButton.setOnClickListener {
            ScreenNavigator.forType(NavigatorType.MODAL).navigateTo(RelatedCategoryScreen(getProductId()))
        }
        relatedCategoryCell.setOnClickListener {
            ScreenNavigator.forType(NavigatorType.MODAL).navigateTo(RelatedCategoryScreen(getProductId()))
        }

        moreFeaturesButton.setOnClickListener(ProductAddMoreFeaturesClickListener(this))

        // Scroll changes go to ProductScrollListener, which receives this fragment.
        scrollView.setOnScrollChangeListener(ProductScrollListener(this))
    }

    /**
     * Only the bottom insets of the scroll view are adjusted here; everything else is set up in
     * bindViews and setupListeners.
     */
    override fun setupViews(savedInstanceState: Bundle?, binding: ScreenBinding) {
        binding as FragmentProductDetailsBinding
        setupBottomInsets(scrollView)
    }

    /**
     * Used from the add-media flow when the video toggle is off; it shows the ProductVideo upgrade
     * dialog.
     */
    fun showVideoUpgradeDialog() {
        val activity = requireActivity()
        UpgradeDialogs.showUpgradeDialog(activity, UpgradeDialogInfo.ProductVideo)
    }

    /**
     * Calls requireContext, so it throws if the fragment is not attached to a context.
     */
    fun isOnline(): Boolean = hasConnection(requireContext())

    /**
     * A null showInCategories leaves the switch as it is. Each category path is joined with " / ",
     * and the paths are listed one per line. For example, paths Clothes > Shirts and Sale become
     * "Clothes / Shirts" and "Sale" on two lines.
     */
    override fun showRelatedProducts(categoryPaths: List<CategoryPath>, showInCategories: Boolean?) {
        if (showInCategories != null) {
            categoriesSwitch.setCheckedSilently(showInCategories)
        }
        val categoryNames = categoryPaths.map { it.joinNames(" / ") }.toMutableList()
        // With no categories, the switch is forced on and made unclickable, but stays enabled so
        // it does not look greyed out. A tap on its container shows the snackbar hint, the
        // categories cell is hidden, and the assign button is shown; 0 is the value of
        // View.VISIBLE.
        if (categoryNames.isEmpty()) {
            val toggle = categoriesSwitch
            toggle.isClickable = false
            toggle.isEnabled = true
            toggle.setCheckedSilently(true)
            categoriesSwitchContainer.setOnClickListener { showCategoriesHint() }
            hideView(categoriesCell)
            changeVisibility(0, assignCategoriesButton)
        } else {
            val toggle: View = categoriesSwitch
            toggle.isEnabled = true
            toggle.isClickable = true
            // The empty listener replaces the hint listener set in the branch above. Once
            // categories exist, a tap on the container no longer shows the snackbar.
            categoriesSwitchContainer.setOnClickListener { }
            changeVisibility(0, categoriesCell)
            hideView(assignCategoriesButton)
            val text = categoryNames.joinToString("\n")
            categoriesCell.setValueText(text, null)
        }
    }

    /**
     * For the sharing item, an analytics event is logged and then the presenter's view opens
     * sharing. For the edit item, the edit screen opens for the view's product id. Any other id is
     * ignored, and nothing opens while the presenter has no view.
     */
    override fun handlePositionChanged(itemId: Int) {
        val presenter = presenter
        if (itemId == R.id.menu_product_details_item_sharing) {
            Analytics2.logEvent(
                "share_button_tapped",
                "screen_name" to AnalyticsScreen.PRODUCT_DETAILS.screenName
            )
            presenter.mvpView?.openSharing()
        } else if (itemId == R.id.menu_product_details_item_edit) {
            val view = presenter.mvpView
            if (view != null) {
                val productId = view.getProductId()
                Navigator.navigate(EditProductScreen(productId))
            }
        }
    }

    /**
     * Offers one extra media option. The selection callback ignores which option was picked, since
     * only the video option exists. It does nothing without an attached view; otherwise it logs
     * "add_video_tapped" and opens the video screen modally when the toggle is on, or shows the
     * upgrade dialog when it is off.
     */
    fun showAddMediaOptions() {
        val options = listOf(AddVideoToTheProduct)
        galleryHelper.showMediaSourceOptions(options) { _: GalleryHelper.MediaSourceOption.AdditionalOption ->
            val presenter = presenter
            val view = presenter.mvpView
            if (view != null) {
                val productId = view.getProductId()
                val isVideoUploadEnabled = featureToggles.videoEmbedInGallery.get()
                Analytics2.logEvent("add_video_tapped")
                if (isVideoUploadEnabled) {
                    Navigator.withMode(NavigationMode.MODAL).navigate(AddVideoScreen(productId))
                } else {
                    showVideoUpgradeDialog()
                }
            }
            Unit
        }
    }

    override fun showCopyError() {
        showToast(Localizer.getString(LocalizationR.string.product_duplication_error))
    }

    /**
     * Related product names are listed one per line, in the order given. An empty list sets empty
     * text.
     */
    override fun showProducts(products: List<Product>) {
        val productNames = products.map { it.name }
        val text = productNames.joinToString("\n") { name -> name }
        relatedProductsCell.setValueText(text, null)
    }

    /**
     * The request is removed before it is replayed, so each stored failure is retried at most
     * once. An unknown id does nothing. A name without a matching presenter action drops the
     * request without running anything.
     */
    override fun onRetry(retryId: String) {
        val request = failedRequests.remove(retryId) ?: return
        presenter.retryActions[retryId]?.invoke(request)
    }

    /**
     * The dialog uses red for the delete button. The deletion itself runs only from confirmAction,
     * when the user confirms.
     */
    override fun showDeletionConfirmation() {
        val dialog = ConfirmationDialogFragment.newInstance(
            titleResId = LocalizationR.string.product_action_request,
            positiveResId = LocalizationR.string.menu_delete,
            negativeResId = LocalizationR.string.menu_cancel,
            positiveColorResId = DesignR.color.u2_red
        )
        // A detached presenter (null view) counts as offline, and showNoConnectionError then does
        // nothing.
        dialog.confirmAction = {
            val presenter = presenter
            val view = presenter.mvpView
            if (view != null && isOnline()) {
                val productId = view.getProductId()
                // The delete call runs on the io scheduler; success drops the cached details and
                // posts the deletion, failure posts the delete error, both on the main thread.
                Single.fromCallable(RemoveProductTask(ProductsModel.repository, productId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CacheRemoveLambda(productId), CacheRemoveErrorLambda(productId))
            } else {
                presenter.mvpView?.showNoConnectionError()
            }
        }
        // Shown in childFragmentManager, the same manager that holds the retry dialog.
        dialog.show(childFragmentManager, "confirmation_dialog_fragment")
    }

    /**
     * Returns 0 when the fragment was created without a "product_id" argument.
     */
    override fun getProductId(): Long = argumentProductId

    /** The store's plan does not allow the change (the server answered 402). */
    override fun showPlanRestriction() {
        UpgradeDialogs.showUpgradeDialog(requireActivity(), UpgradeDialogInfo.ProductLimit)
    }

    override fun showDeleteError() {
        showToast(Localizer.getString(LocalizationR.string.General_Error))
    }

    override fun showVariationCopyError() {
        showToast(Localizer.getString(LocalizationR.string.product_menu_edit_duplicate_variations_error))
    }

    /**
     * The overlay covers the content while a long operation runs; visible switches it on or off.
     */
    fun showLoading(visible: Boolean) {
        setVisible(loaderOverlay, visible)
    }

    /** A file is to be added to the product (e-goods on): the picker opens. */
    override fun showLoading() {
        pickFile()
    }

    override fun setFavoriteChecked(z: Boolean) {
        // Locked while a change of the categories switch is on its way to the server.
        categoriesSwitch.isEnabled = !z
    }

    /**
     * Navigates to the sharing screen for this product id; handlePositionChanged reaches this
     * through the presenter's view.
     */
    override fun openSharing() {
        Navigator.navigate(ShareProductEvent(getProductId()))
    }

    /**
     * The presenter's image-viewer request is answered with the add-media options sheet, not with
     * a viewer.
     */
    override fun openImageViewer() {
        showAddMediaOptions()
    }

    /**
     * The outcome itself is ignored; only the id in data decides which stored request onRetry
     * replays.
     */
    override fun onRetryResult(result: RetryEvent.Outcome.Result, data: RetryData) {
        onRetry(data.id)
    }

    /**
     * The retry dialog was closed: the product is reloaded.
     */
    override fun onClose() {
        ProductsModel.scheduleDelayedPost(getProductId())
    }

    /**
     * The gallery is rebuilt from scratch here. showProduct calls the same binder, so both paths
     * produce identical tiles.
     */
    override fun showImages(product: Product, uploadState: ProductUploadingDetails?) {
        galleryBinder.bind(product, uploadState)
    }

    /**
     * The message is written into the related-category cell, replacing whatever showProduct placed
     * there.
     */
    override fun showMessage(text: String) {
        relatedCategoryCell.setValueText(text, null)
    }

    /**
     * galleryHelper is created here, before bindViews sets its callbacks, and it gets a fresh
     * instance on each attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        galleryHelper = GalleryHelper.create(context, this)
    }

    override fun onStart() {
        super.onStart()
        val presenter = presenter
        // The view is attached before the presenter is registered on the bus, so mvpView is
        // already set when events can start reaching the presenter.
        presenter.attachView(this)
        AppEventBus.getDefault().register(presenter)
        // The details state is fetched only when the presenter holds none, normally on the first
        // start.
        if (presenter.detailsState == null) {
            presenter.detailsState = ProductsModel.getOrCreateProductDetails(getProductId())
        }
        // The product is reloaded on every start, including restarts where the state is already
        // held: whatever the cache and the server deliver for it is posted to the presenter.
        ProductsModel.scheduleDelayedPost(getProductId())
    }

    /**
     * The presenter is detached before the superclass stops the fragment, so presenter callbacks
     * made afterwards see no view.
     */
    override fun onStop() {
        presenter.detach()
        super.onStop()
    }

    /**
     * After the scroll view restores its offset, that offset is passed to the card widget delegate
     * so its index matches the restored position.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val scrollY = scrollView.scrollY
        cardWidgetDelegate.updateIndex(scrollY)
    }

    /**
     * With no card widget this call does nothing; dismiss turns the same progress indicator off.
     */
    override fun showProgress() {
        cardWidgetDelegate.cardWidget?.setProgressVisibility(true)
    }

    /**
     * getScrollOffset and scrollTo read and set only the vertical position; the horizontal
     * position stays 0.
     */
    override fun getScrollOffset(): Int = scrollView.scrollY

    override fun scrollTo(y: Int) {
        scrollView.scrollTo(0, y)
    }

    /**
     * This presenter callback opens the e-goods upgrade dialog with the "egoods" key.
     */
    override fun showPriceLoading() {
        UpgradeDialogs.showUpgradeDialog(requireActivity(), UpgradeDialogInfo.EGoods("egoods"))
    }

    /**
     * Each call rewrites every section from the product passed in, so the result does not depend
     * on what an earlier call showed. Gallery, price, header, stock, description, options,
     * variations, attributes, files, shipping, SEO, related products and the buttons section are
     * handled in that order. The buttons section is computed last, from the three buttons'
     * visibility. The description and the SEO text are computed off the main thread and written
     * later.
     */
    override fun showProduct(
        product: Product,
        uploadState: ProductUploadingDetails?,
        sectionsVisibility: HeaderSectionParams,
        formats: FormatsAndUnits
    ) {
        availabilitySwitch.setCheckedSilently(product.taxable)
        galleryBinder.bind(product, uploadState)

        // Either the regular price cell or the subscription price cell is shown, never both.
        // Subscription mode needs the recurringSubscription toggle on and subscriptionAllowed
        // true; a null subscriptionAllowed counts as false. When isGiftCard is true, both cells
        // are hidden.
        val isSubscriptionsEnabled = featureToggles.recurringSubscription.get()
        val isSubscription = isSubscriptionsEnabled && (product.stockData.subscriptionAllowed ?: false)
        val isGiftCard = product.archived
        val showRegularPrice = !isGiftCard && !isSubscription
        val showSubscriptionPrice = !isGiftCard && isSubscription
        setVisible(priceCell, showRegularPrice)
        setVisible(subscriptionPriceCell, showSubscriptionPrice)

        // With a list price, the text becomes the struck-through list price, two three-per-em
        // spaces (U+2004), and then the price. For example, a list price of 20 and a price of 15
        // show a struck 20 followed by 15. Without a list price, the plain formatted price is
        // used.
        var price: CharSequence = PriceFormatter.formatter().apply(product.price)
        val compareToPrice = product.listPrice
        val formattedCompareToPrice = if (compareToPrice != null) PriceFormatter.formatter().apply(compareToPrice) else null
        if (formattedCompareToPrice != null) {
            val builder = SpannableStringBuilder()
            builder.append(formattedCompareToPrice, StrikethroughSpan(), 0)
            builder.append("\u2004\u2004")
            builder.append(price)
            price = SpannedString(builder)
        }
        // The spoken description is built separately from the visible text because the
        // strikethrough carries no meaning when read aloud. With a list price, both amounts go
        // into the accessibility format string; otherwise the description is just the price.
        var priceDescription = PriceFormatter.formatter().apply(product.price)
        val compareToPriceText = if (compareToPrice != null) PriceFormatter.formatter().apply(compareToPrice) else null
        val compareToPriceDescription = if (compareToPriceText == null) {
            null
        } else {
            Localizer.formatter.format(
                LocalizationR.string.product_compare_to_price_accessibility_label,
                "comparePrice" to compareToPriceText
            )
        }
        if (compareToPriceDescription != null) {
            priceDescription = Localizer.formatter.format(
                LocalizationR.string.text_product_price_format_accessibility_label,
                "price" to priceDescription,
                "compare_to_price" to compareToPriceDescription
            )
        }
        // Only the cell made visible above receives the text. With isGiftCard true, neither cell
        // is written.
        if (showRegularPrice) {
            priceCell.setValueText(price, priceDescription)
        } else if (showSubscriptionPrice) {
            subscriptionPriceCell.setValueText(price, priceDescription)
        }

        // The subtitle is set to null unless the header settings allow it, in which case it is the
        // sku. The card widget title is updated only when a widget exists.
        val subtitle = if (sectionsVisibility.isProductSubtitleAvailable) product.sku else null
        val widget = cardWidgetDelegate.cardWidget
        val name = product.name
        if (widget != null) {
            widget.setTitle(name)
        }
        headerView.setProductSubtitle(subtitle)
        headerView.productName = name
        headerView.setProductSku(product.description)

        val ribbon = product.type
        // A null or blank ribbon text becomes null. The ribbon is shown only when both its text
        // and its colour are non-null and ribbons are enabled. For example, a ribbon whose text is
        // "  " stays hidden whatever its colour.
        val visibleRibbonText = if (ribbon == null || ribbon.text.isBlank()) null else ribbon.text
        val visibleRibbonColor = ribbon?.let { ProductRibbonKt.ribbonFor(it) }
        val hasRibbon = visibleRibbonText != null && visibleRibbonColor != null
        val ribbonText = if (ribbon == null || ribbon.text.isBlank()) null else ribbon.text
        headerView.setRibbonText(ribbonText)
        headerView.setRibbonColor(ribbon?.let { ProductRibbonKt.ribbonFor(it) })
        headerView.setRibbonVisibility(hasRibbon && sectionsVisibility.isRibbonsAvailable)

        // When isGiftCard is true, the inventory cell is hidden and keeps its old text. Otherwise
        // its text and colour come from quantity, the available flag, maxQuantity and whether
        // pre-ordering is allowed.
        setVisible(inventoryCell, !isGiftCard)
        val stockProduct = if (isGiftCard) null else product
        if (stockProduct != null) {
            val quantity: Long? = stockProduct.quantity
            val unlimited: Boolean? = stockProduct.available
            val isPreorder = stockProduct.preorderMode == Product.PreorderMode.ALLOW_PREORDER
            val stockText = stockFormatter.stockText(
                quantity, unlimited, stockProduct.maxQuantity, isPreorder, true
            )
            inventoryCell.setValueText(stockText, null)
            val stockColor = ProductAvailabilityFormatter.stockColor(
                quantity, unlimited, stockProduct.maxQuantity, true
            )
            inventoryCell.setValueTextColorId(stockColor)
        }

        // HTML cleaning and trimming run on the computation scheduler, and the result reaches the
        // description cell on the main thread. DescriptionTrimmer receives descriptionHost, which
        // can swap the description section for the specify-description button.
        val onDescriptionReady: (CharSequence) -> Unit = { text -> descriptionCell.setValueText(text, null) }
        val description = product.thumbnailUrl
        Single.fromCallable { DescriptionTrimmer(descriptionHost)(HtmlCleanLambda(description, 0).invoke() as String) }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onDescriptionReady(it) }

        // hasMedia is true when there is at least one image or a video. hasFilesOrLink is true
        // when there are files (the product holds no external link).
        val hasMedia = !(product.productImages.isEmpty() && product.combinations.isEmpty())
        val files = product.images
        val hasFilesOrLink = !files.isEmpty()
        // The promote button needs media, a non-empty description string, files, and isGiftCard
        // false. The upload-files button needs requiresShipping false, no files and isGiftCard
        // false.
        setVisible(promoteButton, hasMedia && description.length > 0 && hasFilesOrLink && !isGiftCard)
        val requiresShipping = product.visible
        setVisible(uploadFilesButton, !requiresShipping && files.isEmpty() && !isGiftCard)

        // Options split on areValuesAvailable: options with values go to the selection cell,
        // options without values to the input cell. For example, options A (with values), B
        // (without) and C (with) give "A" and "C" on two lines in selection and "B" in input.
        // groupBy yields at most two groups, and each group's first element picks its cell; with
        // no options, no text is written and both sections are hidden.
        val options: Iterable<ProductOption> = product.options
        val hasSelectableOptions = options.firstOrNull { it.areValuesAvailable() } != null
        setVisible(optionsSelectionSection, hasSelectableOptions)
        val hasInputOptions = options.firstOrNull { !it.areValuesAvailable() } != null
        setVisible(optionsInputSection, hasInputOptions)
        options.groupBy { it.areValuesAvailable() }.values.takeIf { it.isNotEmpty() }?.forEach { group ->
            val cell = if (group.first().areValuesAvailable()) optionsSelectionCell else optionsInputCell
            cell.setValueText(group.joinToString("\n", transform = OptionNameMapper(optionsHost, true)), null)
        }

        // Up to three variation rows are built, and the container is cleared first so repeated
        // calls do not add rows. moreVariationsView is first shown along with the container and
        // then set again from the remaining count. With two variations it ends hidden. With five,
        // three rows are shown and the text reports two more.
        val variations = product.variations
        val hasNoVariations = variations.isEmpty()
        val hasVariations = !hasNoVariations
        setVisible(variationsContainer, hasVariations)
        setVisible(moreVariationsView, hasVariations)
        if (!hasNoVariations) {
            variationsContainer.removeAllViews()
            val shownCount = minOf(3, variations.size)
            for (index in 0 until shownCount) {
                val variation = variations[index]
                val variationView = ProductVariationView(context)
                variationView.presenter = variation
                variationView.variation = product
                // A variation takes the product's pre-order setting.
                val isPreorder = product.preorderMode == Product.PreorderMode.ALLOW_PREORDER
                // Stock text and colour use the variation's quantity, unlimited flag and
                // warningLimit. The price falls back to the product price when the variation has
                // none.
                variationView.quantityTextView.text = variationView.dataService.stockText(
                    variation.quantity, variation.unlimited, variation.warningLimit, isPreorder, true
                )
                val stockColor = ProductAvailabilityFormatter.stockColor(
                    variation.quantity, variation.unlimited, variation.warningLimit, true
                )
                variationView.quantityTextView.setTextColor(variationView.context.getColor(stockColor))
                variationView.priceTextView.text = PriceFormatter.formatter().apply(variation.price ?: product.price)
                val variationOptions = variation.options
                variationView.optionsTextView.text = variationOptions.joinToString { option -> option.value }
                // A variation without its own image shows the product's default variant image at
                // half opacity. Its own image is shown at full opacity. If neither exists, the
                // loader receives a null url.
                var imageUrl = variation.variationImage.url
                val productImageUrl = product.findDefaultVariant()?.url
                val hasOwnImage = imageUrl != null
                if (!hasOwnImage) {
                    imageUrl = productImageUrl
                }
                variationView.productImageView.alpha = if (hasOwnImage) 1.0f else 0.5f
                val viewContext = variationView.context
                ImageLoader.loadImage(variationView.subscriptionHolder, imageUrl, viewContext, variationView.productImageView)
                // The options layout is cleared before one OptionView per option is added, because
                // the view would otherwise keep earlier rows.
                variationView.optionsLayout.removeAllViews()
                for (option in variationOptions) {
                    val optionView = OptionView(variationView.context)
                    optionView.setName(option.name)
                    optionView.setValue(option.value)
                    variationView.optionsLayout.addView(optionView)
                }
                variationView.setOnClickListener(ProductVariationClickListener(variationView, this, variation))
                // The last row shown hides its divider, so the list ends without a trailing line.
                if (index == shownCount - 1) {
                    variationView.divider.visibility = View.GONE
                }
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
                variationsContainer.addView(variationView, params)
            }
            val variationCount = variations.size
            val hasMoreVariations = variationCount > 3
            setVisible(moreVariationsView, hasMoreVariations)
            if (hasMoreVariations) {
                val remainingVariationCount = variationCount - 3
                moreVariationsView.text = Localizer.formatter.formatQuantity(
                    LocalizationR.plurals.product_variations_amount_list, remainingVariationCount, "amount"
                )
            }
        }

        // The section is shown only when at least one attribute has a value. Attributes are sorted
        // by name, those with null values are dropped, and each is formatted by PairLabelFormatter
        // on its own line.
        val attributes: Iterable<ProductAttribute> = product.attributes
        val hasAttributes = attributes.any { it.value != null }
        setVisible(attributesSection, hasAttributes)
        if (hasAttributes) {
            val text = attributes.sortedBy { it.name }.filter { it.value != null }
                .joinToString("\n", transform = PairLabelFormatter)
            attributesCell.setValueText(text, null)
        }

        // Files are listed one per line through FieldSelector. With no files, the section is
        // hidden and the cell is not written.
        if (files.isEmpty()) {
            hideView(filesSection)
        } else {
            changeVisibility(0, filesSection)
            val text = files.joinToString("\n", transform = FieldSelector)
            filesCell.setValueText(text, null)
        }

        // The shipping cell is written only when requiresShipping is true. The fixed-rate case
        // puts its title and a formatted amount into a two-part pattern string.
        setVisible(shippingSection, requiresShipping)
        if (requiresShipping) {
            // This when is exhaustive over ShippingRateOption, so a new enum value will not compile
            // until it is handled here.
            val shippingText = when (ShippingModeResolver.resolveMode(product)) {
                ShippingRateOption.GLOBAL_RATES ->
                    Localizer.getString(LocalizationR.string.product_shipping_rates_options_global_rates_title)
                ShippingRateOption.FREE_SHIPPING ->
                    Localizer.getString(LocalizationR.string.product_shipping_rates_options_free_shipping_title)
                ShippingRateOption.FIXED_RATE_PER_ITEM -> {
                    val formatArgs = arrayOf<Any?>(
                        Localizer.getString(LocalizationR.string.product_shipping_rates_options_fixed_rate_per_item_title),
                        PriceFormatter.formatter().apply(product.rating)
                    )
                    requireContext().getString(
                        LocalizationR.string.pattern_two_string_with_colon, *formatArgs
                    )
                }
            }
            shippingCell.setValueText(shippingText, null)
        }

        val seoTitle = product.gtin
        // The SEO title counts as present only when it is non-blank, but the description counts as
        // soon as it is non-empty. For example, a title of "  " with no description hides the
        // section, while a description of " " shows it. The text itself comes from seoDataOf on
        // the computation scheduler and reaches seoHost on the main thread.
        val hasSeoTitle = if (seoTitle != null) !seoTitle.isBlank() else false
        val seoDescription = product.slug
        val hasSeoDescription = !(seoDescription == null || seoDescription.length == 0)
        setVisible(seoSection, hasSeoTitle || hasSeoDescription)
        val setSeoData: (String, String) -> Unit = seoHost::setSeoData
        Single.fromCallable { seoDataOf(product) }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (title, text) -> setSeoData(title, text) }

        // With product ids and no related category: the list cell and the random-products button
        // show, and the assign button hides. With a related category: its cell shows and the
        // random button hides. With neither: the whole section hides, even though the assign
        // button inside it is set visible.
        val relatedProducts = product.relatedProducts
        val hasRelatedProducts = relatedProducts.productIds.isNotEmpty()
        val hasRelatedCategory = relatedProducts.relatedCategory.enabled
        setVisible(relatedProductsSection, hasRelatedProducts || hasRelatedCategory)
        setVisible(assignRelatedProductsButton, !hasRelatedProducts)
        setVisible(relatedProductsCell, hasRelatedProducts)
        setVisible(displayRandomProductsButton, !hasRelatedCategory && hasRelatedProducts)
        setVisible(relatedCategoryCell, hasRelatedCategory)
        val randomProductCount = relatedProducts.relatedCategory.productCount
        // The product count is written first. A null categoryId then overwrites it with the
        // any-category text, so when both apply, that text is what remains.
        if (randomProductCount != null) {
            val text = Localizer.formatter.formatQuantity(
                LocalizationR.plurals.related_categories_random_count, randomProductCount.toInt(), "count"
            )
            relatedCategoryCell.setValueText(text, null)
        }
        if (relatedProducts.relatedCategory.categoryId == null) {
            val text = Localizer.getString(LocalizationR.string.product_details_any_category)
            relatedCategoryCell.setValueText(text, null)
        }

        val moreFeaturesAvailable = isMoreFeaturesAvailable(product)
        setVisible(moreFeaturesButton, moreFeaturesAvailable)
        setVisible(moreFeaturesDivider, moreFeaturesAvailable)

        // This reads the visibility that the promote and upload-files buttons received earlier in
        // this call, so it must stay after those steps.
        val manageProductButtons = arrayListOf<Button>(promoteButton, specifyDescriptionButton, uploadFilesButton)
        setVisible(buttonsSection, manageProductButtons.any { isViewVisible(it) })

        // The opening trace is stopped only while the fragment is visible and the trace belongs to
        // this product. Other ProductDetailsFragment instances in the parent manager are counted,
        // excluding this one, so three stacked details screens record "2". Clearing the trace
        // afterwards stops later calls from stopping it again.
        if (isVisible) {
            val trace = productOpeningTrace
            val tracedProductId = trace.productId
            if (tracedProductId != null && tracedProductId == product.productId && trace.trace != null) {
                val neighbours = parentFragmentManager.fragments.filterIsInstance<ProductDetailsFragment>()
                val openedTrace = productOpeningTrace
                val neighbourCount = neighbours.size - 1
                val openedProductId = openedTrace.productId
                if (openedProductId != null && product.productId == openedProductId) {
                    openedTrace.trace?.putAttribute("neighbours_count", neighbourCount.toString())
                    openedTrace.trace?.stop()
                }
                openedTrace.trace = null
            }
        }
    }

    override fun showNoConnectionError() {
        showNoConnectionToast()
    }

    override fun dismiss() {
        cardWidgetDelegate.cardWidget?.setProgressVisibility(false)
    }

    /**
     * Always returns 0.
     */
    fun menuResId(): Int = 0

    /**
     * Parcelable so it can travel with the media source options. It is the only extra option
     * passed to showMediaSourceOptions, so the selection callback never needs to check which
     * option was chosen.
     */
    @Parcelize
    object AddVideoToTheProduct :
        GalleryHelper.MediaSourceOption.AdditionalOption(LocalizationR.string.PhotoPicker_AddVideo_Action)

    inner class ButtonsSectionHost

    inner class CategoriesHost

    companion object {}

    /**
     * Replaces the description section with the specify-description button and sets the button
     * text from the given string resource; 0 is the value of View.VISIBLE.
     */
    inner class DescriptionHost {
        fun showSpecifyDescriptionButton(textRes: Int) {
            hideView(descriptionSection)
            specifyDescriptionButton.setText(textRes)
            changeVisibility(0, specifyDescriptionButton)
        }
    }

    /**
     * Children are rebuilt in a fixed order: the add-media tile, then one tile per product image,
     * then one tile per pending upload. The add tile does not count in the click indices. For
     * example, two images and one upload give indices 0 and 1 for the images and position 2 for
     * the upload.
     */
    inner class GalleryBinder {
        fun bind(product: Product, uploadState: ProductUploadingDetails?) {
            val images = product.productImages
            galleryLayout.removeAllViews()
            val container: ViewGroup = galleryLayout
            val addItem = GalleryAddImageItem(requireContext(), null)
            val title = LocalizationR.string.ProductGallery_AddMedia
            val accessibilityLabel = LocalizationR.string.ProductGallery_AddMedia_AccessibilityLabel
            addItem.addImageText.setText(title)
            val contentDescription = addItem.resources.resources.getString(accessibilityLabel)
            addItem.addImageIcon.contentDescription = contentDescription
            addItem.setOnClickListener(ProductDetailsImageClick(this@ProductDetailsFragment))
            addItem.id = View.generateViewId()
            container.addView(addItem, createFragmentPhotoSlot())

            // A null cover id never marks an image as a video's cover.
            val videoCoverIds = product.combinations.mapNotNull { it.videoCoverId }.toSet()
            images.forEachIndexed { index, image ->
                val isVideoCover = videoCoverIds.contains(image.id)
                val urls = image.urls
                // The first non-null url is taken, in the order thumbnail, original, small,
                // medium, large. If all five are null, the tile receives a null url.
                val url = arrayOf(urls.thumbnail, urls.original, urls.small, urls.medium, urls.large)
                    .filterNotNull().firstOrNull()
                val item = GalleryItem(requireContext(), null)
                item.showImage(url, isVideoCover)
                item.id = View.generateViewId()
                // Tile tags and click indices match positions in product.productImages.
                item.tag = "product_image_$index"
                item.setOnClickListener(ProductOptionClickListener(this@ProductDetailsFragment, index))
                galleryLayout.addView(item, createFragmentPhotoSlot())
            }

            // Upload tiles continue the numbering after the product images. An inactive upload
            // shows an error state. The retry and clear handlers each receive their own upload.
            if (uploadState != null) {
                uploadState.images.forEachIndexed { index, upload ->
                    val position = images.size + index
                    val item = GalleryItem(requireContext(), null)
                    item.setLoadingIcon(upload.imageFile)
                    if (!upload.isActive) {
                        item.showError()
                    }
                    // The tile follows the progress of its own upload.
                    item.loadingId = upload.uploadId
                    item.setOnClickListener(ProductOptionClickListener(this@ProductDetailsFragment, position))
                    item.setOnRetryClickListener(ProductDetailsReloadClick(this@ProductDetailsFragment, upload))
                    item.setOnClearClickListener(ProductDetailsShareClick(this@ProductDetailsFragment, upload))
                    galleryLayout.addView(item, createFragmentPhotoSlot())
                }
            }
        }
    }

    inner class OptionsHost

    inner class PromoteHost

    inner class RelatedProductsHost

    /**
     * The title and description are always joined by a newline, so an empty description leaves a
     * trailing line break; for example, "Shoes" with "" gives "Shoes" followed by an empty line.
     */
    inner class SeoHost {
        fun setSeoData(title: String, description: String) {
            seoCell.setValueText(listOf(title, description).joinToString("\n"), null)
        }
    }

    inner class ShippingHost

    inner class VariationsHost
}
