package edgetoedge

import androidx.compose.runtime.staticCompositionLocalOf
import app.analytics.Analytics2

/** The analytics that the composables of a screen report to; the activity provides it. */
val LocalAnalytics = staticCompositionLocalOf<Analytics2> { Analytics2 }
