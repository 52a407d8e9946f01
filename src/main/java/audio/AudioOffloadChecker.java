/*
 * Reports whether the platform can offload playback of an AudioFormat with the given
 * AudioAttributes, as an AudioOffloadSupport value. The API 29 helper relies on a yes-or-no
 * platform query. The API 33 helper uses the graded query, which can also report gapless support.
 * Both return the shared NONE value when offload is unavailable and otherwise build a new result.
 */
package audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;

import util.MediaUtil;

public final class AudioOffloadChecker {

    public final Context context;
    public Boolean cachedSupport;

    public AudioOffloadChecker(Context context) {
        this.context = context;
    }

    public static final class OffloadApi29 {
        public static AudioOffloadSupport getOffloadSupport(
                AudioFormat format, AudioAttributes attributes, boolean offloadRequested) {
            // An unsupported format returns the shared NONE constant without creating a builder.
            if (!AudioManager.isOffloadedPlaybackSupported(format, attributes)) {
                return AudioOffloadSupport.NONE;
            }
            AudioOffloadSupport.Builder builder = new AudioOffloadSupport.Builder();
            builder.formatSupported = true;
            // The caller's flag tells whether the device offloads at a variable rate, so speed changes.
            builder.speedChangeSupported = offloadRequested;
            return builder.build();
        }
    }

    public static final class OffloadApi33 {
        public static AudioOffloadSupport getOffloadSupport(
                AudioFormat format, AudioAttributes attributes, boolean offloadRequested) {
            // The query returns 0 (PLAYBACK_OFFLOAD_NOT_SUPPORTED), PLAYBACK_OFFLOAD_SUPPORTED or
            // PLAYBACK_OFFLOAD_GAPLESS_SUPPORTED, and every nonzero value counts as supported.
            int playbackOffloadSupport = AudioManager.getPlaybackOffloadSupport(format, attributes);
            switch(playbackOffloadSupport) {
                case 0:
                    return AudioOffloadSupport.NONE;
                default:
                    AudioOffloadSupport.Builder builder = new AudioOffloadSupport.Builder();
                    // Gapless is reported only when the SDK level is above 32 and the platform
                    // says gapless, so plain support gives formatSupported true with
                    // gaplessSupported false.
                    boolean isGapless = MediaUtil.sdkInt > 32 && playbackOffloadSupport == AudioManager.PLAYBACK_OFFLOAD_GAPLESS_SUPPORTED;
                    builder.formatSupported = true;
                    builder.gaplessSupported = isGapless;
                    // As in the API 29 path, speed-change support comes from the caller's flag.
                    builder.speedChangeSupported = offloadRequested;
                    return builder.build();
            }
        }
    }
}
