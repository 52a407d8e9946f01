/*
 * Shows an order's private note inside a card widget and lets the user edit it, while all
 * decisions are left to a presenter. createBinding inflates the layout and checks that the note
 * field and section views exist, and bindViews then stores them in lateinit fields. setupListeners
 * hands the card's back, cancel and done buttons and the field's focus and text events to
 * presenter action objects. onStartLegacy attaches the presenter and loads the order only while
 * the note is not loaded yet. The presenter later calls back setNoteValue, setProgressVisible,
 * enterEditMode and hideEditorAndKeyboard, so bindViews must run before any of them.
 */
package com.ecwid.android.ui.order.dramevel.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.general.base.views.OneLineEditView
import com.ecwid.android.general.base.views.SectionWithLinearContentView
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2
import core.LayoutIds
import app.di10.ViewIds
import databinding.OrderPrivateNoteBinding
import app.search.ButtonBinder
import app.search.FeedbackEvent
import app.search.OrdersListView
import io.sentry.hints.o_2
import keyboard.KeyboardUtils
import androidx.viewbinding.ViewBinding as a_2
import app.api.AnalyticsTracker
import app.orders4.OrdersModel
import app.orders4.PostPaymentStatusEventLambda
import app.order.privatenote.OrderPrivateNotePresenter
import dramevel.PrivateNoteCancelAction
import dramevel.PrivateNoteDoneAction
import dramevel.PrivateNoteExitAction
import dramevel.PrivateNoteRefreshAction
import dramevel.PrivateNoteTextSetter
import softinput.SoftInputUtils
import um0.c_2

internal class OrderPrivateNoteFragment : BaseViewBindingFragmentTemplate<a_2> (), OrdersListView {

    internal lateinit var cardWidget: CardWidget
    private lateinit var sectionView: SectionWithLinearContentView
    private lateinit var noteEditView: OneLineEditView
    private val presenter = OrderPrivateNotePresenter()

    /**
     * Falls back to "0" when the arguments lack "order_id"; requireArguments throws if the
     * fragment has no arguments at all.
     */
    val orderId: String
        get() = requireArguments().getString("order_id", "0")

    //
    //  LIFECYCLE

    override fun onPause() {
        super.onPause()
        SoftInputUtils.hide(this)
    }

    override fun onStartLegacy() {
        // The presenter gets its back-reference first, because setupLayout later reads the card
        // widget through presenter.fragment.
        presenter.fragment = this
        c_2.b().j(presenter)

        val noteState = presenter.noteState
        // A note that is already loaded is kept, so a stop and start cycle does not fetch the
        // order again.
        if (noteState.isLoaded) return

        val orderId = this.orderId
        val callback = PostPaymentStatusEventLambda(orderId)
        // The callback is built from the same id, so the result is tied to the order that was
        // requested.
        OrdersModel.ordersRepository.loadOrder(orderId, callback)
    }

    override fun bindState(event: FeedbackEvent) {
        ButtonBinder.bind(cardWidget, event)
    }

    override fun onStopLegacy() {
        // Runs on every stop, which pairs it with the attach step in onStartLegacy; each restart
        // attaches the presenter again.
        presenter.onDestroy()
    }

    //
    //  UI SETUP

    override fun bindViews(viewBinding: a_2) {
        // The cast throws ClassCastException if the binding did not come from createBinding.
        viewBinding as OrderPrivateNoteBinding

        cardWidget = viewBinding.cardWidget
        sectionView = viewBinding.sectionView
        noteEditView = viewBinding.noteEditView
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): a_2 {
        val view = inflater.inflate(
            LayoutIds.fragment_order_private_note,
            parent,
            false,
        )

        // The root itself is the card widget, which is why it is passed twice to the binding
        // constructor.
        view as CardWidget
        // Holds the id of the child view looked up last, reported if it is missing
        var missingId = ViewIds.fragment_order_private_note_edit_text_view
        // The section is looked up only after the edit view is found, so missingId always names
        // the first view that is absent.
        val noteEditView = o_2.a(missingId, view) as OneLineEditView?
        if (noteEditView != null) {
            missingId = ViewIds.fragment_order_private_note_section
            val sectionView = o_2.a(missingId, view) as SectionWithLinearContentView?
            if (sectionView != null) {
                return OrderPrivateNoteBinding(view, view, noteEditView, sectionView)
            }
        }
        // For example, if the edit view is found but the section is not, missingId still holds the
        // section id, and the message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupListeners(viewBinding: a_2) {
        viewBinding as OrderPrivateNoteBinding

        cardWidget.setOnBackClickListener(PrivateNoteExitAction(presenter))
        cardWidget.setOnEditorCancelClickListener(PrivateNoteCancelAction(presenter))
        cardWidget.setOnEditorDoneClickListener(PrivateNoteDoneAction(presenter))
        // Gaining focus triggers a refresh through the presenter, and every text change is pushed
        // to it.
        noteEditView.onFocusGain = PrivateNoteRefreshAction(presenter)
        noteEditView.onTextChangedListener = PrivateNoteTextSetter(presenter)
    }
    override fun setupContent(bundle: Bundle?, viewBinding: a_2) {
        noteEditView.setAccessibilityLabel(sectionView)
    }

    override fun setupLayout() {
        presenter.screen.logClosed()

        // This is false when presenter.fragment is null or the editor is hidden; an open editor
        // saves the note, and otherwise only the back press is tracked.
        val editorVisible = presenter.fragment?.cardWidget?.isEditorVisible == true
        if (editorVisible) {
            presenter.saveNote()
        } else {
            AnalyticsTracker.trackBackPressed()
        }
    }

    //
    //  FUNCTIONALITY

    fun setNoteValue(text: String?) {
        // A null note is shown as an empty field.
        noteEditView.value = text.orEmpty()
    }

    fun setProgressVisible(visible: Boolean) {
        cardWidget.setProgressVisibility(visible)
    }

    fun hideEditorAndKeyboard() {
        cardWidget.hideEditor()
        KeyboardUtils.hideKeyboard(this)
        z0_2.a(requireActivity())
    }

    /**
     * The editor is shown before the field takes focus, and focus comes before the keyboard, so
     * the keyboard targets the note field.
     */
    fun enterEditMode() {
        cardWidget.showEditor()
        noteEditView.requestFocus()
        KeyboardUtils.showKeyboard(noteEditView)
    }
}
