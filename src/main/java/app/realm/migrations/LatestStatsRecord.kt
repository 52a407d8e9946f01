package app.realm.migrations

import converters.DateConverter
import io.realm.kotlin.dynamic.DynamicMutableRealmObject
import java.util.Date

/**
 * Sets one "last updated" time of LatestStatsEntity: the field named by key gets lastUpdatedAt.
 */
internal class LatestStatsRecord(
    private val key: String,
    private val lastUpdatedAt: Date,
) : (DynamicMutableRealmObject) -> Unit {
    override fun invoke(obj: DynamicMutableRealmObject) {
        obj.set(key, DateConverter.toRealmInstant(lastUpdatedAt))
    }
}
