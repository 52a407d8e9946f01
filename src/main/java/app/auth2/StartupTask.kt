/*
 * Runs startup work: posts the None launch event, refreshes latest stats, then decides whether
 * this is a first login and passes that to the multiple-accounts check. A first login needs both
 * the local preference and a remote flag to be unset; when it is, the remote flag is written on an
 * io thread without waiting for it.
 */
package app.auth2

import app.account.AccountManager
import app.core2.CallExecutor
import app.core2.IgnoreThrowable
import app.core2.UnitCallback
import app.di17.ScreenLaunchEvent
import app.storage2.ApiCalls
import app.storage2.LoggedInFlagReader
import app.storage2.SetLoggedInBefore

import com.ecwid.android.data.appstorage.api.network.objects.AppStorageBooleanResponse
import com.ecwid.android.retrofit.RetrofitError

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.IOException

import retrofit2.Call

class StartupTask {
    suspend operator fun invoke() {
        AuthManager.settingsStore.launchEvents.launch(ScreenLaunchEvent.ScreenLaunchEventNone)
        AuthManager.latestStatsApi.refresh()
        val apiCalls = ApiCalls()
        // Only when the local flag is false is it set to true here, so later runs skip the remote
        // read and pass false.
        val flag = apiCalls.preferences.preferences.getBoolean("mobileAppHasLoggedInBefore", false).not().let {
            if (it) {
                apiCalls.preferences.putBoolean("mobileAppHasLoggedInBefore", true)
                // A failed call, a null call or a null value all count as false; RetrofitError is
                // rethrown as IOException and swallowed by runCatching.
                val success = runCatching {
                    val call: Call<AppStorageBooleanResponse>? = LoggedInFlagReader(apiCalls.client)()
                    try {
                        if (call == null) null else CallExecutor.executeChecked(call)
                    } catch (e: RetrofitError) {
                        throw IOException(e)
                    }
                }.getOrNull()?.value ?: false
                if (success.not()) {
                    Single.fromCallable(SetLoggedInBefore(apiCalls)::invoke)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer { UnitCallback(it) }, Consumer { IgnoreThrowable(it) })
                    return@let true
                }
            }
            false
        }
        AuthManager.statsRepository
        AccountManager.checkMultipleAccounts(flag)
    }
}
