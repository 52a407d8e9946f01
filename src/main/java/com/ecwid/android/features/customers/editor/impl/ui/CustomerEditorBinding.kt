/*
 * A hand-written ViewBinding for the customer editor. The caller finds each view and passes it in,
 * and the binding only holds these references; it looks nothing up and checks nothing itself.
 */
package com.ecwid.android.features.customers.editor.impl.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.general.base.views.OneLineEditView
import com.ecwid.android.general.base.views.OneLineView
import com.ecwid.android.general.base.views.SectionWithLinearContentView
import com.ecwid.android.uikit.widgets.SilentSwitchCompat
import com.google.android.material.button.MaterialButton

/**
 * Typed handles to the customer editor's views (fragment_customer_editor); the card widget is the root.
 */
class CustomerEditorBinding(
    val cardView: CardWidget,
    val addAddressButton: MaterialButton,
    val addContactButton: MaterialButton,
    val contactsContainer: LinearLayout,
    val deleteCustomerButton: MaterialButton,
    val deleteCustomerDivider: View,
    val emailEditView: OneLineEditView,
    val emailErrorTextView: TextView,
    val emailErrorDivider: View,
    val emailHintTextView: TextView,
    val emailHintDivider: View,
    val gdprLink: TextView,
    val groupCell: OneLineView,
    val marketingSwitch: SilentSwitchCompat,
    val nameEditView: OneLineEditView,
    val privateNoteEditText: OneLineEditView,
    val privateNoteEditTextOverlayView: View,
    val phoneEditView: OneLineEditView,
    val shippingAddressContainer: SectionWithLinearContentView,
    val shippingAddressAddDivider: View,
    val taxesSwitch: SilentSwitchCompat,
) : ViewBinding {
    /**
     * The card widget is returned as the root, so the caller must pass the view the layout was
     * inflated as; every other handle is expected to lie inside it.
     */
    override fun getRoot(): View = cardView
}
