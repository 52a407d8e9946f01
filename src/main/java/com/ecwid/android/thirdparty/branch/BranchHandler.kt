package com.ecwid.android.thirdparty.branch

import android.app.Activity
import android.content.pm.PackageManager
import app.account2.StoreStateHolder
import branch.BranchCodeError
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback as RetrofitCallback
import retrofit2.Response
import java.lang.ref.WeakReference

/**
 * Signs in through Branch links: reads the link that opened the app (Branch's session) or a scanned link (Branch's
 * API), checks that it carries a sign-in code for a store, and tells the screen the outcome. The sign-in screens hear
 * it through Callback, the onboarding splash through Listener. A link for another store than the signed-in one waits
 * for the user: confirmLogin signs in to the link's store, continueWithCurrentStore drops the link.
 *
 * [navigator] is the host's screen navigator, kept for the screens that a link opens.
 */
class BranchHandler private constructor(
    private val callback: Callback?,
    private val listener: Listener?,
    val navigator: Any
) {

    constructor(callback: Callback, navigator: Any) : this(callback, null, navigator)

    constructor(listener: Listener, navigator: Any) : this(null, listener, navigator)

    interface Callback {
        /** No Branch link to handle. */
        fun onSkipped()

        /** The link is for another store than the signed-in one: ask, then confirmLogin. */
        fun onAlreadyLoggedIn()

        fun onLoadingStarted()

        fun onLoadingFinished()

        /** Null once the link's sign-in is accepted, else why not. */
        fun onBranchResult(error: BranchErrorType?)
    }

    interface Listener {
        /** The link could not sign in, for that reason. */
        fun onBranchLink(errorType: BranchErrorType)

        /** No Branch link to handle. */
        fun onBranchEmpty()

        /** The link leads to signing up. */
        fun onBranchSignUp()

        /** The link's sign-in is accepted. */
        fun onBranchLogin()

        /** Branch could not be reached. */
        fun onBranchFailed()
    }

    /** The link that was accepted last, whose code the host signs in with. */
    var acceptedLink: BranchObject? = null
        private set

    private var pendingLink: BranchObject? = null
    private var activity = WeakReference<Activity>(null)
    private var linkHandled = false

    fun bindActivity(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    /** Starts Branch's session for the activity; the link that opened it is handled when Branch has read it. */
    fun onStart(activity: Activity) {
        bindActivity(activity)
        Branch.sessionBuilder(activity)
            .withCallback(SessionListener())
            .withData(activity.intent?.data)
            .init()
    }

    fun initSession(activity: Activity) = onStart(activity)

    /** A new intent that Branch marks for a new session is read as a new link. */
    fun handleIntent(activity: Activity) {
        bindActivity(activity)
        if (activity.intent?.getBooleanExtra(FORCE_NEW_SESSION, false) == true) {
            Branch.sessionBuilder(activity).withCallback(SessionListener()).reInit()
        }
    }

    /** Forgets the handled link, so the next session's link is handled again. */
    fun resetSession() {
        linkHandled = false
    }

    fun onResume() = resetSession()

    /** Handles a scanned Branch link (a QR code) through Branch's API. */
    fun applyBranchCode(code: String) {
        callback?.onLoadingStarted()
        val key = branchKey()
        if (key == null) {
            finishWith(null)
            return
        }
        BranchApiClient().service.fetchBranchUrl(code, key).enqueue(object : RetrofitCallback<BranchResponse> {
            override fun onResponse(call: Call<BranchResponse>, response: Response<BranchResponse>) {
                callback?.onLoadingFinished()
                if (response.isSuccessful) {
                    handle(response.body()?.data)
                } else {
                    reportError(BranchCodeError.WRONG_BRANCH_CODE)
                }
            }

            override fun onFailure(call: Call<BranchResponse>, t: Throwable) {
                callback?.onLoadingFinished()
                listener?.onBranchFailed()
                callback?.onBranchResult(BranchCodeError.CONNECTION_ERROR)
            }
        })
    }

    /** The user chose the link's store over the signed-in one. */
    fun confirmLogin() {
        pendingLink?.let(::accept)
        pendingLink = null
    }

    /** The user chose to stay with the signed-in store. */
    fun continueWithCurrentStore() {
        pendingLink = null
        listener?.onBranchEmpty()
        callback?.onSkipped()
    }

    /** The host signed in (authType says how); a waiting link is dropped. */
    fun onAuthorized(authType: Any) {
        pendingLink = null
        listener?.onBranchLogin()
    }

    private fun finishWith(response: BranchObjectResponse?) {
        callback?.onLoadingFinished()
        handle(response)
    }

    private fun handle(response: BranchObjectResponse?) {
        if (response == null || (!response.isValid && response.code == null)) {
            listener?.onBranchEmpty()
            callback?.onSkipped()
            return
        }
        val link = BranchObjectMapper.toBranchObject(response)
        val linkStore = link.storeInfo.storeId
        val currentStore = StoreStateHolder.storeIdHolder.storeId ?: 0L
        when {
            link.fragmentOfCanonicalUrl?.startsWith(SIGN_UP) == true -> listener?.onBranchSignUp() ?: callback?.onSkipped()
            link.authCode == null || linkStore == 0L -> reportError(BranchCodeError.WRONG_BRANCH_CODE)
            currentStore != 0L && currentStore != linkStore -> {
                pendingLink = link
                callback?.onAlreadyLoggedIn()
                listener?.onBranchLink(BranchCodeError.EXPIRED_BRANCH_LINK)
            }
            else -> accept(link)
        }
    }

    private fun accept(link: BranchObject) {
        acceptedLink = link
        callback?.onBranchResult(null)
        listener?.onBranchLogin()
    }

    private fun reportError(error: BranchErrorType) {
        callback?.onBranchResult(error)
        listener?.onBranchLink(error)
    }

    /** The Branch key that the manifest gives the Branch SDK. */
    private fun branchKey(): String? {
        val context = activity.get() ?: return null
        return try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString(BRANCH_KEY)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    private inner class SessionListener : Branch.BranchReferralInitListener {
        override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
            if (linkHandled) return
            linkHandled = true
            if (error != null) {
                listener?.onBranchFailed()
                callback?.onSkipped()
                return
            }
            handle(referringParams?.let { BranchObjectResponse.gson.fromJson(BranchObjectResponse::class.java, it.toString()) })
        }
    }

    private companion object {
        const val FORCE_NEW_SESSION = "branch_force_new_session"
        const val BRANCH_KEY = "io.branch.sdk.BranchKey"
        const val SIGN_UP = "signup"
    }
}
