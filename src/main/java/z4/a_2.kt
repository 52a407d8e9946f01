package z4

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** androidx.core's ContextCompat under its short name: each letter-called member hands on to it. */
object a_2 {

    object a_3 {
        @JvmStatic
        fun b(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
    }

    object b_2 {
        @JvmStatic
        fun a(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
    }
}
