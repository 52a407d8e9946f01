/*
 * Handles a tap on a sound in the list. It stops any sound still playing, previews the new one,
 * and stores it both as the current sound and as the remembered pick for whichever list the switch
 * shows. Unlike the switch listener, it changes only selectedSound in the state and keeps the
 * switch value and list.
 */
package app.gallerex

import android.media.AudioFocusRequest
import android.media.AudioManager

import androidx.core.content.edit

import app.notifications2.NotificationSound
import app.notifications2.NotificationsModel
import app.notifications2.NotificationSoundsKt

import com.ecwid.android.settings.notifications.sounds.ui.NotificationSoundsFragment

internal class SoundSelectedAction (private val fragment: NotificationSoundsFragment) : (NotificationSound) -> Unit {
	
	override fun invoke (newSound: NotificationSound) {
		val viewModel = fragment.viewModel
		val audioManager = viewModel.soundPlayer.audioManager
		val audioFocusRequest = AudioFocusRequest.Builder (AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE).build ()
		audioManager.abandonAudioFocusRequest (audioFocusRequest)
		viewModel.soundPlayer.mediaPlayer?.stop ()
		
		//play selected sound
		viewModel.playSound (newSound)
		// The switch value read from state decides whether the pick goes to the long or the
		// default key, and LongSoundsSwitchListener reads these keys back when toggling.
		val isLongSoundsSw = viewModel.state.isLongSoundsSwitchOn
		val settings = viewModel.settings
		when (isLongSoundsSw) {
			true -> settings.preferences.preferences.edit { putString ("prev_long_notifications_sound_id_preferences", newSound.id) }
			false -> settings.preferences.preferences.edit { putString ("prev_default_notifications_sound_id_preferences", newSound.id) }
		}
		
		val soundName = NotificationSoundsKt.getNotificationSound (newSound)
		NotificationsModel.badgeCountSubject.onNext (soundName)

		viewModel.settings.preferences.preferences.edit { putString ("notifications_sound_id_preferences", newSound.id) }
		viewModel.updateState {
			copy (selectedSound = newSound)
		}
	}

}
