/*
 * Keeps an order address screen in step with a saved and a draft address held in state, and posts
 * OrderAddressUpdated on the default EventBus when the draft is committed. UI callbacks hand off
 * to action objects. saveIfChanged compares draft with saved field by field and calls bindAddress,
 * which publishes the draft, makes it the saved copy and fills the fragment's inputs. Main-thread
 * subscribers react to update, delete and error events by refreshing the inputs, hiding progress
 * and setting the card listener. Sticky country and region picks edit the draft and commit it at
 * once.
 */
package order.address.presenter

import app.analytics.ScreenTracker
import app.presenter.Bindable
import app.selection.CountrySelectPresenter.CountrySelectedEvent
import app.selection.StateSelectPresenter.RegionSelectedEvent
import app.tracking.AddressTracker
import app.search.FeedbackEvent as CardAction
import toasts.showToast
import app.views.setVisible
import com.ecwid.android.data.address.objects.Location
import com.ecwid.android.orders.model.events.OrderAddress
import com.ecwid.android.ui.order.address.view.OrderAddressFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import orderevents.OrderAddressDeleted
import orderevents.OrderAddressUpdateError
import orderevents.OrderAddressUpdated
import orderevents.toMessage
import orderaddress.AddressSaveAction
import orderaddress.DoneAction
import orderaddress.LocationUpdater
import orderaddress.StreetUpdater

/**
 * Screen work goes through fragment, and that work is skipped while fragment is null.
 */
class OrderAddressPresenter: Bindable<Any> {
    var fragment: OrderAddressFragment? = null
    val screenTracker = ScreenTracker("Order Details / Address")
    val state = OrderAddressState()

    /**
     * After this the default bus delivers none of the events below to this presenter.
     */
    override fun unregister() = EventBus.getDefault().unregister(this)

    /** The fragment under the name that the screen's actions use. */
    val orderAddressView: OrderAddressFragment?
        get() = fragment

    fun onNameChanged(value: String?) = StreetUpdater(this).invoke(value)

    fun onAddressChanged(value: String?) = LocationUpdater(this).invoke(value)

    fun onSaveButtonClick() = DoneAction(this).invoke()

    fun onBackButtonClick() = AddressSaveAction(this).invoke()

    /** Takes the edited fields in: saves them when they differ from the saved address. */
    fun parseData() = saveIfChanged()

    /**
     * Both start blank, so until an address is bound, any non-blank draft field counts as a change
     * in saveIfChanged.
     */
    init {
        state.saved = OrderAddress("", Location.empty(), "")
        state.draft = OrderAddress("", Location.empty(), "")
    }

    fun saveIfChanged() {
        val fragment = this.fragment
        if (fragment == null) {
            return
        }

        // The editor is dismissed before the comparison, whether or not anything changed.
        fragment.dismissEditor()

        val saved = state.saved
        // && binds tighter than ||, so regionCode is compared only when the draft's region type is
        // not PREDEFINED_REGIONS. Example: equal fields except regionCode "A" vs "B" with
        // predefined regions means no save. With a null draft location the type check passes, and
        // regionCode compares null with saved's value.
        val draft = state.draft

        // The region code only counts when the region is not picked from a predefined list
        if (saved.name != draft.name
            || saved.location?.street != draft.location?.street
            || saved.location?.city != draft.location?.city
            || saved.location?.postalCode != draft.location?.postalCode
            || saved.location?.countryCode != draft.location?.countryCode
            || saved.phone != draft.phone
            || draft.location?.getRegionType() != Location.RegionType.PREDEFINED_REGIONS
            && saved.location?.regionCode != draft.location?.regionCode
        ) {
            bindAddress()
        }
    }

    fun bindAddress() {
        // Without a fragment nothing is posted or saved, because the event needs the fragment's
        // addressType.
        val fragment = this.fragment ?: return
        val orderAddress = state.draft
        EventBus.getDefault().post(OrderAddressUpdated(orderAddress, fragment.addressType))
        // The draft becomes saved, and draft gets its own copy so that later edits do not reach
        // the saved address.
        state.saved = orderAddress
        state.draft = orderAddress.copy()
        this.fragment?.let { view ->
            view.nameInput?.setText(orderAddress.name)
            view.phoneInput.setText(orderAddress.phone)
            val location = orderAddress.location
            view.streetInput?.setText(location?.street)
            view.cityInput?.setText(location?.city)
            view.postalInput?.setText(location?.postalCode)
            // Visibility changes only when the location reports a region type; otherwise both
            // fields keep their current visibility.
            location?.getRegionType()?.let { regionType ->
                view.stateDropdown?.setVisible(regionType == Location.RegionType.PREDEFINED_REGIONS)
                view.stateInput?.setVisible(regionType == Location.RegionType.ARBITRARY_REGIONS)
            }
            val isPredefined = location?.getRegionType() == Location.RegionType.PREDEFINED_REGIONS
            val regionText = location?.getRegionDisplayName()
            // Predefined regions are shown in the dropdown, others in the text field
            if (isPredefined) {
                view.stateDropdown?.setText(regionText)
            } else {
                view.stateInput?.setText(regionText)
            }
            view.countryDropdown?.setText(location?.getCountryName())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderAddressUpdated(event: OrderAddressUpdated) {
        // The inputs show the event's address, while the draft below is reset from state.saved,
        // not from the event.
        val orderAddress = event.orderAddress
        fragment?.let { view ->
            view.nameInput?.setText(orderAddress.name)
            view.phoneInput.setText(orderAddress.phone)
            val location = orderAddress.location
            view.streetInput?.setText(location?.street)
            view.cityInput?.setText(location?.city)
            view.postalInput?.setText(location?.postalCode)
            location?.getRegionType()?.let { regionType ->
                view.stateDropdown?.setVisible(regionType == Location.RegionType.PREDEFINED_REGIONS)
                view.stateInput?.setVisible(regionType == Location.RegionType.ARBITRARY_REGIONS)
            }
            val isPredefined = location?.getRegionType() == Location.RegionType.PREDEFINED_REGIONS
            val regionText = location?.getRegionDisplayName()
            // Predefined regions are shown in the dropdown, others in the text field
            if (isPredefined) {
                view.stateDropdown?.setText(regionText)
            } else {
                view.stateInput?.setText(regionText)
            }
            view.countryDropdown?.setText(location?.getCountryName())
        }
        fragment?.hideProgress()
        fragment?.setCardListener(CardAction.CONFIRM)
        // Drops unsaved edits so that the next saveIfChanged starts from no difference.
        state.draft = state.saved.copy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderAddressDeleted(event: OrderAddressDeleted) {
        fragment?.hideProgress()
        fragment?.setCardListener(CardAction.CONFIRM)

        // A deletion is tracked even when no fragment is attached.
        AddressTracker.trackAddressDeleted()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressUpdateError(event: OrderAddressUpdateError) {
        fragment?.hideProgress()
        fragment?.also {
            // The error message is shown only while a fragment is attached.
            showToast(event.toMessage())
        }
        // A failed update sets REJECT, where success and deletion set CONFIRM.
        fragment?.setCardListener(CardAction.REJECT)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onCountrySelected(event: CountrySelectedEvent) {
        // Removing the sticky event stops the same pick from being delivered again on a later
        // registration.
        EventBus.getDefault().removeStickyEvent(event)
        val countryCode = event.country.code
        val draft = state.draft
        // The old region code and name belong to the previous country, so they are cleared. A
        // draft with a null location stays null.
        state.draft = draft.copy(
            location = draft.location?.copy(
                countryCode = countryCode,
                regionCode = "",
                regionName = ""
            )
        )
        // The new country is committed and posted at once, without going through saveIfChanged.
        bindAddress()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRegionSelected(event: RegionSelectedEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        // The region pick is applied through state and, like the country, committed straight away.
        state.selectRegion(event.state.code)
        bindAddress()
    }
}
