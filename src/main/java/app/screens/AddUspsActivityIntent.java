/*
 * Describes a Cicerone activity screen that opens WizardSecondaryActivity. It holds no state, and
 * createIntent is the only place data is set: it passes the wizard's ADD_USPS root screen as an
 * intent extra.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;

import com.ecwid.android.ui.dashboard.wizard.WizardSecondaryActivity;

import com.github.terrakok.cicerone.androidx.ActivityScreen;

import app.callbacks4.ClassNamed;

public final class AddUspsActivityIntent implements ActivityScreen {
  public AddUspsActivityIntent() {
  }

  @Override
  public String getScreenKey() {
    return ClassNamed.Names.classNameOf(this);
  }

  @Override
  public android.os.Bundle getStartActivityOptions() {
    // Null means no activity options bundle is supplied with the launch.
    return null;
  }

  @Override
  public Intent createIntent(final Context context) {
    // The extra holds the enum constant's name(), so the receiving activity finds the string
    // "ADD_USPS" under "root_screen".
    return new Intent(
      context,
      WizardSecondaryActivity.class
    ).putExtra(
      "root_screen",
      WizardSecondaryActivity.RootScreen.ADD_USPS.name()
    );
  }
}
