/*
 * Shows a delivery map for an order, with a bottom sheet holding the shipping address and a
 * directions button, inside a card that has a back action and a sharing menu. createBinding builds
 * the binding, and bindViews stores the map view and the sheet's behavior in lateinit fields.
 * setupViews then wraps the map view in mapLifecycle, which the lifecycle callbacks use to pass
 * the matching MapView methods on. State from the activity-wide DirectionAppsListViewModel becomes
 * LocalShippingToggle updates on the shared OrderDirectionViewModel, and render sets the map
 * target and the sheet's visibility from that state.
 */
package com.ecwid.android.feature.order.direction.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.android.billingclient.api.d0_2
import com.ecwid.android.data.orders.objects.PersonInfo
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.mvvm.BaseMvvmFragment
import com.ecwid.android.ui.order.MapCoordinates
import com.google.android.gms.maps.MapView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import direction.R
import io.sentry.hints.o_2
import core.StateViewModel
import app.delivery.MapReadyCallback
import app.delivery.OrderFormatter
import app.views.ViewInsetsHelper
import applist.DirectionAppsListViewModel
import applist.DirectionsArgsListener
import applist.DirectionsClickListener
import applist.LocalShippingToggle
import app.orders.filter.OrderDirectionAction
import applist.OrderDirectionViewModel
import applist.OrderDirectionViewState
import databinding.BottomSheetDirectionBinding
import databinding.FragmentOrderDirectionBinding
import arguments.ArgumentDelegate
import arguments.BooleanArgument
import kotlinx.coroutines.launch
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class OrderDirectionFragment : BaseMvvmFragment<OrderDirectionViewState, Any, OrderDirectionViewModel, FragmentOrderDirectionBinding>() {
    private lateinit var mapView: MapView
    /**
     * Assigned in setupViews; onDestroy is the only forwarder that checks it was assigned.
     */
    private lateinit var mapLifecycle: d0_2
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>

    /**
     * Read from fragment arguments under the given keys; the local shipping flag falls back to
     * false when absent.
     */
    private val destCoordinates by ArgumentDelegate<MapCoordinates?>("extra_dest_map_coords")
    private val shippingPersonInfo by ArgumentDelegate<PersonInfo?>("extra_shipping_person")
    private val isLocalShipping by BooleanArgument("extra_local_shipping", false)
    private val activityViewModel by activityViewModels<DirectionAppsListViewModel>()

    /**
     * Obtained with the activity as owner, so the instance is shared with other fragments of the
     * same activity.
     */
    override val viewModel: OrderDirectionViewModel by viewModel(ownerProducer = { requireActivity() })

    // Looks up every required child view and fails with the resource name of the first missing one.
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOrderDirectionBinding {
        val view = inflater.inflate(R.layout.fragment_order_direction, container, false)
        // id is reassigned before each root-level lookup, so the final exception names whichever
        // view was searched last.
        var id = R.id.bottom_sheet_direction
        val sheetView: View? = o_2.a(id, view)
        if (sheetView != null) {
            val sheet = sheetView as LinearLayout
            // The button and title are searched within the sheet, not the whole layout, and a miss
            // in either is reported through sheetChildId.
            var sheetChildId = R.id.direction_button
            val directionButton = o_2.a(sheetChildId, sheetView) as LinearLayout?
            if (directionButton != null) {
                sheetChildId = R.id.title
                val title = o_2.a(sheetChildId, sheetView) as TextView?
                if (title != null) {
                    // The sheet is passed twice, as the root of the nested binding and as its
                    // sheet field.
                    val bottomSheetDirection = BottomSheetDirectionBinding(sheet, sheet, directionButton, title)
                    id = R.id.card_widget
                    val cardWidget = o_2.a(id, view) as CardWidget?
                    if (cardWidget != null) {
                        id = R.id.container
                        // The coordinator layout only has to exist; it is not kept in the binding.
                        if (o_2.a(id, view) as CoordinatorLayout? != null) {
                            id = R.id.map_view
                            val mapView = o_2.a(id, view) as MapView?
                            if (mapView != null) {
                                return FragmentOrderDirectionBinding(view as LinearLayout, bottomSheetDirection, cardWidget, mapView)
                            }
                        }
                    }
                    // Reached when the title was found but the card widget, container or map view
                    // was not; id holds whichever of these failed.
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
                }
            }
            throw NullPointerException("Missing required view with ID: " + sheetView.resources.getResourceName(sheetChildId))
        }
        // Reached only when the sheet itself is missing, while id still holds the sheet's id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Serves as the back action: logs the back-click event, then leaves the screen through
     * Navigator.
     */
    override fun setupLayout() {
        viewModel.analytics.log("onNavigationBackClick")
        Navigator.exit()
    }

    override fun setupViews(savedInstanceState: Bundle?, binding: FragmentOrderDirectionBinding) {
        // Needs mapView from bindViews; the saved state reaches the map view's onCreate through
        // the new wrapper.
        mapLifecycle = d0_2(mapView)
        mapLifecycle.a { it.onCreate(savedInstanceState) }

        // The sheet starts hidden until render picks a state from the view model.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        // The shipping person argument may be absent.
        binding.bottomSheetDirection.title.text = OrderFormatter.getFullAddress(shippingPersonInfo)
        binding.cardWidget.apply {
            setScrollable(false)
            inflateNavigationMenu(R.menu.menu_direction, R.id.menu_direction_sharing)
            // Only the sharing item triggers an action; other item ids are ignored.
            setNavigationToolbarMenuItemClickListener { itemId ->
                when (itemId) {
                    R.id.menu_direction_sharing -> {
                        OrderDirectionAction(this@OrderDirectionFragment, 1).invoke(itemId)
                    }

                    else -> {}
                }
            }
        }
        ViewInsetsHelper.applyBottomPadding(binding.bottomSheetDirection.sheet)
    }

    override fun setupListeners(binding: FragmentOrderDirectionBinding) {
        binding.cardWidget.setOnBackClickListener {
            setupLayout()
        }
        binding.bottomSheetDirection.directionButton.setOnClickListener(DirectionsClickListener(this))
    }

    override fun render(state: OrderDirectionViewState) {
        // Each state with coordinates requests the map again with a fresh MapReadyCallback for
        // them; null coordinates leave the map untouched.
        state.destCoordinates?.let { coords ->
            mapView.getMapAsync(MapReadyCallback(coords))
        }
        val newState = if (state.isShowBottomSheetBehavior) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_HIDDEN
        // Hideable is set before the state because the behavior does not accept STATE_HIDDEN while
        // not hideable; for example, isShowBottomSheetBehavior true gives STATE_COLLAPSED with
        // hideable false, so the sheet cannot be swiped away, while false gives STATE_HIDDEN with
        // hideable true.
        bottomSheetBehavior.isHideable = newState == BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior.state = newState
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Relies on mapView being assigned by the time super.onViewCreated returns.
        mapView.getMapAsync(DirectionsArgsListener(this))
    }

    override fun bindViews(binding: FragmentOrderDirectionBinding) {
        this.mapView = binding.mapView
        binding.bottomSheetDirection.sheet.let {
            // BottomSheetBehavior.from needs the sheet to be a direct child of a CoordinatorLayout
            // and throws otherwise.
            bottomSheetBehavior = BottomSheetBehavior.from(it)
        }
    }

    override fun onStartLegacy() {
        // onStartLegacy and onStopLegacy are the hooks used here to pass start and stop to the map
        // view.
        mapLifecycle.a(MapView::onStart)
    }

    override fun onResume() {
        super.onResume()
        mapLifecycle.a(MapView::onResume)
    }

    override fun onPause() {
        super.onPause()
        mapLifecycle.a(MapView::onPause)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded because the fragment can be destroyed without setupViews having run.
        if (::mapLifecycle.isInitialized) mapLifecycle.a(MapView::onDestroy)
    }

    override fun onStopLegacy() {
        mapLifecycle.a(MapView::onStop)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityViewModel = activityViewModel as DirectionAppsListViewModel
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least started and restarts on each
            // return to that state.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                activityViewModel.observeState()
                    .collect { state ->
                        viewModel.updateState(LocalShippingToggle(state.isOpen))
                    }
            }
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapLifecycle.a(MapView::onLowMemory)
    }

    companion object
}
