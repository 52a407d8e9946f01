package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.NetworkInfo;

import java.io.IOException;
import java.util.Objects;

import stream.Source;

/** Loads images for the requests it can handle. */
public abstract class RequestHandler {
  /**
   * Whether or not this {@link RequestHandler} can handle a request with the given {@link x_2}.
   */
  public abstract boolean canHandle(x_2 data);

  /** Outcome of a load: either a decoded bitmap or a source to decode it from. */
  public static final class Result {

    public final Bitmap bitmap;
    public final Source source;
    public final u_2.d_2 loadedFrom;
    public final int exifOrientation;

    public Result(Source source, u_2.d_2 loadedFrom) {
      // A null source throws here, before the exactly-one check runs; this form always leaves
      // bitmap null and orientation 0.
      this(null, Objects.requireNonNull(source, "source == null"), loadedFrom, 0);
    }

    public Result(Bitmap bitmap, Source source, u_2.d_2 loadedFrom, int exifOrientation) {
      // Exactly one of bitmap and source must be set.
      if ((bitmap != null) == (source != null)) {
        throw new AssertionError();
      }
      this.bitmap = bitmap;
      this.source = source;
      this.loadedFrom = Objects.requireNonNull(loadedFrom, "loadedFrom == null");
      this.exifOrientation = exifOrientation;
    }
  }

  /**
   * Loads an image for the given request.
   *
   * @param data the request to load
   * @param networkPolicy network policy flags for this load
   * @throws IOException if the image data could not be read
   */
  public abstract Result load(x_2 data, int networkPolicy) throws IOException;

  /**
   * Zero by default; a handler that retries should override this together with shouldRetry.
   */
  public int getRetryCount() {
    return 0;
  }

  /**
   * False by default, so a failed load is not retried whatever the network state.
   */
  public boolean shouldRetry(NetworkInfo info) {
    return false;
  }

  /**
   * Sets the sample size that scales width x height down to the target size and turns off
   * bounds-only decoding.
   */
  public static void calculateInSampleSize(int targetWidth, int targetHeight, int width, int height,
      BitmapFactory.Options options, x_2 data) {
    int sampleSize = 1;
    // An image already within the target on both sides keeps a sample size of 1.
    if (height > targetHeight || width > targetWidth) {
      final int heightRatio;
      final int widthRatio;
      // A zero target leaves that side free, so only the other side's ratio counts.
      if (targetHeight == 0) {
        sampleSize = (int) Math.floor((float) width / (float) targetWidth);
      } else if (targetWidth == 0) {
        sampleSize = (int) Math.floor((float) height / (float) targetHeight);
      } else {
        heightRatio = (int) Math.floor((float) height / (float) targetHeight);
        widthRatio = (int) Math.floor((float) width / (float) targetWidth);
        // The smaller ratio keeps both sides at or above the target: 4000x3000 into 1000x1000
        // gives min(3, 4) = 3, decoding to about 1333x1000.
        sampleSize = Math.min(heightRatio, widthRatio);
      }
    }
    options.inSampleSize = sampleSize;
    // Clears bounds-only mode so the next decode with these options returns pixels.
    options.inJustDecodeBounds = false;
  }

  /** Prepares a BitmapFactory.Options object for decoding. */
  public static BitmapFactory.Options createBitmapOptions(x_2 data) {
    final boolean justBounds = data.a();
    final Bitmap.Config config = data.h;
    final boolean hasConfig = config != null;
    // Stays null when neither bounds-only decoding nor a config is asked for, so callers must
    // accept null options.
    BitmapFactory.Options options = null;
    if (justBounds || hasConfig) {
      options = new BitmapFactory.Options();
      options.inJustDecodeBounds = justBounds;
      options.inInputShareable = false;
      options.inPurgeable = false;
      if (hasConfig) {
        options.inPreferredConfig = config;
      }
    }
    return options;
  }
}
