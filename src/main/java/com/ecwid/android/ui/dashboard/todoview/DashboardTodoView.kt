package com.ecwid.android.ui.dashboard.todoview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.PopupMenu

import app.R

import app.dashboard.CartPresenter
import app.dashboard.DashboardTodoPresenter
import app.dashboard.todo.LowStockProductsTodoAction
import app.dashboard.todo.NotPaidNotShippedTodoAction
import app.dashboard.todo.PaidNotShippedTodoAction
import app.dashboard.todo.PickupOrdersTodoAction
import app.dashboard.todo.AbandonedCartsTodoAction
import app.dashboard.todo.ProcessingOrdersTodoAction
import app.dashboard.todo.ShippedNotPaidTodoAction
import app.dashboard.MenuItemClickAdapter

import views.hide

import com.ecwid.android.general.base.views.HorizontalDivider
import com.ecwid.android.ui.dashboard.todoview.todocard.DashboardTodoCardWidget
import com.ecwid.android.ui.dashboard.todoview.todocard.DashboardTodoItemView

class DashboardTodoView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    CartPresenter {
    /**
     * Sets only the business card's progress bar maximum and leaves its current value as it is.
     */
    override fun setBusinessSettingsCount(maxSize: Int) {
        businessCard.setMaxProgress(maxSize)
    }

    override fun setStoreSetupSettingsCount(maxSize: Int) {
        storeSetupCard.setMaxProgress(maxSize)
    }

    /**
     * Each check and uncheck method only restyles the matching item through markChecked or
     * markUnchecked. None of them calls back into the presenter, so a presenter update cannot loop
     * back into itself.
     */
    override fun uncheckPlaceOrderTodo() {
        placeOrderItem.markUnchecked()
    }

    override fun checkPlaceOrderTodo() {
        placeOrderItem.markChecked()
    }

    override fun checkPaymentTodo() {
        setPaymentItem.markChecked()
    }

    override fun uncheckPaymentTodo() {
        setPaymentItem.markUnchecked()
    }

    override fun checkShippingTodo() {
        setShippingItem.markChecked()
    }

    override fun uncheckShippingTodo() {
        setShippingItem.markUnchecked()
    }

    /**
     * Single-argument additions go into the inner container, stretched to MATCH_PARENT both ways.
     * Layout inflation uses the two-argument addView, which is not overridden here, so the
     * inflated layout itself lands directly in this FrameLayout.
     */
    override fun addView(view: View?) {
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        container.addView(view, params)
    }

    /**
     * Removes only from the inner container, which pairs it with the addView above. A view
     * attached directly to this FrameLayout is not removed by this call.
     */
    override fun removeView(view: View?) {
        container.removeView(view)
    }

    override fun checkAddProductTodo() {
        addProductItem.markChecked()
    }

    override fun checkEditSiteTodo() {
        editSiteItem.markChecked()
    }

    override fun uncheckEditSiteTodo() {
        editSiteItem.markUnchecked()
    }

    override fun uncheckAddProductTodo() {
        addProductItem.markUnchecked()
    }

    @JvmField
    internal val animationDelay = 150L

    /**
     * The presenter is built before the layout is inflated and before the item fields are
     * assigned. Its constructor must therefore not call back into this view's check, uncheck or
     * count methods.
     */
    val todoPresenter = DashboardTodoPresenter(this)

    // The layout has to be inflated before the views below are looked up
    init {
        LayoutInflater.from(context).inflate(R.layout.view_dashboard_todo, this)
    }

    /**
     * Each lookup ends in !!, so a layout missing one of these ids fails during construction with
     * a NullPointerException rather than on first use.
     */
    private val container = findViewById<FrameLayout>(R.id.view_dashboard_todo_frame_layout_container)!!
    @JvmField
    internal val editSiteItem = findViewById<DashboardTodoItemView>(R.id.view_dashboard_todo_todo_item_edit_site)!!
    @JvmField
    internal val addProductItem = findViewById<DashboardTodoItemView>(R.id.view_dashboard_todo_todo_item_add_product)!!
    @JvmField
    internal val setShippingItem = findViewById<DashboardTodoItemView>(R.id.view_dashboard_todo_todo_item_edit_shipping)!!
    @JvmField
    internal val setPaymentItem = findViewById<DashboardTodoItemView>(R.id.view_dashboard_todo_todo_item_edit_paid)!!
    @JvmField
    internal val placeOrderItem = findViewById<DashboardTodoItemView>(R.id.view_dashboard_todo_todo_item_add_order)!!

    @JvmField
    internal val businessCard = findViewById<DashboardTodoCardWidget>(R.id.view_dashboard_todo_card_widget_todo_business)!!
    @JvmField
    internal val storeSetupCard = findViewById<DashboardTodoCardWidget>(R.id.view_dashboard_todo_card_widget_todo_setup)!!

    @JvmField
    internal val shippingDivider = findViewById<HorizontalDivider>(R.id.view_dashboard_todo_divider_shipping)!!

    init {
        editSiteItem.setEmoji("🖼️")
        addProductItem.setEmoji("🏷️")
        setShippingItem.setEmoji("📦")
        setPaymentItem.setEmoji("💸")
        placeOrderItem.setEmoji("🛍️")

        // The add-product and place-order items lose their bottom dividers, while the other three
        // items keep theirs.
        addProductItem.bottomDivider.hide()
        placeOrderItem.bottomDivider.hide()

        // Each item gets a card-click callback and a check callback. Action objects built with 1
        // and the presenter fill the same () -> Unit slots as presenter method references, so
        // every action object is invoked as a no-argument function.
        editSiteItem.cardClick = PickupOrdersTodoAction(1, todoPresenter)
        addProductItem.cardClick = NotPaidNotShippedTodoAction(1, todoPresenter)
        setShippingItem.cardClick = PaidNotShippedTodoAction(1, todoPresenter)
        setPaymentItem.cardClick = ShippedNotPaidTodoAction(1, todoPresenter)
        placeOrderItem.cardClick = ProcessingOrdersTodoAction(1, todoPresenter)

        editSiteItem.checkItem = AbandonedCartsTodoAction(1, todoPresenter)
        addProductItem.checkItem = LowStockProductsTodoAction(1, todoPresenter)
        setShippingItem.checkItem = todoPresenter::onSetShippingTodoCompleted
        setPaymentItem.checkItem = todoPresenter::onSetPaymentTodoCompleted
        placeOrderItem.checkItem = todoPresenter::onPlaceOrderTodoCompleted

        // On both cards, the done and close callbacks go to the same presenter method, so closing
        // a card is handled exactly like marking it done.
        businessCard.onDoneClick = todoPresenter::onDoneBusinessSettingsWidgetClick
        storeSetupCard.onDoneClick = todoPresenter::markPreferencesDone

        businessCard.onCloseClick = todoPresenter::onDoneBusinessSettingsWidgetClick
        storeSetupCard.onCloseClick = todoPresenter::markPreferencesDone

        businessCard.onProgressClick = todoPresenter::onBusinessCardProgressBarClick
        storeSetupCard.onProgressClick = todoPresenter::onStoreSetupCardProgressBarClick
    }

    // Shows the todo menu anchored to the card's progress bar, aligned to the end
    fun showTodoMenu(widget: DashboardTodoCardWidget, function: () -> Unit) {
        // A new popup is built on each call, and nothing is kept between calls. Its menu resource
        // is the same one the card toolbars install, and every item click goes to a
        // MenuItemClickAdapter that wraps function.
        val popupMenu = PopupMenu(context, widget.getAnchorView(), Gravity.END)
        popupMenu.menuInflater.inflate(R.menu.menu_todo_dashboard, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener(MenuItemClickAdapter(function))
        popupMenu.show()
    }

}
