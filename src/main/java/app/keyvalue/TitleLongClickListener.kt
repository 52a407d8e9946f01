/*
 * Long-click handler for a holder's titleView. It forwards that cell's value to the adapter
 * callback, if set, and always consumes the event.
 */
package app.keyvalue

import android.view.View
import app.keyvalue.KeyValueAdapter.KeyValueViewHolder

class TitleLongClickListener(

    private val holder: KeyValueViewHolder,

    private val adapter: KeyValueAdapter

) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        val value = holder.titleView.value
        adapter._onItemLongClick
            ?.invoke(value)
        return true
    }
}
