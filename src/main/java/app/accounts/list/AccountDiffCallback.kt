/*
 * Tells DiffUtil how two account lists relate: accounts match when their ids are equal, and a
 * matched pair counts as unchanged only when equals holds for the whole Account2, so any changed
 * field triggers a rebind.
 */
package app.accounts.list

import androidx.recyclerview.widget.DiffUtil
import app.account.Account2

class AccountDiffCallback(private val oldItems: ArrayList<Account2>, private val newItems: ArrayList<Account2>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return oldItem == newItem
    }
}
