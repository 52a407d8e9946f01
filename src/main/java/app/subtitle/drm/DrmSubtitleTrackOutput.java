/*
 * TrackOutput wrapper that decodes subtitle samples into cue samples when its factory supports the
 * track's format. It then buffers sample bytes in pendingData and parses each sample when its
 * metadata arrives. CueBundleWriter writes the parsed cues to the delegate, which was given a
 * rewritten format. Without a decoder, every call passes straight to the delegate. format must be
 * called before any sample, because it is where drmSession is set.
 */
package app.subtitle.drm;

import java.io.EOFException;
import java.io.IOException;

import androidx.media3.common.Format;

import extractor.TrackOutput;
import media.ExtractorInput;

import util.OnTrialDateUpdated;

import app.accounts.list.Preconditions;

public final class DrmSubtitleTrackOutput implements TrackOutput {
    public final TrackOutput delegate;
    public final SubtitleDecoder.Factory drmSessionManager;
    /**
     * Last format accepted. It is compared with equals, so an equal format arriving again keeps
     * the current decoder.
     */
    public Format format;
    public byte[] pendingData;
    /**
     * pendingStart to pendingEnd marks the bytes in pendingData not yet parsed.
     */
    public int pendingStart;
    public int pendingEnd;
    public SubtitleDecoder drmSession;
    public final OnTrialDateUpdated scratchBuffer;

    public DrmSubtitleTrackOutput(TrackOutput delegate, SubtitleDecoder.Factory drmSessionManager) {
        this.delegate = delegate;
        this.drmSessionManager = drmSessionManager;
        this.pendingStart = 0;
        this.pendingEnd = 0;
        this.pendingData = util.MediaUtil.EMPTY_BYTE_ARRAY;
        this.scratchBuffer = new OnTrialDateUpdated();
    }

    @Override
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, TrackOutput.CryptoInfo cryptoInfo) {
        if (drmSession == null) {
            delegate.sampleMetadata(timeUs, flags, size, offset, cryptoInfo);
            return;
        }

        // While decoding, a sample with non-null cryptoInfo fails this check.
        Preconditions.requireArgumentWithMessage("DRM on subtitles is not supported", cryptoInfo == null);

        // The sample ends offset bytes before pendingEnd. For example, pendingEnd 100, size 30 and
        // offset 10 give start 60, so bytes 60 to 89 are parsed.
        int start = pendingEnd - offset - size;
        drmSession.parse(pendingData, start, size, SubtitleDecoder.OutputType.DEFAULT, new CueBundleWriter(this, timeUs, flags));
        // pendingStart moves past the parsed sample. When nothing unparsed is left, both indices
        // return to 0 so the buffer is reused from its start.
        if ((pendingStart = start + size) == pendingEnd) {
            pendingStart = 0;
            pendingEnd = 0;
        }
    }

    @Override
    public final void format(Format format) {
        format.m.getClass();
        String mimeType = format.m;
        // Only formats whose MIME type maps to track type 3 pass. The MIME type must not be null.
        Preconditions.requireArgument(media.MimeTypes.getTrackType(mimeType) == 3);

        if (!format.equals(this.format)) {
            this.format = format;
            SubtitleDecoder.Factory factory = drmSessionManager;
            // An unsupported format leaves drmSession null, which switches every later call to
            // pass-through.
            this.drmSession = factory.supportsFormat(format) ? factory.create(format) : null;
        }

        SubtitleDecoder session = this.drmSession;
        TrackOutput output = delegate;
        if (session == null) {
            output.format(format);
        } else {
            // The delegate gets a copy of the format rebuilt through its builder. The copy carries
            // the cues MIME type, the original MIME type and the factory's replacement behavior.
            Format.Builder builder = format.a();
            builder.l = media.MimeTypes.normalizeMimeType("application/x-media3-cues");
            builder.i = mimeType;
            builder.p = Long.MAX_VALUE;
            builder.E = drmSessionManager.getReplacementBehavior(format);
            output.format(new Format(builder));
        }
    }

    @Override
    public final int sampleData(media.ExtractorInput input, int length, boolean allowEndOfInput) throws IOException {
        if (drmSession == null) {
            return delegate.sampleData(input, length, allowEndOfInput);
        }

        // Incoming bytes go after any unparsed ones, at pendingEnd.
        ensureCapacity(length);
        int read = input.read(pendingData, pendingEnd, length);
        // A read of -1 means end of input. It is returned only when allowEndOfInput is true and
        // otherwise throws EOFException, and pendingEnd is left unchanged.
        if (read == -1) {
            if (!allowEndOfInput) {
                throw new java.io.EOFException();
            }
            return -1;
        }
        pendingEnd += read;
        return read;
    }

    @Override
    public final void sampleDataFromBuffer(OnTrialDateUpdated data, int length, int offset) {
        if (drmSession == null) {
            delegate.sampleDataFromBuffer(data, length, offset);
            return;
        }

        // Bytes are copied from the buffer at pendingEnd, and the offset argument is only
        // forwarded in pass-through mode.
        ensureCapacity(length);
        data.readBytes(pendingData, pendingEnd, length);
        pendingEnd += length;
    }

    /**
     * Does nothing if the room after pendingEnd already fits size. Otherwise it moves the unparsed
     * bytes to the front, into a new array of max(2 × unparsed, size + unparsed) bytes if that
     * exceeds the capacity. For example, capacity 64, pendingStart 40, pendingEnd 60 and size 10
     * give 20 unparsed bytes and a target of 40, so the bytes are compacted in place to 0 to 19. A
     * size of 50 gives a target of 70, so a new 70-byte array is made.
     */
    public final void ensureCapacity(int size) {
        int capacity = pendingData.length;
        int end = pendingEnd;
        if (capacity - end >= size) {
            return;
        }

        int dataLength = end - pendingStart;
        int max = Math.max(dataLength * 2, size + dataLength);
        byte[] current = pendingData;
        byte[] newData;
        if (max <= current.length) {
            newData = current;
        } else {
            newData = new byte[max];
        }

        // System.arraycopy handles the overlap when source and target are the same array.
        System.arraycopy(current, pendingStart, newData, 0, dataLength);
        pendingStart = 0;
        pendingEnd = dataLength;
        pendingData = newData;
    }
}
