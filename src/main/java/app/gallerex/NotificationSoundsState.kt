/*
 * Immutable screen state holding the switch position, the sound list shown and the chosen sound.
 */
package app.gallerex

import app.notifications2.NotificationSound

data class NotificationSoundsState (
		val isLongSoundsSwitchOn: Boolean = false,
		val sounds: List<NotificationSound> = emptyList (),
		val selectedSound: NotificationSound = NotificationSound.DEFAULT,
)
