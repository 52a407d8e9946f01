/*
 * Shows a welcome card of setup to-do items and routes taps on them to a WelcomePresenter.
 * createBinding inflates the layout, checks that each required child exists and wraps them in a
 * PermissionHelper, and initViews copies that binding's items into lateinit fields. The later
 * callbacks read those fields, so any of them running before initViews would throw
 * UninitializedPropertyAccessException. onStateRestored wires clicks, setupContent sets emojis and
 * visibility, setupLayout starts the interactor load and reports the screen, and onStartLegacy
 * hides the shipping item when a stored preference says shipping isn't needed.
 */
package com.ecwid.android.settings.welcome

import app.api.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import bindings.PermissionHelper
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.ui.dashboard.todoview.todocard.DashboardTodoItemView
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.layouts.VerticalListWidget
import core.LayoutIds
import app.di10.ViewIds
import io.sentry.hints.o_2
import app.profile3.AccountSettingsManager
import todo.WelcomePresenter
import app.views.ViewUtils

// Welcome screen - settings
class WelcomeFragment : BaseViewBindingFragmentTemplate<PermissionHelper>() {

    // Not used
    override fun onStopLegacy() {}

    /**
     * Built when the fragment is constructed and given this fragment, so it exists before any
     * lifecycle callback runs.
     */
    val presenter = WelcomePresenter(this)

    override fun onStartLegacy() {
        // The shipping item is hidden for users who don't need shipping
        if (AccountSettingsManager.profileSyncState.preferences.preferences.getBoolean("userNoNeedShipping", false)) {
            // The preference defaults to false, so a missing key keeps the item visible; it is
            // reached through the presenter's fragment reference and needs initViews to have run.
            ViewUtils.hide(presenter.fragment.setShippingItem)
        }
    }

    // Layout
    lateinit var cardWidget: CardWidget

    // Items
    lateinit var editSiteItem: DashboardTodoItemView
    lateinit var addProductItem: DashboardTodoItemView
    lateinit var setShippingItem: DashboardTodoItemView
    lateinit var setPaymentItem: DashboardTodoItemView
    lateinit var placeTestOrderItem: DashboardTodoItemView

    override fun initViews(binding: PermissionHelper) {
        cardWidget = binding!!.card
        editSiteItem = binding.editSite
        addProductItem = binding.addProduct
        setShippingItem = binding.setShipping
        setPaymentItem = binding.setPayment
        placeTestOrderItem = binding.placeTestOrder
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PermissionHelper {
        // attachToRoot is false, so the root is returned detached; the cast fails with
        // ClassCastException if the layout's root isn't a CardWidget.
        val layout = inflater!!.inflate(LayoutIds.fragment_welcome, container, false)
        val card = layout as CardWidget

        // Every item of the layout is required
        var id = ViewIds.fragment_welcome_item_add_order
        // id always holds the view being looked up, so the first null result leaves its id for the
        // error below; for example, a missing add-product item reaches the throw with
        // fragment_welcome_item_add_product.
        val addOrder = o_2.a(id, layout) as DashboardTodoItemView?
        if (addOrder != null) {
            id = ViewIds.fragment_welcome_item_add_product
            val addProduct = o_2.a(id, layout) as DashboardTodoItemView?
            if (addProduct != null) {
                id = ViewIds.fragment_welcome_item_edit_payment
                val editPayment = o_2.a(id, layout) as DashboardTodoItemView?
                if (editPayment != null) {
                    id = ViewIds.fragment_welcome_item_edit_shipping
                    val editShipping = o_2.a(id, layout) as DashboardTodoItemView?
                    if (editShipping != null) {
                        id = ViewIds.fragment_welcome_item_edit_site
                        val editSite = o_2.a(id, layout) as DashboardTodoItemView?
                        if (editSite != null) {
                            id = ViewIds.fragment_welcome_list_widget_business_section
                            if (o_2.a(id, layout) as VerticalListWidget? != null) {
                                return PermissionHelper(
                                    card,
                                    card,
                                    addOrder,
                                    addProduct,
                                    editPayment,
                                    editShipping,
                                    editSite
                                )
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null; getResourceName itself throws
        // Resources.NotFoundException if the id has no resource name.
        val resourceName = layout.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStateRestored(binding: PermissionHelper) {
        // Going through the activity's dispatcher lets any registered back callbacks run before
        // the default back handling.
        cardWidget.setOnBackClickListener {
            requireActivity()
                .onBackPressedDispatcher
                .onBackPressed()
        }

        // Assigning cardClick replaces any earlier handler, so running this again doesn't stack
        // duplicate clicks.
        editSiteItem.cardClick = { presenter.onEditSiteClick() }
        addProductItem.cardClick = { presenter.onAddProductClick() }
        setShippingItem.cardClick = { presenter.onSetShippingClick() }
        setPaymentItem.cardClick = { presenter.onSetPaymentClick() }
        placeTestOrderItem.cardClick = { presenter.onPlaceTestOrderClick() }
    }

    override fun setupContent(savedInstanceState: Bundle?, binding: PermissionHelper) {
        // Emoji
        editSiteItem.setEmoji("\uD83D\uDDBC\uFE0F")
        addProductItem.setEmoji("\uD83C\uDFF7\uFE0F")
        setShippingItem.setEmoji("\uD83D\uDCE6")
        setPaymentItem.setEmoji("\uD83D\uDCB8")
        placeTestOrderItem.setEmoji("\uD83D\uDECD\uFE0F")

        // Hide the navigation views of these items
        ViewUtils.hide(addProductItem.actionButton)
        // Only these two items lose their action buttons; the edit-site, shipping and payment
        // items keep theirs.
        ViewUtils.hide(placeTestOrderItem.actionButton)

        // Instant site
        val settings = AccountSettingsManager.currentSettings
        // Both conditions must hold, so an account that has instant site but is off the default
        // domain does not see the edit-site item.
        ViewUtils.setVisible(
            editSiteItem,
            settings.instantSiteAvailable && settings.isOnDefaultDomain()
        )
    }

    override fun setupLayout() {
        // The load is started before the screen-shown event is reported.
        presenter.interactor.load()

        AnalyticsTracker.reportScreenShown()
    }
}
