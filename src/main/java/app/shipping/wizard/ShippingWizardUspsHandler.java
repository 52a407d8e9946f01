/*
 * Reacts to errors from adding a USPS shipping option while the shipping wizard sheet is in use.
 * Errors arrive through EventBus on the main thread. A failure caused by an IOException shows the
 * network-absent message, but only when a sheet is attached. A name conflict records
 * NAME_ALREADY_EXISTS in UspsAddController before showing the error, and any other error just
 * shows it; unbind stops event delivery and drops the sheet reference.
 */
package app.shipping.wizard;

import com.ecwid.android.ui.dashboard.wizard.shippingwizard.ShippingWizardBottomSheetFragment;

import java.io.IOException;

import org.greenrobot.eventbus.ThreadMode;

import usps.ManageUspsEvent;
import usps.UspsAddController;

import app.profile3.AccountSettingsManager;

import app.analytics6.LogSink;
import app.analytics6.LoggerFactory;

import app.notifications.ErrorNotifier;

import app.ui.window.UiMessages;

import app.binding.Bindable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class ShippingWizardUspsHandler implements Bindable<Object> {
    public final AccountSettingsManager dialogs;

    public final UspsAddController stateHolder;
    public final ShippingWizardFlags flags;

    public final ErrorNotifier notifier;

    public final LogSink logger;

    public ShippingWizardBottomSheetFragment shippingSheet;

    public ShippingWizardUspsHandler() {
        dialogs = AccountSettingsManager.INSTANCE;

        stateHolder = UspsAddController.INSTANCE;
        flags = ShippingWizardFlags.instance;

        notifier = new ErrorNotifier();

        LoggerFactory loggerFactory = LoggerFactory.INSTANCE;
        logger = new LogSink("Wizard / Shipping");
    }

    @Override
    public void unbind() {
        EventBus.getDefault().unregister(this);

        shippingSheet = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUspsAddError(ManageUspsEvent.UspsErrorEvent event) {
        // Only the error's cause is checked, so an IOException that is the error itself, not its
        // cause, takes the generic error path.
        boolean isNetworkError = event.getError().getCause() instanceof IOException;
        boolean isNameError = event.isNameConflict();

        if (isNetworkError) {
            if (shippingSheet != null) {
                UiMessages.showNetworkAbsentMessage();
            }
        } else {
            if (isNameError) {
                UspsAddController.uspsError = UspsAddController.UspsAddError.NAME_ALREADY_EXISTS;
                notifier.showError();
            } else notifier.showError();
        }
    }
}
