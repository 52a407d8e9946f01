package app.profile3

import com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity

/** Toggles auto-abandoned-sales recovery on the Realm entity. */
class AbandonedSalesToggle(
    private val enabled: Boolean
) : (ProfileRealmEntity) -> Unit {
    override fun invoke(p1: ProfileRealmEntity) {
        // An entity without abandonedSales is left unchanged.
        p1.abandonedSales?.autoAbandonedSalesRecovery = enabled
    }
}
