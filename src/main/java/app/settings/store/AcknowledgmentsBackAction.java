/*
 * Function0 callback that triggers back handling on the activity hosting the given acknowledgments
 * fragment.
 */
package app.settings.store;

import com.ecwid.android.ui.settings.AcknowledgmentsFragment;

import kotlin.jvm.functions.Function0;

public final class AcknowledgmentsBackAction implements Function0 {
    public final AcknowledgmentsFragment fragment;

    public AcknowledgmentsBackAction(AcknowledgmentsFragment acknowledgmentsFragment) {
        this.fragment = acknowledgmentsFragment;
    }

    @Override
    public final Object invoke() {
        // The Function0 result carries nothing, so null is returned.
        fragment.getActivity().onBackPressed();
        return null;
    }
}
