/*
 * Fragment listing fulfillment statuses for a bulk order update inside an editor card with an
 * apply button. render copies the view model's state into FulfillmentStatusAdapter and enables the
 * apply button only while a status is selected. handleCommand takes FulfillmentStatusSelected
 * commands, hands the status to an activity-scoped FulfillmentStatusHolder and navigates back.
 * setupViews reads listWidget, which only bindViews assigns, so bindViews must run first.
 */
package com.ecwid.android.ui.orders.selectorders.status.fulfillment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import bindings.SelectOrdersListFulfillmentStatusBinding
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import com.ecwid.android.general.base.BaseCardWidget
import com.ecwid.android.mvvm.BaseMvvmFragment
import com.ecwid.android.uikit.widgets.CardListWidget
import app.customers.query.SelectFulfillmentStatusLambda
import app.orders.fulfillment.ConfirmStatusLambda
import app.orders.fulfillment.FragmentCloseLambda
import app.orders.fulfillment.FragmentDismissLambda
import app.orders.fulfillment.FulfillmentStatusAdapter
import fulfillment.FulfillmentStatusCommand
import app.orders.fulfillment.FulfillmentStatusHolder
import app.orders.fulfillment.FulfillmentStatusSelected
import app.navigation.Navigator
import app.orders.fulfillment.SelectOrdersListFulfillmentStatusState
import app.orders.fulfillment.SelectOrdersListFulfillmentStatusViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.transition2.ResourceResolver
import strings.StringResources

class SelectOrdersListFulfillmentStatusFragment : BaseMvvmFragment<SelectOrdersListFulfillmentStatusState, Any,
    SelectOrdersListFulfillmentStatusViewModel, ViewBinding>() {

    /**
     * With stable IDs off, notifyDataSetChanged in render rebinds rows without matching them by
     * ID.
     */
    private val adapter = FulfillmentStatusAdapter().apply { setHasStableIds(false) }
    lateinit var listWidget: CardListWidget

    private val stringProvider: ResourceResolver by inject()

    override val viewModel: SelectOrdersListFulfillmentStatusViewModel by viewModel()

    /**
     * Scoped to the activity, so the holder outlives this fragment and the chosen status is still
     * reachable after goBack.
     */
    private val statusViewModel by lazy {
        ViewModelProvider(requireActivity())[FulfillmentStatusHolder::class.java]
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding =
        SelectOrdersListFulfillmentStatusBinding.inflate(inflater, group)

    override fun bindViews(binding: ViewBinding) {
        // The cast relies on createBinding having inflated
        // SelectOrdersListFulfillmentStatusBinding; any other binding throws ClassCastException.
        listWidget = (binding as SelectOrdersListFulfillmentStatusBinding).listWidget
    }

    override fun setupListeners(binding: ViewBinding) {
        (binding as SelectOrdersListFulfillmentStatusBinding)
            .listWidget
            .setOnBackClickListener(FragmentDismissLambda(this))
    }

    override fun setupViews(savedInstanceState: Bundle?, binding: ViewBinding) {
        val mBinding = binding as SelectOrdersListFulfillmentStatusBinding
        val titleRes = StringResources.OrderList_MassUpdate_Menu_ChangeFulfillmentStatus_Expanded_Title
        listWidget.setTitle(stringProvider.getString(titleRes))
        listWidget.setEditorDoneButtonType(BaseCardWidget.EditorDoneButtonType.APPLY)
        listWidget.setOnEditorDoneClickListener(ConfirmStatusLambda(this))
        listWidget.setOnEditorCancelClickListener(FragmentCloseLambda(this))
        listWidget.showEditor()

        adapter.listener = SelectFulfillmentStatusLambda(this)
        mBinding.recyclerView.adapter = adapter
    }

    override fun handleCommand(command: Any) {
        // A command that is not a FulfillmentStatusCommand throws ClassCastException; subtypes
        // other than FulfillmentStatusSelected are ignored.
        val command = command as FulfillmentStatusCommand
        if (command is FulfillmentStatusSelected) {
            statusViewModel.selectStatus(command.selectedStatus)
            goBack()
        }
    }

    override fun render(state: SelectOrdersListFulfillmentStatusState) {
        val statuses = state.statuses
        // Compared before the assignment below overwrites it. A change from null to a status
        // triggers a full refresh, but a new status list with the same selection does not.
        val shouldNotify = adapter.selectedStatus != state.selectedStatus
        adapter.statuses = statuses
        adapter.selectedStatus = state.selectedStatus
        // Multi-select turns on when any status is Custom; an empty list leaves it off.
        adapter.multiSelect = statuses.any { it is FulfillmentStatus.Custom }
        if (shouldNotify) {
            adapter.notifyDataSetChanged()
        }

        listWidget.setEditorDoneButtonEnabled(state.selectedStatus != null)
    }

    fun goBack() {
        Navigator.back()
    }
}
