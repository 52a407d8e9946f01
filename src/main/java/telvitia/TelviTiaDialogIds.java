package telvitia;

import resources.StringResources;

/**
 * String resource ids for the dialog's two buttons.
 */
public final class TelviTiaDialogIds {
    public static final int upgradeNowId = StringResources.trial_upgrade_dialog_upgrade_now;
    public static final int remindLaterId = StringResources.trial_upgrade_dialog_remind_later;
}
