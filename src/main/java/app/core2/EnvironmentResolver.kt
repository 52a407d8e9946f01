/*
 * Reports the app's environment; it reads the utils feature config, then returns IONOS every time.
 */
package app.core2

import app.di10.UtilsFeature

object EnvironmentResolver {

    enum class Environment2 {
        DEV, SUPPORT, ECWID, ECOM, LIGHTSPEED, WHITE_LABEL, IONOS, UNDEFINED
    }

    @JvmStatic
    fun currentEnvironment(): Environment2 {
        UtilsFeature.INSTANCE.config
        return Environment2.IONOS
    }

}
