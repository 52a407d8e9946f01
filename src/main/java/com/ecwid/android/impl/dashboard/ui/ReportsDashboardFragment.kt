/*
 * Shows the reports dashboard card. createBinding inflates the layout and checks that its required
 * child views exist, initViews keeps references to them, and setupContent attaches the metric list
 * adapter. onStateRestored wires the calendar icon and starts a collector tied to the view
 * lifecycle that works with the activity-scoped period store. render then updates the subtitle,
 * the progress indicator and the list rows from each ReportsDashboardState. The view fields are
 * lateinit, so initViews must run before setupContent, onStateRestored or render touch them.
 */
package com.ecwid.android.impl.dashboard.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.ecwid.android.mvvm.BaseMvvmFragment
import com.google.android.material.progressindicator.CircularProgressIndicator
import app.dashboard3.DashboardAdapter
import app.dashboard3.ReportsDashboardState
import app.dashboard3.StatsViewModel
import databinding.ReportsDashboardBinding
import io.sentry.hints.o_2
import reports.dashboard.ReportsDashboardUiData
import kotlinx.coroutines.launch
import app.reports3.CustomRangeSelector
import app.reports3.ReportsMetric
import app.reports3.ReportsPeriodSubtitle
import mvi.StateViewModel
import androidx.viewbinding.ViewBinding as a_2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.reports.res.IdRes
import app.reports.res.LayoutRes
import app.transition2.ResourceResolver
import app.reports.period.ReportsPeriodsStore as SummaryViewModel
import app.dashboard3.LifecycleStateCollector
import app.productdetails.relatedcategory.ModeClickListener
import views.setVisible

class ReportsDashboardFragment : BaseMvvmFragment<ReportsDashboardState, Any, StateViewModel<ReportsDashboardState, Any>, a_2>() {

    /**
     * Injected through Koin on first use; render uses it to turn a period subtitle's resource id
     * into text.
     */
    private val amountFormatter by inject<ResourceResolver>()

    /**
     * Each tapped row's metric goes to dashboardViewModel.config.showDetail, which is read at
     * click time, not when the adapter is built.
     */
    private val adapter = DashboardAdapter { metric ->
        dashboardViewModel.config.showDetail(metric)
    }
    /**
     * Fixes the JVM getter name of this internal property.
     */
    @get:JvmName("getDashboardViewModel")
    internal val dashboardViewModel: StatsViewModel by viewModel()
    /**
     * Scoped to the activity, so fragments in the same activity share one instance; lazy because
     * requireActivity throws before the fragment is attached.
     */
    private val summaryViewModel: SummaryViewModel by lazy {
        ViewModelProvider(requireActivity())[SummaryViewModel::class.java]
    }

    /**
     * Set only in initViews; any read before then throws UninitializedPropertyAccessException.
     */
    private lateinit var progressIndicator: CircularProgressIndicator
    private lateinit var recyclerView: RecyclerView
    private lateinit var subtitle: TextView
    private lateinit var calendarIcon: ImageView

    override fun initViews(binding: a_2) {
        // A binding of any other type fails this cast with ClassCastException.
        binding as ReportsDashboardBinding
        progressIndicator = binding.progressIndicator
        recyclerView = binding.recyclerView
        subtitle = binding.subtitle
        calendarIcon = binding.calendarIcon
    }


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): a_2 {
        val view = inflater.inflate(LayoutRes.fragment_reports_dashboard, container, false)
        // id is reassigned before each lookup, so when a lookup yields null it still holds the
        // resource id that the error message reports.
        var id = IdRes.fragment_reports_dashboard_calendar
        val calendarIcon = o_2.a(id, view) as ImageView?
        if (calendarIcon != null) {
            id = IdRes.fragment_reports_dashboard_progressbar
            val progressIndicator = o_2.a(id, view) as CircularProgressIndicator?
            if (progressIndicator != null) {
                id = IdRes.fragment_reports_dashboard_rv
                val recyclerView = o_2.a(id, view) as RecyclerView?
                if (recyclerView != null) {
                    id = IdRes.fragment_reports_dashboard_subtitle
                    val subtitle = o_2.a(id, view) as TextView?
                    if (subtitle != null) {
                        id = IdRes.fragment_reports_dashboard_title
                        // The title is only checked for presence and is not passed into the
                        // binding.
                        if (o_2.a(id, view) as TextView? != null) {
                            // The layout root must be a CardView, or this cast throws.
                            return ReportsDashboardBinding(
                                view as CardView,
                                calendarIcon,
                                progressIndicator,
                                recyclerView,
                                subtitle
                            )
                        }
                    }
                }
            }
        }
        // For example, if only the subtitle is missing, id still holds the subtitle id, so the
        // message names that resource.
        val name = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $name")
    }

    override fun onStateRestored(binding: a_2) {
        binding as ReportsDashboardBinding
        calendarIcon.setOnClickListener(ModeClickListener(this, 1))
        val summary = summaryViewModel
        val owner = viewLifecycleOwner
        // Runs in the view lifecycle scope, so the collection is cancelled when the view is
        // destroyed.
        owner.lifecycleScope.launch {
            LifecycleStateCollector(owner, summary, this@ReportsDashboardFragment).collect()
        }
    }

    override fun setupLayout() {
    }

    override fun setupContent(savedInstanceState: Bundle?, binding: a_2) {
        binding as ReportsDashboardBinding
        recyclerView.adapter = adapter
    }

    override fun render(state: ReportsDashboardState) {
        state as ReportsDashboardState
        // Custom ranges carry their text directly, period subtitles carry a resource id, and any
        // other subtitle type clears the text.
        subtitle.text = when (val s = state.subtitle) {
            is CustomRangeSelector -> s.text
            is ReportsPeriodSubtitle -> amountFormatter.getCharSequence(s.textResId)
            else -> null
        }
        progressIndicator.setVisible(state.isLoading)
        if (!state.isLoading) {
            val items = adapter.items
            val data = state.data
            // Comparing by list equality skips the full rebind when the same data is rendered
            // again.
            if (data != items) {
                items.clear()
                items.addAll(data)
                adapter.notifyDataSetChanged()
            }
        } else {
            val items = adapter.items
            // If the placeholder rows are already shown, repeated loading states leave the list
            // untouched.
            if (placeholderRows != items) {
                items.clear()
                items.addAll(placeholderRows)
                adapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        // One empty row per metric, shown while the data is loading
        private val placeholderRows = ArrayList<ReportsDashboardUiData?>(ReportsMetric.entries.size)
            .apply {
                ReportsMetric.entries.forEach {
                    add(null)
                }
            }
    }

    /**
     * Exposes dashboardViewModel to the base class under its generic state type.
     */
    override val viewModel: StateViewModel<ReportsDashboardState, Any>
        get() = dashboardViewModel
}
