/*
 * Holds the notification-sounds screen state and plays preview sounds. At construction it reads
 * the stored switch value and sound preference to build the first state, which replaces the empty
 * default from createInitialState. playSound maps each sound to a raw resource, rebuilds the media
 * player and starts it only when exclusive transient audio focus is granted. The fragment's
 * listeners stop the old sound, call playSound and then update state.
 */
package app.gallerex

import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager

import app.mvi.StateViewModel

import app.notifications.NotificationsAnalytics

import app.notifications2.NotificationSound
import app.notifications2.NotificationsModel
import app.notifications2.R

import com.ecwid.android.utils.NonFatalExceptionsManager

import soundplayer.NotificationsSettings
import soundplayer.SoundCompletionListener

class NotificationSoundsViewModel
(
		val settings: NotificationsModel,
		val soundPlayer: NotificationsSettings,
		val analytics: NotificationsAnalytics,
) : StateViewModel<NotificationSoundsState, Any>() {
	
	// These are the two fixed lists the screen shows, and the switch position picks which one.
	companion object {
		val DEFAULT_SOUNDS = listOf (
				NotificationSound.CASH_REGISTER,
				NotificationSound.BLUEBELLS,
				NotificationSound.HOTEL_BELL,
				NotificationSound.SATELLITE_BLIP,
				NotificationSound.ARRIVAL,
				NotificationSound.DEFAULT,
		)
		
		
		val LONG_SOUNDS = listOf (
				NotificationSound.BLUEBELLS_LONG,
				NotificationSound.HOTEL_BELL_LONG,
				NotificationSound.SATELLITE_BLIP_LONG,
		)
	}
	
	override fun createInitialState (): NotificationSoundsState = NotificationSoundsState ()
	
	init {
		val isLongSoundsSwitchOn = settings.preferences.longNotificationSoundsOn
		val sounds = if (isLongSoundsSwitchOn) LONG_SOUNDS else DEFAULT_SOUNDS
		val defaultSound = settings.preferences.getSoundPreference()
		updateState {
			NotificationSoundsState (isLongSoundsSwitchOn, sounds, defaultSound)
		}
	}
	
	fun playSound (sound: NotificationSound) {
		val soundId = when (sound) {
			// DEFAULT maps to 0, which is not a raw resource id here but a marker that selects the
			// RingtoneManager default URI below.
			NotificationSound.DEFAULT -> 0
			NotificationSound.ARRIVAL -> R.raw.arrival
			NotificationSound.BLUEBELLS -> R.raw.bluebells
			NotificationSound.HOTEL_BELL -> R.raw.hotel_bell
			NotificationSound.SATELLITE_BLIP -> R.raw.satellite_blip
			NotificationSound.CASH_REGISTER -> R.raw.cash_register
			
			NotificationSound.HOTEL_BELL_LONG -> R.raw.hotel_bell_long
			NotificationSound.BLUEBELLS_LONG -> R.raw.bluebells_long
			NotificationSound.SATELLITE_BLIP_LONG -> R.raw.satellite_blip_long
		}
		
		// Releasing the old player before creating a new one frees its resources, and because
		// MediaPlayer.create can return null, every later use goes through a safe call.
		soundPlayer.mediaPlayer?.release ()
		soundPlayer.mediaPlayer = when (soundId == 0) {
			true -> MediaPlayer.create (soundPlayer.context, RingtoneManager.getDefaultUri (2))
			false -> MediaPlayer.create (soundPlayer.context, soundId)
		}
		
		soundPlayer.mediaPlayer?.setOnCompletionListener (SoundCompletionListener (soundPlayer))
		val focusRequest = AudioFocusRequest.Builder (AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE).build ()
		// If focus is refused, nothing plays. If start throws, the error is recorded, focus is
		// given back and the player is stopped.
		if (soundPlayer.audioManager.requestAudioFocus (focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
			try {
				soundPlayer.mediaPlayer?.start ()
			} catch (e: Exception) {
				NonFatalExceptionsManager.recordNonFatal (e)
				soundPlayer.audioManager.abandonAudioFocusRequest (AudioFocusRequest.Builder (AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE).build ())
				soundPlayer.mediaPlayer?.stop ()
			}

	}
	
}
