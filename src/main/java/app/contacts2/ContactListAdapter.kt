/*
 * Shows customer contacts in a RecyclerView list. Each submitted list is sorted by a chain of
 * comparators before it is diffed. Each row shows the type label, a shortened value and an
 * optional note, and a row gets extra bottom padding where the next row's type falls in another
 * group. Taps and long presses go to the two settable callbacks; while one is null, its gesture
 * does nothing.
 */
package app.contacts2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics4.AnalyticsTracker
import app.analytics4.ContactTypeLabels
import app.analytics4.DelegatingItemComparator
import app.analytics4.ItemFlagComparator
import app.analytics4.ItemGroupComparator
import app.contacts.CustomerContact
import app.resources.DimenResources
import app.transition2.ResourceResolver
import app.views.setVisible
import injection.KoinInjection
import viewbinding.ItemCustomerContactBinding

class ContactListAdapter : ListAdapter<CustomerContact, ContactListAdapter.ContactViewHolder>(ContactDiffCallback) {

    private val resourcesLazy = KoinInjection.injectLazy<ResourceResolver>(ResourceResolver::class.java)
    /**
     * Supplies groupOf, which decides where padding separates groups of contact types; it is
     * resolved lazily on first bind or submit.
     */
    private val sorterLazy = KoinInjection.injectLazy<AnalyticsTracker>(AnalyticsTracker::class.java)

    var onContactTapped: ((CustomerContact) -> Unit)? = null
    var onContactCopied: ((CustomerContact) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val binding = ItemCustomerContactBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ContactViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val entry = getItem(position) ?: return
        // The last row gets no next item: with itemCount 3, position 2 gives 3, which equals
        // itemCount, so next is null.
        val next = (position + 1).takeIf { it != itemCount }?.let { getItem(it) }
        val contactType = entry.type

        holder.typeView.setText(ContactTypeLabels.labelRes(contactType))
        val displayValue = entry.value
            .removePrefix(HTTPS_PREFIX)
            .removePrefix(WWW_PREFIX)
        holder.valueView.text = displayValue

        // A null, empty or whitespace-only note hides the note view.
        val hasNote = !entry.note.isNullOrBlank()
        holder.noteView.setVisible(hasNote)
        if (hasNote) {
            holder.noteView.text = entry.note
        }

        // Padding is added only where the next contact is in a different group, so the gap sits
        // between groups and the last row gets 0.
        val bottomPadding = if (next != null && sorterLazy.value.groupOf(contactType) != sorterLazy.value.groupOf(next.type)) {
            resourcesLazy.value.getDimensionPixelSize(DimenResources.medium_space)
        } else {
            0
        }
        holder.root.updatePadding(bottom = bottomPadding)

        // Listeners are replaced on every bind, so a recycled view always reports the entry it
        // currently shows.
        holder.root.setOnClickListener { onContactTapped?.invoke(entry) }
        // Returning true consumes the long press, so a plain click is not fired after it.
        holder.root.setOnLongClickListener { onContactCopied?.invoke(entry); true }
    }

    override fun submitList(list: List<CustomerContact>?) {
        // Skips work when the incoming list equals the displayed, already sorted list element by
        // element.
        if (list == currentList) {
            return
        }
        super.submitList(list?.let {
            // resolves the injected sorter before ordering the contacts
            sorterLazy.value
            // sortedWith is stable, so contacts that the comparator chain treats as equal keep
            // their incoming order.
            val sorted = it.sortedWith(
                ItemGroupComparator<CustomerContact>(ItemFlagComparator<CustomerContact>(DelegatingItemComparator<CustomerContact>(AnalyticsTracker.ContactOrder()))),
            )
            sorted
        })
    }

    inner class ContactViewHolder(binding: ItemCustomerContactBinding) : RecyclerView.ViewHolder(binding.root) {
        val root = binding.root
        val typeView = binding.type
        val valueView = binding.value
        val noteView = binding.note
    }

    object ContactDiffCallback : DiffUtil.ItemCallback<CustomerContact>() {
        /**
         * Identity is the contact id; equal ids with unequal data cause a rebind rather than a
         * move or insert.
         */
        override fun areItemsTheSame(oldItem: CustomerContact, newItem: CustomerContact) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: CustomerContact, newItem: CustomerContact) = oldItem == newItem
    }

    private companion object {
        private const val HTTPS_PREFIX = "https://"
        private const val WWW_PREFIX = "www."
    }
}
