/*
 * Builds a contact from the three strings captured at construction, asks ContactCreator to create
 * it, and reports the outcome through the fragment's presenter view as success or failure. It runs
 * when invoked as a Kotlin no-argument function.
 */
package app.cartactions;

import com.ecwid.android.prilera.details.view.AbandonedCartDetailsFragment;

import app.cart.abandoned.AbandonedCartDetailsPresenter;

import contactcreator.ContactBuilder;
import contactcreator.ContactCreator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CartCheckAction implements Function0 {
    public final AbandonedCartDetailsFragment fragment;
    public final String cartKey;
    public final String source;
    public final String token;

    public CartCheckAction(AbandonedCartDetailsFragment fragment, String cartKey, String source, String token) {
        this.fragment = fragment;
        this.cartKey = cartKey;
        this.source = source;
        this.token = token;
    }

    @Override
    public final Object invoke() {
        AbandonedCartDetailsFragment frag = fragment;
        
        ContactBuilder builder = new ContactBuilder();
        // The screen hands the contact's name, phone and email in that order (see PersonInfoListener).
        builder.setName(cartKey);
        builder.setPhone(source);
        builder.setEmail(token);
        
        // The boolean returned here alone decides which of the two view callbacks runs below.
        boolean success = ContactCreator.INSTANCE.createContact(builder);
        
        // The presenter is read from the fragment when invoke runs, not when the action is built,
        // so the fragment's current presenter is the one used.
        AbandonedCartDetailsPresenter presenter = frag.presenter;
        
        if (success) {
            presenter.view.showSuccess();
        } else {
            presenter.view.showFailure();
        }
        
        // A Function0 written in Java must return an object, so the Kotlin Unit singleton is
        // returned.
        return Unit.INSTANCE;
    }
}
