/*
 * Copies AppState.testingUi once at construction; later flag changes are not reflected.
 */
package app.di10;

import com.ecwid.android.AppState;

public final class AppStateSnapshot {
    public final boolean testMode;

    public AppStateSnapshot() {
        this.testMode = AppState.testingUi.get();
    }
}
