/*
 * Creates a fresh applications request each time it is invoked, using the shared Retrofit
 * instance.
 */
package app.applications

import app.core2.RetrofitHolder
import com.ecwid.android.data.applications.ApplicationsResponse
import retrofit2.Call

class ApplicationsApiProvider(val owner: ApplicationsRepository) : () -> Call<ApplicationsResponse> {
    override fun invoke(): Call<ApplicationsResponse> {
        val retrofit = RetrofitHolder.retrofit
        val api = retrofit.create(ApplicationsApi::class.java)
        // The returned Call has not run yet, so the caller must execute or enqueue it.
        return api.listApplications()
    }
}
