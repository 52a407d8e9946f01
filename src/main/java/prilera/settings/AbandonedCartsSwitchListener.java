/*
 * Handles toggling the recover switch on the abandoned carts settings view. Turning the switch on
 * while the remote feature flag is off unchecks it again, hides progress and logs an upgrade
 * dialog event. Otherwise the new state is sent through the profile repository, with
 * AccountSettingsManager's shared error handler for failures.
 */
package prilera.settings;

import android.widget.CompoundButton;

import featureflags.FeatureFlags;

import com.ecwid.android.ui.prilera.AbandonedCartsSettingsView;

import app.profile3.AbandonedSalesToggle;
import app.profile3.AccountSettingsManager;
import app.profile3.OnProfileUpdated;
import app.profile3.ProfileRepository;
import app.profile3.UpdateFlagAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AbandonedCartsSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final AbandonedCartsSettingsView settingsView;

    public AbandonedCartsSwitchListener(AbandonedCartsSettingsView settingsView) {
        this.settingsView = settingsView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AbandonedCartsSettingsPresenter presenter = settingsView.getStateHelper();
        // The state is read from the switch itself rather than from the isChecked argument.
        boolean checked = settingsView.recoverSwitch.isChecked();

        if (checked) {
            // Without the feature flag the switch is reset instead of saving the setting
            if (!FeatureFlags.INSTANCE.getAutoAbandonedSalesRecovery().get()) {
                // With no bound view the reset and the log are skipped, and the setting is still
                // not saved.
                AbandonedCartsSettingsScreen screen = presenter.view;
                if (screen != null) {
                    screen.setRecoverSwitchChecked(false);
                    screen.hideProgress();
                    presenter.logger.log("upgrade_dialog_shown_in_abandoned_carts", null);
                }
                return;
            }
        }

        ProfileRepository repository = AccountSettingsManager.getRepository();
        OnProfileUpdated onProfileUpdatedCallback = new OnProfileUpdated(checked);

        Function1<Throwable, Unit> updateErrorHandlerInstance = AccountSettingsManager.updateErrorHandler;

        // The same checked value is given to the update action, the toggle and the success
        // callback.
        repository.loadProfileAsync(
                new UpdateFlagAction(repository, checked),
                new AbandonedSalesToggle(checked),
                onProfileUpdatedCallback,
                updateErrorHandlerInstance
        );
    }
}
