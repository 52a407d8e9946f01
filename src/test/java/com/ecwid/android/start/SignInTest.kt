package com.ecwid.android.start

import android.app.Activity
import android.content.Intent
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.graphics.RectF
import android.hardware.camera2.CameraManager
import androidx.camera.lifecycle.ProcessCameraProvider
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.account.PreferencesProvider
import app.account2.StoreStateHolder
import app.remoteconfig.FirebaseRemoteConfigProvider
import app.barcode.Code
import app.billing.resolution.BillingAvailabilityManager
import barcode.DetectedCode
import com.ecwid.android.AppTestRunner
import com.ecwid.android.testing.AppDriver
import com.ecwid.android.testing.TestStore
import com.ecwid.android.ui.freeaccount.FreeAccountActivity
import com.ecwid.android.ui.scanner.qr.QrCodeScannerFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.internal.b_2
import com.ionos.ecommerce.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLog
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder
import java.util.Base64

/** The launcher's routes and signing in, from the launcher by taps, against the store server replacement. */
@RunWith(AppTestRunner::class)
class SignInTest {

    /** A new process starts with no store held: the store holder's cached copy of the last test's store goes. */
    @Before
    fun startWithNoStoreHeld() = StoreStateHolder.sync()

    /** The onboarding's own file (setup flag, new store's credentials) is not left to the next test. */
    @After
    fun clearOnboarding() {
        PreferencesProvider.getPreferences(PreferencesProvider.PreferenceFile.ONBOARDING).edit().clear().commit()
    }

    private fun storeId(): Long = StoreStateHolder.storeIdHolder.storeId ?: 0L

    /** The sections screen of the store [id]. */
    private fun waitForSections(id: Long) =
        AppDriver.waitFor("the sections of store $id") { storeId() == id && runCatching { AppDriver.find<View>(R.id.item_store) }.isSuccess }

    private fun openLink(uri: String) {
        RuntimeEnvironment.getApplication().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        AppDriver.idle()
    }

    /** The login's "Sign in", then "Sign in with email": the sign-in page opens outside the app. */
    private fun openSignInPage(): Uri {
        AppDriver.waitForText("Sign up")
        AppDriver.click(R.id.fragment_onboarding_login_button_sign_in)
        AppDriver.click(R.id.fragment_onboarding_bottom_sheet_button_sign_in_with_email)
        return AppDriver.nextExternalIntent()!!.data!!
    }

    /**
     * The sign-in page, as the replacement's own form stands for it: the owner's e-mail and password, for the scope that
     * the page's address asks, give the link back to the app (with a code, or with the denial).
     */
    private fun signInOnPage(page: Uri, email: String, password: String): String {
        val form = listOf("email" to email, "password" to password, "scope" to page.getQueryParameter("scope"))
            .joinToString("&") { (key, value) -> key + "=" + URLEncoder.encode(value, "UTF-8") }
        val connection = URI.create(TestStore.baseUrl() + "api/oauth/authorize").toURL().openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(form.toByteArray()) }
        val back = page.getQueryParameter("redirect_uri")
        if (connection.responseCode != 200) return "$back?error=access_denied"
        val answer = JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
        return "$back?code=${answer["code"].asString}&store_id=${answer["store_id"].asLong}"
    }

    private fun toolbars(view: View): List<Toolbar> = listOfNotNull(view as? Toolbar) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { toolbars(group.getChildAt(it)) } } ?: emptyList())

    /** Types into the text field of the onboarding field [id]. */
    private fun typeIn(id: Int, text: String) {
        AppDriver.waitForView<View>(id).findViewById<EditText>(R.id.valueET).setText(text)
        AppDriver.idle()
    }

    /** The hint of the onboarding field [id]'s text field. */
    private fun hint(id: Int): String? = AppDriver.waitForView<View>(id).findViewById<EditText>(R.id.valueET).hint?.toString()

    @Test
    fun signInWithEmailAndPasswordOpensTheStoresSections() {
        val store = TestStore.create()
        AppDriver.launch(null)
        openLink(signInOnPage(openSignInPage(), store.email, store.password))
        waitForSections(store.storeId)
    }

    @Test
    fun wrongPasswordLeavesTheLoginOpen() {
        val store = TestStore.create()
        AppDriver.launch(null)
        openLink(signInOnPage(openSignInPage(), store.email, "wrong"))
        AppDriver.waitForText("Sign up")
        assertEquals(0L, storeId())
    }

    @Test
    fun refusedOAuthCodeShowsTheErrorAndStaysOnLogin() {
        val store = TestStore.create()
        AppDriver.launch(null)
        openSignInPage()
        openLink("storeadmin://oauth?code=not-issued&store_id=${store.storeId}")
        AppDriver.waitForText("Sign-in failed")
        // The failure's OK goes back to the login.
        AppDriver.clickText("OK")
        AppDriver.waitForText("Sign up")
    }

    /**
     * The login's "Sign in", then Google's button, and Google's sign-in client's answer for [email], as the client gives it
     * with Google's services present; then [after], with the device's install and remote config's flag still given.
     */
    private fun signInWithGoogle(email: String, vararg flags: String, after: () -> Unit) {
        // The device's install of the app (its signing certificate) and remote config's flag, as they would be given.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo =
            SigningInfo().also { shadowOf(it).setSignatures(arrayOf(Signature("3082"))) }
        val config = FirebaseApp.getInstance().get(FirebaseRemoteConfigProvider::class.java).get("firebase").valueStore.activeSource
        config.container = b_2.c().apply { (flags.toList() + "android_google_signup_new_client_id_used").forEach { a.put(it, true) } }.a()
        try {
            val host = AppDriver.launch(null)
            AppDriver.waitForText("Sign up")
            AppDriver.click(R.id.fragment_onboarding_login_button_sign_in)
            AppDriver.click(R.id.fragment_onboarding_bottom_sheet_button_sign_in_and_up_with_google)
            // The app starts Google's sign-in client (its hub activity) for a result; the client's answer: the account and
            // its id token.
            val request = generateSequence { shadowOf(host).nextStartedActivityForResult }
                .first { it.intent.component?.className == SignInHubActivity::class.java.name }
            val claims = """{"iss":"https://accounts.google.com","email":"$email","email_verified":true}"""
            val idToken = listOf("""{"alg":"RS256"}""", claims).joinToString(".") {
                Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray())
            } + ".c2lnbmF0dXJl"
            val account = GoogleSignInAccount.zab(
                """{"id":"1","tokenId":"$idToken","email":"$email","expirationTime":"4102444800","obfuscatedIdentifier":"1","grantedScopes":["email","profile"]}"""
            )
            shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
            AppDriver.topActivity().finish() // the client closes once it has answered
            AppDriver.idle()
            after()
        } finally {
            config.container = null
        }
    }

    @Test
    fun googleSignInSignsTheOwnersStoreIn() {
        val store = TestStore.create()
        signInWithGoogle(store.email) {
            // The store is signed in, and its first session opens on the plans' offer; the sheet is gone, and closing the
            // offer shows the store's sections.
            AppDriver.waitFor("store ${store.storeId} signed in") { storeId() == store.storeId }
            AppDriver.waitForText("Upgrade your plan")
            AppDriver.waitFor("the sign-in sheet closed") { !AppDriver.shows(R.id.fragment_onboarding_bottom_sheet_button_sign_in_and_up_with_google) }
            AppDriver.click(R.id.fragment_paywall_close_image_view)
            waitForSections(store.storeId)
        }
    }

    @Test
    fun googleSignUpOfAnAccountWithNoStoreCreatesItsStore() {
        val email = "google-${System.nanoTime()}@example.com"
        TestStore.baseUrl() // the replacement runs, though no store is made here
        signInWithGoogle(email) {
            AppDriver.waitForText("How far along are you with selling?")
            AppDriver.waitFor("the sign-up sheet closed") { !AppDriver.shows(R.id.fragment_onboarding_bottom_sheet_button_sign_in_and_up_with_google) }
        }
        assertTrue(TestStore(storeId(), StoreStateHolder.storeNameHolder.storeName, email, "").get("profile").contains(email))
    }

    /** The shown QR scanner screen, if one is. */
    private fun qrScanner(): QrCodeScannerFragment? {
        fun find(fragments: List<Fragment>): QrCodeScannerFragment? = fragments.firstNotNullOfOrNull {
            it as? QrCodeScannerFragment ?: find(it.childFragmentManager.fragments)
        }
        return find((AppDriver.topActivity() as FragmentActivity).supportFragmentManager.fragments)
    }

    /** A link on the link service's stand-in, made with the app's key, that carries [data]; its address. */
    private fun makeLink(data: String): String {
        val key = RuntimeEnvironment.getApplication().getString(R.string.branch_key)
        val connection = URI.create(TestStore.baseUrl() + "v1/url").toURL().openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"branch_key":"$key","data":$data}""".toByteArray()) }
        return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject["url"].asString
    }

    /** A one-time code for the app's access to [store], as the control panel's sign-in QR code carries it. */
    private fun signInCode(store: TestStore): String {
        val scope = Uri.encode(RuntimeEnvironment.getApplication().getString(R.string.ecwid_auth_scope))
        return Uri.parse(signInOnPage(Uri.parse("https://localhost/?scope=$scope&redirect_uri=storeadmin://oauth"), store.email, store.password))
            .getQueryParameter("code")!!
    }

    /** The login's sheet scans the control panel's sign-in QR code: a link that carries [store] and its one-time [code]. */
    private fun scanSignInCode(store: TestStore, code: String) {
        val link = makeLink("""{"storeId":${store.storeId},"codes":{"ecwid-android-app":"$code"}}""")
        // A device with a camera, so that the sheet offers the QR sign-in. The camera library can't drive a camera here: the
        // camera is gone again before the scanner starts, and the scan below is what the scanner would hand on.
        val cameras = shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java))
        cameras.addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        AppDriver.launch(null)
        AppDriver.waitForText("Sign up")
        AppDriver.click(R.id.fragment_onboarding_login_button_sign_in)
        cameras.removeCamera("0")
        AppDriver.click(R.id.fragment_onboarding_bottom_sheet_button_sign_in_with_qr)
        // The scanner is up once the camera library has answered it (it then asks for the camera).
        AppDriver.waitFor("the QR scanner") { qrScanner() != null && ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication()).isDone }
        AppDriver.idle()
        // The camera sees the code, inside the scanner's window: what the scanner's detection hands on.
        qrScanner()!!.handleValidVisionScan(DetectedCode(RectF(0.3f, 0.4f, 0.7f, 0.6f), Code(link, Code.BarcodeFormat.QR_CODE)))
        AppDriver.idle()
    }

    @Test
    fun qrCodeSignInOpensTheStoresSections() {
        val store = TestStore.create()
        scanSignInCode(store, signInCode(store))
        waitForSections(store.storeId)
    }

    /** A code that the app took before is refused as expired, and the app's list of taken codes still holds it once. */
    @Test
    fun usedQrCodeIsRefusedAsExpired() {
        val store = TestStore.create()
        val code = signInCode(store)
        val taken = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "auth_codes").apply { writeText("$code\n") }
        scanSignInCode(store, code)
        // The link service's answer comes here on the HTTP client's thread (Retrofit's JVM platform), where the refusal's
        // toast can't show: the test waits for the refusal that the sign-in logs.
        AppDriver.waitFor("the code refused") { ShadowLog.getLogsForTag("BranchExecutor").any { "EXPIRED_BRANCH_CODE" in it.msg } }
        assertEquals(listOf(code), taken.readLines())
        assertEquals(0L, storeId())
    }

    @Test
    fun signedInStoreOpensItsSections() {
        val store = TestStore.create(name = "Corner shop")
        AppDriver.launch(store)
        waitForSections(store.storeId)
    }

    @Test
    fun logOutClearsTheAccountAndShowsTheLogin() {
        // A store whose trial is over: the server answers its calls with 402, and the app opens the ended trial's screen.
        AppDriver.launch(TestStore.create().also { it.put("status", """{"status":"PLAN_OVER"}""") })
        AppDriver.waitForText("trial is over")
        AppDriver.clickMenu(R.id.exit)
        AppDriver.waitForText("Sign up")
        assertEquals(0L, storeId())
        assertEquals("", StoreStateHolder.storeNameHolder.storeName)
    }

    /** The ended trial's screen closes the store's screens under it: its Back leaves the app rather than showing Today. */
    @Test
    fun endedTrialsBackLeavesTheApp() {
        AppDriver.launch(TestStore.create().also { it.put("status", """{"status":"PLAN_OVER"}""") })
        AppDriver.waitForText("trial is over")
        AppDriver.pressBack()
        AppDriver.waitFor("the app left") { runCatching { AppDriver.topActivity() }.isFailure }
    }

    @Test
    fun criticalUpdateVersionShowsTheUpdateScreen() {
        // Remote config's value, as its service would give it.
        val config = FirebaseApp.getInstance().get(FirebaseRemoteConfigProvider::class.java).get("firebase").valueStore.activeSource
        config.container = b_2.c().apply { a.put("android_critical_update_available_for_version", 600) }.a()
        try {
            AppDriver.launch(null)
            AppDriver.waitForText("Open anyway")
            assertTrue(AppDriver.hasText("Update"))
            AppDriver.click(R.id.fragment_critical_open_anyway_button)
            AppDriver.waitForText("Sign up")
        } finally {
            config.container = null
        }
    }

    @Test
    fun criticalUpdatesOpenAnywayOpensTheSignedInStoresSections() {
        val store = TestStore.create()
        val config = FirebaseApp.getInstance().get(FirebaseRemoteConfigProvider::class.java).get("firebase").valueStore.activeSource
        config.container = b_2.c().apply { a.put("android_critical_update_available_for_version", 600) }.a()
        try {
            AppDriver.launch(store)
            AppDriver.waitForText("Open anyway")
            AppDriver.click(R.id.fragment_critical_open_anyway_button)
            waitForSections(store.storeId)
        } finally {
            config.container = null
        }
    }

    /** An owner's store whose profile gives the billing page, with billing on the web. */
    private fun ownerWithWebBilling() = TestStore.create().also {
        it.put("profile", """{"accountBilling":{"controlPanelPages":["Billing"],"internalBilling":false}}""")
    }

    /** The shown web page's address, once one is loaded. */
    private fun loadedPage(): String? =
        runCatching { shadowOf(AppDriver.find<WebView>(R.id.fragment_web_view_web_view)).lastLoadedUrl }.getOrNull()

    /** The owner of [store] signs in through the sign-in page, with remote config's flag for billing; then [after]. */
    private fun signInOwner(store: TestStore, after: () -> Unit) {
        val config = FirebaseApp.getInstance().get(FirebaseRemoteConfigProvider::class.java).get("firebase").valueStore.activeSource
        config.container = b_2.c().apply { a.put("android_billing_new_in_apps_allowed", true) }.a()
        try {
            AppDriver.launch(null)
            openLink(signInOnPage(openSignInPage(), store.email, store.password))
            waitForSections(store.storeId)
            after()
        } finally {
            config.container = null
        }
    }

    @Test
    fun ownerSignedInThroughThePageHasBillingAndPlans() {
        signInOwner(ownerWithWebBilling()) {
            AppDriver.click(R.id.item_store)
            AppDriver.waitFor("the billing row") { AppDriver.find<View>(R.id.fragment_store_billing).isShown }
            AppDriver.click(R.id.fragment_store_billing)
            AppDriver.waitFor("the billing page") { loadedPage() != null }
        }
    }

    @Test
    fun ownersPlansItemOnTodayOffersTheUpgrade() {
        signInOwner(ownerWithWebBilling()) {
            AppDriver.click(R.id.item_dashboard)
            AppDriver.waitFor("the plans item") {
                toolbars(AppDriver.topActivity().window.decorView).any { it.menu.findItem(R.id.dashboard_shopping_cart)?.isVisible == true }
            }
            // The store's plan has no order editor: the item offers the upgrade.
            AppDriver.clickMenu(R.id.dashboard_shopping_cart)
            AppDriver.waitForText("Upgrade your plan to edit orders.")
        }
    }

    @Test
    fun firstSessionPaywallsUpgradeOpensTheBusinessPlanPage() {
        val store = ownerWithWebBilling()
        signInWithGoogle(store.email, "android_billing_new_in_apps_allowed") {
            AppDriver.waitForText("Upgrade your plan")
            // The paywall shows as the sign-in starts loading the store's settings; Upgrade acts on the billing channel
            // resolved from them (unresolved, it does nothing, as every upgrade action does), so a user taps it once that is known.
            AppDriver.waitFor("the store's billing resolved") { GlobalContext.get().get<BillingAvailabilityManager>().getAvailability() != null }
            AppDriver.click(R.id.fragment_paywall_upgrade_button)
            AppDriver.waitFor("the plan's page") { loadedPage()?.contains("business") == true }
        }
    }

    @Test
    fun setupRouteShowsTheSetupQuestions() {
        PreferencesProvider.getPreferences(PreferencesProvider.PreferenceFile.ONBOARDING).edit().putBoolean("is_setup_finished", true).commit()
        AppDriver.launch(TestStore.create())
        AppDriver.waitForText("How far along are you with selling?")
    }

    @Test
    fun signUpWithEmailCreatesTheStoreAndSavesTheSetupAnswers() {
        val email = "new-${System.nanoTime()}@example.com"
        TestStore.baseUrl() // the replacement runs, though no store is made here
        AppDriver.launch(null)
        AppDriver.waitForText("Sign up")
        AppDriver.click(R.id.fragment_onboarding_login_button_sign_up)
        AppDriver.click(R.id.fragment_onboarding_bottom_sheet_button_sign_up_with_email)
        // Each step says what it asks: its title, and its field's hint.
        assertEquals("Sign up with email", AppDriver.waitForView<TextView>(R.id.fragment_onboarding_create_email_title).text.toString())
        assertEquals("Email", hint(R.id.fragment_onboarding_create_email_edit_text))
        typeIn(R.id.fragment_onboarding_create_email_edit_text, email)
        AppDriver.click(R.id.fragment_onboarding_create_email_continue)
        AppDriver.waitFor("the password screen") { runCatching { AppDriver.find<View>(R.id.fragment_onboarding_create_email_passwordl_edit_text) }.isSuccess }
        assertTrue(AppDriver.hasText("Create a password"))
        assertTrue(AppDriver.hasText("Use at least 8 characters"))
        assertEquals("Password", hint(R.id.fragment_onboarding_create_email_passwordl_edit_text))
        typeIn(R.id.fragment_onboarding_create_email_passwordl_edit_text, "long-secret-1")
        AppDriver.click(R.id.fragment_onboarding_create_email_password_continue)
        AppDriver.waitForText("How far along are you with selling?")
        val created = TestStore(storeId(), StoreStateHolder.storeNameHolder.storeName, email, "long-secret-1")
        assertTrue(created.get("profile").contains(email))
        for (answer in listOf("I sell offline", "Food and drinks", "Yes")) {
            AppDriver.clickText(answer)
            AppDriver.click(R.id.fragment_onboarding_store_setup_button_next_step)
        }
        AppDriver.waitForText("Check your answers")
        check(AppDriver.find<android.widget.ImageView>(R.id.view_onboarding_final_item_image_view_chevron).drawable != null) { "the answers' chevrons" }
        AppDriver.click(R.id.fragment_onboarding_store_setup_button_next_step)
        AppDriver.clickText("Free")
        AppDriver.click(R.id.fragment_onboarding_store_setup_button_next_step)
        AppDriver.waitFor("the answers in the profile") { created.get("profile").contains("offline_only") }
        assertTrue(created.get("profile").contains("food_ecommerce"))
        waitForSections(created.storeId)
        assertFalse(AppDriver.hasText("trial is over"))
    }

    /** Sign-up's password step, left by its back arrow and opened again, with a taken e-mail: the step says the account exists. */
    @Test
    fun signUpWithATakenEmailAfterGoingBackShowsTheAccountExists() {
        val store = TestStore.create()
        AppDriver.launch(null)
        AppDriver.waitForText("Sign up")
        AppDriver.click(R.id.fragment_onboarding_login_button_sign_up)
        AppDriver.click(R.id.fragment_onboarding_bottom_sheet_button_sign_up_with_email)
        typeIn(R.id.fragment_onboarding_create_email_edit_text, store.email)
        AppDriver.click(R.id.fragment_onboarding_create_email_continue)
        AppDriver.click(R.id.fragment_onboarding_create_email_password_back)
        AppDriver.click(R.id.fragment_onboarding_create_email_continue)
        typeIn(R.id.fragment_onboarding_create_email_passwordl_edit_text, "long-secret-1")
        AppDriver.click(R.id.fragment_onboarding_create_email_password_continue)
        AppDriver.waitForText("Account already exists")
    }

    /** An owner of a store on trial signs in and taps the Store tab's trial line: the upgrade screen; then [after]. */
    private fun openUpgradeScreenOfATrial(after: () -> Unit) {
        val store = ownerWithWebBilling()
        val end = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", java.util.Locale.US).format(java.util.Date(System.currentTimeMillis() + 10 * 86_400_000L))
        store.put("application", """{"subscription":{"status":"TRIAL","expirationDate":"$end"}}""")
        signInOwner(store) {
            // The Store tab reads the plan when it opens: it opens once the trial is known.
            AppDriver.waitFor("the trial plan") { app.core2.PlanManager.isTrialPlan() }
            AppDriver.click(R.id.item_store)
            AppDriver.click(R.id.fragment_store_trial_days)
            AppDriver.waitFor("the upgrade screen") { AppDriver.topActivity() is FreeAccountActivity && AppDriver.hasText("left in your") }
            after()
        }
    }

    /** An owner's store on trial reaches the upgrade screen from the Store tab's trial line; Back closes it. */
    @Test
    fun trialLineOpensTheUpgradeScreenThatBackCloses() {
        openUpgradeScreenOfATrial {
            assertTrue(AppDriver.texts().toString(), AppDriver.hasText("Upgrade your") && AppDriver.hasText("Upgrade now"))
            AppDriver.pressBack()
            AppDriver.waitFor("the Store tab again") {
                AppDriver.topActivity() !is FreeAccountActivity && AppDriver.shows(R.id.fragment_store_trial_days)
            }
        }
    }
}
