/*
 * Handles a tap on one contact-type option in the field selector. It stores that type as the
 * selected field in the fragment's view model, then has the fragment rebuild its layout.
 */
package contacts;

import android.view.View;

import app.contacts.CustomerContact;

import com.ecwid.android.features.customers.editor.impl.fieldselector.ContactFieldSelectorFragment;

public final class ContactFieldClickListener implements View.OnClickListener {
    public final ContactFieldSelectorFragment this$0;
    public final CustomerContact.ContactType $field;

    public ContactFieldClickListener(ContactFieldSelectorFragment contactFieldSelectorFragment, CustomerContact.ContactType contactType) {
        this.this$0 = contactFieldSelectorFragment;
        this.$field = contactType;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The view model is reached through the fragment's lazy holder, so each click uses the
        // same instance the fragment shows.
        ContactFieldSelectorViewModel contactFieldSelectorViewModel = (ContactFieldSelectorViewModel) this.this$0.viewModel.getValue();
        contactFieldSelectorViewModel.selectField(this.$field);
        // The rebuild comes after the selection so the layout reflects the new choice.
        this.this$0.setupLayout();
    }
}
