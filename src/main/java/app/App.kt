package app

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.ecwid.android.EcwidApplication
import compat.DrawableHelpers

/**
 * The running application ([EcwidApplication]) under the short name some screens use: its resources, and the
 * messages shown over whatever screen is open.
 */
object App {

    @JvmStatic
    val instance: App
        get() = this

    private val application: EcwidApplication
        get() = EcwidApplication.instance

    fun getString(@StringRes stringId: Int, vararg formatArgs: Any?): String = application.getString(stringId, *formatArgs)

    fun getColor(@ColorRes colorId: Int): Int = ContextCompat.getColor(application, colorId)

    fun getDrawableCompat(@DrawableRes drawableId: Int): Drawable = DrawableHelpers.getDrawable(application, drawableId)

    fun messageController(): MessageController = MessageController

    /** Messages shown as a toast over the current screen. */
    object MessageController {
        fun showError(@StringRes messageId: Int) = application.showToast(messageId)
    }
}
