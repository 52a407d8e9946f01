/*
 * Subscribes to the default EventBus and calls onChange when the activated account's id differs
 * from the last one recorded. Because the subscription is sticky, registering delivers the most
 * recent event at once. The last id survives recreation through saveState and restoreState.
 */
package app.account

import android.os.Bundle
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Tracks account changes.
 * Calls the provided callback, when the account changes.
 */
internal class AccountChangeTracker(private val onChange: () -> Unit) {

    companion object {
        private const val LAST_STORE_ID = "last_store_id"
    }

    @JvmField internal var lastStoreId: String? = null

    fun restoreState(bundle: Bundle?) {
        if (bundle != null) {
            lastStoreId = bundle.getString(LAST_STORE_ID, null)
        }
    }

    fun saveState(bundle: Bundle) {
        bundle.putString(LAST_STORE_ID, lastStoreId)
    }

    fun register() {
        EventBus.getDefault().register(this)
    }

    fun unregister() {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN,
        sticky = true
    )
    fun onAccountChanged(event: AccountActivatedEvent) {
        val storeId = event.account.id
        // A null last id counts as a change, so the first event after a fresh start always fires.
        val changed = lastStoreId == null || storeId != lastStoreId
        if (changed) {
            onChange()
        }
        lastStoreId = storeId
    }
}
