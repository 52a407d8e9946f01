/*
 * Bottom sheet that offers promotion actions for one product, whose id comes from the fragment
 * arguments. The binding callbacks cache the five text widgets, hide the ribbons entry and attach
 * a click listener to each widget. Between onStart and onStop, the shared PromoteDialogState
 * points at this fragment and at the product loaded from ProductsModel. onStart also decides
 * whether the free shipping option is shown.
 */
package com.ecwid.android.ui.product.promote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.bindings.FragmentProductPromoteBinding
import app.product.sync.ProductsModel
import app.resources.StyleIds
import app.views.hide
import app.views.ViewUtils
import clicks.ClickListenerAdapter
import com.ecwid.android.general.base.views.TextWidget
import com.ecwid.android.ui.common.BottomSheetViewBindingFragment
import promote.PromoteCompareToPriceListener
import promote.PromoteDialogState
import promote.PromoteFreeShippingListener
import promote.PromoteShareListener
import promote.PromoteVisitStorefrontListener

internal class ProductPromoteDialogFragment :
    BottomSheetViewBindingFragment<FragmentProductPromoteBinding>(true) {

    /**
     * These widgets are assigned only in onBindingReady, and the other binding callbacks and
     * onStart read them, so onBindingReady has to run first.
     */
    private lateinit var shareWidget: TextWidget
    private lateinit var compareToPriceWidget: TextWidget
    private lateinit var freeShippingWidget: TextWidget
    private lateinit var storefrontWidget: TextWidget
    private lateinit var ribbonsWidget: TextWidget

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentProductPromoteBinding =
        FragmentProductPromoteBinding.inflate(inflater, container, false)

    override fun onBindingReady(viewBinding: FragmentProductPromoteBinding) {
        shareWidget = viewBinding.fragmentProductPromoteTextWidgetShare
        compareToPriceWidget = viewBinding.fragmentProductPromoteTextWidgetSetCompareToPrice
        freeShippingWidget = viewBinding.fragmentProductPromoteTextWidgetEnableFreeShipping
        storefrontWidget = viewBinding.fragmentProductPromoteTextWidgetVisitStorefront
        ribbonsWidget = viewBinding.fragmentProductPromoteTextWidgetRibbonsAndSubtitle
    }

    override fun onBindingStateRestored(viewBinding: FragmentProductPromoteBinding) {
        shareWidget.setOnClickListener(PromoteShareListener(this))
        compareToPriceWidget.setOnClickListener(PromoteCompareToPriceListener(this))
        freeShippingWidget.setOnClickListener(PromoteFreeShippingListener(this))
        storefrontWidget.setOnClickListener(PromoteVisitStorefrontListener(this))
        ribbonsWidget.setOnClickListener(ClickListenerAdapter(this, 1))
    }

    override fun onBindingCreated(savedInstanceState: Bundle?, viewBinding: FragmentProductPromoteBinding) {
        ribbonsWidget.hide()
    }

    @JvmField
    val state = PromoteDialogState()

    val productId: Long
        get() = requireArguments().getLong("product_id_arg")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, StyleIds.ScrollableDialogStyle)
    }

    override fun onStart() {
        super.onStart()
        state.apply {
            fragment = this@ProductPromoteDialogFragment
            product = ProductsModel
                .getOrCreateProductDetails(productId).product?.also {
                    fragment?.apply {
                        // Shows free shipping (0 is View.VISIBLE) only for a visible product that
                        // is either not new or has a non-zero rating. For example, a visible new
                        // product rated 0.0 hides it, while a rating of 4.5 shows it.
                        if (it.visible && (!it.isNew || it.rating != 0.0)) {
                            ViewUtils.setVisibility(0, freeShippingWidget)
                        } else {
                            freeShippingWidget.hide()
                        }
                    }
                }
        }
    }

    override fun onStop() {
        // Cleared before super.onStop, so the state stops referencing the fragment once it is
        // stopped.
        state.fragment = null
        super.onStop()
    }
}
