/*
 * Presents an order's private admin note, keeping the saved and pending text in a NoteState and
 * reaching the fragment only through a nullable reference. saveNote sends a changed note off the
 * main thread and passes the result or error to the forwarding lambdas. EventBus subscribers then
 * handle the loaded note, an update error and a finished update. Each subscriber ignores events
 * for other order ids. onDestroy unregisters from the default EventBus, so no events arrive after
 * it.
 */
package app.order.privatenote

import app.analytics.Analytics2
import app.delivery.NoteState
import app.mvp.Bindable
import app.orders.actions.ErrorForwardLambda
import app.orders.actions.OrderForwardLambda
import app.orders4.ErrorReporter
import app.orders4.OrdersModel
import app.orders4.ResultPostLambda
import com.ecwid.android.data.orders.api.network.objects.UpdateOrder
import app.search.FeedbackEvent
import app.analytics.ScreenTracker
import app.ui.window.UiMessages
import com.ecwid.android.ui.order.dramevel.view.OrderPrivateNoteFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import orderevents.ErrorMapper
import orderevents.OrderPrivateNoteUpdated
import orderevents.PagingErrorEvent
import orderevents.PaymentStatusEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderPrivateNotePresenter : Bindable<Any> {

    /**
     * OrdersModel is used for more than logging: saveNote also takes its api and calls its
     * fetchPaymentInfo.
     */
    val logger = OrdersModel
    val screen = ScreenTracker("Order Details / Private note")
    val analytics = Analytics2

    val noteState = NoteState()
    /**
     * While this is null, the UI calls are skipped, and the subscribers' order id checks fail for
     * any non-null event id.
     */
    internal var fragment: OrderPrivateNoteFragment? = null

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    // Sends the pending note only when it differs from the saved one
    fun saveNote() {
        // The editor is hidden even when nothing is sent.
        fragment?.hideEditorAndKeyboard()

        val pendingNote = noteState.pending
        // With value "a" and pending "a", or with pending null, no request is made and the
        // progress stays hidden.
        if (pendingNote != null && noteState.value != pendingNote) {
            fragment?.apply {
                setProgressVisible(true)

                // The id is read once, so the request and the error reporter use the same order.
                val orderId = this.orderId
                logger.log.debug(orderId, pendingNote, "setPrivateAdminNote(orderId = {}, privateAdminNote = {})")
                val errorReporter = ErrorReporter(orderId)
                val api = logger.api
                val onSuccess = OrderForwardLambda(ResultPostLambda)
                // Errors are reported against this order id, so the error subscriber can match
                // them.
                val onError = ErrorForwardLambda(errorReporter)
                // The request runs on the io scheduler, results are delivered on the main thread
                // The order as the server now holds it is stored too, so the details show the note.
                Single.fromCallable { api.updateOrder(orderId, UpdateOrder(internal_notes = pendingNote)); logger.fetchPaymentInfo(orderId) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onSuccess(it) }, { onError(it) })
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderPrivateNoteLoaded(event: PaymentStatusEvent) {
        // Only events for the order currently shown are applied.
        if (fragment?.orderId != event.orderId) return

        noteState.value = event.note
        // Marks the note as loaded from the server, as opposed to the default state.
        noteState.isInitialized = true

        fragment?.also {
            it.setNoteValue(noteState.value)
            // Edit mode is entered only after the loaded text is in the field.
            it.enterEditMode()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderPrivateNoteUpdateError(event: PagingErrorEvent) {
        if (fragment?.orderId != event.orderId) return

        fragment?.apply {
            // The progress shown by saveNote is hidden here or in the update handler, whichever
            // event arrives.
            bindState(FeedbackEvent.REJECT)
            setProgressVisible(false)

            UiMessages.showToast(ErrorMapper.map(event))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onOrderPrivateNoteUpdated(event: OrderPrivateNoteUpdated) {
        val order = event.orderDetails.order
        // The order id comes from the returned order details, not from the event itself.
        if (fragment?.orderId != order.orderId) return

        fragment?.also {
            it.setProgressVisible(false)
            it.bindState(FeedbackEvent.CONFIRM)
        }

        with(noteState) {
            // Clearing pending means a second saveNote without new edits sends nothing.
            pending = null
            value = order.privateAdminNotes
            isInitialized = true
        }

        // Tracked only after a successful update for the shown order.
        analytics.trackGlobalEvent("note_changed")
    }
}
