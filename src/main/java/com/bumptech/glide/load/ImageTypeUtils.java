/*
 * Asks an ordered list of image header parsers, one by one, for an image's type or orientation,
 * and returns the first answer that is not the unknown value. For streams, it marks the start and
 * resets after every parser, even one that throws, so each parser reads from the first byte.
 * Streams without mark support are first wrapped in a buffering stream that takes its buffers from
 * the array pool.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ImageTypeUtils {

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // Wrapping is needed because the mark and reset below require mark support.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // The mark covers 5242880 bytes, which is 5 MiB; this bounds how far a parser can read and
        // still be rewound.
        inputStream.mark(5242880);
        int size = list.size();
        ImageHeaderParser.ImageType imageType = ImageHeaderParser.ImageType.UNKNOWN;
        for (int i = 0; i < size; i++) {
            try {
                ImageHeaderParser.ImageType type = list.get(i).getType(inputStream);
                inputStream.reset();
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } catch (Throwable th) {
                // Rewinds before rethrowing, so the stream is back at its start even when a parser
                // fails.
                inputStream.reset();
                throw th;
            }
        }
        // Stays UNKNOWN when the list is empty or when no parser recognised the data.
        return imageType;
    }

    public static ImageHeaderParser.ImageType getTypeFromBuffer(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Unlike the stream path, nothing rewinds the buffer between parsers here.
            ImageHeaderParser.ImageType type = list.get(i).getType(byteBuffer);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int getOrientation(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        InputStream inputStream2;
        if (inputStream == null) {
            // -1 is the unknown-orientation value, both here and in each parser's result.
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream2 = new RecyclableBufferedInputStream(inputStream, arrayPool);
        } else {
            inputStream2 = inputStream;
        }
        inputStream2.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            try {
                int orientation = list.get(i).getOrientation(inputStream2, arrayPool);
                inputStream2.reset();
                if (orientation != -1) {
                    return orientation;
                }
            } catch (Throwable th) {
                inputStream2.reset();
                throw th;
            }
        }
        return -1;
    }
}
