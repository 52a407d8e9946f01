/*
 * Rx consumer that takes a selected sound as a Number, turns it into an int and feeds a
 * SoundSelected event into the settings view model's state.
 */
package app.notifications3;

import app.mvi.StateViewModel;

import com.ecwid.android.settings.notifications.view.NotificationsSettingsViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class SoundSelectedConsumer implements Consumer {

    public final NotificationsSettingsViewModel viewModel;

    public SoundSelectedConsumer(NotificationsSettingsViewModel notificationsSettingsViewModel) {
        this.viewModel = notificationsSettingsViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // A non-Number item fails the cast with ClassCastException; intValue truncates any
        // fractional value.
        int soundResId = ((Number) obj).intValue();
        StateViewModel stateViewModel = this.viewModel;
        stateViewModel.getClass();
        stateViewModel.updateState(new SoundSelected(soundResId));
    }
}
