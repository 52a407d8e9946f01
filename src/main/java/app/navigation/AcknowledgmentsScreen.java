/*
 * Describes the acknowledgments destination as an Intent: b builds an explicit Intent for
 * AcknowledgmentsActivity from the given Context, with no extras, and c returns Cicerone's default
 * screen key.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import com.ecwid.android.ui.settings.AcknowledgmentsActivity;

public final class AcknowledgmentsScreen implements wc0.a_2 {

    @Override
    public final Intent b(Context context) {
        return new Intent(context, AcknowledgmentsActivity.class);
    }

    @Override
    public final String c() {
        return com.github.terrakok.cicerone.Screen.DefaultImpls.getScreenKey(this);
    }
}
