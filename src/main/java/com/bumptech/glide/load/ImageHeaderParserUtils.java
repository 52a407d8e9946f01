/*
 * Asks a list of image header parsers, in list order, for an image's type or orientation and
 * returns the first definite answer. A stream that cannot mark is wrapped in a buffering stream
 * that can. The stream is marked once, and after each parser it is reset so the next parser reads
 * from the same starting byte. A ByteBuffer is rewound to position 0 in the same way. A null
 * source, or a list in which no parser answers, gives UNKNOWN or -1.
 */
package com.bumptech.glide.load;

import glide.options.Options;
import glide.stream.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class ImageHeaderParserUtils {
    public static ImageHeaderParser.ImageType getType(ArrayList arrayList, InputStream inputStream, Options options) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, options);
        }
        // The read limit of 5242880 bytes (5 × 1024 × 1024) bounds how far a parser may read while
        // the later reset still returns to this mark.
        inputStream.mark(5242880);
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) arrayList.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.getType(inputStream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Runs on every exit from the try, including a successful return and a thrown
                // exception, so the stream is left at the mark in all cases.
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Same ordered search over a ByteBuffer, with the buffer rewound to position 0 after each
     * parser instead of a stream reset.
     */
    public static ImageHeaderParser.ImageType getType(ArrayList arrayList, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            try {
                ImageHeaderParser.ImageType type = ((ImageHeaderParser) arrayList.get(i)).getType(byteBuffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                ((Buffer) byteBuffer).position(0);
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int getOrientation(ArrayList arrayList, InputStream inputStream, Options options) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, options);
        }
        inputStream.mark(5242880);
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) arrayList.get(i);
            try {
                int orientation = imageHeaderParser.getOrientation(inputStream, options);
                // -1 means this parser has no answer, so the loop moves on to the next parser.
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                inputStream.reset();
            }
        }
        return -1;
    }
}
