package soundplayer

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import app.di10.AppResources

/**
 * Plays the previews of the notification sounds: the context the sounds load with, the audio manager that grants
 * focus, and the player of the preview now sounding (null before the first one).
 */
class NotificationsSettings(val context: Context = AppResources.context) {

    val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    var mediaPlayer: MediaPlayer? = null
}
