package com.ecwid.android.home

import android.view.View
import app.biometric.LocationChecker
import app.notifications2.NotificationPreferences
import com.ecwid.android.AppTestRunner
import com.ecwid.android.passcode.view.lockscreen.LockScreenActivity
import com.ecwid.android.testing.AppDriver
import com.ecwid.android.testing.TestStore
import com.ecwid.android.ui.settings.AcknowledgmentsActivity
import com.ionos.ecommerce.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Today, the app settings and the passcode lock, from the launcher with a store signed in. */
@RunWith(AppTestRunner::class)
class HomeJobsTest {

    private fun openAppSettings(store: TestStore) {
        AppDriver.launch(store)
        AppDriver.waitFor("the sections") { AppDriver.find<View>(R.id.item_store).isShown }
        AppDriver.click(R.id.item_store)
        AppDriver.clickText("App settings")
    }

    private fun enter(code: String) = code.forEach {
        AppDriver.click(listOf(R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9)[it - '0'])
    }

    @Test
    fun passcodeIsSetAndUnlocksTheApp() {
        val store = TestStore.create()
        openAppSettings(store)
        AppDriver.clickText("Passcode")
        AppDriver.click(R.id.pass_code_switch)
        AppDriver.waitForText("Enter new passcode")
        enter("1234")
        AppDriver.waitForText("Re-enter passcode")
        enter("1234")
        AppDriver.waitFor("the passcode settings") { AppDriver.find<View>(R.id.change_passcode_button).isEnabled }
        assertTrue(LocationChecker().isPassCodeEnabled())

        LocationChecker.timestamp.set(0L) // a new start of the app
        AppDriver.launch(store)
        val lock = AppDriver.topActivity()
        assertTrue(lock is LockScreenActivity)
        enter("1234")
        AppDriver.waitFor("the unlock") { lock.isFinishing }
        assertFalse(AppDriver.topActivity() is LockScreenActivity)
    }

    @Test
    fun notificationSwitchesSaveTheChoice() {
        openAppSettings(TestStore.create())
        AppDriver.clickText("Notifications")
        AppDriver.click(R.id.orders_switch)
        AppDriver.click(R.id.blog_switch)
        val preferences = NotificationPreferences()
        assertFalse(preferences.ordersNotificationEnabled)
        assertTrue(preferences.blogNotificationEnabled)
    }

    @Test
    fun acknowledgmentsOpenFromAppSettings() {
        openAppSettings(TestStore.create())
        AppDriver.clickText("Acknowledgments")
        assertTrue(AppDriver.topActivity() is AcknowledgmentsActivity)
    }
}
