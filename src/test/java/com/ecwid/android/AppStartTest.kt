package com.ecwid.android

import com.ecwid.android.ui.main.EcwidActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The app starts: its Application (from the manifest) is created and the launcher activity comes up. */
@RunWith(AppTestRunner::class)
class AppStartTest {
    @Test
    fun applicationAndLauncherActivityStart() {
        assertNotNull(RuntimeEnvironment.getApplication() as EcwidApplication)
        val activity = Robolectric.buildActivity(EcwidActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)
        assertNotNull(activity.findViewById(com.ionos.ecommerce.R.id.activity_ecwid_main_container))
    }
}
