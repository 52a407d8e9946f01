/*
 * Builds a StorageApi from the shared Retrofit instance on each call and returns an unexecuted
 * Call that fetches the "trialStartDate" storage value.
 */
package app.storage.remote

import app.core2.RetrofitHolder
import com.ecwid.android.data.applicationstorage.api.network.ApplicationStorageDataResponse
import retrofit2.Call

class TrialStartDateProvider : () -> Call<ApplicationStorageDataResponse> {

    override fun invoke(): Call<ApplicationStorageDataResponse> =
        RetrofitHolder.retrofit
            .create(StorageApi::class.java)
            .fetchValue("trialStartDate")
}
