/*
 * Callback that turns one CueGroup into a single sample on the owner's delegate TrackOutput. Each
 * cue becomes a Bundle, and the list of them goes with the group's duration into one Bundle. That
 * Bundle is marshalled through a Parcel into bytes, written as sample data through the owner's
 * scratch buffer, and followed by sample metadata with a resolved time. baseTimeUs and sampleFlags
 * come from the sampleMetadata call that created this writer.
 */
package app.subtitle.drm;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.accounts.list.Preconditions;

import util.OnTrialDateUpdated;
import util.RegionSource;

public final class CueBundleWriter implements RegionSource {
    public final DrmSubtitleTrackOutput owner;
    public final long baseTimeUs;
    public final int sampleFlags;

    public CueBundleWriter(DrmSubtitleTrackOutput owner, long baseTimeUs, int sampleFlags) {
        this.owner = owner;
        this.baseTimeUs = baseTimeUs;
        this.sampleFlags = sampleFlags;
    }

    @Override
    public final void accept(Object o) {
        CueGroup cueGroup = (CueGroup) o;
        DrmSubtitleTrackOutput out = owner;

        // The owner's format must already be set, because its offset field is read below.
        Preconditions.requireStateNotNull(out.format);

        Collection cues = cueGroup.cues;
        long timeUs = cueGroup.durationUs;

        CueBundleConverter converter = new CueBundleConverter();
        // Cues are converted in iteration order by one fresh converter, and the list is sized to
        // the cue count.
        ArrayList list = new ArrayList(cues.size());
        Iterator iter = cues.iterator();
        while (iter.hasNext()) {
            list.add((Bundle) converter.apply(iter.next()));
        }

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", list);
        bundle.putLong("d", timeUs);

        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);

        // marshall copies the parcel's contents into a new byte array, so the parcel can be
        // recycled right after.
        byte[] serialized = parcel.marshall();
        parcel.recycle();

        OnTrialDateUpdated buffer = out.scratchBuffer;
        buffer.getClass();
        buffer.reset(serialized, serialized.length);

        // Sample data is appended before sampleMetadata, so the metadata's size covers exactly
        // these serialized bytes.
        out.delegate.appendSampleData(serialized.length, buffer);

        // Clears only the top bit of the flags and keeps the rest.
        int flags = sampleFlags & 0x7fffffff;

        // Resolve the output time against the format's offset, if one is set.
        long sampleTime = cueGroup.startTimeUs;
        long outputTimeUs = baseTimeUs;
        // For this start value, the output time stays baseTimeUs, and the format's offset must be
        // Long.MAX_VALUE.
        if (sampleTime == -9223372036854775807L) {
            Preconditions.requireState(out.format.q == Long.MAX_VALUE);
        } else {
            long formatOffset = out.format.q;
            // With no offset set, the start is relative to the base, so base 1,000,000 and start
            // 250,000 give 1,250,000. With an offset, the base is ignored, so start 250,000 and
            // offset 5,000,000 give 5,250,000.
            if (formatOffset == Long.MAX_VALUE) {
                outputTimeUs += sampleTime;
            } else {
                outputTimeUs = sampleTime + formatOffset;
            }
        }

        int length = serialized.length;
        // The whole sample starts at offset 0 and carries no crypto info.
        out.delegate.sampleMetadata(outputTimeUs, flags, length, 0, null);
    }
}
