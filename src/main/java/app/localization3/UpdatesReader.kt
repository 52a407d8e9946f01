/*
 * Reads the last update time recorded for one language and one data type, converting the stored
 * value to a Date.
 */
package app.localization3

import app.realm.predicates.equalTo
import app.realm.util.DateConverter
import com.ecwid.android.data.remotelocaliztion.ZalreToUpdatesEntity
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.query
import java.util.Date

class UpdatesReader(val langCode: String, val type: String) : (Realm) -> Date? {
    override fun invoke(realm: Realm): Date? {
        // Only the first matching row is read. No matching row, or a null updatedAt, gives null
        // rather than an error.
        return realm.query<ZalreToUpdatesEntity>()
            .equalTo("langCode", langCode)
            .equalTo("type", type)
            .first()
            .find()
            ?.updatedAt
            ?.let { DateConverter.toDate(it) }
    }
}
