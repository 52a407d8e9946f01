/*
 * Bottom sheet that lists the direction apps available on the device. On binding creation it keeps
 * the DirectionsApp values whose packages are installed and enabled and feeds them to an
 * AppListAdapter, whose click handler receives the fragment itself. An activity-scoped view model
 * is published AppListState(true) when the view is created and AppListState(false) when it is
 * destroyed. On destruction a cancel event is logged unless analyticsSent is true, and the flag is
 * reset.
 */
package com.ecwid.android.feature.order.direction.ui

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Screen2
import app.core2.PackageManagementUtils
import applist.AppListAdapter
import applist.AppListState
import applist.DirectionAppClickHandler
import applist.DirectionAppsListViewModel
import arguments.ArgumentDelegate
import arguments.BooleanArgument
import com.ecwid.android.data.orders.objects.PersonInfo
import com.ecwid.android.ui.common.BottomSheetViewBindingFragment
import com.ecwid.android.ui.order.MapCoordinates
import directionbinding.DirectionAppsListBinding
import directions.DirectionsApp
import io.sentry.hints.o_2
import di.KoinScopeResolver
import di4.DirectionAnalytics
import orderdirection.R

class OrderDirectionAppsListFragment : BottomSheetViewBindingFragment<DirectionAppsListBinding>() {
    /**
     * Read from the fragment's arguments under the given keys.
     */
    internal val shippingPersonInfo: PersonInfo? by ArgumentDelegate("shipping_person")
    /**
     * False when the argument is absent.
     */
    private val isDetailsFragmentAnalytic: Boolean by BooleanArgument("is_details_fragment_analytic", false)
    internal val destCoordinates: MapCoordinates? by ArgumentDelegate("extra_dest_map_coords")

    // Shared with the hosting activity.
    private val viewModel: DirectionAppsListViewModel by lazy {
        val activity = requireActivity()
        ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras,
        )[DirectionAppsListViewModel::class]
    }
    /**
     * Resolved on first use from the fragment's Koin scope; SYNCHRONIZED ensures concurrent first
     * accesses share a single instance.
     */
    private val analytics: DirectionAnalytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinScopeResolver.resolveScope(this).get<DirectionAnalytics>(DirectionAnalytics::class, null, null)
    }

    /**
     * While true at view destruction the cancel event is skipped; onDestroyView then resets it to
     * false.
     */
    var analyticsSent = false

    /**
     * Left empty; the list is set up in onBindingCreated.
     */
    override fun onBindingReady(binding: DirectionAppsListBinding) {
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DirectionAppsListBinding {
        val view = inflater.inflate(R.layout.fragment_direction_app, container, false)
        val appsListId = R.id.appsList
        // The result is cast to RecyclerView and null-checked; null leads to the
        // NullPointerException naming the missing ID.
        val appsList = o_2.a(appsListId, view) as RecyclerView?
        if (appsList == null) {
            val resourceName = view.resources.getResourceName(appsListId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Throws ClassCastException if the layout root is not a LinearLayout.
        return DirectionAppsListBinding(view as LinearLayout, appsList)
    }

    override fun onBindingCreated(savedInstanceState: Bundle?, binding: DirectionAppsListBinding) {
        val context = requireContext()
        // Offer only the installed apps, falling back to the browser.
        val installedApps = ArrayList<DirectionsApp>()
        for (app in DirectionsApp.values()) {
            val packageName = app.packageName
            val packageManager = context.packageManager
            // getPackageInfo throws NameNotFoundException for an unknown package; that case is
            // logged and treated as not installed.
            val packageInfo = try {
                packageManager.getPackageInfo(packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                PackageManagementUtils.logger.log("package $packageName not found", null)
                null
            }
            // A package must be both installed and enabled to be listed.
            if (packageInfo != null && PackageManagementUtils.isPackageEnabled(context, app.packageName)) {
                installedApps.add(app)
            }
        }
        // Example: if no listed app passes the check, the adapter gets a single entry, BROWSER.
        if (installedApps.isEmpty()) {
            installedApps.add(DirectionsApp.BROWSER)
        }

        val appsAdapter =
            AppListAdapter(
                installedApps,
                DirectionAppClickHandler(this),
            )

        binding.appsList.setAdapter(appsAdapter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (!analyticsSent) {
            // Logged only when analyticsSent is still false.
            analytics.tracker.logEvent("map_app_cancel")
        }
        analyticsSent = false
        // Published on every view destruction, after the cancel check, to pair with the true state
        // from onViewCreated.
        viewModel.publish(AppListState(false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The screen event is logged only when the argument is true.
        if (isDetailsFragmentAnalytic) {
            analytics.tracker.logScreenEvent(Screen2.ORDER_DETAILS, "get_directions")
        }
        viewModel.publish(AppListState(true))
    }

    companion object
}
