package app.orders.fulfillment

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A tap on a status row hands that row's status to the adapter's listener. */
class StatusClickListener(private val holder: FulfillmentStatusAdapter.StatusViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        val adapter = holder.bindingAdapter as? FulfillmentStatusAdapter ?: return
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val status = adapter.statuses?.getOrNull(position) ?: return
        adapter.listener?.invoke(status)
    }
}
