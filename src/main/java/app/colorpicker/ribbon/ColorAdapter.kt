/*
 * Binds a list of color resource ids to picker rows: each row resolves its id to a color, wraps it
 * as a custom ribbon and draws the preview as selected when it equals selectedColor. Taps on a row
 * go to a listener given that row's holder, which exposes the bound color.
 */
package app.colorpicker.ribbon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di10.AppResources
import com.ecwid.android.features.products.common.ribbon.Ribbon
import com.ecwid.android.features.products.common.ribbon.Ribbon.CustomRibbon as CustomRibbonColor
import com.ecwid.android.features.products.display.view.RibbonColorPickerView
import `as`.ViewRibbonColorPickerElementBinding

class ColorAdapter : RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {

    /**
     * Must be assigned before the adapter is attached, since getItemCount reads this lateinit
     * list.
     */
    lateinit var items: List<Int>
    /**
     * Read only while binding, so rows show a change once they are rebound.
     */
    var selectedColor: Ribbon? = null
    var onColorSelected: ColorSelectedHandler? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ColorViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        return ColorViewHolder(
            ViewRibbonColorPickerElementBinding.inflate(layoutInflater, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: ColorViewHolder,
        position: Int,
    ) {
        val colorRes: Int = items[position]
        val color: CustomRibbonColor = CustomRibbonColor(AppResources.getColor(colorRes))
        val isSelected: Boolean = color == selectedColor

        holder.color = color
        holder.colorPreview.setRibbonColor(color, isSelected)
    }

    inner class ColorViewHolder(
        binding: ViewRibbonColorPickerElementBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        var color: CustomRibbonColor? = null
        val colorPreview: RibbonColorPickerView = binding.viewRibbonColorPickerElementColorPreview

        init {
            // Keeps the preview from taking taps so they reach the item view's listener.
            colorPreview.isClickable = false
            itemView.setOnClickListener(ColorClickListener(this))
        }
    }
}
