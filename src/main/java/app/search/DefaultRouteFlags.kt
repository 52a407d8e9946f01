package app.search

import app.di10.AppResources
import app.strings.StringResources

/** Where the welcome screen sends a new merchant to sign up: the sign-up page that the app's resources name. */
object DefaultRouteFlags {

    @JvmStatic
    fun signupUrl(): String = AppResources.getString(StringResources.signup_url)
}
