/*
 * Builds and runs a screen for editing an order address. It inflates a card layout and adds name,
 * street, city, state, postal and country widgets to a section, in the order given by
 * AddressFormatter.parseTokens(). Field changes, focus, editor actions and button clicks are all
 * routed to the OrderAddressPresenter it owns. The address and its shipping or billing type come
 * from fragment arguments, with an empty address and SHIPPING as fallbacks. In onStart the
 * presenter receives this fragment, is registered with EventBus and fills the form only while its
 * state is still empty; onStop unregisters it.
 */
package com.ecwid.android.ui.order.address.view

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.ecwid.android.data.address.objects.Location
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.orders.model.events.OrderAddress
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.SectionHeaderWidget
import com.ecwid.android.uikit.widgets.dropdown.DropdownWidget
import com.ecwid.android.uikit.widgets.editwidgets.EditTextWidget
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2
import com.google.android.material.button.MaterialButton
import ce.FocusHelper
import app.order.address.CancelButtonHandler
import app.search.ButtonBinder
import app.search.FeedbackEvent
import app.search.OrdersListView
import app.ui.window.KeyboardUtils
import hg.StringResources
import app.api.AnalyticsTracker
import io.sentry.hints.o_2
import app.di10.AppResources
import app.categories4.CategoryFilterRef
import app.categories4.FragmentClickListener
import app.categories4.OrderAddressActionRef
import app.categories4.PhoneCategoryHandler
import app.categories4.StateChangeHandler
import app.categories4.ZipCodeOrderFilter
import app.product.stock.DropdownClickListener
import org.greenrobot.eventbus.EventBus
import app.views.ViewUtils
import app.address.format.AddressFormatter
import features.order.address.R
import x50.OrderAddressType
import xp.AddressViewsHolder
import order.address.presenter.OrderAddressPresenter
import arguments.ArgumentDelegate
import yb0.EnumArgumentDelegate
import orderaddress.AddressSaveAction
import orderaddress.DoneKeyListener

/**
 * Fragment whose views are built in createBinding and copied into fields by bindViews. The
 * optional address widgets are created in setupViews and kept across view recreation;
 * onDestroyView detaches them so they can be added to the new section again.
 */
class OrderAddressFragment : BaseViewBindingFragmentTemplate<AddressViewsHolder>(),
    OrdersListView {

    lateinit var sectionHeader: SectionHeaderWidget
    lateinit var container: LinearLayout
    /**
     * Nullable because each of these widgets exists only once setupViews has seen its token; every
     * use goes through a safe call, so a missing token leaves that field out silently.
     */
    var nameInput: EditTextWidget? = null
    var streetInput: EditTextWidget? = null
    var cityInput: EditTextWidget? = null
    var stateDropdown: DropdownWidget? = null
    var stateInput: EditTextWidget? = null
    var postalInput: EditTextWidget? = null
    var countryDropdown: DropdownWidget? = null
    /**
     * Unlike the token-driven fields, the phone field always comes from the inflated layout, so it
     * is lateinit rather than nullable.
     */
    lateinit var phoneInput: EditTextWidget
    /**
     * Filled from the holder's deleteButton, which createBinding looks up by the
     * fragment_order_address_button_widget_delete ID.
     */
    lateinit var saveButton: MaterialButton
    lateinit var cardWidget: CardWidget
    /**
     * Created once per fragment instance, so its state outlives onStop/onStart cycles of the same
     * fragment.
     */
    @JvmField
    val presenter = OrderAddressPresenter()

    /**
     * Inflates without attaching to the parent, then looks up each required child by ID and throws
     * NullPointerException naming the resource if one is absent.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AddressViewsHolder {
        val views = inflater.inflate(R.layout.fragment_order_address, container, false)

        val deviderRight = o_2.a(R.id.fragment_order_address_button_widget_delete, views) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: ${views.resources.getResourceName(R.id.fragment_order_address_button_widget_delete)}")

        // The layout root must itself be a CardWidget; it is passed in two positions of the
        // holder.
        val name = views as CardWidget

        val postal = o_2.a(R.id.fragment_order_address_edit_text_widget_phone, views) as EditTextWidget?
            ?: throw NullPointerException("Missing required view with ID: ${views.resources.getResourceName(R.id.fragment_order_address_edit_text_widget_phone)}")

        val country = o_2.a(R.id.fragment_order_address_section, views) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${views.resources.getResourceName(R.id.fragment_order_address_section)}")

        val state = o_2.a(R.id.fragment_order_address_section_header_widget_address_header, views) as SectionHeaderWidget?
            ?: throw NullPointerException("Missing required view with ID: ${views.resources.getResourceName(R.id.fragment_order_address_section_header_widget_address_header)}")

        return AddressViewsHolder(name, deviderRight, name, postal, country, state)
    }

    /**
     * Must run before setupListeners, onStart and the other methods that read these lateinit
     * fields, or they throw UninitializedPropertyAccessException.
     */
    override fun bindViews(binding: AddressViewsHolder) {
        sectionHeader = binding.sectionHeader
        container = binding.section
        phoneInput = binding.phoneInput
        saveButton = binding.deleteButton
        cardWidget = binding.cardWidget
    }

    override fun setupListeners(binding: AddressViewsHolder) {
        // Local copy so every lambda below captures the same presenter value.
        val presenter = presenter

        cardWidget.setOnBackClickListener { presenter.onBackButtonClick() }
        cardWidget.setOnEditorCancelClickListener(CancelButtonHandler(presenter))
        cardWidget.setOnEditorDoneClickListener { presenter.onSaveButtonClick() }

        stateDropdown?.setOnClickListener(DropdownClickListener(presenter, 1))

        countryDropdown?.setOnClickListener { AddressSaveAction(presenter)() }

        // Pairs each text widget with its value callback; a widget that is still null at this
        // point gets no listeners, because each setter is called through a safe call.
        listOf(
            nameInput to { it: String -> presenter.onNameChanged(it) },
            streetInput to { it: String -> presenter.onAddressChanged(it) },
            cityInput to CategoryFilterRef(presenter, 1),
            postalInput to ZipCodeOrderFilter(presenter, 2),
            phoneInput to PhoneCategoryHandler(presenter, 1),
            stateInput to StateChangeHandler(presenter, 1),
        ).forEach { (widget, callback) ->
            widget?.setValueChangeListener { callback(it) }
            // Every listed field shares the same focus-gain action and the same DoneKeyListener,
            // regardless of which field it is.
            widget?.setFocusGainListener { OrderAddressActionRef(presenter, 2)() }
            widget?.setOnEditorActionListener(DoneKeyListener(presenter))
        }

        // The save button's listener receives the fragment itself rather than the presenter.
        saveButton.setOnClickListener(FragmentClickListener(this, 1))
    }

    override fun setupViews(savedInstanceState: Bundle?, binding: AddressViewsHolder) {
        // Only the two known address types set a header title; any other value leaves the header
        // text unchanged.
        when (addressType) {
            OrderAddressType.SHIPPING -> sectionHeader.setText(StringResources.order_shipping_address)
            OrderAddressType.BILLING -> sectionHeader.setText(StringResources.order_billing_address)
            else -> Unit
        }

        // The section's field order follows this token list, and tokens not handled below add
        // nothing. Each token should appear at most once, because adding the same widget to
        // container twice throws IllegalStateException.
        val tokens = AddressFormatter.parseTokens()
        tokens.forEach {
            when (it) {
                AddressFormatter.AddressToken.NAME -> {
                    // Reuses the widget kept from an earlier view; onDestroyView already detached
                    // it, so adding it to the new container is allowed.
                    val widget = nameInput ?: inflateEditTextWidget(
                        StringResources.order_full_name,
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS,
                        AddressFormatter.AddressToken.NAME
                    )
                    nameInput = widget
                    container.addView(widget)
                }
                AddressFormatter.AddressToken.COUNTRY_NAME -> {
                    val widget = countryDropdown ?: inflateDropdownWidget(
                        title = StringResources.order_country,
                        token = AddressFormatter.AddressToken.COUNTRY_NAME
                    )
                    countryDropdown = widget
                    container.addView(widget)
                }
                AddressFormatter.AddressToken.STREET -> {
                    val widget = streetInput ?: inflateEditTextWidget(
                        StringResources.order_address,
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
                        AddressFormatter.AddressToken.STREET
                    )
                    streetInput = widget
                    container.addView(widget)
                }
                AddressFormatter.AddressToken.CITY -> {
                    val widget = cityInput ?: inflateEditTextWidget(
                        StringResources.order_city,
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
                        AddressFormatter.AddressToken.CITY,
                    )
                    cityInput = widget
                    container.addView(widget)
                }
                AddressFormatter.AddressToken.STATE_NAME -> {
                    // Both the state dropdown and the free-text state field are added;
                    // their visibility is switched by the location's region type.
                    val dropdown = stateDropdown ?: inflateDropdownWidget(
                        title = StringResources.order_state,
                        token = null
                    )
                    stateDropdown = dropdown

                    val input = stateInput ?: inflateEditTextWidget(
                        StringResources.order_state,
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
                        AddressFormatter.AddressToken.STATE_NAME,
                    )
                    stateInput = input

                    container.addView(dropdown)
                    container.addView(input)
                }
                AddressFormatter.AddressToken.POSTAL -> {
                    // Uses a text input type, not a number type, so postal codes containing
                    // letters can be entered.
                    val widget = postalInput ?: inflateEditTextWidget(
                        StringResources.order_zip,
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
                        AddressFormatter.AddressToken.POSTAL,
                    )
                    postalInput = widget
                    container.addView(widget)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Builds a dropdown in code with a title from AppResources and the NEW_SCREEN menu type; the
     * token is stored as its tag only when one is given.
     */
    private fun inflateDropdownWidget(
        @StringRes title: Int,
        token: AddressFormatter.AddressToken?,
    ): DropdownWidget {
        return DropdownWidget(requireContext()).apply {
            setTitle(AppResources.resources.getString(title))
            setMenuType(DropdownWidget.MenuType.NEW_SCREEN)
            if (token != null) {
                tag = token
            }
            // Widgets built in code have no ID from the layout, so each one gets a unique runtime
            // ID.
            id = View.generateViewId()
        }
    }

    /**
     * Builds a text field in code with the given hint and input type, tagged with its token.
     */
    private fun inflateEditTextWidget(
        @StringRes hint: Int,
        inputType: Int,
        token: AddressFormatter.AddressToken,
    ): EditTextWidget {
        return EditTextWidget(requireContext()).apply {
            setHint(AppResources.resources.getString(hint))
            setInputType(inputType)
            tag = token
            id = View.generateViewId()
        }
    }

    /**
     * Both values come from fragment arguments under these keys and may be absent.
     */
    private val argOrderAddress: OrderAddress? by ArgumentDelegate("key_order_address")
    private val argAddressType: OrderAddressType? by EnumArgumentDelegate("key_order_address_type")

    /**
     * With no argument this yields an empty address, which matches the empty value that onStart
     * compares against.
     */
    internal val orderAddress: OrderAddress
        get() = argOrderAddress ?: OrderAddress("", Location.empty(), "")

    internal val addressType: OrderAddressType
        get() = argAddressType ?: OrderAddressType.SHIPPING

    /**
     * Hides the card's editor, clears focus within this fragment, then passes the hosting activity
     * to a further call.
     */
    fun dismissEditor() {
        cardWidget.hideEditor()
        FocusHelper.clearFocus(this)
        z0_2.a(requireActivity())
    }

    fun hideProgress() {
        cardWidget.setProgressVisibility(false)
    }


    /**
     * Detaches the kept field widgets from the old section so setupViews can add them to the next
     * one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        container.removeAllViews()
    }

    /**
     * Flushes the screen tracker first. If the fragment's editor is visible it saves pending
     * changes; otherwise it records an analytics event. A null fragment or card counts as no
     * visible editor.
     */
    override fun setupLayout() {
        presenter.apply {
            screenTracker.flush()

            if (fragment?.cardWidget?.isEditorVisible ?: false) {
                saveIfChanged()

            } else {
                AnalyticsTracker.track()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        presenter.apply {
            fragment = this@OrderAddressFragment
            // Inside apply, this refers to the presenter, so the presenter is what subscribes to
            // events; onStop undoes this through presenter.unregister().
            EventBus.getDefault().register(this)

            // Example: on the first start both addresses are empty, so the form is filled from the
            // arguments. After onStop and a later onStart, editingAddress is no longer empty, so
            // the user's edits stay on screen.
            with(state) {
                // Only fill the form while nothing has been loaded or edited yet
                if (sourceAddress != OrderAddress("", Location.empty(), "") ||
                    editingAddress != OrderAddress("", Location.empty(), "")
                ) {
                    return@with
                }

                val address = this@OrderAddressFragment.orderAddress
                sourceAddress = address
                // copy() makes sourceAddress and editingAddress separate objects, so updating one
                // object leaves the other unchanged.
                editingAddress = address.copy()
                fragment?.let { screen ->
                    screen.nameInput?.setText(address.name)
                    screen.phoneInput.setText(address.phone)
                    val location = address.location
                    screen.streetInput?.setText(location?.street)
                    screen.cityInput?.setText(location?.city)
                    screen.postalInput?.setText(location?.postalCode)
                    // Visibility changes only when a region type is present; with a null location
                    // or region type, both state widgets keep their current visibility.
                    location?.getRegionType()?.let { regionType ->
                        screen.stateDropdown?.let {
                            ViewUtils.setVisible(it, regionType == Location.RegionType.PREDEFINED_REGIONS)
                        }
                        screen.stateInput?.let {
                            ViewUtils.setVisible(it, regionType == Location.RegionType.ARBITRARY_REGIONS)
                        }
                    }
                    // Any value other than PREDEFINED_REGIONS, including null, sends the region
                    // name to the free-text field. Example: an ARBITRARY_REGIONS location fills
                    // stateInput, not the dropdown.
                    val isPredefined = location?.getRegionType() == Location.RegionType.PREDEFINED_REGIONS
                    val stateName = location?.getRegionDisplayName()
                    if (isPredefined) {
                        screen.stateDropdown?.setText(stateName)
                    } else {
                        screen.stateInput?.setText(stateName)
                    }
                    screen.countryDropdown?.setText(location?.getCountryName())
                }
            }
        }

        // Runs on every start, including the ones where the form was not refilled.
        KeyboardUtils.hideKeyboard(this@OrderAddressFragment)
    }

    override fun onStop() {
        // The presenter is unregistered before the base class stops, the reverse of the order used
        // in onStart.
        presenter.unregister()
        super.onStop()
    }

    /**
     * Delegates to ButtonBinder, which takes the card widget and the given listener.
     */
    override fun setCardListener(listener: FeedbackEvent) {
        ButtonBinder.bind(cardWidget, listener)
    }

    companion object
}
