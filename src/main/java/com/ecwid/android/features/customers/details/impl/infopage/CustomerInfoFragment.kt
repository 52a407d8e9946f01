/*
 * Displays one customer's details inside a parent fragment and shares that parent's view model, so
 * it sees the same CustomerDetailsViewState as the parent. createBinding inflates the layout and
 * builds the binding. It fails at once with the id of the first required view it cannot get.
 * setupListeners then routes taps, long presses and switch changes to handler objects that receive
 * this fragment or the view model, and setupViews attaches the contacts list and creates the
 * address map. render turns a state into list contents, field values, enabled buttons and switch
 * positions, while the lifecycle overrides pass each start, resume, pause, stop, destroy and
 * low-memory event on to the shipping address map.
 */
package com.ecwid.android.features.customers.details.impl.infopage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorResources
import com.ecwid.android.general.base.views.OneLineView
import com.ecwid.android.mvvm.BaseMvvmFragment
import com.ecwid.android.ui.widgets.OrderAddressView
import com.ecwid.android.uikit.widgets.IconButton
import com.ecwid.android.uikit.widgets.SilentSwitchCompat
import com.google.android.material.button.MaterialButton
import app.contacts2.ContactActionClickListener
import app.contacts2.ContactCopiedHandler
import app.contacts2.ContactListAdapter
import app.contacts2.MarketingCheckListener
import app.contacts2.NoteClickListener
import app.contacts2.TaxesCheckListener
import app.contacts2.ContactTappedHandler
import app.contacts2.VatIdLongClickListener
import app.customer.ids.CustomerIds
import app.customer.ids.CustomerLayouts
import app.customer5.ContactAction
import app.customer5.CustomerDetailsViewState
import app.customer5.CustomerViewModel
import databinding.FragmentCustomerInfoBinding
import delegates.LazyViewProperty
import io.sentry.hints.o_2
import app.ui.drawables.GroupClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.transition2.ResourceResolver
import strings.StringResources
import views.applyBottomPadding
import views.setViewVisibility
import views.setVisible

class CustomerInfoFragment :
    BaseMvvmFragment<CustomerDetailsViewState, ContactAction, CustomerViewModel, FragmentCustomerInfoBinding>() {

    /**
     * The view model is scoped to the parent fragment, so the parent and its other children get
     * the same instance; requireParentFragment throws IllegalStateException if this fragment is
     * not hosted as a child.
     */
    override val viewModel: CustomerViewModel by viewModel(ownerProducer = { requireParentFragment() })
    /**
     * Public alias of viewModel; the contact list handlers built in setupListeners receive it.
     */
    val vm: CustomerViewModel get() = viewModel

    /**
     * Each view property is nullable and read from the binding by LazyViewProperty, and every use
     * below goes through ?., so a null view simply skips its call.
     */
    private val nestedScrollView: NestedScrollView? by LazyViewProperty { binding: FragmentCustomerInfoBinding -> binding.fragmentCustomerInfoScrollView }

    private val callIconButton: IconButton? by LazyViewProperty { binding: FragmentCustomerInfoBinding -> binding.fragmentCustomerInfoCall }

    private val messageIconButton: IconButton? by LazyViewProperty { binding: FragmentCustomerInfoBinding -> binding.fragmentCustomerInfoMessage }

    private val mailIconButton: IconButton? by LazyViewProperty { binding: FragmentCustomerInfoBinding -> binding.fragmentCustomerInfoMail }

    private val contactsRecyclerView: RecyclerView? by LazyViewProperty { binding: FragmentCustomerInfoBinding -> binding.fragmentCustomerInfoContacts }

    private val vatIdCell: OneLineView? by LazyViewProperty { binding: FragmentCustomerInfoBinding -> binding.fragmentCustomerInfoContactsVatId }

    private val vatIdGroup: Group? by LazyViewProperty { binding: FragmentCustomerInfoBinding -> binding.fragmentCustomerInfoVatIdGroup }

    private val shippingAddressView: OrderAddressView? by LazyViewProperty { binding: FragmentCustomerInfoBinding -> binding.fragmentCustomerInfoShippingAddress }

    private val noteTextView: TextView? by LazyViewProperty { binding: FragmentCustomerInfoBinding -> binding.fragmentCustomerInfoNoteEditText }

    private val marketingSwitch: SilentSwitchCompat? by LazyViewProperty { binding: FragmentCustomerInfoBinding -> binding.fragmentCustomerInfoMarketing }

    private val taxesSwitch: SilentSwitchCompat? by LazyViewProperty { binding: FragmentCustomerInfoBinding -> binding.fragmentCustomerInfoTaxes }

    private val groupCell: OneLineView? by LazyViewProperty { binding: FragmentCustomerInfoBinding -> binding.fragmentCustomerInfoGroup }

    private val addToContactsGroup: Group? by LazyViewProperty { binding: FragmentCustomerInfoBinding -> binding.fragmentCustomerInfoAddToContactsGroup }

    /**
     * The adapter is created once per fragment instance; setupListeners gives it its handlers and
     * render feeds it the contacts list.
     */
    private val contactsAdapter by lazy { ContactListAdapter() }

    /**
     * Resource lookup injected through Koin; render uses it for text colors and fallback strings.
     */
    private val screenResources by inject<ResourceResolver>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCustomerInfoBinding {
        // Inflated with attachToRoot false, so the view is returned unattached and the container
        // only supplies layout params.
        val view = inflater.inflate(CustomerLayouts.fragment_customer_info, container, false)
        // Every view of the layout is required; the id of the first missing one is reported.
        var missingId = CustomerIds.fragment_customer_info_add_to_contacts_button
        run lookup@{
            // The add-to-contacts button and, further down, the note footer are only checked for
            // presence; neither is passed into the binding.
            if ((o_2.a(missingId, view) as MaterialButton?) == null) return@lookup
            missingId = CustomerIds.fragment_customer_info_add_to_contacts_divider
            val addToContactsDividerView = o_2.a<View>(missingId, view) ?: return@lookup
            missingId = CustomerIds.fragment_customer_info_add_to_contacts_group
            val addToContactsGroupView = o_2.a(missingId, view) as Group? ?: return@lookup
            missingId = CustomerIds.fragment_customer_info_call
            val callButton = o_2.a(missingId, view) as IconButton? ?: return@lookup
            missingId = CustomerIds.fragment_customer_info_contacts
            val contactsList = o_2.a(missingId, view) as RecyclerView? ?: return@lookup
            missingId = CustomerIds.fragment_customer_info_contacts_vat_id
            val vatIdView = o_2.a(missingId, view) as OneLineView? ?: return@lookup
            // The inflated root itself is cast to NestedScrollView; a layout whose root is another
            // type ends in ClassCastException here rather than in the missing-view message.
            val root = view as NestedScrollView
            missingId = CustomerIds.fragment_customer_info_group
            val groupView = o_2.a(missingId, view) as OneLineView? ?: return@lookup
            missingId = CustomerIds.fragment_customer_info_mail
            val mailButton = o_2.a(missingId, view) as IconButton? ?: return@lookup
            missingId = CustomerIds.fragment_customer_info_marketing
            val marketingView = o_2.a(missingId, view) as SilentSwitchCompat? ?: return@lookup
            missingId = CustomerIds.fragment_customer_info_message
            val messageButton = o_2.a(missingId, view) as IconButton? ?: return@lookup
            missingId = CustomerIds.fragment_customer_info_note_divider
            val noteDividerView = o_2.a<View>(missingId, view) ?: return@lookup
            missingId = CustomerIds.fragment_customer_info_note_edit_text
            val noteView = o_2.a(missingId, view) as TextView? ?: return@lookup
            missingId = CustomerIds.fragment_customer_info_note_footer
            if ((o_2.a(missingId, view) as TextView?) == null) return@lookup
            missingId = CustomerIds.fragment_customer_info_shipping_address
            val shippingAddress = o_2.a(missingId, view) as OrderAddressView? ?: return@lookup
            missingId = CustomerIds.fragment_customer_info_taxes
            val taxesView = o_2.a(missingId, view) as SilentSwitchCompat? ?: return@lookup
            missingId = CustomerIds.fragment_customer_info_vat_id_divider
            val vatIdDividerView = o_2.a<View>(missingId, view) ?: return@lookup
            missingId = CustomerIds.fragment_customer_info_vat_id_group
            val vatIdGroupView = o_2.a(missingId, view) as Group? ?: return@lookup
            // Because run is inline, this return leaves createBinding itself, so the throw after
            // the block is reached only when some lookup returned null. The same root is passed
            // both as the binding root and as the scroll view.
            return FragmentCustomerInfoBinding(
                root,
                addToContactsDividerView,
                addToContactsGroupView,
                callButton,
                contactsList,
                vatIdView,
                root,
                groupView,
                mailButton,
                marketingView,
                messageButton,
                noteDividerView,
                noteView,
                shippingAddress,
                taxesView,
                vatIdDividerView,
                vatIdGroupView,
            )
        }
        // getResourceName gives the full resource name for the id, for example package:id/name,
        // which is more readable in the crash message than the raw integer.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupListeners(binding: FragmentCustomerInfoBinding) {
        // The contact list handlers talk to the view model directly, while the cell and switch
        // listeners below receive the fragment.
        contactsAdapter.onContactTapped = ContactTappedHandler(vm)
        contactsAdapter.onContactCopied = ContactCopiedHandler(vm)
        vatIdCell?.setOnLongClickListener(VatIdLongClickListener(this))
        noteTextView?.setOnClickListener(NoteClickListener(this))

        groupCell?.setOnClickListener(GroupClickListener(this, 1))
        marketingSwitch?.setOnCheckedChangeListener(MarketingCheckListener(this))
        taxesSwitch?.setOnCheckedChangeListener(TaxesCheckListener(this))

        // Each contact button is paired with its method so one loop installs the listeners; a null
        // button is skipped.
        val contactButtons = listOf(
            callIconButton to CustomerDetailsViewState.ContactMethod.CALL,
            messageIconButton to CustomerDetailsViewState.ContactMethod.MESSAGE,
            mailIconButton to CustomerDetailsViewState.ContactMethod.EMAIL,
        )
        for ((button, method) in contactButtons) {
            button?.setOnClickListener(ContactActionClickListener(this, method))
        }
    }

    override fun setupViews(savedInstanceState: Bundle?, binding: FragmentCustomerInfoBinding) {
        nestedScrollView?.applyBottomPadding()

        contactsRecyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = contactsAdapter
        }

        // When there is no saved state an empty Bundle is passed, so createMap never receives
        // null.
        shippingAddressView?.createMap(savedInstanceState ?: Bundle())

        // render never changes this group, so the add-to-contacts views stay hidden for the life
        // of the view.
        addToContactsGroup?.let { setViewVisibility(View.GONE, it) }
    }

    override fun render(newState: CustomerDetailsViewState) {
        contactsAdapter.submitList(newState.contacts)

        // A blank or null phone, for example " ", gives false, which disables both call and
        // message; only the mail button depends on the email.
        val hasContactNumbers = !newState.primaryPhone.isNullOrBlank()
        callIconButton?.isEnabled = hasContactNumbers
        messageIconButton?.isEnabled = hasContactNumbers
        mailIconButton?.isEnabled = !newState.email.isNullOrBlank()

        val vatId = newState.customer?.taxId
        // The VAT row shows only for a non-blank tax id, but the cell still receives the raw
        // value, including null or blank.
        vatIdGroup?.setVisible(!vatId.isNullOrBlank())
        vatIdCell?.setValueText(newState.customer?.taxId, null)

        val shippingAddressInfo = newState.formattedPersonInfo
        // With blank address info the view is hidden and its text and coordinates are left
        // unassigned, so they keep whatever an earlier state set.
        shippingAddressView?.setVisible(!shippingAddressInfo.isNullOrBlank())
        if (!shippingAddressInfo.isNullOrBlank()) {
            shippingAddressView?.addressText = shippingAddressInfo
            shippingAddressView?.mapCoordinates = newState.defaultAddressCoordinates
        }

        val note = newState.customer?.privateAdminNotes
        // A real note is shown in the primary label color. Otherwise, including a blank or
        // whitespace-only note, the placeholder string is shown in the secondary color.
        if (!note.isNullOrBlank()) {
            noteTextView?.text = note
            noteTextView?.setTextColor(screenResources.getColor(ColorResources.u2_label_primary))
        } else {
            noteTextView?.text = screenResources.getString(StringResources.NewCustomers_StaffNotes_Placeholder)
            noteTextView?.setTextColor(screenResources.getColor(ColorResources.u2_label_secondary))
        }

        // A missing customer or a null flag turns the switch off.
        marketingSwitch?.setCheckedSilently(newState.customer?.acceptMarketing ?: false)
        taxesSwitch?.setCheckedSilently(newState.customer?.taxExempt ?: false)
        // The fallback text is used when the customer, its group or the group's customName is
        // null.
        val groupText = newState.customer?.group?.customName
            ?: screenResources.getString(StringResources.NewCustomers_CustomerGroup_NoGroup)
        groupCell?.setValueText(groupText, null)
    }

    /**
     * Every ContactAction command is accepted and ignored here.
     */
    override fun handleCommand(command: ContactAction) = Unit

    fun setUpToolbar() {}

    /**
     * The map's start, resume, pause, stop and destroy calls mirror the fragment's lifecycle, so
     * the map is only active while the fragment is.
     */
    override fun onStartLegacy() {
        shippingAddressView?.startMap()
    }

    override fun onStopLegacy() {
        shippingAddressView?.stopMap()
    }

    override fun onResume() {
        super.onResume()
        shippingAddressView?.resumeMap()
    }

    /**
     * Pausing the map before super.onPause mirrors onResume, which resumes it after
     * super.onResume.
     */
    override fun onPause() {
        shippingAddressView?.pauseMap()
        super.onPause()
    }

    /**
     * The map is destroyed before super.onDestroyView runs, while the view is still present.
     */
    override fun onDestroyView() {
        shippingAddressView?.destroyMap()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        shippingAddressView?.notifyLowMemory()
    }

}
