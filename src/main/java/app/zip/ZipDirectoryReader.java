/*
 * Finds the zip end of central directory record by scanning backwards from the tail of the file.
 * It returns the central directory's size and offset, read as unsigned little-endian 32-bit
 * values, in a small mutable holder.
 */
package app.zip;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.ZipException;

public final class ZipDirectoryReader {

    public static final class EndOfCentralDirectory {
        public long centralDirectoryOffset;
        public long centralDirectorySize;
    }

    /**
     * Tries each start position from length minus 22 down to 65536 bytes earlier, stopping at 0; a
     * 100-byte file is scanned from 78 down to 0. On success, the file pointer is left just past
     * the offset field.
     */
    public static EndOfCentralDirectory findEndOfCentralDirectory(RandomAccessFile randomAccessFile) throws IOException, ZipException {
        // The record is at least 22 bytes long and may be followed by a comment of up to 64 KiB
        long position = randomAccessFile.length() - 22;
        if (position < 0) {
            throw new ZipException("File too short to be a zip file: " + randomAccessFile.length());
        }
        // readInt reads big-endian, so the constant is byte-reversed to match the little-endian
        // signature stored in the file.
        int signature = Integer.reverseBytes(101010256);
        long minPosition = position - 65536;
        if (minPosition < 0) {
            minPosition = 0;
        }
        do {
            randomAccessFile.seek(position);
            if (randomAccessFile.readInt() == signature) {
                // Skip disk numbers and entry counts
                randomAccessFile.skipBytes(2);
                randomAccessFile.skipBytes(2);
                randomAccessFile.skipBytes(2);
                randomAccessFile.skipBytes(2);
                EndOfCentralDirectory endOfCentralDirectory = new EndOfCentralDirectory();
                // The mask keeps the reversed int unsigned, so values above Integer.MAX_VALUE stay
                // positive.
                endOfCentralDirectory.centralDirectorySize = Integer.reverseBytes(randomAccessFile.readInt()) & 4294967295L;
                endOfCentralDirectory.centralDirectoryOffset = 4294967295L & Integer.reverseBytes(randomAccessFile.readInt());
                return endOfCentralDirectory;
            }
            position--;
        } while (position >= minPosition);
        throw new ZipException("End Of Central Directory signature not found");
    }
}
