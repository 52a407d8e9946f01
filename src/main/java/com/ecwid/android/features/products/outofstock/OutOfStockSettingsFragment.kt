/*
 * Presents three out-of-stock options (show, hide and allow preorder) and marks the one passed in
 * as the initial argument with a check icon. createBinding inflates the card layout and finds nine
 * views, and initViews copies them into lateinit fields. setupContent needs those fields to be set
 * already: it rewrites texts and hides the hide option for a variation, then places the check
 * icon. onStateRestored attaches one listener to each option container and to the card's back
 * action, and each listener receives the fragment itself. A ProductCache view model, scoped to the
 * host activity, is available through viewModelLazy.
 */
package com.ecwid.android.features.products.outofstock

import app.api.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import arguments.BooleanArgument
import arguments.EnumArgument
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import databinding.OutOfStockSettingsBinding
import io.sentry.hints.o_2
import core.Localizer
import app.outofstock.AllowPreorderListener
import app.outofstock.OutOfStockClickListener
import app.outofstock.OutOfStockSettingsCallback
import app.outofstock.OutOfStockShowListener
import app.outofstock.ProductCache

public class OutOfStockSettingsFragment : BaseViewBindingFragmentTemplate<OutOfStockSettingsBinding>() {

    private lateinit var cardWidget: CardWidget
    private lateinit var showContainer: LinearLayout
    private lateinit var hideContainer: LinearLayout
    private lateinit var preorderContainer: LinearLayout
    private lateinit var showTitle: TextView
    private lateinit var hideTitle: TextView
    private lateinit var preorderTitle: TextView
    private lateinit var showDescription: TextView
    private lateinit var preorderDescription: TextView

    /**
     * Argument stored under "initial_value", defaulting to SHOW; the lambda maps a stored name
     * back with valueOf, which throws IllegalArgumentException for a name that matches no
     * PreorderMode constant.
     */
    @JvmField
    val preorderModeDelegate = EnumArgument("initial_value", Product.PreorderMode.SHOW) { name: String ->
        Product.PreorderMode.valueOf(name)
    }
    private val argInitialValue by preorderModeDelegate
    @JvmField
    val isForVariationDelegate = BooleanArgument("is_for_variation", false)
    private val argIsForVariation by isForVariationDelegate

    /**
     * Built on each read, since the titles are lateinit and assigned anew by initViews for each
     * view: it holds the titles of the view shown now. Read after initViews, or the access throws
     * UninitializedPropertyAccessException.
     */
    private val optionViews: Map<Product.PreorderMode, TextView>
        get() = mapOf(
            Product.PreorderMode.SHOW to showTitle,
            Product.PreorderMode.HIDE to hideTitle,
            Product.PreorderMode.ALLOW_PREORDER to preorderTitle,
        )

    /**
     * Built on first access from the activity's ViewModelStore, so the ProductCache it returns is
     * shared with anything else that uses the same activity scope. requireActivity throws
     * IllegalStateException if the fragment is not attached at that moment.
     */
    @JvmField
    val viewModelLazy = lazy {
        val activity = requireActivity()
        ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )[ProductCache::class]
    }

    override fun setupLayout() {
        AnalyticsTracker.trackScreen()
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): OutOfStockSettingsBinding {
        val view = layoutInflater.inflate(products.R.layout.fragment_out_of_stock_settings, viewGroup, false)
        // The root of the layout must itself be a CardWidget, or this cast throws
        // ClassCastException.
        val widget = view as CardWidget

        // Throws NullPointerException naming the missing resource, so an absent ID fails here
        // rather than later on a null view.
        fun findRequiredView(id: Int): View =
            o_2.a(id, view)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Arguments are positional, in the order hide, preorder, show; swapping two views of the
        // same type would still compile but would wire the wrong view.
        return OutOfStockSettingsBinding(
            widget,
            findRequiredView(products.R.id.fragment_out_of_stock_hide_container) as LinearLayout,
            findRequiredView(products.R.id.fragment_out_of_stock_hide_title) as TextView,
            findRequiredView(products.R.id.fragment_out_of_stock_preorder_container) as LinearLayout,
            findRequiredView(products.R.id.fragment_out_of_stock_preorder_description) as TextView,
            findRequiredView(products.R.id.fragment_out_of_stock_preorder_title) as TextView,
            findRequiredView(products.R.id.fragment_out_of_stock_show_container) as LinearLayout,
            findRequiredView(products.R.id.fragment_out_of_stock_show_description) as TextView,
            findRequiredView(products.R.id.fragment_out_of_stock_show_title) as TextView
        )
    }

    /**
     * Must run before setupContent, onStateRestored and any read of optionViews, since all of them
     * read these lateinit fields.
     */
    override fun initViews(binding: OutOfStockSettingsBinding) = with(binding) {
        cardWidget = contentView
        hideContainer = fragmentOutOfStockHideContainer
        showContainer = fragmentOutOfStockShowContainer
        preorderContainer = fragmentOutOfStockPreorderContainer

        hideTitle = fragmentOutOfStockHideTitle
        showTitle = fragmentOutOfStockShowTitle
        preorderTitle = fragmentOutOfStockPreorderTitle

        showDescription = fragmentOutOfStockShowDescription
        preorderDescription = fragmentOutOfStockPreorderDescription
    }

    override fun setupContent(savedInstanceState: Bundle?, binding: OutOfStockSettingsBinding) {
        // For a variation the hide row is removed and the show and preorder texts are replaced;
        // the hide title keeps its text because its row is gone.
        if (argIsForVariation) {
            hideContainer.visibility = View.GONE
            showTitle.text = Localizer.getString(strings.R.string.product_variation_out_of_stock_option_show_title)
            showDescription.text = Localizer.getString(strings.R.string.product_variation_out_of_stock_option_show_description)
            preorderTitle.text = Localizer.getString(strings.R.string.product_variation_out_of_stock_option_preorder_title)
            preorderDescription.text = Localizer.getString(strings.R.string.product_variation_out_of_stock_option_preorder_description)
        }

        // Sets only the end (right) drawable, and 0 clears it, so exactly one title shows the
        // check: with argInitialValue ALLOW_PREORDER, preorderTitle gets vec_done_blue while the
        // show and hide titles get none.
        optionViews.forEach { (option, optionView) ->
            optionView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (option == argInitialValue) icons.R.drawable.vec_done_blue else 0,
                0
            )
        }
    }

    override fun onStateRestored(binding: OutOfStockSettingsBinding) = with(binding) {
        // The back action and each of the three option containers get their own listener object;
        // the hide listener also receives 0.
        cardWidget.setOnBackClickListener(OutOfStockSettingsCallback(this@OutOfStockSettingsFragment))
        showContainer.setOnClickListener(OutOfStockShowListener(this@OutOfStockSettingsFragment))
        hideContainer.setOnClickListener(OutOfStockClickListener(this@OutOfStockSettingsFragment, 0))
        preorderContainer.setOnClickListener(AllowPreorderListener(this@OutOfStockSettingsFragment))
    }

    companion object
}
