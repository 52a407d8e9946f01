/*
 * Cicerone activity screen that launches the wizard secondary activity with the EDIT_USPS root
 * screen.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;

import com.ecwid.android.ui.dashboard.wizard.WizardSecondaryActivity;

import app.callbacks4.ClassNamed;
import com.github.terrakok.cicerone.androidx.ActivityScreen;

public final class WizardActivityScreen implements ActivityScreen {
    @Override
    public String getScreenKey() {
        return ClassNamed.Names.classNameOf(this);
    }

    @Override
    public android.os.Bundle getStartActivityOptions() {
        // Null means the activity starts with no extra options.
        return null;
    }

    @Override
    public Intent createIntent(final Context context) {
        // The root is passed as the enum constant's name string, "EDIT_USPS", under "root_screen".
        return new Intent(context, (Class)WizardSecondaryActivity.class).putExtra("root_screen", WizardSecondaryActivity.RootScreen.EDIT_USPS.name());
    }
}
