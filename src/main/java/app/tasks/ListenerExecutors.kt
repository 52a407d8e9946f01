package app.tasks

import com.google.android.gms.tasks.TaskExecutors
import java.util.concurrent.Executor

/** Where task listeners run: DEFAULT is the main thread. */
object ListenerExecutors {
    @JvmField
    val DEFAULT: Executor = TaskExecutors.MAIN_THREAD
}
