package app.di10

/** The app's root module ("app_ecwid") under the name that its Kotlin users import. */
typealias AppEcwidModule = SiteCardType
