/*
 * Runnable that removes the given PreCreateWatcher from its own application's lifecycle callbacks,
 * so the unregistration can be scheduled for later.
 */
package az;

public final class UnregisterCallbacksTask implements Runnable {
    public final PreCreateWatcher owner;

    public UnregisterCallbacksTask(PreCreateWatcher preCreateWatcher) {
        this.owner = preCreateWatcher;
    }

    @Override
    public final void run() {
        PreCreateWatcher _this = this.owner;
        _this.application.unregisterActivityLifecycleCallbacks(_this);
    }
}
