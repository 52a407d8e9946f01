package fileshare

import android.media.MediaPlayer
import com.ecwid.android.ui.files.view.FileMediaView

/** Tells the file's media view that its media has loaded and can play. */
class MediaPreparedListener(private val view: FileMediaView) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mp: MediaPlayer?) {
        view.onMediaLoaded?.invoke()
    }
}
