/*
 * Hosts the private note editor for one discount coupon, whose id travels in the fragment
 * arguments and seeds a lazily created presenter. The fragment serves as the presenter's view:
 * card widget and edit text callbacks forward to the presenter. The presenter drives the screen
 * back through startEditing, finishEditing, the progress calls and render. onStart attaches the
 * view, registers the presenter on the default event bus and loads the view state when none
 * exists, while onStop asks the presenter to unsubscribe from the bus.
 */
package com.ecwid.android.melmevel.privatenote.view

import android.view.LayoutInflater
import android.view.ViewGroup
import bindings.FragmentDiscountPrivateNoteBinding
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.editwidgets.EditTextWidget
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2
import core.R
import delegates.ViewBindingProperty
import org.greenrobot.eventbus.EventBus as MessageBus
import io.sentry.hints.o_2
import keyboard.KeyboardUtils
import kotlinx.coroutines.launch
import privatenote.PrivateNoteScreenPresenter
import privatenotecontract.PrivateNoteScreenContract
import widgets.PrivateNoteScreenProperties
import widgets.applyProperties
import widgets.observeLayoutGlobalChanged

/**
 * Screen with a card widget that holds an edit text widget for the private note
 * of a discount coupon.
 */
class DiscountCouponPrivateNoteFragment :
    BaseViewBindingFragmentTemplate<FragmentDiscountPrivateNoteBinding>(), PrivateNoteScreenContract.View {

    val cardWidget: CardWidget? by ViewBindingProperty { binding: FragmentDiscountPrivateNoteBinding ->
        binding.cardWidget
    }

    val privateNoteEditTextWidget: EditTextWidget? by ViewBindingProperty { binding: FragmentDiscountPrivateNoteBinding ->
        binding.fragmentDiscountCouponEditTextWidgetPrivateNote
    }

    /**
     * requireArguments throws when the fragment has no arguments, and getLong yields 0 for a
     * missing key, so the fragment should be created through newInstance.
     */
    val presenter by lazy { PrivateNoteScreenPresenter(requireArguments().getLong(ARG_COUPON_ID)) }

    companion object {

        private const val ARG_COUPON_ID = "coupon_id"

        fun newInstance(couponId: Long) = DiscountCouponPrivateNoteFragment().apply {
            arguments = android.os.Bundle().apply { putLong(ARG_COUPON_ID, couponId) }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentDiscountPrivateNoteBinding {
        // Inflates without attaching to the container, then requires the edit text widget. If it
        // is absent, the thrown error names the missing resource. The root view is cast to
        // CardWidget and passed as both the root and the card of the binding.
        val view = inflater.inflate(R.layout.fragment_discount_private_note, container, false)
        val editTextWidgetId = R.id.fragment_discount_coupon_edit_text_widget_private_note
        val editTextWidget = o_2.a(editTextWidgetId, view) as EditTextWidget?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(editTextWidgetId)
            )
        val rootCardWidget = view as CardWidget
        return FragmentDiscountPrivateNoteBinding(rootCardWidget, editTextWidget, rootCardWidget)
    }

    override fun bindViews(binding: FragmentDiscountPrivateNoteBinding) {

        cardWidget?.apply {

            setOnBackClickListener {

                presenter.onBackClicked()
            }

            setOnEditorCancelClickListener {

                presenter.onEditorCancelClicked()
            }

            setOnEditorDoneClickListener {

                presenter.onEditorDoneClicked()
            }
        }

        privateNoteEditTextWidget?.apply {

            setFocusGainListener {
                presenter.onFocusGained()
            }
        }
    }

    override fun setupLayout() = presenter.onBackClicked()

    override fun initViews(binding: FragmentDiscountPrivateNoteBinding) {

        // Reading the lazy presenter creates it before tracking.
        presenter.run {
            screen.track(R.string.coupon_private_note)
        }
    }

    override fun startEditing() {

        cardWidget?.showEditor()

        privateNoteEditTextWidget?.requestFocus()

        privateNoteEditTextWidget?.run {

            // The keyboard is shown only after a layout change is observed. The widget is read
            // again inside the callback because the bound view can be null by then.
            observeLayoutGlobalChanged {

                privateNoteEditTextWidget?.let {
                    KeyboardUtils.showKeyboard(it)
                }
            }
        }
    }

    override fun finishEditing() {

        KeyboardUtils.hideKeyboard(privateNoteEditTextWidget)

        // Runs after the keyboard is hidden and before the editor is closed, keeping the order in
        // which the editing UI is torn down.
        z0_2.a(requireActivity())

        cardWidget?.hideEditor()
    }

    override fun showProgress() {

        cardWidget?.setProgressVisibility(true)
    }

    override fun hideProgress() {

        cardWidget?.setProgressVisibility(false)
    }

    override fun render(properties: PrivateNoteScreenProperties) {

        cardWidget?.applyProperties(properties)
    }

    override fun onStart() {
        super.onStart()

        presenter.apply {

            injectView(this@DiscountCouponPrivateNoteFragment)
            // Inside apply, this refers to the presenter, so the presenter rather than the
            // fragment is registered on the default event bus.
            MessageBus.getDefault().register(this)

            // The view state is loaded only once per presenter.
            if (viewState == null) {
                // The load runs in the presenter's scope. If that scope is null, no view state is
                // loaded on this start.
                scope?.launch {
                    loadViewState(this@DiscountCouponPrivateNoteFragment)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()

        // Bus unsubscription is left to the presenter, pairing with the registration made in
        // onStart.
        presenter.unSubscribeBus()
    }
}
