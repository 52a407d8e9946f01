/*
 * Shows a product's images in a grid inside a card and sends each image tap to a share presenter.
 * onCreate builds the presenter. createBinding inflates the layout, and bindViews keeps its card
 * and grid. setupListeners and setupViews then wire the back action, the adapter's tap handler and
 * a posted gallery action. The presenter is registered with EventBus in onStartLegacy and
 * unregistered in onStopLegacy, so it receives events only while the fragment is started.
 */
package com.ecwid.android.ui.product.gallery.sharing.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics2
import app.bindings.TwoCardRecyclerBinding
import resources.LayoutIds
import app.di10.ViewIds
import app.navigation.ProductsSharingScreen
import app.product.details.ProductDetailsRouter
import app.product.share.ProductSharePresenter
import share.ShareManager
import tracking.AnalyticsTracker
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import gallery.ImagesAdapter
import navigation.Navigator
import io.sentry.hints.o_2
import org.koin.android.ext.android.get
import org.greenrobot.eventbus.EventBus

class ProductGallerySharingFragment : BaseViewBindingFragmentTemplate<TwoCardRecyclerBinding>() {

    /**
     * Assigned only in onCreate, and setupLayout, onStartLegacy and setupListeners all read it, so
     * any of them running before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ProductSharePresenter
    /**
     * Lazy, so the adapter exists from its first use in setupListeners; every later access gets
     * that same instance.
     */
    val adapterHolder = lazy { ImagesAdapter() }
    lateinit var cardWidget: CardWidget
    lateinit var galleryGrid: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ProductSharePresenter(
            this,
            ShareManager.getInstance(),
            get<Analytics2>(),
            get(),
            ProductDetailsRouter(),
        )
    }

    override fun setupLayout() {
        ProductDetailsRouter.initialize()

        val product = presenter.fragment.productId
        AnalyticsTracker.trackScreen(ProductsSharingScreen(product))
    }

    override fun onStartLegacy() {
        val productId = presenter.fragment.productId
        presenter.categoryHelper.scheduleDelayedPost(productId)
        // This pairs with the unregister in onStopLegacy; EventBus rejects registering the same
        // subscriber twice, so each start must be matched by a stop.
        EventBus.getDefault().register(presenter)
    }

    override fun onStopLegacy() {
        EventBus.getDefault().unregister(presenter)
    }

    override fun bindViews(binding: TwoCardRecyclerBinding) {
        cardWidget = binding.card
        galleryGrid = binding.recyclerView
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TwoCardRecyclerBinding {
        val view = inflater.inflate(LayoutIds.fragment_product_gallery_sharing, container, false)
        val card = view as CardWidget
        val gridId = ViewIds.fragment_product_gallery_sharing_gallery_gridview
        // A null lookup result means the layout lacks the grid; the message then names that view's
        // resource instead of failing later on a cast or lateinit access.
        val grid = o_2.a(gridId, view) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(gridId))
        // The inflated root is itself the CardWidget, so the same instance fills both the root
        // slot and the card slot that bindViews reads.
        return TwoCardRecyclerBinding(card, card, grid)
    }

    override fun setupListeners(binding: TwoCardRecyclerBinding) {
        cardWidget.setOnBackClickListener(Navigator::exit)
        // Taps on any image go to presenter.shareImage, so the presenter must already exist when
        // listeners are set up.
        adapterHolder.value.imageClickListener = presenter::shareImage
    }

    override fun setupViews(savedInstanceState: Bundle?, binding: TwoCardRecyclerBinding) {
        cardWidget.setScrollable(false)
        // Posting defers the gallery action to the UI thread's queue, so it runs after the current
        // setup pass rather than inside it.
        cardWidget.post(PostedGalleryAction(this))
    }

    /**
     * requireArguments throws if the fragment has no arguments; a missing "product_id" key yields
     * 0.
     */
    val productId: Long
        get() = requireArguments().getLong("product_id")
}
