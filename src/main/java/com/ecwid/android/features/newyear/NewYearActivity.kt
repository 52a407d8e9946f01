/*
 * Shows the new-year Compose screen inside ThemeLocals, with the injected Analytics2 instance
 * given to composables through LocalAnalytics, and finishes the activity when the screen calls
 * back. The screen-opened event is tracked at the end of every onCreate, so an activity recreated
 * after a configuration change records it again.
 */
package com.ecwid.android.features.newyear

import app.analytics.Analytics2
import app.analytics.Screen2
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.CompositionLocalProvider
import org.koin.android.ext.android.inject
import theme.ThemeLocals
import edgetoedge.LocalAnalytics
import ui.NewYearScreen

class NewYearActivity : ComponentActivity() {

    private val analytics: Analytics2 by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            CompositionLocalProvider(LocalAnalytics provides analytics) {
                ThemeLocals {
                    // Whatever the screen reports through this callback ends the activity.
                    NewYearScreen { finish() }
                }
            }
        }
        analytics.trackScreenEvent(Screen2.NEW_YEAR, "new_year_screen_opened")
    }
}
