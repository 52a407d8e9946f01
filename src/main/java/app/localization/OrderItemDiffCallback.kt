/*
 * Tells a list diff that two language items are the same when they are equal, and that their
 * contents match when their codes match.
 */
package app.localization

import diff.BaseDiffCallback

import app.locale.LanguageItem

class OrderItemDiffCallback(
    oldItems: List<LanguageItem>,
    newItems: List<LanguageItem>,
    preserveItemOrder: Boolean
) : BaseDiffCallback<LanguageItem>(oldItems, newItems, preserveItemOrder) {
    override fun areItemsTheSame(oldItem: LanguageItem?, newItem: LanguageItem?): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: LanguageItem?, newItem: LanguageItem?): Boolean {
        // Both items must be non-null here; the !! throws otherwise.
        return oldItem!!.code == newItem!!.code
    }
}
