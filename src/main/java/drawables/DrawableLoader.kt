package drawables

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** Drawable lookups that work on every supported API level: each hands on to ContextCompat. */
object DrawableLoader {

    object Compat {
        /** The drawable [drawableId], or null where the context has none. */
        @JvmStatic
        fun getDrawable(context: Context, @DrawableRes drawableId: Int): Drawable? = ContextCompat.getDrawable(context, drawableId)
    }
}
