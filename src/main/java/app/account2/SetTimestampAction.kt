package app.account2

import dates.DateConverter
import com.ecwid.android.data.store.api.storage.StoreRealmEntity
import java.util.Date

/** Sets the `createDate` timestamp field on a [StoreRealmEntity]. */
class SetTimestampAction(private val timestamp: Date) : (StoreRealmEntity) -> Unit {
    override fun invoke(entity: StoreRealmEntity) {
        // The stored date is the one captured at construction, not the moment of invocation.
        entity.createDate = DateConverter.fromDate(timestamp)
    }
}
