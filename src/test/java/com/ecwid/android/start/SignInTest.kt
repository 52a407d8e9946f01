package com.ecwid.android.start

import android.content.Intent
import android.net.Uri
import com.ecwid.android.AppTestRunner
import com.ecwid.android.testing.AppDriver
import com.ecwid.android.testing.TestStore
import com.ionos.ecommerce.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The launcher's routes and signing in, from the launcher by taps, against the store server replacement. */
@RunWith(AppTestRunner::class)
class SignInTest {

    private fun openLink(uri: String) {
        RuntimeEnvironment.getApplication().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        AppDriver.idle()
    }

    @Test
    fun signedInStoreOpensItsSections() {
        val store = TestStore.create(name = "Corner shop")
        AppDriver.launch(store)
        AppDriver.waitFor("the sections screen") { !AppDriver.hasText("Sign up") && AppDriver.texts().isNotEmpty() }
        println("START texts ${AppDriver.texts().take(30)}")
    }

}
