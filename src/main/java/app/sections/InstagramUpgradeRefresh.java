package app.sections;

/**
 * Run shortly after an Instagram shopping upgrade has completed: loads the account settings again, so that the
 * sections show what the upgraded plan allows.
 */
public final class InstagramUpgradeRefresh implements Runnable {
    public final SectionsEventReceiver receiver;

    public InstagramUpgradeRefresh(SectionsEventReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.dataStore.refreshSettings();
    }
}
