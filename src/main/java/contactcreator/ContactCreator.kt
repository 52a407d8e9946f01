/*
 * Builds one batch of content provider operations and applies it in a single applyBatch call. The
 * batch holds a raw contact insert, then one data row for each non-blank field, and each data row
 * points back at that raw contact.
 */
package contactcreator

import android.content.ContentProviderOperation
import android.provider.ContactsContract
import app.di10.AppResources

/**
 * Saves a [ContactBuilder] as a new contact in the device's address book.
 */
object ContactCreator {
    /**
     * True once the contact is written; false when the address book refuses it (for instance
     * without the contacts permission).
     */
    fun createContact(builder: ContactBuilder): Boolean {
        // Index 0 must stay the raw contact insert. withValueBackReference(RAW_CONTACT_ID, 0) in
        // each data row reads the new contact's id from the result at that index.
        val operations = arrayListOf(
            ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build(),
        )
        fun addRow(mimeType: String, column: String, value: String?) {
            // A null or blank field adds no row. For example, a builder with only a phone number
            // gives a batch of two operations.
            if (value.isNullOrBlank()) return
            operations.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, mimeType)
                    .withValue(column, value)
                    .build(),
            )
        }
        addRow(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, builder.name)
        addRow(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Email.ADDRESS, builder.email)
        addRow(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Phone.NUMBER, builder.phone)
        return try {
            AppResources.appContext.contentResolver.applyBatch(ContactsContract.AUTHORITY, operations)
            true
        } catch (e: Exception) {
            // Any exception from applyBatch is turned into false and does not reach the caller.
            false
        }
    }
}
