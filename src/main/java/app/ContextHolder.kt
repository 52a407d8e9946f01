package app

import android.content.Context
import com.ecwid.android.EcwidApplication

/** The application's context, for code that has none of its own. */
object ContextHolder {

    @JvmStatic
    val context: Context
        get() = EcwidApplication.instance
}
