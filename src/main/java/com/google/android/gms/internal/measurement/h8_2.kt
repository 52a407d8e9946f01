package com.google.android.gms.internal.measurement

import java.util.Collections

/**
 * The list helper that the drag-to-sort screens call under this short name: c moves the item at
 * [from] to [to], shifting the items between by one, the way RecyclerView's notifyItemMoved
 * reports the move. Hands the work on to [Collections.rotate].
 */
object h8_2 {
    @JvmStatic
    fun c(from: Int, to: Int, list: MutableList<*>) {
        if (from < to) {
            Collections.rotate(list.subList(from, to + 1), -1)
        } else if (from > to) {
            Collections.rotate(list.subList(to, from + 1), 1)
        }
    }
}
