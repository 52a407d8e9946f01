/*
 * Text watcher that turns each edit of a field into a presenter action. The converter maps the new
 * text to an action object, which is sent only while the fragment's isUpdatingText flag is set.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.ecwid.android.features.sitesettings.ui.nameaddress.view.NameAndAddressFragment;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KFunction;

public final class NameAddressTextWatcher implements TextWatcher {

    public final NameAndAddressFragment fragment;

    /**
     * This value must also be a Function1 that takes the text, because onTextChanged casts it; any
     * other function type causes a ClassCastException on the first edit.
     */
    public final KFunction converter;

    public NameAddressTextWatcher(
            NameAndAddressFragment fragment,
            KFunction converter
    ) {
        this.fragment = fragment;
        this.converter = converter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        /* nothing to do here */
    }

    @Override
    public void onTextChanged(CharSequence value, int start, int before, int count) {
        // A null sequence is ignored; otherwise toString yields the field's full current text, not
        // just the changed span.
        if (value == null) return;

        final String text = value.toString();
        if (text == null) return;

        // While the flag is false, edits still change the field, but no action is built or sent.
        if (fragment.isUpdatingText) {
            final Object action = ((Function1) converter).invoke(text);
            fragment.presenter.onAction(action);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        /* nothing to do here */
    }
}
