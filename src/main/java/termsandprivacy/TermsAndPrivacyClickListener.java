/*
 * Handles a click by first calling onDismiss on the sheet's TermsCallbacks and then dismissing the
 * sheet itself.
 */
package termsandprivacy;

import android.view.View;

import com.ecwid.android.features.termsandprivacy.impl.TermsAndPrivacyBottomSheet;

import app.di6.TermsCallbacks;

public final class TermsAndPrivacyClickListener implements View.OnClickListener {

    public final TermsAndPrivacyBottomSheet sheet;

    public TermsAndPrivacyClickListener(TermsAndPrivacyBottomSheet sheet) {
        super();
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        TermsAndPrivacyBottomSheet sheet;
        sheet = this.sheet;
        // The value from tracker is cast, so anything other than a TermsCallbacks there throws
        // ClassCastException before dismiss runs.
        TermsCallbacks termsCallbacks = (TermsCallbacks) sheet.tracker.getValue();
        termsCallbacks.onDismiss();
        sheet.dismiss();
    }
}
