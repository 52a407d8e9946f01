/*
 * Forwards to View.getAutofillId and returns the platform's autofill id for the view unchanged.
 */
package app.contentcapture;

import android.view.View;
import android.view.autofill.AutofillId;

public final class ViewAutofillHelper {

    public static AutofillId getAutofillId(View view) {
        return view.getAutofillId();
    }
}
