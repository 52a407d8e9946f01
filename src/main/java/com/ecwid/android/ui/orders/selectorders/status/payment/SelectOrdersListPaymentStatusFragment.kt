/*
 * Lets the user pick one payment status from a list shown in a card widget's editor mode, then
 * hands the choice to an activity-scoped holder. The fragment-scoped store emits
 * PaymentStatusState, which render pushes into the adapter. It also emits commands, which
 * handleCommand reads as SelectionState. On PaymentStatusSelected the status goes to
 * PaymentStatusHolder and the screen pops. bindViews must run before setupViews and render, since
 * both use the lateinit cardWidget.
 */
package com.ecwid.android.ui.orders.selectorders.status.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.bindings.PaymentStatusListBinding
import app.bindings.ViewBinding
import app.mvi.StateViewModel
import app.navigation.Navigator
import app.resources.StringResources
import app.transition2.ResourceResolver
import com.ecwid.android.data.orders.objects.status.PaymentStatus
import com.ecwid.android.general.base.BaseCardWidget
import com.ecwid.android.mvvm.BaseMvvmFragment
import com.ecwid.android.ui.product.gallery.SelectionResetAction
import com.ecwid.android.uikit.widgets.CardListWidget
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import daldevo.PaymentStatusAdapter
import daldevo.PaymentStatusClickAction
import daldevo.PaymentStatusHolder
import daldevo.PaymentStatusSelected
import daldevo.PaymentStatusState
import daldevo.PaymentStatusStore
import daldevo.PaymentStatusTargetAction
import daldevo.SelectPaymentStatusAction
import daldevo.SelectionState

class SelectOrdersListPaymentStatusFragment :
    BaseMvvmFragment<PaymentStatusState, Any, PaymentStatusStore, ViewBinding>() {

    override val viewModel: PaymentStatusStore by viewModel()

    // Shared with the host activity, which receives the selected status
    private val statusViewModel: PaymentStatusHolder by lazy {
        val activity = requireActivity()
        ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )[PaymentStatusHolder::class.java]
    }
    private val resourceResolver: ResourceResolver by inject()

    /**
     * Copied from the binding in bindViews; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cardWidget: CardListWidget

    private val adapter = PaymentStatusAdapter().apply {
        setHasStableIds(false)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return PaymentStatusListBinding.inflate(inflater, container)
    }

    override fun bindViews(binding: ViewBinding) = with(binding as PaymentStatusListBinding) {
        this@SelectOrdersListPaymentStatusFragment.cardWidget = cardWidget
    }

    override fun setupListeners(binding: ViewBinding) = with(binding as PaymentStatusListBinding) {
        cardWidget.setOnBackClickListener(SelectPaymentStatusAction(this@SelectOrdersListPaymentStatusFragment))
    }

    override fun setupViews(savedInstanceState: Bundle?, binding: ViewBinding) = with(binding as PaymentStatusListBinding) {
        this@SelectOrdersListPaymentStatusFragment.cardWidget.apply {
            setTitle(resourceResolver.getString(StringResources.OrderList_MassUpdate_Menu_ChangePaymentStatus_Expanded_Title))
            setEditorDoneButtonType(BaseCardWidget.EditorDoneButtonType.APPLY)
            setOnEditorDoneClickListener(SelectionResetAction(this@SelectOrdersListPaymentStatusFragment, 1))
            setOnEditorCancelClickListener(PaymentStatusTargetAction(this@SelectOrdersListPaymentStatusFragment, 0))
            // Switches the widget into editor mode; render then enables the done button only while
            // a status is selected.
            showEditor()
        }

        adapter.listener = PaymentStatusClickAction(this@SelectOrdersListPaymentStatusFragment, 0)

        recyclerView.adapter = adapter
    }

    fun provideViewModel(): StateViewModel<*, *> {
        return viewModel
    }

    override fun handleCommand(command: Any) {
        // Commands arrive as Any, so one that is not a SelectionState throws ClassCastException,
        // and any SelectionState other than PaymentStatusSelected is ignored.
        when (val selectionState = command as SelectionState) {
            is PaymentStatusSelected -> {
                // The choice is published to the shared holder before navigating back, while this
                // fragment is still attached.
                statusViewModel.selectStatus(selectionState.selectedStatus)

                closeScreen()
            }
            else -> Unit
        }
    }

    override fun render(state: PaymentStatusState) {
        val paymentStatusState = state
        val paymentStatuses = paymentStatusState.statuses
        // The old selection is read before it is overwritten, because the comparison decides
        // whether rows are redrawn.
        val previouslySelectedStatus = adapter.selectedStatus
        val selectedStatus = paymentStatusState.selectedStatus
        val selectionChanged = previouslySelectedStatus != selectedStatus

        adapter.statuses = paymentStatuses
        adapter.selectedStatus = selectedStatus
        adapter.iconsEnabled = paymentStatuses.any { it is PaymentStatus.Custom }

        // Rows are rebound only when the selection differs, for example null to a Custom status; a
        // new statuses list with the same selection does not reach this call.
        if (selectionChanged) adapter.notifyDataSetChanged()

        cardWidget.setEditorDoneButtonEnabled(selectedStatus != null)
    }

    fun closeScreen() {
        Navigator.back()
    }
}
