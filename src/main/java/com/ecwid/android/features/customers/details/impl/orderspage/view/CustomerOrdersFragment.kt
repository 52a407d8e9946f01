/*
 * Shows one customer's orders as a paged list in a RecyclerView that is the whole layout of this
 * fragment. The view model comes from the parent fragment, so this page reads the same state and
 * sends clicks to the same place as its parent. setupViews attaches the layout manager and
 * adapter. render binds each orders list it finds in the state. onStart asks the current list to
 * refresh every time the page becomes visible again.
 */
package com.ecwid.android.features.customers.details.impl.orderspage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ecwid.android.mvvm.BaseMvvmFragment
import customerdetails.R
import customerdetailsbinding.FragmentCustomerOrdersBinding
import app.customer5.ContactAction
import app.customer5.CustomerDetailsViewState
import app.customer5.CustomerViewModel
import customerorderslist.CustomerOrdersAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.paging.list.PagedListBinder
import app.views.ViewInsetsHelper.applyBottomPadding
import viewproperty.LazyViewProperty

internal class CustomerOrdersFragment :
    BaseMvvmFragment<CustomerDetailsViewState, ContactAction, CustomerViewModel, FragmentCustomerOrdersBinding>() {

    /**
     * Scoping to the parent fragment means each child page shares one CustomerViewModel instance
     * and its state.
     */
    override val viewModel: CustomerViewModel by viewModel(ownerProducer = { requireParentFragment() })
    private val adapter = CustomerOrdersAdapter()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCustomerOrdersBinding {
        val rootView = inflater.inflate(R.layout.fragment_customer_orders, container, false)
            ?: throw NullPointerException("rootView")
        // The cast throws if the layout root is not a RecyclerView; that one view is then passed
        // as both binding root and secondaryList.
        val root = rootView as RecyclerView
        return FragmentCustomerOrdersBinding(root, root)
    }

    override fun setupListeners(binding: FragmentCustomerOrdersBinding) {
        // Order row clicks go straight to the shared view model.
        adapter.onOrderClicked = viewModel::onOrderClicked
    }

    override fun setupLayout() {
    }

    override fun setupViews(savedInstanceState: Bundle?, binding: FragmentCustomerOrdersBinding) {
        // The list is read through the binding, and a null result skips all setup.
        ordersRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
            applyBottomPadding(it)
        }
    }

    override fun handleCommand(command: ContactAction) {}

    override fun render(state: CustomerDetailsViewState) {
        // A state without a list leaves the adapter unchanged; a state with a list rebinds it and
        // makes that list the adapter's controller.
        state.ordersList?.let {
            PagedListBinder.bindWithAdapter(it, viewLifecycleOwner, ordersRecyclerView, adapter)
            adapter.pagedListController = it
        }
    }

    override fun onStart() {
        super.onStart()
        // If the state has no list yet, no update is scheduled.
        viewModel.state.ordersList?.scheduleUpdate()
    }

    private val ordersRecyclerView: RecyclerView? by LazyViewProperty { binding: FragmentCustomerOrdersBinding ->
        binding.secondaryList
    }
}
