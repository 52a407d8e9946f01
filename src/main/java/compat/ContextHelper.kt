package compat

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import java.util.concurrent.Executor

/** Context lookups that work on every supported API level. */
object ContextHelper {

    /** The executor that runs tasks on the context's main thread. */
    @JvmStatic
    fun getMainExecutor(context: Context): Executor = ContextCompat.getMainExecutor(context)

    object ColorResolver {

        /** The color of [colorId] in the context's theme. */
        @JvmStatic
        @ColorInt
        fun resolve(context: Context, @ColorRes colorId: Int): Int = ContextCompat.getColor(context, colorId)
    }
}
