package com.ecwid.android.start

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import app.account.PreferencesProvider
import app.account2.StoreStateHolder
import app.remoteconfig.FirebaseRemoteConfigProvider
import com.ecwid.android.AppTestRunner
import com.ecwid.android.testing.AppDriver
import com.ecwid.android.testing.TestStore
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.internal.b_2
import com.ionos.ecommerce.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder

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

    /** Types into the text field of the onboarding field [id]. */
    private fun typeIn(id: Int, text: String) {
        AppDriver.find<View>(id).findViewById<EditText>(R.id.valueET).setText(text)
        AppDriver.idle()
    }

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
        assertTrue(AppDriver.hasText("Sign in with email"))
    }

    @Test
    fun signedInStoreOpensItsSections() {
        val store = TestStore.create(name = "Corner shop")
        AppDriver.launch(store)
        waitForSections(store.storeId)
    }

    @Test
    fun logOutClearsTheAccountAndShowsTheLogin() {
        AppDriver.launch(TestStore.create())
        AppDriver.click(R.id.item_store)
        AppDriver.click(R.id.fragment_store_info)
        AppDriver.clickMenu(R.id.exit)
        AppDriver.waitForText("Sign up")
        assertEquals(0L, storeId())
        assertEquals("", StoreStateHolder.storeNameHolder.storeName)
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
        typeIn(R.id.fragment_onboarding_create_email_edit_text, email)
        AppDriver.click(R.id.fragment_onboarding_create_email_continue)
        AppDriver.waitFor("the password screen") { runCatching { AppDriver.find<View>(R.id.fragment_onboarding_create_email_passwordl_edit_text) }.isSuccess }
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
        AppDriver.click(R.id.fragment_onboarding_store_setup_button_next_step)
        AppDriver.clickText("Free")
        AppDriver.click(R.id.fragment_onboarding_store_setup_button_next_step)
        AppDriver.waitFor("the answers in the profile") { created.get("profile").contains("offline_only") }
        assertTrue(created.get("profile").contains("food_ecommerce"))
        waitForSections(created.storeId)
    }
}
