/*
 * Demultiplexes an MPEG-2 program stream. sniff checks for a pack header, and read is called
 * repeatedly, returning 0 to go on, 1 to have the caller seek to seekPosition, or -1 when reading
 * ends. When the input length is known, read first drives the duration search: it finds the last
 * and then the first system clock reference through durationReader. Only after that does it send a
 * seek map, which is a PsSeeker when a duration came out. After that, pack and system headers are
 * skipped, and each PES packet is either skipped or parsed for its timestamp and passed to the
 * reader kept per stream id in tracks. init must run before read.
 */
package app.mpeg;

import android.util.SparseArray;

import app.accounts.list.Preconditions;

import java.io.IOException;

import extractor.BinarySearchSeeker;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import extractor.SeekMap;

import mediautil.ParsableBitArray;
import mediautil.ParsableByteArray;
import mediautil.TimestampAdjuster;

/**
 * Extracts data from the MPEG-2 PS container format.
 */
public final class MpegPsExtractor implements Extractor {

  /**
   * Passed to every PsStreamTrack created in read, so all streams map their PTS values through
   * this one adjuster; seek may reset it.
   */
  public final TimestampAdjuster timestampAdjuster;
  /**
   * Holds start codes, header bytes and whole PES packets; read resets it to each packet's length
   * and sets the limit back to the full array afterwards.
   */
  public final ParsableByteArray packetBuffer;
  /**
   * Keyed by stream id, the low byte of the packet start code; entries are added only until
   * streamLimitReached is set.
   */
  public final SparseArray<PsStreamTrack> tracks;
  /**
   * State of the duration search, which read drives while searchFinished is false; its own
   * adjuster also goes to the PsSeeker.
   */
  public final PsDurationReader durationReader;

  /**
   * Makes the seek map go to output once, after the duration search ends or at once when the
   * length is unknown.
   */
  public boolean seekMapSent;
  /**
   * Once set, endTracks has been called and packets of stream ids without a track are skipped.
   */
  public boolean streamLimitReached;
  /**
   * With hasVideo, picks the track search window: 8192 bytes past firstTrackPosition once both
   * kinds are seen, else the first 1048576 bytes.
   */
  public boolean hasAudio;
  public boolean hasVideo;
  /**
   * Input position at which the most recently created track was found.
   */
  public long firstTrackPosition;
  /**
   * Set only when a duration is known; while null, no pending seek is handled in read.
   */
  public PsSeeker seeker;

  public ExtractorOutput output;

  public MpegPsExtractor() {
    timestampAdjuster = new TimestampAdjuster(0);
    packetBuffer = new ParsableByteArray(4096);
    tracks = new SparseArray<>();
    durationReader = new PsDurationReader();
  }

  /**
   * Only peeks, so the read position does not move. The first 14 bytes must be a pack header with
   * start code 0x000001BA (442) and the fixed bits checked in bytes 4, 6, 8, 9 and 12. After the
   * stuffing bytes counted in byte 13, the next 3 bytes must be the 00 00 01 start code prefix.
   */
  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    byte[] scratch = new byte[14];
    // The cast requires a DefaultExtractorInput; any other ExtractorInput makes it throw
    // ClassCastException.
    DefaultExtractorInput in = (DefaultExtractorInput) input;
    in.peekFully(scratch, 0, 14, false);
    if (442 != (((scratch[0] & 0xFF) << 24) | ((scratch[1] & 0xFF) << 16) | ((scratch[2] & 0xFF) << 8)
        | (scratch[3] & 0xFF))) {
      return false;
    }
    // The top two bits 01 mark an MPEG-2 pack header and bit 2 must be set: 0x44 passes, while an
    // MPEG-1 header byte such as 0x21 fails.
    if ((scratch[4] & 0xC4) != 0x44) {
      return false;
    }
    if ((scratch[6] & 0x04) != 0x04) {
      return false;
    }
    if ((scratch[8] & 0x04) != 0x04) {
      return false;
    }
    if ((scratch[9] & 0x01) != 0x01) {
      return false;
    }
    if ((scratch[12] & 0x03) != 0x03) {
      return false;
    }
    // Example: byte 13 = 0xF9 gives 1 stuffing byte, so the prefix check reads bytes 15 to 17.
    in.advancePeekPosition(scratch[13] & 0x07, false);
    in.peekFully(scratch, 0, 3, false);
    return 1 == (((scratch[0] & 0xFF) << 16) | ((scratch[1] & 0xFF) << 8) | (scratch[2] & 0xFF));
  }

  @Override
  public void init(ExtractorOutput output) {
    this.output = output;
  }

  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
    Preconditions.checkStateNotNull(output);

    DefaultExtractorInput in = (DefaultExtractorInput) input;
    long inputLength = in.length;
    // A length of -1 skips the duration search and the end-of-input check based on length.
    boolean canReadDuration = inputLength != -1L;
    // 1 asks the caller to seek, 0 continues reading.
    int result = 1;

    PsDurationReader durationReader = this.durationReader;
    // Until the search ends, each call returns from this block without reading packets. The tail
    // of the file is scanned first, for the last SCR, and then the head, for the first.
    if (canReadDuration && !durationReader.searchFinished) {
      ParsableByteArray buffer = durationReader.buffer;
      if (durationReader.lastScrSearched) {
        // With no SCR near the end there is no duration, so the search ends without durationUs
        // being set here.
        if (durationReader.lastScr == -9223372036854775807L) {
          durationReader.finishReadDuration(in);
          return 0;
        }
        if (durationReader.firstScrSearched) {
          long firstScr = durationReader.firstScr;
          if (firstScr == -9223372036854775807L) {
            durationReader.finishReadDuration(in);
            return 0;
          }
          // The first SCR goes through adjustTsTimestamp before the last SCR is mapped, so both
          // readings come from the same adjuster.
          TimestampAdjuster adjuster = durationReader.timestampAdjuster;
          long firstTimestampUs = adjuster.adjustTsTimestamp(firstScr);
          durationReader.durationUs = adjuster.adjustScrTimestamp(durationReader.lastScr)
              - firstTimestampUs;
          durationReader.finishReadDuration(in);
          return 0;
        }
        // Scans at most the first 20000 bytes; a shorter file is scanned whole.
        int searchLength = (int) Math.min(20000L, in.length);
        long firstScrTargetPosition = 0;
        // Away from offset 0, it asks the caller to seek there with result still 1, and the scan
        // runs on the next call.
        if (in.position != firstScrTargetPosition) {
          seekPosition.position = firstScrTargetPosition;
        } else {
          buffer.reset(searchLength);
          in.peekBufferPosition = 0;
          in.peekFully(buffer.data, 0, searchLength, false);
          int searchPosition = buffer.position;
          int searchLimit = buffer.limit;
          long firstScr = -9223372036854775807L;
          // Stops 3 bytes short of the end so a 4-byte start code fits. A pack whose SCR reads as
          // unset is passed over, and the scan resumes one byte later.
          while (searchPosition < searchLimit - 3) {
            if (PsDurationReader.peekIntAtPosition(buffer.data, searchPosition) == 442) {
              buffer.setPosition(searchPosition + 4);
              long scr = PsDurationReader.readScrValueFromPack(buffer);
              if (scr != -9223372036854775807L) {
                firstScr = scr;
                break;
              }
            }
            searchPosition++;
          }
          durationReader.firstScr = firstScr;
          durationReader.firstScrSearched = true;
          result = 0;
        }
      } else {
        // Example: a 1000000-byte file is scanned from offset 980000 for 20000 bytes; a 5000-byte
        // file is scanned whole, from 0.
        int searchLength = (int) Math.min(20000L, inputLength);
        long scrTargetPosition = inputLength - searchLength;
        if (in.position != scrTargetPosition) {
          seekPosition.position = scrTargetPosition;
        } else {
          buffer.reset(searchLength);
          in.peekBufferPosition = 0;
          in.peekFully(buffer.data, 0, searchLength, false);
          int searchStart = buffer.position;
          // Scans backwards from the last full 4-byte position, so the pack nearest the end wins.
          int searchPosition = buffer.limit - 4;
          long lastScr = -9223372036854775807L;
          while (searchPosition >= searchStart) {
            if (PsDurationReader.peekIntAtPosition(buffer.data, searchPosition) == 442) {
              buffer.setPosition(searchPosition + 4);
              long scr = PsDurationReader.readScrValueFromPack(buffer);
              if (scr != -9223372036854775807L) {
                lastScr = scr;
                break;
              }
            }
            searchPosition--;
          }
          durationReader.lastScr = lastScr;
          durationReader.lastScrSearched = true;
          result = 0;
        }
      }
      // 1 when a seek was requested, else 0 so the next call takes the next step.
      return result;
    }
    if (!seekMapSent) {
      seekMapSent = true;
      long durationUs = durationReader.durationUs;
      // A known duration gives a binary-search seeker spanning offsets 0 to inputLength. Without
      // one, the stream is reported as unseekable.
      if (durationUs != -9223372036854775807L) {
        PsSeeker psSeeker = new PsSeeker(new BinarySearchSeeker.DefaultTimestampConverter(),
            new PsSeeker.TimestampSeeker(durationReader.timestampAdjuster), durationUs, durationUs + 1L,
            0L, inputLength, 188L, 1000);
        seeker = psSeeker;
        output.seekMap(psSeeker.seekMap);
      } else {
        output.seekMap(new SeekMap.Unseekable(durationUs));
      }
    }

    // A seek started through the seek map is finished before any packet is read; the seeker's own
    // result, including seek requests, is returned.
    if (seeker != null && seeker.seekOperation != null) {
      return seeker.handlePendingSeek(in, seekPosition);
    }

    // Peeking restarts at the read position, so the peeks below read the start code and then the
    // bytes following it.
    in.peekBufferPosition = 0;
    // The number of bytes left after the peek position; fewer than 4 cannot hold a start code, so
    // reading ends.
    long nextStartCodePosition =
        canReadDuration ? inputLength - in.getPeekPosition() : -1L;
    if (nextStartCodePosition != -1L && nextStartCodePosition < 4) {
      return -1;
    }

    ParsableByteArray packetBuffer = this.packetBuffer;
    // End of input is allowed here, so false means no full start code is left.
    if (!in.peekFully(packetBuffer.data, 0, 4, true)) {
      return -1;
    }
    packetBuffer.setPosition(0);
    int nextStartCode = packetBuffer.readInt();
    // The end code 0x000001B9 (441) stops reading.
    if (nextStartCode == 441) {
      return -1;
    } else if (nextStartCode == 442) {
      // These are pack header bytes 4 to 13; the low 3 bits of byte 13 count stuffing bytes.
      // Example: 0xFA gives 2, so 16 bytes are skipped.
      in.peekFully(packetBuffer.data, 0, 10, false);
      packetBuffer.setPosition(9);
      int pos = (packetBuffer.readUnsignedByte() & 0x07) + 14; // Skip pack_stuffing_length.
      in.skipFully(pos);
      return 0;
    } else if (nextStartCode == 443) {
      // Bytes 4 and 5 give the length of the rest of the header, and 6 more covers the start code
      // and this field. Example: 0x000C skips 18 bytes.
      in.peekFully(packetBuffer.data, 0, 2, false);
      packetBuffer.setPosition(0);
      int pos = packetBuffer.readUnsignedShort() + 6; // Length of this field + header_length.
      in.skipFully(pos);
      return 0;
    } else if (((nextStartCode & ~0xFF) >> 8) != 1) {
      // We have not reached our target code yet, and do not understand
      // what is at this location
      in.skipFully(1);
      return 0;
    }
    // At this point we know that we are at the start of a packet, so we can handle it.
    int streamId = nextStartCode & 0xFF;
    PsStreamTrack track = tracks.get(streamId);

    // New tracks are created only inside the search window. Stream id 0xBD (189) gets a private
    // stream reader, 0xC0 to 0xDF an audio reader and 0xE0 to 0xEF a video reader; other ids get
    // no track.
    if (!streamLimitReached) {
      if (track == null) {
        ElementaryStreamReader reader = null;
        if (streamId == 189) {
          reader = new PrivateStreamReader();
          hasAudio = true;
          firstTrackPosition = in.position;
        } else if ((streamId & 0xE0) == 0xC0) {
          reader = new AudioStreamReader(null, 0);
          hasAudio = true;
          firstTrackPosition = in.position;
        } else if ((streamId & 0xF0) == 0xE0) {
          reader = new VideoStreamReader(null);
          hasVideo = true;
          firstTrackPosition = in.position;
        }

        if (reader != null) {
          PayloadReader.TrackIdGenerator idGenerator = new PayloadReader.TrackIdGenerator(streamId, 256);
          reader.createTracks(output, idGenerator);
          track = new PsStreamTrack(reader, timestampAdjuster);
          tracks.put(streamId, track);
        }
      }
      // Example: if the last new track was at 30000 and both kinds are present, tracks close once
      // a packet starts past 38192.
      long maxSearchPosition = hasAudio && hasVideo ? firstTrackPosition + 8192
          : 1024 * 1024;
      if (in.position > maxSearchPosition) {
        streamLimitReached = true;
        output.endTracks();
      }
    }

    // Peeking continues after the start code, so these are PES length bytes 4 and 5; the added 6
    // covers the start code and the length field.
    in.peekFully(packetBuffer.data, 0, 2, false);
    packetBuffer.setPosition(0);
    int pesLength = packetBuffer.readUnsignedShort() + 6;
    if (track == null) {
      in.skipFully(pesLength);
    } else {
      // The whole packet is read; its flag bytes start at offset 6.
      packetBuffer.reset(pesLength);
      in.readFully(packetBuffer.data, 0, pesLength, false);
      packetBuffer.setPosition(6);
      packetBuffer.readBytes(track.pesScratch.data, 0, 3);
      track.pesScratch.setPosition(0);
      // Byte 6 is skipped, the top two bits of byte 7 flag PTS and DTS, and byte 8 gives the
      // length of the optional header.
      track.pesScratch.skipBits(8);
      track.hasPts = track.pesScratch.readBit();
      track.hasDts = track.pesScratch.readBit();
      track.pesScratch.skipBits(6);
      int optionalLength = track.pesScratch.readBits(8);
      // At most 64 header bytes fit in pesScratch. Any excess is skipped in packetBuffer, clamped
      // to its limit, so the position ends at the payload.
      int headerBytes = Math.min(optionalLength, track.pesScratch.data.length);
      packetBuffer.readBytes(track.pesScratch.data, 0, headerBytes);
      if (optionalLength > headerBytes) {
        packetBuffer.setPosition(Math.min(packetBuffer.position + optionalLength - headerBytes,
            packetBuffer.limit));
      }
      track.pesScratch.setPosition(0);
      // A packet without a PTS is passed on with time 0.
      track.timeUs = 0;
      // The PTS is 33 bits, split 3+15+15 after a 4-bit prefix, with a marker bit after each part.
      // A track's first DTS after creation or a seek goes to the adjuster before the PTS does.
      if (track.hasPts) {
        track.pesScratch.skipBits(4);
        long pts = ((long) track.pesScratch.readBits(3)) << 30;
        track.pesScratch.skipBits(1);
        pts |= ((long) track.pesScratch.readBits(15)) << 15;
        track.pesScratch.skipBits(1);
        pts |= track.pesScratch.readBits(15);
        track.pesScratch.skipBits(1);
        if (!track.ptsAdjusted && track.hasDts) {
          track.pesScratch.skipBits(4);
          long dts = ((long) track.pesScratch.readBits(3)) << 30;
          track.pesScratch.skipBits(1);
          dts |= ((long) track.pesScratch.readBits(15)) << 15;
          track.pesScratch.skipBits(1);
          dts |= track.pesScratch.readBits(15);
          track.pesScratch.skipBits(1);
          track.timestampAdjuster.adjustTsTimestamp(dts);
          track.ptsAdjusted = true;
        }
        pts = track.timestampAdjuster.adjustTsTimestamp(pts);
        track.timeUs = pts;
      }
      long timeUs = track.timeUs;
      track.reader.packetStarted(4, timeUs);
      // consume reads from the current position, so the reader gets only the payload after the
      // header.
      track.reader.consume(packetBuffer);
      track.reader.packetFinished();
      // Undoes the limit set by reset(pesLength) before the buffer is reused for the next start
      // code.
      packetBuffer.setLimit(packetBuffer.data.length);
    }

    return 0;
  }

  /**
   * The shared adjuster is reset to timeUs when it has no offset yet. It is also reset when a
   * first sample time other than 0 was seen and differs from the target, so a first sample at 0
   * keeps it. Then each track's DTS flag and reader are reset.
   */
  @Override
  public void seek(long position, long timeUs) {
    long firstSampleTimestampUs;
    // The first sample time is read under the adjuster's lock, so it is consistent with other code
    // synchronizing on the same object.
    synchronized (timestampAdjuster) {
      firstSampleTimestampUs = timestampAdjuster.firstSampleTimestampUs;
    }
    long timestampOffsetUs = timestampAdjuster.getTimestampOffsetUs();
    boolean resetTimestampAdjuster = timestampOffsetUs == -9223372036854775807L;
    if (!resetTimestampAdjuster) {
      resetTimestampAdjuster = firstSampleTimestampUs != -9223372036854775807L
          && firstSampleTimestampUs != 0 && firstSampleTimestampUs != timeUs;
    }
    if (resetTimestampAdjuster) {
      timestampAdjuster.reset(timeUs);
    }
    if (seeker != null) {
      seeker.setSeekTargetUs(timeUs);
    }
    
    for (int i = 0; i < tracks.size(); i++) {
      PsStreamTrack track = tracks.valueAt(i);
      track.ptsAdjusted = false;
      track.reader.seek();
    }
  }

  @Override
  public void release() {
    // Do Nothing.
  }

  /**
   * Per-stream state for read: the reader that payloads go to, the shared adjuster, and the flags
   * and time parsed from the current packet.
   */
  public static final class PsStreamTrack {

    public final ElementaryStreamReader reader;
    public final TimestampAdjuster timestampAdjuster;

    /**
     * The 3 flag bytes are read into this 64-byte scratch first, and then up to 64 optional header
     * bytes.
     */
    public final ParsableBitArray pesScratch;

    /**
     * False until this track's first DTS after creation or a seek has gone to the adjuster.
     */
    public boolean ptsAdjusted;
    public boolean hasPts;
    public boolean hasDts;
    public long timeUs;

    public PsStreamTrack(ElementaryStreamReader reader, TimestampAdjuster timestampAdjuster) {
      this.reader = reader;
      this.timestampAdjuster = timestampAdjuster;
      pesScratch = new ParsableBitArray(new byte[64], 64);
    }

  }

}
