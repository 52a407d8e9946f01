package order.address.presenter

import com.ecwid.android.data.address.objects.Location
import com.ecwid.android.orders.model.events.OrderAddress

/**
 * The order address screen's addresses: [saved] as last posted, [draft] as being edited. The screen's parts read them
 * under other names too: the saved one as sourceAddress, originalAddress, savedAddress; the draft as address,
 * editingAddress, editedAddress, currentAddress.
 */
class OrderAddressState {
    var saved: OrderAddress = OrderAddress("", Location.empty(), "")
    var draft: OrderAddress = OrderAddress("", Location.empty(), "")

    var address: OrderAddress
        get() = draft
        set(value) { draft = value }
    var editingAddress: OrderAddress
        get() = draft
        set(value) { draft = value }
    var editedAddress: OrderAddress
        get() = draft
        set(value) { draft = value }
    var currentAddress: OrderAddress
        get() = draft
        set(value) { draft = value }
    var sourceAddress: OrderAddress
        get() = saved
        set(value) { saved = value }
    var originalAddress: OrderAddress
        get() = saved
        set(value) { saved = value }
    var savedAddress: OrderAddress
        get() = saved
        set(value) { saved = value }

    /** Puts the region picked from the country's list into the draft's location. */
    fun selectRegion(regionCode: String?) {
        draft = draft.copy(location = draft.location?.copy(regionCode = regionCode))
    }
}
