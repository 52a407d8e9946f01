/*
 * Turns on showing recurring subscriptions in the control panel for a stored profile entity, doing
 * nothing if those settings are null.
 */
package app.profile3

import com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity

internal class RecurringSubscriptionsEnabler : (ProfileRealmEntity) -> Unit {

    override fun invoke(entity: ProfileRealmEntity) {
        entity.recurringSubscriptionsSettings?.showRecurringSubscriptionsInControlPanel = true
    }
}
