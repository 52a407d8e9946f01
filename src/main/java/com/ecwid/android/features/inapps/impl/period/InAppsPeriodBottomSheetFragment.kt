/*
 * Shows a bottom sheet where the user picks between two billing periods, and publishes the choice
 * to a view model scoped to the activity. createBinding inflates the layout and fails on the first
 * required view it cannot find. onBindingReady caches the views; onBindingStateRestored attaches
 * the handlers; onBindingCreated rebuilds a PlanPrice from the arguments and fills both options.
 * The later callbacks read the lateinit views set in onBindingReady, so that callback has to run
 * first. Selection is exclusive across planOptionViews, and every change rewrites the subscribe
 * label from the selected option's title.
 */
package com.ecwid.android.features.inapps.impl.period

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import bindings.InAppsPeriodBinding
import com.ecwid.android.features.inapps.impl.main.InAppsFragment
import com.ecwid.android.features.inapps.impl.view.InAppsPlanOptionView
import com.ecwid.android.ui.common.BottomSheetViewBindingFragment
import com.ecwid.android.uikit.widgets.BottomSheetThumbView
import com.google.android.gms.internal.measurement.y6_2
import com.google.android.material.button.MaterialButton
import app.format.FormatterRegistry
import com.ionos.ecommerce.R.id as IdRes
import com.ionos.ecommerce.R.layout as LayoutRes
import io.sentry.hints.o_2
import localization.StringResources
import app.profile3.LocationsRegistry
import app.profile3.SoftCacheHolder
import plans.PlanPrice
import melsanor.InAppPriceBundleAdapter
import app.di10.AppResources
import java.lang.ref.SoftReference

class InAppsPeriodBottomSheetFragment : BottomSheetViewBindingFragment<InAppsPeriodBinding>() {

    /**
     * Scoped to the activity, so fragments of the same activity that ask for PlanStateViewModel
     * share this instance. Because it is lazy, requireActivity runs on first use and throws if the
     * fragment is not attached then.
     */
    val vm by lazy {
        ViewModelProvider(requireActivity())[InAppsFragment.PlanStateViewModel::class.java]
    }

    lateinit var monthOptionView: InAppsPlanOptionView
    lateinit var yearOptionView: InAppsPlanOptionView

    /**
     * The order matters in updateSubscribeLabel, which takes the first selected entry.
     */
    lateinit var planOptionViews: List<InAppsPlanOptionView>
    lateinit var subscribeButton: MaterialButton

    /**
     * Only its key is read here; onBindingCreated derives the bundle key for each price field from
     * it.
     */
    val planPriceArgument = InAppPriceBundleAdapter("arg_plan_price")

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): InAppsPeriodBinding {
        val view =
            inflater.inflate(LayoutRes.fragment_bottom_sheet_period, container, false)

        // id always holds the ID of the last lookup, so when a lookup yields null the exception
        // below names exactly that view.
        var id = IdRes.fragment_bottom_sheet_period_month_option_view
        val monthOption = o_2.a(id, view) as InAppsPlanOptionView?
        if (monthOption != null) {
            id = IdRes.fragment_bottom_sheet_period_subscribe_button
            val button = o_2.a(id, view) as MaterialButton?
            if (button != null) {
                id = IdRes.fragment_bottom_sheet_period_thumb
                val thumbView = o_2.a(id, view) as BottomSheetThumbView?
                if (thumbView != null) {
                    id = IdRes.fragment_bottom_sheet_period_title_text_view
                    val textView = o_2.a(id, view) as TextView?
                    if (textView != null) {
                        id = IdRes.fragment_bottom_sheet_period_year_option_view
                        val yearOption = o_2.a(id, view) as InAppsPlanOptionView?
                        if (yearOption != null) {
                            // The thumb and title views are only checked for presence; the binding
                            // receives the root, both options and the button.
                            return InAppsPeriodBinding(view as ConstraintLayout, monthOption, button, yearOption)
                        }
                    }
                }
            }
        }

        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    /**
     *
     * bind views from the binding
     */
    override fun onBindingReady(binding: InAppsPeriodBinding) {
        monthOptionView = binding.monthOption
        yearOptionView = binding.yearOption
        planOptionViews = listOf(monthOptionView, yearOptionView)
        subscribeButton = binding.subscribeButton
    }

    /**
     *
     * attach listeners
     */
    override fun onBindingStateRestored(binding: InAppsPeriodBinding) {
        planOptionViews
            .forEach {
                // All options share one handler, which receives the view that was tapped.
                it.onSelected = ::onOptionSelected
            }
        subscribeButton.setOnClickListener {
            // Whether the annual period was chosen: the first option view carries the annual price.
            vm.publish(monthOptionView.isSelected)
        }
    }

    private fun onOptionSelected(option: InAppsPlanOptionView) {
        // Leaves exactly the tapped view selected: tapping yearOptionView sets the month option to
        // false and the year option to true.
        planOptionViews.forEach { it.isSelected = it == option }
        updateSubscribeLabel()
    }

    /**
     *
     * extract arguments
     * set views values
     */
    override fun onBindingCreated(
        savedInstanceState: Bundle?,
        binding: InAppsPeriodBinding,
    ) {
        // This default is set before the label update at the end, so the button shows the first
        // option's price once a price is filled in.
        monthOptionView.isSelected = true

        val argument = planPriceArgument

        // The price is stored as separate entries under keys derived from the argument key
        var planPrice: PlanPrice? = null
        val arguments = arguments
        if (arguments != null) {
            val key = argument.key
            val code = arguments.getString(InAppPriceBundleAdapter.keyFor(key, "currency"))
            // A missing currency, a monthly or yearly value that y6_2.e rejects, or an unknown
            // currency code each leaves planPrice null; the option views then keep their previous
            // planOption.
            if (code != null) {
                // getDouble returns 0.0 for an absent key; the value goes on only if y6_2.e
                // accepts it, otherwise parsing stops here.
                val monthly = arguments.getDouble(InAppPriceBundleAdapter.keyFor(key, "monthly"))
                    .takeIf { y6_2.e(it) }
                if (monthly != null) {
                    val yearly = arguments.getDouble(InAppPriceBundleAdapter.keyFor(key, "yearly"))
                        .takeIf { y6_2.e(it) }
                    if (yearly != null) {
                        // The registry is shared through a soft reference, so it is rebuilt when
                        // it was never created or the garbage collector has cleared it.
                        var registry = SoftCacheHolder.ref?.get()
                        if (registry == null) {
                            registry = LocationsRegistry()
                            SoftCacheHolder.ref = SoftReference(registry)
                        }
                        val currency = registry.findRegionByCode(code)
                        if (currency != null) {
                            planPrice = PlanPrice(
                                monthly = monthly,
                                yearly = yearly,
                                currency = currency,
                            )
                        }
                    }
                }
            }
        }
        if (planPrice != null) {


            // The first option view shows the yearly total as its title and yearlySavings in its
            // discount text, which matches the annual meaning that the subscribe button publishes.
            monthOptionView.planOption =
                InAppsPlanOptionView.PlanOption(
                    title = run {
                        val formatter = FormatterRegistry.currencyFormatter
                        val currency = planPrice.currency
                        formatter.formatWithSettings(planPrice.yearly, currency)
                    },
                    caption = AppResources.getString(StringResources.Billing_Plans_ChoosePeriod_Annual),
                    text = AppResources.resourceProvider.getNamedString(
                        StringResources.Billing_Plans_ChoosePeriod_Discount,
                        "amount" to run {
                            val formatter = FormatterRegistry.currencyFormatter
                            val currency = planPrice.currency
                            formatter.formatWithSettings(planPrice.yearlySavings, currency)
                        },
                    ),
                )


            // The second option view shows the monthly price, with yearlyFromMonthly as its
            // annual-price text.
            yearOptionView.planOption =
                InAppsPlanOptionView.PlanOption(
                    title = run {
                        val formatter = FormatterRegistry.currencyFormatter
                        val currency = planPrice.currency
                        formatter.formatWithSettings(planPrice.monthly, currency)
                    },
                    caption = AppResources.getString(StringResources.Billing_Plans_ChoosePeriod_Monthly),
                    text = AppResources.resourceProvider.getNamedString(
                        StringResources.Billing_Plans_ChoosePeriod_AnnualPrice,
                        "amount" to run {
                            val formatter = FormatterRegistry.currencyFormatter
                            val currency = planPrice.currency
                            formatter.formatWithSettings(
                                planPrice.yearlyFromMonthly,
                                currency,
                            )
                        },
                    ),
                )
        }
        // Runs even when no price was parsed; if the selected option then has no planOption, the
        // button text stays unchanged.
        updateSubscribeLabel()
    }

    /**
     * Sets the button label from the title of the first selected option, which is the formatted
     * price. Nothing happens when no option is selected or the selected one has no planOption.
     */
    fun updateSubscribeLabel() {
        planOptionViews
            .firstOrNull { it.isSelected }
            ?.planOption
            ?.let {
                subscribeButton.text = AppResources.resourceProvider.getNamedString(
                    StringResources.Billing_Plans_Subscribe_Button,
                    "amount" to it.title,
                )
            }
    }

    companion object
}
