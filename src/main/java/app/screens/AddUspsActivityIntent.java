package app.screens;

import android.content.Context;
import android.content.Intent;

import com.ecwid.android.ui.dashboard.wizard.WizardSecondaryActivity;

import destinations.ActivityDestination;

import app.callbacks4.ClassNamed;

public final class AddUspsActivityIntent implements ActivityDestination {
  public AddUspsActivityIntent() {
  }

  @Override
  public String getScreenName() {
    return ClassNamed.Names.classNameOf(this);
  }

  /**
   * The root screen is sent as the enum constant's name string, "ADD_USPS". Renaming that constant
   * changes the extra's value.
   */
  @Override
  public Intent createIntent(final Context context) {
    return new Intent(
      context,
      WizardSecondaryActivity.class
    ).putExtra(
      "root_screen",
      WizardSecondaryActivity.RootScreen.ADD_USPS.name()
    );
  }
}
