/*
 * Long-click handler for a holder's valueView. It passes that cell's value to the adapter
 * callback, if one is set, and reports the event handled.
 */
package app.keyvalue

import android.view.View
import app.keyvalue.KeyValueAdapter.KeyValueViewHolder

class ValueLongClickListener(

    private val holder: KeyValueViewHolder,

    private val adapter: KeyValueAdapter

) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        val value = holder.valueView.value
        adapter._onItemLongClick
            ?.invoke(value)
        return true
    }
}
