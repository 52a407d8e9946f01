/*
 * Lists the payment statuses of one order inside a card-list widget. createBinding inflates the
 * layout and rejects it if either required view is missing. bindViews stores those views in
 * lateinit fields, so it must run before setupListeners and setupViews, which use them. On start
 * the presenter gets this fragment and loading begins for the order id taken from the arguments.
 * On stop the presenter is unbound.
 */
package com.ecwid.android.paymentstatuses.list.view

import app.api.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.CardListWidget
import app.bindings.CardListSectionBinding
import io.sentry.hints.o_2
import androidx.viewbinding.ViewBinding as a_2
import app.orders4.OrdersModel
import app.orders4.PaymentStatusClickHandler
import res.LayoutIds
import app.di10.ViewIds
import app.paymentstatus2.PaymentStatusAdapter
import app.paymentstatus.PaymentStatusesPresenter
import um0.c_2

public class PaymentStatusesListFragment : BaseViewBindingFragmentTemplate<a_2>() {
    val presenter: PaymentStatusesPresenter = PaymentStatusesPresenter()

    val adapter: PaymentStatusAdapter = PaymentStatusAdapter().also { it.setHasStableIds(false) }
    lateinit var recyclerView: RecyclerView
    lateinit var cardListWidget: CardListWidget

    public override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): a_2 {
        val view = inflater.inflate(LayoutIds.fragment_order_payment_statuses, container, false)
        val widget  = o_2.a(ViewIds.fragment_order_statuses_cardlistwidget, view) as CardListWidget?
        val recycler  = o_2.a(ViewIds.order_statuses_list, view) as RecyclerView?
        if (widget == null || recycler == null) {
            // When both views are missing, the widget's id is the one reported.
            val missingId = if (widget == null) ViewIds.fragment_order_statuses_cardlistwidget else ViewIds.order_statuses_list
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // The root is cast to FrameLayout, so a layout with another root type throws
        // ClassCastException here.
        return CardListSectionBinding(view as FrameLayout, recycler, widget)
    }

    public override fun bindViews(binding: a_2) {
        val sectionBinding: CardListSectionBinding = binding as CardListSectionBinding
        cardListWidget = sectionBinding.cardList
        recyclerView = sectionBinding.recyclerView
    }

    public override fun setupListeners(binding: a_2) {
        adapter.listener = PaymentStatusClickHandler(presenter, 1)
        cardListWidget.setOnBackClickListener(::onBackPressed)
    }

    public override fun setupViews(savedInstanceState: Bundle?, binding: a_2) {
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        recyclerView.setLayoutManager(LinearLayoutManager(context, 1, false))
        recyclerView.adapter = adapter
    }

    public override fun onStartLegacy() {
        // The presenter receives its fragment reference before the load is started.
        presenter.fragment = this
        c_2.b().j(presenter)
        // An empty id is passed to the load when the argument is absent.
        OrdersModel.loadPaymentStatuses(orderId)
    }

    public override fun onStopLegacy() {
        presenter.unbind()
    }

    override fun setupLayout() {
        presenter.screenTracker.log("open")
        AnalyticsTracker.onScreenOpened()
    }

    /**
     * Only hides the horizontal progress bar and loads no data.
     */
    fun reload() {
        cardListWidget.hideHorizontalProgressBar()
    }

    /**
     * Read from the arguments on every access. requireArguments throws if the fragment has no
     * arguments, and a missing "order_id_arg" key yields "".
     */
    val orderId: String
        get() {
            val args = requireArguments()
            return args.getString("order_id_arg", "")
        }
}
