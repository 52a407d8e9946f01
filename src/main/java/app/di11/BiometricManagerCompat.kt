package app.di11

import app.analytics.Analytics2
import app.analytics.Screen2

/** Tracks the taps on the abandoned carts list: a tap on [element] is sent as "<element>_tapped". */
class BiometricManagerCompat {

    fun trackClick(element: String) = Analytics2.trackScreenEvent(Screen2.ABANDONED_CARTS_LIST, "${element}_tapped")
}
