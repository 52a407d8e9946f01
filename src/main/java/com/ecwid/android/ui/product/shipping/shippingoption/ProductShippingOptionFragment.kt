/*
 * Shows one product's shipping choices (fixed rate, free shipping and global rates) on a card and
 * passes taps on them to ShippingOptionPresenter. onCreateView inflates the layout, checks that
 * each required child exists and keeps them in a LatestStatsRecord binding. onViewCreated copies
 * those views into the public fields and attaches the listeners. The presenter is built lazily
 * from the arguments that newInstance writes, so the arguments must be set before the view is
 * created.
 */
package com.ecwid.android.ui.product.shipping.shippingoption

import app.api.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import bindings.LatestStatsRecord
import com.ecwid.android.general.base.views.CardWidget
import org.koin.android.ext.android.get
import app.product.sync.ProductsModel
import res.R
import app.shipping3.ShippingOptionHolder
import shipping.ShippingOptionPresenter

class ProductShippingOptionFragment : Fragment() {
    /**
     * Scoped to the host activity, so any fragment that asks the activity's ViewModelProvider for
     * ShippingOptionHolder gets this same instance.
     */
    private val viewModel: ShippingOptionHolder by lazy {
        ViewModelProvider(requireActivity())[ShippingOptionHolder::class]
    }
    /**
     * Built on first access, which happens in onViewCreated; requireArguments throws if the
     * fragment has no arguments bundle.
     */
    private val presenter: ShippingOptionPresenter by lazy {
        ShippingOptionPresenter(
            productId = requireArguments().getLong("product_id"),
            setFreeShipping = requireArguments().getBoolean("set_free_shipping"),
            viewModel = viewModel,
            productsModel = get<ProductsModel>(),
            tracker = AnalyticsTracker
        )
    }

    lateinit var cardWidget: CardWidget
    lateinit var globalRatesContainer: LinearLayout
    lateinit var freeShippingContainer: LinearLayout
    lateinit var fixedRateContainer: LinearLayout
    /**
     * Holds a value only from a successful onCreateView until onDestroyView.
     */
    private var binding: LatestStatsRecord? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_product_shipping_option, container, false)
        // Each required child is looked up in turn; id holds the one that was missing.
        var id = R.id.discount_and_free_shipping_caption
        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
            // The layout root must be a CardWidget, or this cast throws.
            val widget = view as CardWidget
            id = R.id.fragment_product_shipping_option_linerarlayout_fixed_rate_container
            val fixedRate = ViewBindings.findChildViewById<LinearLayout>(view, id)
            if (fixedRate != null) {
                id = R.id.fragment_product_shipping_option_linerarlayout_free_shipping_container
                val freeShipping = ViewBindings.findChildViewById<LinearLayout>(view, id)
                if (freeShipping != null) {
                    id = R.id.fragment_product_shipping_option_linerarlayout_global_rates_container
                    val globalRates = ViewBindings.findChildViewById<LinearLayout>(view, id)
                    if (globalRates != null) {
                        id = R.id.free_shipping_caption
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            id = R.id.global_rates_caption
                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                // The same widget is passed twice, once as the root and once as
                                // the card.
                                binding = LatestStatsRecord(widget, widget, fixedRate, freeShipping, globalRates)
                                return widget
                            }
                        }
                    }
                }
            }
        }
        // For example, if only free_shipping_caption is absent, id still holds that ID when the
        // chain falls through, so the message names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so it does not keep the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onCreateView either sets binding or throws, so this block runs and the lateinit fields
        // are set before they are used below.
        binding?.let {
            cardWidget = it.cardWidget
            globalRatesContainer = it.globalRatesContainer
            freeShippingContainer = it.freeShippingContainer
            fixedRateContainer = it.fixedRateContainer
        }

        // The bound reference reads presenter at this point, so this line creates the presenter.
        cardWidget.setOnBackClickListener(presenter::onBackNavigationClick)

        freeShippingContainer.setOnClickListener {
            presenter.onFreeShippingOptionClick()
        }

        fixedRateContainer.setOnClickListener {
            presenter.onFixedRateOptionClick()
        }

        globalRatesContainer.setOnClickListener {
            presenter.onGlobalRatesOptionClick()
        }
    }

    companion object {
        /** The shipping-option screen of the product [productId]; [setFreeShipping] is read as "set_free_shipping". */
        fun newInstance(productId: Long, setFreeShipping: Boolean) = ProductShippingOptionFragment().apply {
            // These keys must match the ones the presenter setup reads.
            arguments = Bundle().apply {
                putLong("product_id", productId)
                putBoolean("set_free_shipping", setFreeShipping)
            }
        }
    }
}
