/*
 * Fills inflated rows from a replaceable list of messenger items. Setting the list redraws every
 * row, and each bind reads the item at that position for the icon, the name and the click. The
 * holder looks up its two views once, so binds only set values on them.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ecwid.android.externalmessaging.impl.presentation.MessengerItem
import com.ionos.ecommerce.R

/**
 * The rows of the messenger chooser: each shows the messenger's icon and label and hands a click on to [onClick].
 */
class MessengerAdapter(
    private val onClick: (MessengerItem) -> Unit,
) : RecyclerView.Adapter<MessengerAdapter.MessengerViewHolder>() {

    /**
     * Replacing the list redraws all rows at once, as no diff is computed; an empty list shows no
     * rows.
     */
    var items: List<MessengerItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessengerViewHolder =
        MessengerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_messenger, parent, false))

    override fun onBindViewHolder(holder: MessengerViewHolder, position: Int) {
        val item = items[position]
        holder.icon.setImageResource(item.messenger.iconRes)
        holder.name.text = item.name
        // Each bind sets a new listener, so a recycled row reports the item it now shows, not the
        // one it showed before.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    override fun getItemCount(): Int = items.size

    class MessengerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws if the layout lacks either id, so a missing view fails when the
         * holder is created.
         */
        val icon: ImageView = view.requireViewById<ImageView>(R.id.item_messenger_icon)
        val name: TextView = view.requireViewById<TextView>(R.id.item_messenger_name)
    }
}
