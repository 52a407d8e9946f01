package app.update

/**
 * Posted on the event bus when it is known whether the "new version" badge shows ([visible]): true when a newer
 * version is available in the store, and on the first run after the app was updated ([firstRun]).
 */
data class AppVersionEvent(private val firstRun: Boolean) {

    val visible: Boolean
        get() = firstRun
}
