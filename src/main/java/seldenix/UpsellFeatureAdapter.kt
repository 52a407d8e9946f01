/*
 * Shows a list of strings in a RecyclerView, one platform text row per entry.
 */
package seldenix

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The bullet list of what the offered plan adds: one line of text a feature. */
class UpsellFeatureAdapter : RecyclerView.Adapter<UpsellFeatureAdapter.FeatureHolder>() {

    /**
     * Assigning this plain var does not notify the RecyclerView, so the caller must call
     * notifyDataSetChanged afterwards.
     */
    var items: List<String> = emptyList()

    class FeatureHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * The root of simple_list_item_1 is a TextView, which lets this cast succeed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureHolder =
        FeatureHolder(LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: FeatureHolder, position: Int) {
        holder.textView.text = items[position]
    }

    override fun getItemCount(): Int = items.size
}
