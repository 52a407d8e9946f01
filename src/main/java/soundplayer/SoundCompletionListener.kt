package soundplayer

import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer

/** Once a preview has played out: gives the audio focus back and releases its player. */
class SoundCompletionListener(private val soundPlayer: NotificationsSettings) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(player: MediaPlayer) {
        soundPlayer.audioManager.abandonAudioFocusRequest(
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE).build()
        )
        player.release()
        if (soundPlayer.mediaPlayer === player) soundPlayer.mediaPlayer = null
    }
}
