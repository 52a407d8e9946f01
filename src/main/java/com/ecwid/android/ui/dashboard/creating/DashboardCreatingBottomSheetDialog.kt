/*
 * Bottom sheet offering the dashboard's create actions: add product, create discount and create
 * order. Its binding is built by hand from the inflated layout, the button fields are taken from
 * that binding, and click listeners are attached when the binding state is restored. On every
 * start, discount and order visibility are recomputed from feature flags and billing availability,
 * and opening and cancelling are reported through the presenter's analytics tracker.
 */
package com.ecwid.android.ui.dashboard.creating

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.accounts.list.DialogActionClickListener
import app.analytics8.CreatingPresenter
import app.api.AnalyticsTracker
import app.modal2.NavigatorType
import app.order.editor.OrderEditorScreen
import bindings.DashboardCreatingBinding
import app.dashboard.today.AddProductClickListener
import core.FeatureFlags
import core.LayoutIds
import app.di10.ViewIds
import app.views.ViewUtils
import com.ecwid.android.general.base.views.TextWidget
import com.ecwid.android.ui.common.BottomSheetViewBindingFragment
import io.sentry.hints.o_2
import app.billing.BillingStates

class DashboardCreatingBottomSheetDialog : BottomSheetViewBindingFragment<DashboardCreatingBinding>(true) {

	private lateinit var addProductButton : TextWidget

	private lateinit var createDiscountButton : TextWidget

	private lateinit var createOrderButton : TextWidget

	override fun onBindingReady(binding : DashboardCreatingBinding) {
		addProductButton = binding.addProduct
		createDiscountButton = binding.createDiscount
		createOrderButton = binding.createOrder
	}

	override fun createBinding(inflater : LayoutInflater, container : ViewGroup?) : DashboardCreatingBinding {
		val view = inflater.inflate(LayoutIds.fragment_dialog_dashboard_creating, container, false)
		// missingId always holds the ID of the lookup in progress, so when any lookup yields null,
		// the error below names the first view that was absent.
		var missingId = ViewIds.fragment_dialog_dashboard_creating_textwidget_add_product
		val addProduct = o_2.a(missingId, view) as TextWidget?
		if (addProduct != null) {
			missingId = ViewIds.fragment_dialog_dashboard_creating_textwidget_create_discount
			val createDiscount = o_2.a(missingId, view) as TextWidget?
			if (createDiscount != null) {
				missingId = ViewIds.fragment_dialog_dashboard_creating_textwidget_create_order
				val createOrder = o_2.a(missingId, view) as TextWidget?
				if (createOrder != null) {
					// The root view is cast to LinearLayout, so the layout's top view must be one.
					return DashboardCreatingBinding(view as LinearLayout, addProduct, createDiscount, createOrder)
				}
			}
		}
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	override fun onBindingStateRestored(binding : DashboardCreatingBinding) {
		addProductButton.setOnClickListener(AddProductClickListener(this, 1))
		createDiscountButton.setOnClickListener(DialogActionClickListener(this, 1))
		// Opening the order editor goes through the modal navigator, then closes the sheet.
		createOrderButton.setOnClickListener {
			AnalyticsTracker.navigatorFor(NavigatorType.MODAL).track(OrderEditorScreen(null))
			dismiss()
		}
	}

	override fun onBindingCreated(savedInstanceState : Bundle?, binding : DashboardCreatingBinding) {
		// The discount button starts visible; onStart may then change it based on flags and
		// billing.
		setCreateDiscountVisible(true)
	}

	fun setCreateDiscountVisible(visible : Boolean) {
		ViewUtils.setVisible(createDiscountButton, visible)
	}

	override fun onCancel(dialog : DialogInterface) {
		super.onCancel(dialog)
		presenter.analytics.tracker.track("cancel")
	}

	override fun onStart() {
		super.onStart()
		// Create actions are shown according to the billing state and feature flags
		val isCreateDiscountVisible = FeatureFlags.couponsEnabled.get() ||
			BillingStates.isAvailable(presenter.billingManager.value.getAvailability())
		// Because of the short-circuit above, billing availability is queried only when the
		// coupons flag is off.
		val dialog = presenter.dialog
		dialog.setCreateDiscountVisible(isCreateDiscountVisible)
		val isCreateOrderVisible = FeatureFlags.orderEditor.get()
		ViewUtils.setVisible(dialog.createOrderButton, isCreateOrderVisible)
		// This event is sent on each start, not only on the first opening.
		presenter.analytics.tracker.track("get_plusMenu_opened")
	}

	@JvmField
	val presenter = CreatingPresenter(this)
}
