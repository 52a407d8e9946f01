/*
 * Shows a product's images as a full-screen swipeable pager linked to a thumbnail list, with
 * toolbars for navigating back, saving a new sort order and acting on the current image.
 * createBinding inflates and checks the layout, and bindViews copies its views into the lateinit
 * fields. initViews builds the adapters and links the two views, and setupListeners hands toolbar,
 * adapter and pager events to small handler classes and the presenter. setupListeners reads
 * pagerAdapter and pageChanges, which only initViews assigns, and galleryHelper, which only
 * onAttach assigns, so it must run after both or the lateinit access throws. The presenter gets
 * this fragment in onStart and is unbound in onStop, and the open image index survives recreation
 * through the saved state.
 */
package com.ecwid.android.ui.product.gallery

import app.analytics.Analytics2
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import bindings.PriceState
import com.ecwid.android.features.gallery.api.GalleryHelper
import com.ecwid.android.general.base.views.ProductGalleryCardWidget
import com.ecwid.android.ui.product.gallery.presenter.ProductGalleryPresenter
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.utils.ChromeTabEcwidAdminHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import stock.GalleryConfig
import core.AppStrings
import core.FeatureFlags
import core.LayoutIds
import core.MenuIds
import app.di10.ViewIds
import app.search.ButtonBinder
import app.search.FeedbackEvent
import app.search.OrdersListView
import images.ImagesAdapter
import kotlinx.parcelize.Parcelize
import media.ProductImage
import app.ui.window.UiMessages
import prefs.AppPreferences
import app.recycler.AttachStateCallback
import slider.SelectableSlider
import slider.addListener
import com.alexvasilkov.gestures.transition.GestureTransitions
import strings.StringResources
import app.product.sync.ProductsModel
import app.api.AnalyticsTracker
import app.upload.ProductUploadingDetails
import app.transition2.ToolbarUtils
import app.views.ViewInsetsHelper
import app.views.ViewUtils
import androidx.viewbinding.ViewBinding as a_2

class ProductGalleryFragment : BaseViewBindingFragmentTemplate<a_2>(), OrdersListView {
    lateinit var pagerAdapter: GalleryPagerAdapter
    lateinit var cardWidget: ProductGalleryCardWidget
    lateinit var layoutBottomSheet: LinearLayout
    lateinit var layoutInfo: CardView
    lateinit var buttonMessageDismiss: MaterialButton
    lateinit var imagesRecyclerView: RecyclerView
    lateinit var imagesPager: ViewPager
    lateinit var fabAddImage: FloatingActionButton
    lateinit var pageChanges: SelectableSlider<Int>
    lateinit var galleryHelper: GalleryHelper
    /**
     * Created together with the fragment, so it exists before any view does; its galleryFragment
     * reference is only set in onStart.
     */
    @JvmField
    val presenter: ProductGalleryPresenter = ProductGalleryPresenter(
        an0.a_2.a(this).get<GalleryConfig>(GalleryConfig::class, null, null),
        an0.a_2.a(this).get<ProductsModel>(ProductsModel::class, null, null),
        AnalyticsTracker,
        an0.a_2.a(this).get<Analytics2>(Analytics2::class, null, null),
        an0.a_2.a(this).get<FeatureFlags>(FeatureFlags::class, null, null)
    )
    /**
     * Resolved on first use, which only happens in openAdminPage.
     */
    val analyticsLazy: Lazy<Analytics2> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        an0.a_2.a(this).get<Analytics2>(Analytics2::class, null, null)
    }
    val uploadingImagesAdapter: ImagesAdapter = ImagesAdapter()
    /**
     * Becomes true once presenter.imageIndex has been set from saved state or from the arguments,
     * so that onStart applies the "position" argument only once and never overwrites a restored
     * index.
     */
    private var positionApplied = false
    /**
     * Registered as a field initializer so the registration happens before the fragment is
     * created, as the activity result API requires; the picked result goes to
     * GalleryUploadCallback.
     */
    val imagePickerLauncher = registerForActivityResult(j.c_2(), GalleryUploadCallback(this))

    override fun showFeedback(feedbackEvent: FeedbackEvent) {
        ButtonBinder.show(cardWidget, feedbackEvent)
    }

    override fun bindViews(viewBinding: a_2) {
        // The cast only succeeds for bindings made by createBinding, which always returns a
        // PriceState.
        val priceState = viewBinding as PriceState
        cardWidget = priceState.galleryCardWidget
        imagesPager = priceState.pagerImages
        layoutBottomSheet = priceState.gridContainer
        layoutInfo = priceState.messageBanner
        buttonMessageDismiss = priceState.buttonWidgetMessageDismiss
        imagesRecyclerView = priceState.recyclerviewImages
        fabAddImage = priceState.fabAddImage
    }

    /**
     * Looks up each required child in a fixed order and reassigns id before each lookup, so id
     * always holds the view that was last searched for. If the pager is missing, for example, the
     * nested ifs fall through with id set to the pager's ID, and the exception below names that
     * view. The inflated root itself is the card widget and is passed twice, once as the binding
     * root and once as galleryCardWidget.
     */
    override fun createBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): a_2 {
        val inflate = layoutInflater.inflate(LayoutIds.fragment_product_gallery, viewGroup, false)
        var id = ViewIds.fragment_product_gallery_button_widget_message_dismiss
        val materialButton = io.sentry.hints.o_2.a(id, inflate) as MaterialButton?
        if (materialButton != null) {
            val productGalleryCardWidget = inflate as ProductGalleryCardWidget
            id = ViewIds.fragment_product_gallery_fab_add_image
            val floatingActionButton = io.sentry.hints.o_2.a(id, inflate) as FloatingActionButton?
            if (floatingActionButton != null) {
                id = ViewIds.fragment_product_gallery_linear_layout_grid_container
                val linearLayout = io.sentry.hints.o_2.a(id, inflate) as LinearLayout?
                if (linearLayout != null) {
                    id = ViewIds.fragment_product_gallery_message_banner
                    val cardView = io.sentry.hints.o_2.a(id, inflate) as CardView?
                    if (cardView != null) {
                        id = ViewIds.fragment_product_gallery_pager_images
                        val viewPager = io.sentry.hints.o_2.a(id, inflate) as ViewPager?
                        if (viewPager != null) {
                            id = ViewIds.fragment_product_gallery_recyclerview_images
                            val recyclerView = io.sentry.hints.o_2.a(id, inflate) as RecyclerView?
                            if (recyclerView != null) {
                                return PriceState(productGalleryCardWidget, materialButton, productGalleryCardWidget, floatingActionButton, linearLayout, cardView, viewPager, recyclerView)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = inflate.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupListeners(viewBinding: a_2) {
        cardWidget.setOnBackClickListener(presenter::onNavigationBackButtonClick)
        cardWidget.setOnTransparentToolbarBackClickListener(presenter::onNavigationBackButtonClick)
        cardWidget.setOnEditorDoneClickListener(presenter::onSaveSortClick)
        cardWidget.setNavigationToolbarMenuItemClickListener(ProductGalleryFragmentCallback(this, 0))
        cardWidget.setEditorMenuItemClickListener(ProductGalleryBulkMenuListener(this))
        cardWidget.setTransparentToolbarMenuItemClickListener(ProductGalleryImageMenuListener(this))
        buttonMessageDismiss.setOnClickListener(ProductGalleryClickListener(this, 0))
        fabAddImage.setOnClickListener(AddVideoClickListener(this))
        // galleryHelper exists here only because onAttach created it earlier.
        galleryHelper.onFileReady = ImageSavedCallback(this)
        galleryHelper.onError = GalleryResultLogger()
        // The thumbnail adapter's retry and remove events go straight to the presenter, while
        // selection events go through handlers that hold this fragment.
        uploadingImagesAdapter.onRetryUpload = GalleryEventForwarder(presenter)
        uploadingImagesAdapter.onRemoveUpload = GalleryEventPoster(presenter)
        uploadingImagesAdapter.onSelectPosition = SelectPositionHandler(this)
        uploadingImagesAdapter.onSelectionReset = SelectionResetAction(this, 0)
        uploadingImagesAdapter.onItemSelectionToggle = ItemSelectionToggler(this, 0)
        uploadingImagesAdapter.selectionChecker = ImageSelectionChecker(0, presenter)
        pagerAdapter.pageChangeCallback = ToolbarVisibilityUpdater(this)
        pagerAdapter.itemChangeCallback = VideoPreviewRequestHandler(this)
        imagesPager.addOnPageChangeListener(PageSelectedListener(this))
        pageChanges.addListener(PositionChangeHandler(this))
    }

    override fun initViews(bundle: Bundle?, viewBinding: a_2) {
        if (bundle != null) {
            // Restores the two values that onSaveInstanceState stored under the same keys.
            presenter.initialLoad = bundle.getBoolean("isImageOpened")
        }
        if (bundle != null) {
            presenter.imageIndex = bundle.getInt("openedPosition")
            // Keeps onStart from replacing the restored index with the "position" argument.
            positionApplied = true
        }
        cardWidget.setupNavigationMenu(MenuIds.menu_product_gallery)
        ToolbarUtils.setupToolbarMenu(cardWidget.editorToolbar, MenuIds.menu_images_gallery, ViewIds.menu_images_gallery_item_save, ViewIds.menu_images_gallery_item_delete)
        ToolbarUtils.setupToolbarMenu(cardWidget.transparentToolbar, MenuIds.menu_product_gallery_image, ViewIds.menu_product_gallery_image_item_show_gallery, ViewIds.menu_product_gallery_image_item_main, ViewIds.menu_product_gallery_image_item_edit, ViewIds.menu_product_gallery_image_item_save, ViewIds.menu_product_gallery_image_item_delete)
        // Queued on the widget's message queue, so the grid action runs later rather than inside
        // initViews.
        cardWidget.post(GalleryGridLayoutAction(this))
        val attachStateCallback = AttachStateCallback()
        attachStateCallback.listener = uploadingImagesAdapter
        // The touch callback forwards to the thumbnail adapter, and the adapter also keeps this
        // helper. Attaching it to the thumbnail list lets its items be dragged, which changes the
        // order that updateItemPositions later numbers.
        val itemTouchHelper = ItemTouchHelper(attachStateCallback)
        uploadingImagesAdapter.itemTouchHelper = itemTouchHelper
        itemTouchHelper.attachToRecyclerView(imagesRecyclerView)
        val galleryPagerAdapter = GalleryPagerAdapter(imagesPager)
        pagerAdapter = galleryPagerAdapter
        imagesPager.adapter = galleryPagerAdapter
        imagesPager.setPageTransformer(true, GalleryPageTransformer())
        // The pager takes the full height of the screen
        val layoutParams = imagesPager.layoutParams
        // On API 30 and later the height comes from the current window metrics; older versions
        // read the display's real size instead, and both values include the system bars.
        val height = if (Build.VERSION.SDK_INT >= 30) {
            requireActivity().windowManager.currentWindowMetrics.bounds.height()
        } else {
            val point = Point()
            requireActivity().windowManager.defaultDisplay.getRealSize(point)
            point.y
        }
        layoutParams.height = height
        imagesPager.layoutParams = layoutParams
        val recyclerViewChildProvider = RecyclerViewChildProvider(this)
        val pagerViewChildProvider = PagerViewChildProvider(this)
        // Keeps the thumbnail list and the pager on the same position: a position change in one
        // view moves the other.
        pageChanges = GestureTransitions.from<Int>(imagesRecyclerView, recyclerViewChildProvider)
            .into(imagesPager, pagerViewChildProvider)
        ViewInsetsHelper.applyBottomPadding(imagesRecyclerView)
        ViewInsetsHelper.applyBottomMargin(fabAddImage)
    }

    fun getImageItem(position: Int): ProductImage? {
        // Returns null for any position outside the pager's list, such as -1 or a value equal to
        // its size.
        return pagerAdapter.items.getOrNull(position)
    }

    /**
     * Renumbers the thumbnail adapter's images in their current, possibly dragged, order, and the
     * first image becomes the main one. With three images the positions become 0, 1 and 2, and
     * only the first has isMain set.
     */
    fun updateItemPositions(): ArrayList<ProductImage> {
        val items = uploadingImagesAdapter.items
        items.forEachIndexed { index, image ->
            image.isMain = index == 0
            image.position = index
        }
        return items
    }

    /**
     * Builds the toolbar title from a 1-based number: position 2 in a pager of 5 gives the values
     * 3 and 5. The "main" item is disabled when the image is already main. "Edit" shows only when
     * the image's url is in the pager's url set, and "save" shows otherwise, so a position with no
     * image hides edit and shows save.
     */
    fun updateToolbarForPosition(position: Int) {
        presenter.imageIndex = position
        val number = position + 1
        val count = pagerAdapter.count
        val resolver = AppStrings.instance.resolver
        val string = resolver.resources.resources.getString(StringResources.product_gallery_title, number, count)
        val isMain = getImageItem(position)?.isMain ?: false
        val orNull = pagerAdapter.items.getOrNull(position)
        val containsUrl = pagerAdapter.urls.contains(orNull?.url)
        cardWidget.setTransparentToolbarTitle(string)
        cardWidget.transparentToolbar.menu.findItem(ViewIds.menu_product_gallery_image_item_main).isEnabled = !isMain
        cardWidget.transparentToolbar.menu.findItem(ViewIds.menu_product_gallery_image_item_edit).isVisible = containsUrl
        cardWidget.transparentToolbar.menu.findItem(ViewIds.menu_product_gallery_image_item_save).isVisible = !containsUrl
    }

    fun openAdminPage(link: String, event: String) {
        // The event is tracked before the custom tab opens.
        analyticsLazy.value.trackGlobalEvent(event)
        ChromeTabEcwidAdminHelper.openCustomTab(requireActivity(), link, null)
    }

    fun showImage(position: Int, smoothScroll: Boolean) {
        // The toolbar is updated directly because it should not depend on the pager reporting a
        // page change.
        imagesPager.setCurrentItem(position, smoothScroll)
        updateToolbarForPosition(position)
    }

    fun showNetworkError() {
        UiMessages.showToast(getString(StringResources.error_network_absent))
    }

    fun showSnackbar(str: String) {
        Snackbar.make(cardWidget, str, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Both adapters get the same images in the same order, so a position means the same image in
     * the thumbnail list and in the pager. The string set serves as the thumbnail adapter's
     * selected IDs and also as the pager's url set, which updateToolbarForPosition checks. Extra
     * pager items come from the upload details and are cleared when those are null.
     */
    fun setImages(list: List<ProductImage>, productUploadingDetails: ProductUploadingDetails?, set: Set<String>) {
        val imagesAdapter = uploadingImagesAdapter
        val items = imagesAdapter.items
        items.clear()
        items.addAll(list)
        imagesAdapter.uploadingDetails = productUploadingDetails
        imagesAdapter.selectedIds = set
        // Full refresh, because the whole list was replaced.
        imagesAdapter.notifyDataSetChanged()
        val galleryPagerAdapter = pagerAdapter
        val items2 = galleryPagerAdapter.items
        items2.clear()
        items2.addAll(list)
        val extraItems = galleryPagerAdapter.extraItems
        extraItems.clear()
        if (productUploadingDetails != null) {
            extraItems.addAll(productUploadingDetails.images)
        }
        galleryPagerAdapter.urls = set
        galleryPagerAdapter.notifyDataSetChanged()
    }

    fun getProductId(): Long {
        // Reads the key that newInstance stores.
        return requireArguments().getLong("product_id")
    }

    fun showProgress() {
        cardWidget.setProgressVisibility(true)
    }

    fun hideProgress() {
        cardWidget.setProgressVisibility(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Needs a Context, so it is created here instead of as a field initializer.
        galleryHelper = GalleryHelper.create(context, this)
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        // Written under the keys that initViews reads back.
        bundle.putInt("openedPosition", presenter.imageIndex)
        bundle.putBoolean("isImageOpened", presenter.initialLoad)
    }

    override fun onStart() {
        super.onStart()
        // Links the presenter to this fragment for as long as the fragment is started, until
        // onStop unbinds it.
        presenter.galleryFragment = this
        val productId = getProductId()
        if (!positionApplied) {
            presenter.imageIndex = requireArguments().getInt("position")
            positionApplied = true
        }
        // The info banner is shown (0 is View.VISIBLE) for as long as the "newGalleryMessageShown"
        // preference is still false.
        if (!AppPreferences().storage.preferences.getBoolean("newGalleryMessageShown", false)) {
            ViewUtils.setVisibility(0, layoutInfo)
        }
        um0.c_2.b().j(presenter)
        presenter.productStore.scheduleDelayedPost(productId)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the binding done in onStart.
        presenter.unbind()
    }

    // Leaves the sorting editor if it is shown, otherwise goes back
    override fun setupLayout() {
        // The editor state is read through the presenter's fragment reference; when that is null,
        // the editor counts as hidden and the screen goes back.
        val galleryFragment = presenter.galleryFragment
        val isEditorVisible = if (galleryFragment != null) {
            galleryFragment.cardWidget.isEditorVisible
        } else {
            false
        }
        if (isEditorVisible) {
            presenter.refreshGallery()
            presenter.resetGallery()
        } else {
            presenter.dialogBus.goBack()
        }
    }

    /**
     * An extra entry in the media source choices, labelled with the add-video action string; it is
     * Parcelable so it can be passed through Bundles.
     */
    @Parcelize
    object AddVideoToTheProduct : GalleryHelper.MediaSourceOption.AdditionalOption(StringResources.PhotoPicker_AddVideo_Action)

    inner class GalleryPageTransformer : ViewPager.PageTransformer {
        /**
         * Only a page at a position strictly between 0 and 1, which is the page coming in from the
         * right, is changed. It fades out, its translationX cancels the slide so it stays in
         * place, and it shrinks from scale 1 towards 0.75. At 0.5, for example, alpha is 0.5,
         * translationX is minus half the width, and the scale is 0.875. Every other position
         * resets all four properties, so a reused page keeps no leftover values.
         */
        override fun transformPage(view: View, position: Float) {
            val width = view.width.toFloat()
            if (position > 0.0f && position < 1.0f) {
                view.alpha = 1.0f - position
                view.translationX = width * -position
                val scale = (1.0f - Math.abs(position)) * 0.25f + 0.75f
                view.scaleX = scale
                view.scaleY = scale
                return
            }
            view.alpha = 1.0f
            view.translationX = 0.0f
            view.scaleX = 1.0f
            view.scaleY = 1.0f
        }
    }

    companion object {
        /** The gallery of the product [productId], opened at the image at [position]. */
        fun newInstance(productId: Long, position: Int) = ProductGalleryFragment().apply {
            arguments = Bundle().apply {
                // Read back by getProductId; "position" is applied only when no saved index was
                // restored.
                putLong("product_id", productId)
                putInt("position", position)
            }
        }
    }
}
