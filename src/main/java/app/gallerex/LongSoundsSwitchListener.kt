/*
 * Handles the long-sounds switch being toggled. It silences any sound in progress, then picks the
 * sound last chosen for the list the switch now selects and plays it. It saves that sound as the
 * current one, and finally replaces the view model's whole state with the new switch value, list
 * and sound. Each list keeps its own remembered pick across toggles, with a fallback when no id
 * was stored or the stored id matches no entry.
 */
package app.gallerex

import app.analytics.Analytics2

import android.media.AudioFocusRequest
import android.media.AudioManager
import android.widget.CompoundButton

import androidx.core.content.edit

import app.notifications2.NotificationSound
import app.notifications2.NotificationsModel
import app.notifications2.NotificationSoundsKt

import com.ecwid.android.settings.notifications.sounds.ui.NotificationSoundsFragment

internal class LongSoundsSwitchListener (private val fragment: NotificationSoundsFragment) : CompoundButton.OnCheckedChangeListener {
	
	override fun onCheckedChanged (buttonView: CompoundButton, isChecked: Boolean) {
		val viewModel = fragment.viewModel
		val audioManager = viewModel.soundPlayer.audioManager
		val audioFocusRequest = AudioFocusRequest.Builder (AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE).build ()
		// Abandoning focus and stopping the player first keeps the previous sound from overlapping
		// the new one.
		audioManager.abandonAudioFocusRequest (audioFocusRequest)
		viewModel.soundPlayer.mediaPlayer?.stop ()
		
		val settings = viewModel.settings
		// For example, turning the switch on with no stored long-list id yields HOTEL_BELL_LONG,
		// and turning it off with no stored default id yields DEFAULT.
		val newSound = when (isChecked) {
			true -> settings.preferences.preferences.getString ("prev_long_notifications_sound_id_preferences", null)
									.let { notificationSoundId -> NotificationSound.entries.find { it.id == notificationSoundId } ?: NotificationSound.HOTEL_BELL_LONG }
			
			false -> settings.preferences.preferences.getString ("prev_default_notifications_sound_id_preferences", null)
									.let { notificationSoundId -> NotificationSound.entries.find { it.id == notificationSoundId } ?: NotificationSound.DEFAULT }
		}
		
		val soundList = if (isChecked) NotificationSoundsViewModel.LONG_SOUNDS else NotificationSoundsViewModel.DEFAULT_SOUNDS
		Analytics2.trackGlobalEvent ("repeated_sound_switched", "switched_to" to if (isChecked) "enabled" else "disabled")
		
		//play selected sound
		viewModel.playSound (newSound)
		
		val soundName = NotificationSoundsKt.getNotificationSound (newSound)
		NotificationsModel.badgeCountSubject.onNext (soundName)
		
		viewModel.settings.preferences.longNotificationSoundsOn = isChecked
		viewModel.settings.preferences.preferences.edit { putString ("notifications_sound_id_preferences", newSound.id) }

		viewModel.updateState {
			NotificationSoundsState (isChecked, soundList, newSound)
		}
	}

}
