package app.colorpicker.ribbon

import android.view.View

/** A tap on a color cell hands that cell's color to the adapter's selection handler. */
class ColorClickListener(private val holder: ColorAdapter.ColorViewHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        val color = holder.color ?: return
        (holder.bindingAdapter as? ColorAdapter)?.onColorSelected?.invoke(color)
    }
}
