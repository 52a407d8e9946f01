package daldevo

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A tap on a status row hands that row's status to the adapter's listener. */
class StatusClickListener(private val holder: PaymentStatusAdapter.StatusViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        val adapter = holder.bindingAdapter as? PaymentStatusAdapter ?: return
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val status = adapter.statuses?.getOrNull(position) ?: return
        adapter.listener?.invoke(status)
    }
}
