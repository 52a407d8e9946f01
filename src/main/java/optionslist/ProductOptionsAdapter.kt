package optionslist

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.recycler.PositionChangeListener
import com.ecwid.android.data.products.objects.ProductOption
import com.ionos.ecommerce.R

/**
 * The rows of the product options list: each option's name and type. In edit mode a row shows
 * its drag handle, which starts a drag through touchHelper, and taps are ignored; outside it a tap
 * hands the option to onOptionClick. With preserveOrder the rows keep their order.
 */
class ProductOptionsAdapter(
    options: List<ProductOption>,
    private val preserveOrder: Boolean,
    private val onOptionClick: (ProductOption) -> Unit,
) : RecyclerView.Adapter<ProductOptionsAdapter.OptionViewHolder>(), PositionChangeListener {

    /** The options in the order the rows show them. */
    val options: MutableList<ProductOption> = options.toMutableList()

    var isEditMode = false

    var touchHelper: ItemTouchHelper? = null

    class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dragHandle: ImageView = view.findViewById(R.id.item_product_options_list_option_drag_handle)
        val nameView: TextView = view.findViewById(R.id.item_product_options_list_option_name)
        val typeView: TextView = view.findViewById(R.id.item_product_options_list_option_type)
    }

    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_product_options_list_option, parent, false)
        )

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = options[position]
        holder.nameView.text = option.name
        holder.typeView.text = option.type.description
        holder.dragHandle.visibility = if (isEditMode && !preserveOrder) View.VISIBLE else View.GONE
        holder.dragHandle.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) touchHelper?.startDrag(holder)
            false
        }
        holder.itemView.setOnClickListener {
            val current = holder.bindingAdapterPosition
            if (!isEditMode && current != RecyclerView.NO_POSITION) onOptionClick(options[current])
        }
    }

    override fun onPositionsChanged(toPosition: Int, fromPosition: Int) {
        if (preserveOrder || fromPosition == toPosition) return
        options.add(toPosition, options.removeAt(fromPosition))
        notifyItemMoved(fromPosition, toPosition)
    }
}
