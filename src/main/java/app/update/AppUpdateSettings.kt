package app.update

import java.util.concurrent.atomic.AtomicBoolean

/** The app's update check settings: whether a newer version is reported at all (on by default). */
class AppUpdateSettings {
    val updateCheckEnabled = AtomicBoolean(true)
}
