/*
 * Shows a product's variations in a vertical RecyclerView inside a card widget with a back button.
 * The presenter is built once per fragment from models resolved through Koin. onStart sets the
 * fragment as the presenter's view, registers the presenter on the default EventBus and asks the
 * model to load variations for the product id in the arguments; onStop detaches the view. Views
 * are cached in initViews, and the restore and content hooks read those lateinit fields, so those
 * hooks only work after initViews has run.
 */
package com.ecwid.android.variations.list.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.AnalyticsTracker
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.CardListWidget
import core.LayoutIds
import app.di10.ViewIds
import databinding.FragmentProductVariationsBinding
import di.KoinScopeResolver
import org.greenrobot.eventbus.EventBus
import fragmentactions.BackClickListener
import fragmentactions.VariationsListAdapter
import io.sentry.hints.o_2
import products.CategoryPresenter
import profile.RegionSource
import app.product.sync.ProductsModel
import viewstate.ViewStateFactory

open class VariationsListFragment : BaseViewBindingFragmentTemplate<FragmentProductVariationsBinding>() {

    private val presenter = CategoryPresenter(
        KoinScopeResolver.resolve(this).get<ProductsModel>(ProductsModel::class, null, null),
        KoinScopeResolver.resolve(this).get<RegionSource>(RegionSource::class, null, null),
        ViewStateFactory()
    )

    /**
     * Item clicks are enabled here, and onStateRestored sends them to the presenter.
     */
    internal val adapter = VariationsListAdapter().apply {
        clickable = true
    }

    /**
     * Reading this before initViews assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var cardListWidget: CardListWidget

    /**
     * Inflates the layout without attaching it and looks up both required children. id always
     * holds the lookup in progress, so a missing view is reported by its resource name. The root
     * view must be a FrameLayout, or the cast fails.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentProductVariationsBinding {
        val view = inflater.inflate(LayoutIds.fragment_product_variations, container, false)
        var id = ViewIds.fragment_product_variations_recyclerview_list
        val list: RecyclerView? = o_2.a(id, view)
        if (list != null) {
            id = ViewIds.fragment_variations_cardlistwidget
            val widget: CardListWidget? = o_2.a(id, view)
            if (widget != null) {
                return FragmentProductVariationsBinding(view as FrameLayout, list, widget)
            }
        }
        // If the list was missing, id is still the list id; otherwise it is the card widget id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews(binding: FragmentProductVariationsBinding) {
        cardListWidget = binding.fragmentVariationsCardlistwidget
        recyclerView = binding.fragmentProductVariationsRecyclerviewList
    }

    override fun onStateRestored(binding: FragmentProductVariationsBinding) {
        cardListWidget.setOnBackClickListener(BackClickListener(this))
        adapter.onItemClick = presenter::onVariationClick
    }

    override fun setupContent(savedInstanceState: Bundle?, binding: FragmentProductVariationsBinding) {
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
    }

    /**
     * requireArguments throws when no arguments are set. A bundle without the key yields 0.
     */
    internal fun getProductId() = requireArguments().getLong("product_id_arg")

    override fun setupLayout() {
        val state = presenter.subscriptions
        // Clears the presenter's stored subscriptions before the analytics call.
        state.clear()
        AnalyticsTracker.track()
    }

    override fun onStart() {
        super.onStart()
        presenter.view = this
        EventBus.getDefault().register(presenter)
        // The load starts on every start, so returning to the screen loads the variations again.
        presenter.model.loadVariations(getProductId())
    }

    override fun onStop() {
        presenter.detachView()
        super.onStop()
    }

    companion object {
        /**
         * Stores the id under the same key that getProductId reads.
         */
        fun newInstance(productId: Long) = VariationsListFragment().apply {
            arguments = Bundle().apply { putLong("product_id_arg", productId) }
        }
    }
}
