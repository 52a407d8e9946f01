package common

import app.auth3.AppModule
import app.di10.SiteCardType

/** The app's root module, which the application initialises at start and which holds every feature module. */
object ComponentHolder {
    val component: AppModule
        get() = SiteCardType.INSTANCE
}
