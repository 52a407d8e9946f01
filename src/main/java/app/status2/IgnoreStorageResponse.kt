/*
 * A callback that accepts a storage data response, which may be null, and discards it.
 */
package app.status2

import com.ecwid.android.data.applicationstorage.api.network.ApplicationStorageDataResponse

internal object IgnoreStorageResponse : Function1<ApplicationStorageDataResponse?, Unit> {
    override fun invoke(response: ApplicationStorageDataResponse?) {
    }
}
