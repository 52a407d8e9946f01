package app.screens;

import android.content.Context;
import android.content.Intent;

import com.ecwid.android.ui.dashboard.wizard.WizardSecondaryActivity;

import app.callbacks4.ClassNamed;
import navigation.ActivityDestination;

/**
 * Starts WizardSecondaryActivity at the EDIT_USPS root screen.
 */
public final class WizardActivityScreen implements ActivityDestination {
    @Override
    public String getKey() {
        return ClassNamed.Names.classNameOf(this);
    }

    @Override
    public Intent createIntent(final Context context) {
        // The root screen is sent as the enum constant's name() String, not as the enum value.
        return new Intent(context, (Class)WizardSecondaryActivity.class).putExtra("root_screen", WizardSecondaryActivity.RootScreen.EDIT_USPS.name());
    }
}
