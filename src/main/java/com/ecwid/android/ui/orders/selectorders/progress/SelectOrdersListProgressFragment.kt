/*
 * Shows the progress of a bulk order action (changing status or preparing orders) in a
 * non-cancelable dialog and turns the user's choices into events for activity-scoped view models.
 * ProgressViewModel, created from the fragment arguments, emits ProgressUiState values that
 * render() maps onto one of three view groups (loading, failure, success), and commands that
 * handleCommand() forwards or acts on. The view binding is built in onCreateDialog and then reused
 * by onCreateView, so onCreateDialog must run first. Every dismissal passes through the overridden
 * dismiss(), which fades the view out before the base dismissal.
 */
package com.ecwid.android.ui.orders.selectorders.progress

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ecwid.android.mvvm.BaseMvvmDialogFragment
import com.ecwid.android.ui.orders.selectorders.progress.data.SelectOrdersListProgressData
import com.google.android.material.progressindicator.LinearProgressIndicator
import app.search.FeedbackEvent
import app.search.createDialogBuilder
import app.search.onEvent
import io.sentry.hints.o_2
import app.orders.batch.ChangeStatusEvent
import app.orders.batch.ChangeStatusViewModel
import app.orders.batch.ProgressCancelViewModel
import app.orders.batch.ProgressCloseEvent
import app.orders.batch.ProgressEvent2
import app.orders.batch.ProgressFailureEvent
import app.orders.batch.PrintOrders
import app.orders.batch.ProgressRetryEvent
import app.orders.batch.ProgressState
import app.orders.batch.ProgressUiState
import app.orders.batch.ProgressViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.di10.LayoutIds
import app.di10.ViewIds
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.order.receipt.OrderReceiptPrinter
import hg.AppPlurals
import hg.StringResources
import app.orders5.OrderBulkAction
import app.views.setVisible
import app.views.updateVisibility
import app.transition2.ResourceResolver
import arguments.ArgumentDelegate

class SelectOrdersListProgressFragment :
    BaseMvvmDialogFragment<ProgressUiState, ProgressEvent2, ProgressViewModel>() {

    /**
     * Resolved on first use, which happens only in the PrintOrders branch. The fragment's context
     * is passed as a parameter, so it must be attached by then.
     */
    private val receiptPrinter by inject<OrderReceiptPrinter> {
        parametersOf(context)
    }

    /**
     * Built with argData, so the fragment arguments must be set before the view model is first
     * read.
     */
    override val viewModel by viewModel<ProgressViewModel> {
        parametersOf(argData)
    }

    /**
     * Scoped to the activity's ViewModelStore, so it outlives this dialog. Close, retry and
     * failure events dispatched here can still be observed after the dialog is dismissed.
     */
    private val actionsViewModel by lazy {
        val activity = requireActivity()
        ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )[ProgressCancelViewModel::class.java]
    }

    /**
     * Comes from the same activity-scoped store as actionsViewModel. It is used only in
     * onDestroyView.
     */
    private val cancelViewModel by lazy {
        val activity = requireActivity()
        ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )[ChangeStatusViewModel::class.java]
    }

    private val stringProvider by inject<ResourceResolver>()

    /**
     * Nullable. When it is missing, the progress bar max starts at 0 and every branch that depends
     * on bulkAction is skipped.
     */
    private val argData: SelectOrdersListProgressData? by ArgumentDelegate("key_select_orders_list_progress_data")

    /**
     * Assigned once in onCreateDialog and read with !! everywhere else. Any access before
     * onCreateDialog throws.
     */
    private var binding: DialogSelectOrdersListProgressBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent because the dialog builder hosts the view, not a container from
        // onCreateView.
        val view = LayoutInflater.from(context)
            .inflate(LayoutIds.dialog_select_orders_list_progress, null, false)

        // Looks up a child view that the layout must contain.
        fun findRequiredView(id: Int): View {
            // A null lookup result leads to an exception that names the missing resource, so a
            // layout mismatch fails at creation time instead of later.
            val found: View? = o_2.a(id, view)
            return found
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        val cancel = findRequiredView(ViewIds.dialog_select_ordersList_failure_cancel) as TextView
        val failureContainer = findRequiredView(ViewIds.dialog_select_ordersList_failure_container) as LinearLayout
        val failureDescription = findRequiredView(ViewIds.dialog_select_orders_list_failure_description) as TextView
        val retry = findRequiredView(ViewIds.dialog_select_ordersList_failure_retry) as TextView
        val failureTitle = findRequiredView(ViewIds.dialog_select_ordersList_failure_title) as TextView
        val progress = findRequiredView(ViewIds.dialog_select_orders_list_progress) as LinearProgressIndicator
        val close = findRequiredView(ViewIds.dialog_select_orders_list_progress_close) as ImageView
        val progressContainer = findRequiredView(ViewIds.dialog_select_ordersList_progress_container) as ConstraintLayout
        val progressDescription = findRequiredView(ViewIds.dialog_select_orders_list_progress_description) as TextView
        val progressTitle = findRequiredView(ViewIds.dialog_select_orders_list_progress_title) as TextView
        val successContainer = findRequiredView(ViewIds.dialog_select_ordersList_success_container) as ConstraintLayout
        val successDescription = findRequiredView(ViewIds.dialog_select_ordersList_success_description) as TextView
        // Looked up only to check that the view is present. It is not passed into the binding.
        findRequiredView(ViewIds.dialog_select_ordersList_success_title) as TextView

        // Arguments are positional, so their order must match the binding constructor's
        // parameters.
        binding = DialogSelectOrdersListProgressBinding(
            view as FrameLayout,
            cancel,
            failureContainer,
            failureDescription,
            retry,
            failureTitle,
            progress,
            close,
            progressContainer,
            progressDescription,
            progressTitle,
            successContainer,
            successDescription
        )
        // The same root view is set on the dialog here and returned from onCreateView.
        return createDialogBuilder(requireContext())
            .setView(binding!!.root)
            .create()
    }

    /**
     * Returns the view that is already built instead of inflating a second copy.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding!!.root

    override fun onDestroyView() {
        // Runs on every view destruction, whether from dismissal or recreation, and notifies
        // ChangeStatusViewModel only when a bulk action was supplied.
        argData?.bulkAction?.let {
            cancelViewModel.dispatch(ChangeStatusEvent(it))
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initial maximum is the number of selected order ids, for example 5 ids gives max 5.
        // LOADING states later replace it with totalCount.
        binding!!.progressBar.max = argData?.ordersId?.size ?: 0
        // Clicks only notify the view model. Any visible change arrives later as a new state or
        // command.
        binding!!.labelText.setOnClickListener { viewModel.onCancelClick() }
        binding!!.subtitleText.setOnClickListener { viewModel.onRetryClick() }
        binding!!.iconImage.setOnClickListener { viewModel.onCloseClick() }
        // Back press and outside taps are ignored until SUCCESS sets this to true.
        isCancelable = false
    }

    override fun render(state: ProgressUiState) {
        when (state.status) {
            ProgressState.PREPARING -> {
                binding!!.dateText.text =
                    stringProvider.getString(StringResources.OrderList_MassUpdate_PreparingOrders_MoreTimeNeeded_Title)

                binding!!.nameText.text =
                    stringProvider.getString(StringResources.OrderList_MassUpdate_PreparingOrders_MoreTimeNeeded_Description)
                // No counts exist yet while orders are being prepared, so the bar animates without
                // a position.
                binding!!.progressBar.isIndeterminate = true
            }

            ProgressState.LOADING -> {
                binding!!.progressBar.progress = state.processedCount
                binding!!.progressBar.max = state.totalCount

                argData?.bulkAction?.let {
                    // The close icon is hidden for CHANGE_STATUS and shown for every other action.
                    binding!!.iconImage.setVisible(it != OrderBulkAction.CHANGE_STATUS)
                }
                argData?.bulkAction?.let {
                    binding!!.dateText.text = if (it == OrderBulkAction.CHANGE_STATUS) stringProvider.getString(StringResources.OrderList_MassUpdate_UpdateProgressTitle)
                    else stringProvider.getString(StringResources.OrderList_MassUpdate_PreparingOrdersTitle)

                    // processedCount selects the plural form and fills "count", and totalCount
                    // fills "countAll". For example, 3 processed out of 10 passes 3 and 10.
                    binding!!.nameText.text = stringProvider.getPluralStringWithArgs(
                        if (it == OrderBulkAction.CHANGE_STATUS) AppPlurals.OrderList_MassUpdate_UpdateProgressDescription_plurals
                        else AppPlurals.OrderList_MassUpdate_PreparingOrdersDescription_plurals,
                        "count",
                        state.processedCount,
                        "countAll" to state.totalCount
                    )
                }

                // Since status is LOADING here, these lines show the loading group and hide the
                // failure and success groups.
                binding!!.contentLayout.setVisible(state.status == ProgressState.LOADING)
                binding!!.container.setVisible(state.status == ProgressState.FAILURE)
                binding!!.footerLayout.setVisible(state.status == ProgressState.SUCCESS)
            }

            ProgressState.FAILURE -> {
                // Hides the loading group at once and fades in the failure group.
                binding!!.contentLayout.showGroupWithAnimation(binding!!.container)
                // Without a bulk action, the failure texts keep their layout values and no
                // feedback event fires.
                argData?.bulkAction ?: return

                binding!!.container.onEvent(FeedbackEvent.REJECT)

                val title =
                    if (argData?.bulkAction == OrderBulkAction.CHANGE_STATUS) StringResources.OrderList_MassUpdate_UpdateFailed_Title
                    else StringResources.OrderList_MassUpdate_PreparingFailed_Title
                binding!!.captionText.text = stringProvider.getString(title)
                binding!!.valueText.text =
                    if (argData?.bulkAction == OrderBulkAction.CHANGE_STATUS) {
                        // Zero processed orders selects a separate non-plural text that carries
                        // only the total. For example, 0 of 4 passes count=4, while 2 of 4 uses
                        // the plural text with 2 and 4.
                        if (state.processedCount != 0) {
                            stringProvider.getPluralStringWithArgs(
                                AppPlurals.OrderList_MassUpdate_UpdateFailed_Description_plurals,
                                "count",
                                state.processedCount,
                                "countAll" to state.totalCount
                            )
                        } else {
                            stringProvider.getStringWithArgs(
                                StringResources.OrderList_MassUpdate_UpdateFailed_Description_None,
                                "count" to state.totalCount
                            )
                        }
                    } else {
                        // For actions other than CHANGE_STATUS, the description does not depend on
                        // the counts.
                        stringProvider.getString(StringResources.OrderList_MassUpdate_PreparingFailed_Description)
                    }
            }

            ProgressState.SUCCESS -> {
                binding!!.contentLayout.showGroupWithAnimation(binding!!.footerLayout)
                binding!!.footerLayout.onEvent(FeedbackEvent.REJECT)

                binding!!.statusText.text =
                    stringProvider.getPluralStringWithArgs(
                        AppPlurals.OrderList_MassUpdate_UpdateCompletedDescription_plurals,
                        "count",
                        state.processedCount,
                        "countAll" to state.totalCount
                    )
                // The dialog becomes cancelable, then closes by itself after 1.5 s through the
                // fading dismiss(). lifecycleScope cancels the delay if the fragment is destroyed
                // first.
                isCancelable = true
                lifecycleScope.launch {
                    delay(1500)
                    dismiss()
                }
            }

            else -> Unit
        }
    }

    /**
     * Calls the base dismissal directly and skips the fade, so the animation-end callback does not
     * start another fade.
     */
    private fun dismissFragment() {
        super.dismiss()
    }

    /**
     * The receiver is hidden immediately. The target group starts fully transparent, becomes
     * VISIBLE when the animation starts, and reaches full opacity after 800 ms.
     */
    private fun ConstraintLayout.showGroupWithAnimation(group: ViewGroup) {
        updateVisibility(View.GONE)
        group.alpha = 0f
        ViewCompat.animate(group)
            .alpha(1f)
            .setDuration(800)
            .withStartAction {
                group.visibility = View.VISIBLE
            }
    }

    // Fades the dialog out before dismissing; dismisses at once when there is no view to animate.
    override fun dismiss() {
        view?.animate()
            ?.alpha(0f)
            ?.setDuration(300)
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Dismissal happens only once the 300 ms fade has finished.
                    dismissFragment()
                }
            })
            ?: super.dismiss()
    }

    /**
     * Close, retry and failure commands are each dispatched to the activity-scoped
     * actionsViewModel before the dialog fades out. Print commands are handled here.
     */
    override fun handleCommand(command: ProgressEvent2) {
        when (command) {
            is ProgressCloseEvent -> {
                // Dispatched before dismissal, so the event is sent while the fragment is still
                // attached.
                actionsViewModel.dispatch(command)
                dismiss()
            }

            is ProgressRetryEvent -> {
                lifecycleScope.launch {
                    // Forwards a new ProgressRetryEvent that carries the same text and data as the
                    // received command.
                    actionsViewModel.dispatch(ProgressRetryEvent(command.text, command.data))
                    dismiss()
                }
            }

            is ProgressFailureEvent -> {
                lifecycleScope.launch {
                    actionsViewModel.dispatch(command)
                    dismiss()
                }
            }

            is PrintOrders -> {
                // The activity's share view model outlives this dialog; the orders screen opens the chooser.
                val shareViewModel = ViewModelProvider(requireActivity())[batch.ShareViewModel::class.java]
                // Runs in the activity's scope, so printing or saving the PDF continues after this
                // dialog is gone.
                requireActivity().lifecycleScope.launch {
                    // share=false prints the HTML directly. share=true saves a PDF and dispatches
                    // a send intent only when savePdf returns a file; a null result produces
                    // nothing.
                    if (!command.share) {
                        receiptPrinter.printInvoice(command.html, command.title)
                    } else {
                        receiptPrinter.savePdf(command.title, command.html)?.let {
                            val intent = android.content.Intent(android.content.Intent.ACTION_SEND)
                                .putExtra(android.content.Intent.EXTRA_STREAM, app.files.FileUriConverter.toUri(it))
                                .setType("application/pdf")
                            shareViewModel.dispatch(batch.ShareViewModel.ShareEvent(intent))
                        }
                    }
                }
            }
        }
    }

    companion object
}
