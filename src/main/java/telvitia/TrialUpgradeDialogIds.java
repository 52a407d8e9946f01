/*
 * Exposes the string resource ids for the trial upgrade dialog's upgrade-now and remind-later
 * labels.
 */
package telvitia;

import resources.R;

public final class TrialUpgradeDialogIds {
    public static final int upgradeNowId = R.string.trial_upgrade_dialog_upgrade_now;
    public static final int remindLaterId = R.string.trial_upgrade_dialog_remind_later;
}
