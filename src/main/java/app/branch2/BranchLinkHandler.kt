/*
 * Resolves Branch links into an in-app destination or an authorization flow, and reports each
 * stage to a BranchHandlerView. There are two entry points. validateAndFetch sends a typed code to
 * the Branch API when its host matches the configured one. initSession lets the Branch SDK read
 * the launching intent through InitCallback. Both paths lead to handleBranchObject, which stores
 * the object and then takes one of three routes: it opens a deeplink via launchApp2, reports an
 * error, or starts the auth flow. observeAuthResult starts the collection through which
 * AuthResultCollector turns auth outcomes into launchApp2, a retry or an error.
 */
package app.branch2

import android.app.Activity
import android.net.Uri
import app.account2.StoreStateHolder
import app.analytics.Analytics2
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsProperty
import app.analytics.PropertyValue
import app.auth2.ActionFlowCollector
import app.auth2.FilteredFlowCollector
import app.config3.StateMappingCollector
import app.integration.StateTarget
import app.integration.ViewStateMapper
import app.logging.Logger2
import app.logging.LoggerFactory
import branch.BranchCodeError
import com.ecwid.android.common.StoreInfo
import com.ecwid.android.thirdparty.branch.BranchApiClient
import com.ecwid.android.thirdparty.branch.BranchDeeplink
import com.ecwid.android.thirdparty.branch.BranchObject
import com.ecwid.android.thirdparty.branch.BranchObjectMapper
import com.ecwid.android.thirdparty.branch.BranchObjectResponse
import io.branch.referral.Branch
import io.branch.referral.BranchError
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.json.JSONObject

class BranchLinkHandler(
    @JvmField val view: BranchHandlerView,
    @JvmField val sessionProvider: StateTarget,
) {

    /**
     * Callbacks that this handler drives. All of its calls in this class come from the handler's
     * own methods, the Branch init callback, or auth-result collection on the main dispatcher.
     */
    interface BranchHandlerView {
        fun isValidCodeFor(code: String, storeInfo: StoreInfo): Boolean

        fun showLoading()
        fun showError(errorType: BranchCodeError?)
        fun showHome()
        fun onUnauthorized()
        fun retryFetch()
        fun openDeeplink(destination: BranchDeeplink?)
    }

    private val settings: StoreStateHolder = StoreStateHolder
    private val eventTracker: Analytics2 = Analytics2
    /**
     * The boolean returned by appendLineIfAbsent is read as "this auth code was already in the
     * file", and IO failures are sent to its errorHandler.
     */
    private val authCodeStore = UniqueLineWriter(sessionProvider.reporter)
    private val branchApi = BranchApiClient()
    @JvmField
    val logger: Logger2 = LoggerFactory.create("BranchExecutor")

    /**
     * These are set by setCode. isRequestPending blocks repeat fetches. branchObject holds the
     * last object given to handleBranchObject, which launchApp2 and its logging read later.
     */
    private var branchCode: String? = null
    private var isRequestPending = false
    private var branchObject: BranchObject? = null

    /**
     * These are read once at construction, so later changes to the helper's values are not seen by
     * this instance.
     */
    private val branchKey: String = sessionProvider.helper.branchKey.value
    private val branchHost: String = sessionProvider.helper.branchHost.value
    private val appScheme: String = sessionProvider.helper.branchAppLinkScheme.value

    /** Made on observeAuthResult; the screens cancel and drop it when they stop. */
    @JvmField var scope: CoroutineScope? = null

    /**
     * Clears the pending flag, so the next validateAndFetch call sends a request for the new code.
     */
    fun setCode(value: String?) {
        logger.log("setCode($value)")
        branchCode = value
        isRequestPending = false
    }

    fun validateAndFetch() {
        val code = branchCode
        // Returns silently while a request is pending or no code is set. In this class only
        // setCode resets isRequestPending.
        if (isRequestPending || code == null) return
        isRequestPending = true
        view.showLoading()

        // Only links pointing to the configured Branch host are resolved
        val isBranchUrl = try {
            // Plain text such as "ABC123" parses to a Uri with a null host, which never equals
            // branchHost, so it falls through to WRONG_BRANCH_CODE. A parse exception does the
            // same.
            Uri.parse(code).host == branchHost
        } catch (e: Exception) {
            false
        }

        if (isBranchUrl) {
            // The enqueued response is handed to a BranchEventDispatcher that holds this handler.
            val callback = BranchEventDispatcher(this)
            branchApi.service
                .fetchBranchUrl(code, branchKey)
                .enqueue(BranchApiClient.BranchResponseCallback(callback))
        } else {
            // isRequestPending stays true here, so further validateAndFetch calls do nothing until
            // setCode is called again.
            handleError(BranchCodeError.WRONG_BRANCH_CODE)
        }
    }

    fun handleBranchObject(branchObject: BranchObject) {
        this.branchObject = branchObject

        val storeId = settings.storeIdHolder.storeId
        val authCode = branchObject.authCode
        val objectStoreId = branchObject.storeInfo.storeId

        // The order of these cases matters. Current store 5 with object store 5 opens the app even
        // without an auth code. Object store 0, or a missing auth code, is rejected. Anything else
        // reaches the auth-code checks.
        when {
            (objectStoreId != 0L && objectStoreId == storeId) -> launchApp2()
            (authCode == null || objectStoreId == 0L) -> handleError(BranchCodeError.WRONG_BRANCH_CODE)
            else -> {
                // The path is the "auth_codes" file inside the app cache directory, which lists
                // every auth code accepted so far.
                val directory = FeatureBranch.BRANCH.application.cacheDir.toString() + File.separator + "auth_codes"
                val file = File(directory)

                // Auth codes already written to the file have been used before
                val isAuthCodeAlreadyActivated = try {
                    // Makes sure the file exists before appending. The result is ignored because
                    // the file may already exist.
                    file.createNewFile()
                    authCodeStore.appendLineIfAbsent(file, authCode)
                } catch (e: IOException) {
                    // A failed read or write is reported and treated as "not yet used", so the
                    // auth flow still goes ahead.
                    authCodeStore.errorHandler.report(e)
                    false
                }

                if (isAuthCodeAlreadyActivated) {
                    handleError(BranchCodeError.EXPIRED_BRANCH_CODE)
                } else {
                    // In this branch objectStoreId is nonzero and differs from storeId, so only
                    // storeId decides. With storeId 0 and object store 7, the auth flow starts
                    // directly. With storeId 5 and object store 7, isValidCodeFor is asked first.
                    val isStorePreviouslySelected = storeId != 0L
                    val isObjectStoreIdExists = objectStoreId != 0L
                    val shouldReinitializeStoreContextOnAuth =
                        isStorePreviouslySelected && isObjectStoreIdExists && storeId != objectStoreId

                    if (shouldReinitializeStoreContextOnAuth) {
                        // When this returns true, this method starts no auth flow and shows
                        // nothing further.
                        val isAuthCodeFromLocalCountry = view.isValidCodeFor(authCode, branchObject.storeInfo)

                        if (isAuthCodeFromLocalCountry) {
                            // do nothing
                        } else {
                            // The "onboarding_integration" tag matches the one passed to
                            // FilteredFlowCollector in observeAuthResult.
                            sessionProvider.accessor.defaultMode.launchAuthFlow(
                                authCode,
                                objectStoreId.toString(),
                                "onboarding_integration"
                            )
                        }
                    } else {
                        sessionProvider.accessor.defaultMode.launchAuthFlow(
                            authCode,
                            objectStoreId.toString(),
                            "onboarding_integration"
                        )
                    }
                }
            }
        }
    }

    /**
     * This is the shared error path for validateAndFetch, handleBranchObject and
     * AuthResultCollector. It logs the error, then shows it.
     */
    fun handleError(errorType: BranchCodeError) {
        logger.log("handleBranchError(errorType = $errorType)")
        view.showError(errorType)
    }

    fun launchApp2() {
        // Reads the stored branchObject rather than taking a parameter. With no stored object, or
        // no canonical-URL fragment, the deeplink is null and openDeeplink(null) is still called.
        val branchDeeplink = branchObject?.fragmentOfCanonicalUrl
            ?.split(*charArrayOf())
            ?.let { parts ->
                val section = parts.getOrNull(0)
                // The parameters string is taken from the second part. A missing second part
                // leaves params empty.
                val parameters = parts.getOrNull(1)
                val orderNumber = branchObject?.orderNumber

                val params = parameters?.split(*charArrayOf())?.map { parameter ->
                    parameter.split(*charArrayOf())
                }?.map {
                    // Takes the first two elements of each parameter as key and value. Any pair
                    // missing either one is dropped in the next step.
                    it.getOrNull(0) to it.getOrNull(1)
                }?.mapNotNull {
                    val key = it.first
                    val value = it.second

                    if (key == null || value == null) null else key to value
                }?.toMap().orEmpty()

                // Unknown sections map to a null destination.
                val navigationTarget = when (section) {
                    "orders" -> BranchDeeplink.Orders
                    "order" -> {
                        // The object's orderNumber wins over the parameter. A null or blank number
                        // falls back to the order list.
                        val number = orderNumber ?: params[""]
                        if (!number.isNullOrBlank()) BranchDeeplink.Order(number) else BranchDeeplink.Orders
                    }
                    "incomplete-orders" -> BranchDeeplink.AbandonedCarts
                    "products" -> BranchDeeplink.Products
                    "product" -> params[""]?.toLongOrNull()
                        ?.let { BranchDeeplink.Product(productId = it) }
                        ?: BranchDeeplink.Products
                    "discount-coupons" -> BranchDeeplink.DiscountCoupons
                    "subscriptions" -> BranchDeeplink.Subscriptions
                    "dashboard" -> BranchDeeplink.Dashboard
                    "customers" -> BranchDeeplink.Customers
                    "app" -> {
                        // Within the "app" section only one name is mapped; any other name gives
                        // null.
                        when (params["name"]) {
                            "ecwid-edit-orders" -> BranchDeeplink.Orders
                            else -> null
                        }
                    }

                    else -> null
                }
                navigationTarget
            }

        logger.log("launchApp(); branchObject = $branchObject, branchDeeplink = $branchDeeplink")
        // Clears any error shown earlier, then navigates, then records the open.
        view.showError(null)
        view.openDeeplink(branchDeeplink)
        trackOpenApp(branchObject?.fragmentOfCanonicalUrl)
    }


    /**
     * The intent data goes both to the Branch session and to InitCallback, which compares its
     * scheme with appScheme.
     */
    fun initSession(activity: Activity) {
        val data = activity.intent.data
        val callback = InitCallback(data)

        Branch.sessionBuilder(activity)
            .withCallback(callback)
            .withData(data)
            .init()
    }

    fun observeAuthResult() {
        // The Main dispatcher means view calls from collection run on the main thread.
        // SupervisorJob keeps a failed child from cancelling the scope.
        val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        this.scope = scope

        scope.launch {
            val config = sessionProvider.accessor
            // Auth results pass through FilteredFlowCollector, then ActionFlowCollector, then
            // StateMappingCollector, and reach AuthResultCollector as ViewStateMapper values.
            config.defaultMode.authResults
                .collect(
                    FilteredFlowCollector(
                        ActionFlowCollector(
                            StateMappingCollector(AuthResultCollector(this@BranchLinkHandler), config)
                        ),
                        "onboarding_integration"
                    )
                )
        }
    }

    private fun trackOpenApp(source: String?) {
        // Keeps the text before the first colon, or the whole string when there is none, so "open"
        // stays "open". A null source sends the event without a DEEPLINK property.
        val from = source?.substringBefore(":")

        eventTracker.screenTracker().track(
            AnalyticsEvent.OPEN_APP,
            *(if (from != null) {
                arrayOf(AnalyticsProperty.DEEPLINK to PropertyValue.StringValue(from))
            } else {
                arrayOf()
            }),
        )
    }

    inner class InitCallback(private val data: Uri?) : Branch.BranchReferralInitListener {
        override fun onInitFinished(jsonObject: JSONObject?, branchError: BranchError?) {
            logger.log("onInitFinished(jsonObject = $jsonObject)")
            logger.log("onInitFinished(error = $branchError)")

            when {
                (data?.scheme == appScheme) -> {
                    view.showHome()
                    trackOpenApp("open")
                }
                else -> {
                    val parsedObject = BranchObjectResponse.gson
                        .fromJson(BranchObjectResponse::class.java, "$jsonObject")
                        ?.let {
                            BranchObjectMapper.toBranchObject(it)
                        }

                    if (parsedObject != null) {
                        logger.log("onBranchInitFinished: branchObject = $parsedObject")

                        // The referring link is saved even when branchError is set.
                        val referrerLink = parsedObject.referringLink
                        if (!referrerLink.isNullOrBlank()) {
                            val referrerStore = sessionProvider.factory.referrerStore
                            synchronized(referrerStore.lock) {
                                val editor = referrerStore.preferences.edit()
                                editor.putString(referrerStore.key, referrerLink)
                                editor.apply()
                                // Resets the cached value under the same lock as the preference
                                // write.
                                referrerStore.cachedValue = null
                            }
                        }

                        // With an error, nothing further is shown after the referrer is saved.
                        if (branchError == null) {
                            when {
                                // Valid objects show loading and then go through
                                // handleBranchObject.
                                parsedObject.isValid() -> {
                                    view.showLoading()
                                    handleBranchObject(parsedObject)
                                }

                                // An invalid object that has a nonBranchLink gets no view call
                                // here.
                                parsedObject.nonBranchLink == null -> {
                                    view.showHome()
                                    trackOpenApp("open")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps auth states to view actions. The empty state reopens the stored branchObject through
     * launchApp2.
     */
    class AuthResultCollector(private val handler: BranchLinkHandler) : FlowCollector<ViewStateMapper> {
        override suspend fun emit(value: ViewStateMapper) {
            when (value) {
                ViewStateMapper.MappedIdleState -> {
                    handler.view.showError(null)
                    handler.view.onUnauthorized()
                }
                ViewStateMapper.MappedEmptyState -> handler.launchApp2()
                is ViewStateMapper.MappedLoadingState ->
                    when (value.statusCode) {
                        // Status 402 clears the error and asks the view to retry the fetch. Every
                        // other status is shown as EXPIRED_BRANCH_CODE.
                        402 -> {
                            handler.view.showError(null)
                            handler.view.retryFetch()
                        }
                        else -> handler.handleError(BranchCodeError.EXPIRED_BRANCH_CODE)
                    }
            }
        }
    }
}
