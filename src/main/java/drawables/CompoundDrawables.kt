package drawables

import android.graphics.drawable.Drawable
import android.widget.TextView
import app.ui.drawables.DrawablePosition

/** Puts one compound drawable on a text view, keeping the others it has. */
object CompoundDrawables {
    @JvmStatic
    fun setCompoundDrawable(view: TextView, position: DrawablePosition, drawable: Drawable?) {
        val drawables = view.compoundDrawables
        drawables[position.position] = drawable
        view.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3])
    }
}
