/*
 * Mode 0 puts the gallery into selection mode. It gives long-press feedback and clears
 * pendingRequests. It hides the add button, shows the editor and enables selection on the
 * uploading-images adapter with a full refresh. Any other mode posts PaymentStatusSelected with
 * the status selected in the view model state of SelectOrdersListPaymentStatusFragment, if there
 * is one.
 */
package com.ecwid.android.ui.product.gallery

import app.search.ButtonBinder
import app.search.FeedbackEvent
import com.ecwid.android.ui.orders.selectorders.status.payment.SelectOrdersListPaymentStatusFragment
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import daldevo.PaymentStatusSelected

/**
 * The template must be the fragment subtype that the mode expects, or the cast fails.
 */
class SelectionResetAction(private val template: BaseViewBindingFragmentTemplate<*>, private val mode: Int) : () -> Unit {
	// ===============================================================================================================
	//
	// Interface: () -> Unit
	//
	// ===============================================================================================================

	override fun invoke() {
		when (mode) {
			0 -> {
                val template = this.template as ProductGalleryFragment

                val recyclerView = template.imagesRecyclerView

                ButtonBinder.performFeedback(recyclerView, FeedbackEvent.LONG_PRESS)

                val presenter = template.presenter

                // Clearing first means selection mode starts empty even if ids were left from an
                // earlier session.
                presenter.pendingRequests.clear()

                val galleryFragment = presenter.galleryFragment
                if (galleryFragment != null) {
                    galleryFragment.fabAddImage.hide()

                    val itemEditorView = galleryFragment.cardWidget
                    itemEditorView.showEditor()

                    val uploadingImagesAdapter = galleryFragment.uploadingImagesAdapter
                    uploadingImagesAdapter.isSelectionEnabled = true
                    // A full refresh makes every item redraw with selection enabled.
                    uploadingImagesAdapter.notifyDataSetChanged()
                }
            }
            else -> {
                val fragment_template = this.template as SelectOrdersListPaymentStatusFragment

                val store = fragment_template.viewModel

                val state = store.state

                val status = state.selectedStatus

                // With no selected status, no command is posted and nothing happens.
                if (status != null) {
                    val intent = PaymentStatusSelected(status)
                    store.postCommand(intent)
                }
            }
		}
	}
}
