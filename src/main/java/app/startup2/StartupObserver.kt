package app.startup2

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Observes the lifecycle of each of the app's screens from its creation; nothing in the app reacts to it yet.
 */
class StartupObserver(val activity: Activity) : DefaultLifecycleObserver
