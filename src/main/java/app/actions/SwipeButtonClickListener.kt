/*
 * Handles a tap on a category row or swipe button by resolving the holder's current category, then
 * running whatever action the provider returns at that moment.
 */
package app.actions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ecwid.android.data.categories.objects.Category

class SwipeButtonClickListener(
    private val holder: CategoryProductAdapter.ItemViewHolder,
    private val provider: () -> ((Category) -> Unit)?,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // An unbound holder reports NO_POSITION, which skips the action but still reaches the
        // swipe-layout call below.
        val position = holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }
        val category = position?.let { holder.outer.getCategory(it) }
        if (category != null) {
            provider.invoke()?.invoke(category)
        }
        holder.swipeLayout.c(true, true)
    }
}
