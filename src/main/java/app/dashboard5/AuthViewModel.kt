package app.dashboard5

import android.os.Bundle

/**
 * Makes the extras that open the main screen on one dashboard destination: the screen's name
 * under [KEY_SCREEN]; a deep link adds its own ids beside it.
 */
class AuthViewModel {

    fun bundleFor(screen: DashboardScreen): Bundle = createBundle(screen)

    fun createArguments(screen: DashboardScreen): Bundle = createBundle(screen)

    companion object {
        const val KEY_SCREEN = "deep_link_screen"

        @JvmStatic
        fun createBundle(screen: DashboardScreen): Bundle = Bundle().apply { putString(KEY_SCREEN, screen.name) }
    }
}
