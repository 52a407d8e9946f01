package app.process

import android.app.Application
import androidx.annotation.RequiresApi

/** Reads the current process name on API 28 and newer. */
@RequiresApi(28)
object ProcessNameApi28 {
    @JvmStatic
    fun processName(): String = Application.getProcessName()
}
